/*
 * Injects the view pager and its tab strip into ControlFragment's fields from the inflated layout,
 * and reset nulls them again. inject fails on whichever id is missing first.
 */
package de.melrera.android.octoapp.fragments.addprinter;

import android.support.v4.view.ViewPager;

import butterknife.ButterKnife.Finder;

import com.astuetz.PagerSlidingTabStrip;

import de.melrera.android.octoapp.R;

public class ControlFragment$$ViewInjector {
    public static void inject(Finder finder, final ControlFragment target, Object source) {
        target.viewPager = (ViewPager) finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        // The strip is looked up after the pager, so a missing pager stops injection before this
        // field is set.
        target.pagerSlidingTabStrip = (PagerSlidingTabStrip) finder.findRequiredView(source, R.id.pagerSlidingTabStrip, "field 'pagerSlidingTabStrip'");
    }

    public static void reset(ControlFragment target) {
        target.viewPager = null;
        target.pagerSlidingTabStrip = null;
    }
}
