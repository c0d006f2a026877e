package de.melrera.android.octoapp.api;

import android.content.Context;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Per-code callback for sendGCode. Success lets the sender thread move to the next code; failure
 * ends the batch after the common error handling.
 */
class ApiHelper$2 extends OctoPrintUniversalCallback {
    final ApiHelper helper;

    ApiHelper$2(ApiHelper helper, Context context) {
        super(context);
        this.helper = helper;
    }

    @Override
    public void success(OctoPrintUniversalCallback callback, Response response) {
        this.helper.sending = false;
    }

    @Override
    public void failure(RetrofitError error) {
        ApiHelper.getInstance(this.helper.context).handleCommonError(error);
        this.helper.failed = true;
    }
}
