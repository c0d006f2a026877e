package de.melrera.android.octoapp.fragments;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding for the pause toggle; the handler tells the two buttons apart by view id.
 */
final class CurrentJobFragment$$ViewInjector$2 extends DebouncingOnClickListener {
	final CurrentJobFragment fragment;

	CurrentJobFragment$$ViewInjector$2(CurrentJobFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		fragment.onPauseResumeClick((Button) view);
	}
}
