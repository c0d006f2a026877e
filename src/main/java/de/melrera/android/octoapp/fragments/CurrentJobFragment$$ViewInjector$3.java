package de.melrera.android.octoapp.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A debounced tap on the snapshot image reloads it through loadSnapshot.
 */
final class CurrentJobFragment$$ViewInjector$3 extends DebouncingOnClickListener {
	final CurrentJobFragment fragment;

	CurrentJobFragment$$ViewInjector$3(CurrentJobFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		fragment.loadSnapshot();
	}
}
