/*
 * Shows the livestream page in the view pager by inflating its layout, unattached to the
 * container, and adds no state or behaviour of its own.
 */
package de.melrera.android.octoapp.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.melrera.android.octoapp.R;

public class LivestreamFragment extends ViewPagerFragment {

	public LivestreamFragment() {
		super();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_livestream, container, false);
	}

}
