package de.melrera.android.octoapp.fragments;

import android.support.v4.app.Fragment;

/**
 * Base for pager pages. By default every page is valid; subclasses override isValid to refuse
 * storage.
 */
abstract public class ViewPagerFragment extends Fragment {
    /**
     * returns false if the fragment is currently not valid to be stored in the
     * ViewPager
     */
    public boolean isValid() {
        return true;
    }
}
