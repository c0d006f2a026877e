/*
 * Shows a static connection-information screen by inflating one layout, with no logic or state of
 * its own.
 */
package de.melrera.android.octoapp.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.melrera.android.octoapp.R;

public class ConnectionInfoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container.
        return inflater.inflate(R.layout.fragment_connectioninfo, container, false);
    }
}
