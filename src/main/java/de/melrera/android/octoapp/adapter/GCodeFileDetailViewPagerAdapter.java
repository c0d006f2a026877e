/*
 * Supplies the three pages of a G-code file detail pager: control, overview and analysis. Each
 * fragment is built and given the file from the constructor before it is returned, so every page
 * works on the same file. getItem and getPageTitle use the same position order, and getCount
 * limits positions to 0 to 2, all of which both switches cover. FragmentPagerAdapter keeps the
 * created fragments, so getItem runs once per page while the adapter lives.
 */
package de.melrera.android.octoapp.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import de.melrera.android.octoapp.R;
import de.melrera.android.octoapp.fragments.AbstractGCodeDetailsFragment;
import de.melrera.android.octoapp.fragments.GCodeFileDetailOverviewFragment;
import de.melrera.android.octoapp.fragments.GCodeFileDetailsAnalysisFragment;
import de.melrera.android.octoapp.fragments.GCodeFileDetailsControlFragment;
import de.melrera.android.octoapp.models.GCodeFile;

public class GCodeFileDetailViewPagerAdapter extends FragmentPagerAdapter {

    private final Context context;
    private GCodeFile file;

    public GCodeFileDetailViewPagerAdapter(FragmentManager fm, Context context, GCodeFile file) {
        super(fm);
        this.file = file;
        // Keeps the application context for title lookups instead of the context passed in.
        this.context = context.getApplicationContext();
    }

    @Override
    public Fragment getItem(int position) {
        AbstractGCodeDetailsFragment ret = null;
        switch (position) {
            case 0:
                ret = new GCodeFileDetailsControlFragment();
                break;
            case 1:
                ret = new GCodeFileDetailOverviewFragment();
                break;
            case 2:
                ret = new GCodeFileDetailsAnalysisFragment();
                break;
        }
        // The file is set before the fragment is returned, so every page has it when the pager
        // attaches it.
        ret.setGCodeFile(file);
        return ret;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = "";
        switch (position) {
            case 0:
                title = context.getString(R.string.fragment_title_control);
                break;
            case 1:
                title = context.getString(R.string.fragment_title_overview);
                break;
            case 2:
                title = context.getString(R.string.fragment_title_analysis);
                break;
        }

        return title;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
