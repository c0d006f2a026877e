/*
 * Hosts a tabbed set of pages. After inflating and injecting its layout, it gives the view pager
 * an adapter built on the child fragment manager and the host activity. It then binds the tab
 * strip to that pager.
 */
package de.melrera.android.octoapp.fragments.addprinter;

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
import de.melrera.android.octoapp.adapter.ControlFragmentViewPagerAdapter;

public class ControlFragment extends Fragment {

    @InjectView(R.id.view_pager)
    ViewPager viewPager;

    @InjectView(R.id.pagerSlidingTabStrip)
    PagerSlidingTabStrip pagerSlidingTabStrip;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_control, container, false);
        ButterKnife.inject(this, v);

        // Initialize the ViewPager and set an adapter
        final ActionBarActivity parentActivity = (ActionBarActivity) getActivity();

        // The child manager ties the pager's page fragments to this fragment's lifecycle rather
        // than the activity's.
        FragmentManager fm = getChildFragmentManager();
        // The adapter has to be set before the strip is bound below, because the strip builds its
        // tabs from the pager's adapter and refuses a pager without one.
        viewPager.setAdapter(new ControlFragmentViewPagerAdapter(fm, parentActivity));

        // Bind the tabs to the ViewPager
        pagerSlidingTabStrip.setViewPager(viewPager);

        return v;
    }
}
