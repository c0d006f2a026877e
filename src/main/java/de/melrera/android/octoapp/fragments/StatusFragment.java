/*
 * Builds a tabbed status screen by attaching a StatusFragmentViewPagerAdapter to the layout's
 * ViewPager and binding the PagerSlidingTabStrip to that pager, so the tabs follow the pages. Each
 * step is skipped when its view is missing from the layout.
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

import com.astuetz.PagerSlidingTabStrip;

import de.melrera.android.octoapp.R;
import de.melrera.android.octoapp.adapter.StatusFragmentViewPagerAdapter;

public class StatusFragment extends Fragment {

    private ViewPager viewPager;
    private PagerSlidingTabStrip tabStrip;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.main_fragment_status, container, false);

        this.tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.tabStrip);

        this.viewPager = (ViewPager) view.findViewById(R.id.viewPager);

        if (this.viewPager != null) {
            // The cast requires the host activity to be an ActionBarActivity.
            final ActionBarActivity activity = (ActionBarActivity) this.getActivity();
            // The child fragment manager makes the pages belong to this fragment, so they are
            // destroyed with it.
            final FragmentManager fm = this.getChildFragmentManager();

            final StatusFragmentViewPagerAdapter adapter = new StatusFragmentViewPagerAdapter(fm, activity);
            this.viewPager.setAdapter(adapter);

            if (this.tabStrip != null) {
                // The adapter must already be set, because the strip builds its tabs from the
                // pager's adapter.
                this.tabStrip.setViewPager(this.viewPager);
            }
        }

        return view;
    }
}
