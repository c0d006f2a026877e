package de.melrera.android.octoapp.fragments;

import android.content.DialogInterface;

/**
 * Negative button: only cancels the dialog, sends no command and leaves the controls as they were.
 */
class CurrentJobFragment$1 implements DialogInterface.OnClickListener {
	final CurrentJobFragment fragment;

	CurrentJobFragment$1(CurrentJobFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
