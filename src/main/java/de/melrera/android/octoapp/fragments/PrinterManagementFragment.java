/*
 * Hosts the printer management pages in a ViewPager with a sliding tab strip above it.
 * onCreateView binds both views, gives the pager an adapter built on the child fragment manager
 * and the host activity, and then links the tab strip to the pager.
 */
package de.melrera.android.octoapp.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.astuetz.PagerSlidingTabStrip;

import de.melrera.android.octoapp.R;
import de.melrera.android.octoapp.adapter.PrinterManagementViewPagerAdapter;

public class PrinterManagementFragment extends Fragment {
    @InjectView(R.id.viewPager)
    ViewPager viewPager;
    @InjectView(R.id.PagerSlidingTabStrip)
    PagerSlidingTabStrip pagerSlidingTabStrip;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_printer_management, container, false);
        ButterKnife.inject(this, view);

        // The cast requires the host to be an ActionBarActivity. Any other host throws a
        // ClassCastException here.
        ActionBarActivity context = (ActionBarActivity) getActivity();
        // The child fragment manager keeps the page fragments nested under this fragment, so they
        // follow its lifecycle.
        FragmentManager fragmentManager = getChildFragmentManager();
        viewPager.setAdapter(new PrinterManagementViewPagerAdapter(fragmentManager, context));
        // The pager needs its adapter before the tab strip is attached, because the strip builds
        // its tabs from that adapter.
        pagerSlidingTabStrip.setViewPager(viewPager);

        return view;
    }
}
