/*
 * Shared callback for commands whose response carries nothing needed: success only logs, and
 * failure hands the RetrofitError to the ApiHelper for the stored context, so every caller gets
 * the same error handling.
 */
package de.melrera.android.octoapp.api;

import android.content.Context;

import de.melrera.android.library.utils.Log;

import java.io.Serializable;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class OctoPrintUniversalCallback implements Serializable, Callback<OctoPrintUniversalCallback>
{
    private Context context;
    public OctoPrintUniversalCallback(Context context)
    {
        this.context = context;
    }

    @Override
    public void success(OctoPrintUniversalCallback octoPrintUniversalCallback, Response response)
    {
        Log.i("Universal Callback",  "Success");
    }

    @Override
    public void failure(RetrofitError retrofitError)
    {
        ApiHelper.getInstance(this.context).handleCommonError(retrofitError);
    }
}
