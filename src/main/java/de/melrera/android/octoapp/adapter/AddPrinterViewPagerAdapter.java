/*
 * Supplies the three pages of the add-printer pager: welcome, printer entry and connection test.
 * Fragments are created on first request and kept in a map by position, so later requests for a
 * position return the same instance until removeFromCache drops it.
 */
package de.melrera.android.octoapp.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import de.melrera.android.octoapp.fragments.ViewPagerFragment;
import de.melrera.android.octoapp.fragments.addprinter.AddPrinterFragment;
import de.melrera.android.octoapp.fragments.addprinter.AddPrinterTestFragment;
import de.melrera.android.octoapp.fragments.addprinter.WelcomeFragment;

import java.util.HashMap;
import java.util.Map;

public class AddPrinterViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Keyed by page position. It holds whatever getItem created, including null for positions
     * outside 0 to 2.
     */
    private Map<Integer, ViewPagerFragment> fragmentCache = new HashMap<>();

    public AddPrinterViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public ViewPagerFragment getItem(int position) {
        ViewPagerFragment ret;
        // A cached position returns its existing fragment, so state set on it earlier is kept.
        if(fragmentCache.keySet().contains(position)){
            ret = fragmentCache.get(position);
        } else {
            switch (position) {
                case 0:
                    ret = new WelcomeFragment();
                    break;
                case 1:
                    ret = new AddPrinterFragment();
                    break;
                case 2:
                    ret = new AddPrinterTestFragment();
                    break;
                default:
                    ret = null;
                    break;
            }
            fragmentCache.put(position, ret);
        }

        return ret;
    }


    /**
     * The next getItem for this position builds a fresh fragment.
     */
    public void removeFromCache(int position){
        if(fragmentCache.containsKey(position))
            fragmentCache.remove(position);
    }

}
