package de.melrera.android.octoapp.fragments;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the cancel button to onPauseResumeClick, casting the view to
 * Button.
 */
final class CurrentJobFragment$$ViewInjector$1 extends DebouncingOnClickListener {
	final CurrentJobFragment fragment;

	CurrentJobFragment$$ViewInjector$1(CurrentJobFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		fragment.onPauseResumeClick((Button) view);
	}
}
