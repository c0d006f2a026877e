package de.melrera.android.octoapp.api;

import de.melrera.android.octoapp.models.OctoPrintConnection;

import retrofit.RequestInterceptor;

/**
 * Adds the connection's API key as X-Api-Key to every request built by this RestAdapter.
 */
class ApiHelper$1 implements RequestInterceptor {
    final ApiHelper helper;
    final OctoPrintConnection octoPrintConnection;

    ApiHelper$1(ApiHelper helper, OctoPrintConnection octoPrintConnection) {
        this.helper = helper;
        this.octoPrintConnection = octoPrintConnection;
    }

    @Override
    public void intercept(RequestFacade request) {
        request.addHeader("X-Api-Key", this.octoPrintConnection.getApiKey());
    }
}
