package de.melrera.android.octoapp.fragments;

import android.content.Context;

import de.melrera.android.octoapp.api.OctoPrintUniversalCallback;

import retrofit.RetrofitError;

/**
 * On a failed request, after the base callback's handling, controls are enabled again because they
 * were disabled before sending.
 */
class CurrentJobFragment$2$1 extends OctoPrintUniversalCallback {
	final CurrentJobFragment$2 outer;

	CurrentJobFragment$2$1(CurrentJobFragment$2 outer, Context context) {
		super(context);
		this.outer = outer;
	}

	@Override
	public void failure(RetrofitError retrofitError) {
		super.failure(retrofitError);
		outer.fragment.enableControls();
	}
}
