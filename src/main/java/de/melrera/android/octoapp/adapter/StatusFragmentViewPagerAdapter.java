/*
 * Supplies the status screen's ViewPager with tab fragments and titles. getItem and getPageTitle
 * know three positions (overview, connection and printer info), but getCount reports one page, so
 * only the overview tab is shown.
 */
package de.melrera.android.octoapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import de.melrera.android.octoapp.R;
import de.melrera.android.octoapp.fragments.ConnectionInfoFragment;
import de.melrera.android.octoapp.fragments.OverviewInfoFragment;
import de.melrera.android.octoapp.fragments.PrinterInfoFragment;

public class StatusFragmentViewPagerAdapter extends FragmentPagerAdapter {

    private Context context;

    public StatusFragmentViewPagerAdapter(FragmentManager fm, Activity activity) {
        super(fm);
        // The application context serves only the title strings, so no activity is retained.
        context = activity.getApplicationContext();
    }

    @Override
    public Fragment getItem(int position) {

        // Positions outside 0 to 2 fall through the switch, and null is returned.
        Fragment fragment = null;

        switch (position) {
            case 0:
                fragment = new OverviewInfoFragment();
                break;
            case 1:
                fragment = new ConnectionInfoFragment();
                break;
            case 2:
                fragment = new PrinterInfoFragment();
                break;

        }



        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // Fallback title for any position the switch does not cover.
        String title = "N/A";

        switch(position) {
            case 0:
                title = context.getString(R.string.overview);
                break;
            case 1:
                title = context.getString(R.string.connection);
                break;
            case 2:
                title = context.getString(R.string.printer);
                break;
        }


        return title;
    }

    @Override
    public int getCount() {
        // With a count of one, the pager requests only position 0.
        return 1;
    }
}
