/*
 * Connects the management screen's ViewPager and tab strip to a PrinterManagementFragment. inject
 * finds and casts both views, and reset clears them.
 */
package de.melrera.android.octoapp.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife.Finder;

import com.astuetz.PagerSlidingTabStrip;

import de.melrera.android.octoapp.R;

public class PrinterManagementFragment$$ViewInjector {
  public static void inject(Finder finder, final PrinterManagementFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.PagerSlidingTabStrip, "field 'pagerSlidingTabStrip'");
    target.pagerSlidingTabStrip = (PagerSlidingTabStrip) view;
  }

  /**
   * Clears the field references only. The adapter that was set on the pager is left in place.
   */
  public static void reset(PrinterManagementFragment target) {
    target.viewPager = null;
    target.pagerSlidingTabStrip = null;
  }
}
