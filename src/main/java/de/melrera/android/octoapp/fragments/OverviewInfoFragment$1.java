package de.melrera.android.octoapp.fragments;

import de.melrera.android.octoapp.api.ApiHelper;
import de.melrera.android.octoapp.models.Version;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Callback for the version request. It writes straight into the fragment's views once the request
 * finishes.
 */
class OverviewInfoFragment$1 implements Callback<Version> {
    final OverviewInfoFragment fragment;

    OverviewInfoFragment$1(OverviewInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void failure(RetrofitError error) {
        // Failures go to the shared error handler, and the version fields keep their previous
        // text.
        ApiHelper.getInstance(this.fragment.context).handleCommonError(error);
    }

    public void showVersion(Version version, Response response) {
        this.fragment.mOctoPrintVersion.setText(version.getServerVersion());
        this.fragment.mApiVersion.setText(version.getApiVersion());
    }

    @Override
    public void success(Version version, Response response) {
        this.showVersion(version, response);
    }
}
