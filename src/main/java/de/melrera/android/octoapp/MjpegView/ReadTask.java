/*
 * Opens the MJPEG stream over HTTP on a background thread and passes it to an MjpegView on the UI
 * thread. doInBackground issues a GET to the first URL argument and wraps the response body in an
 * MjpegInputStream only for status 200. On any other status, or on a protocol or I/O error, it
 * returns null and shuts the client's connections down. onPostExecute then hands the result,
 * possibly null, to setSource, which starts playback only for a non-null stream.
 */
package de.melrera.android.octoapp.MjpegView;

import android.os.AsyncTask;

import de.melrera.android.library.utils.Log;

import java.io.IOException;
import java.net.URI;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class ReadTask extends AsyncTask<String, Void, MjpegInputStream> {

    private MjpegView view;

    public ReadTask(MjpegView view) {
        this.view = view;
    }

    protected MjpegInputStream doInBackground(String... url) {
        HttpResponse res = null;
        DefaultHttpClient httpclient = new DefaultHttpClient();
        MjpegInputStream stream = null;
        try {
            Log.d("ReadTask", "1. Sending http request");
            // Only url[0] is used; further arguments are ignored.
            res = httpclient.execute(new HttpGet(URI.create(url[0])));
            Log.d("ReadTask", "2. Request finished, status = " + res.getStatusLine().getStatusCode());
            if(res.getStatusLine().getStatusCode() != 200){
                return null;
            }
            stream = new MjpegInputStream(res.getEntity().getContent());
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            Log.d("ReadTask", "Request failed-ClientProtocolException", e);
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("ReadTask", "Request failed-IOException", e);
        } finally {
            // Connections stay open when a stream is returned, because the MjpegInputStream keeps
            // reading the response body through them.
            if (stream == null) httpclient.getConnectionManager().shutdown();
        }
        return stream;
    }

    protected void onPostExecute(MjpegInputStream result) {
        view.setSource(result);
    }

}
