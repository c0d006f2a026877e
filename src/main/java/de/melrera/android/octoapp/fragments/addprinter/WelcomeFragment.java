/*
 * A fixed welcome page for the view pager: it only inflates its layout, without attaching it to
 * the container, and holds no state or input.
 */
package de.melrera.android.octoapp.fragments.addprinter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.melrera.android.octoapp.R;
import de.melrera.android.octoapp.fragments.ViewPagerFragment;

public class WelcomeFragment extends ViewPagerFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_welcome, container, false);
    }
}
