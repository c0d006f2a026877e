/*
 * Supplies the four tabs of the printer control pager: movement, commands, temperature and system.
 * getItem and getPageTitle use the same position order, 0 to 3, so each tab's title matches its
 * fragment. A new fragment is built on each getItem call, and FragmentStatePagerAdapter calls it
 * when a page has to be created. Titles come from string resources through the application context
 * stored at construction.
 */
package de.melrera.android.octoapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import de.melrera.android.octoapp.R;
import de.melrera.android.octoapp.fragments.CommandsFragment;
import de.melrera.android.octoapp.fragments.MovementFragment;
import de.melrera.android.octoapp.fragments.SystemFragment;
import de.melrera.android.octoapp.fragments.TemperatureFragment;

public class ControlFragmentViewPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;

    public ControlFragmentViewPagerAdapter(FragmentManager fm, Activity activity) {
        super(fm);
        // Keeps the application context instead of the activity, so the adapter does not hold the
        // activity itself.
        context = activity.getApplicationContext();
    }

    @Override
    public Fragment getItem(int position) {

        // Positions outside 0 to 3 return null; getCount keeps the pager within that range.
        Fragment ret = null;
        switch (position) {
            case 0:
                ret = new MovementFragment();
                break;
            case 1:
                ret = new CommandsFragment();
                break;
            case 2:
                ret = new TemperatureFragment();
                break;
            case 3:
                ret = new SystemFragment();
                break;

        }
        return ret;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Shown for any position outside 0 to 3.
        String title = "N/A";
        switch (position) {
            case 0:
                title = context.getString(R.string.fragment_title_movement);
                break;
            case 1:
                title = context.getString(R.string.fragment_title_commands);
                break;
            case 2:
                title = context.getString(R.string.fragment_title_tempts);
                break;
            case 3:
                title = context.getString(R.string.fragment_title_system);
                break;
        }

        return title;
    }

    @Override
    public int getCount() {
        return 4;
    }
}
