/*
 * Downloads one G-code file over HTTP into the app's files directory on a background thread,
 * reporting percent progress and a final result to a listener. doInBackground returns null on
 * success or cancellation and an error text otherwise; AsyncTask hands progress and that result to
 * the UI-thread callbacks, which forward them to the listener.
 */
package de.melrera.android.octoapp.tasks;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.AsyncTask;

import de.melrera.android.library.utils.Log;
import de.melrera.android.octoapp.interfaces.OnProgressChangedListener;
import de.melrera.android.octoapp.models.GCodeFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask extends AsyncTask<GCodeFile, Integer, String> {

    private Context context;
    private OnProgressChangedListener listener;

    public DownloadTask(Context context, OnProgressChangedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected String doInBackground(GCodeFile... gCodeFiles) {
        InputStream input = null;
        OutputStream output = null;
        HttpURLConnection connection = null;

        try {

            // Only the first argument is used.
            GCodeFile gCodeFile = gCodeFiles[0];

            URL url = new URL(gCodeFile.getDownload());
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();

            // expect HTTP 200 OK, so we don't mistakenly save error report instead of the file
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                return "Server returned HTTP " + connection.getResponseCode()
                        + " " + connection.getResponseMessage();

            // this will be useful to display download percentage
            // might be -1: server did not report the length
            int fileLength = connection.getContentLength();

            // Falls back to the size known for the file when the server sends no length.
            if (fileLength == -1 && gCodeFile.getSize() > 0) {
                fileLength = (int) gCodeFile.getSize();
            }

            // download the file
            input = connection.getInputStream();

            ContextWrapper cw = new ContextWrapper(context);
            String basePath = cw.getFilesDir().toString();
            String targetPath = basePath.concat(gCodeFile.getName());
            // Compares canonical paths so a name with .. cannot write outside the files directory;
            // the exception becomes the returned message below.
            if (!isWithinBase(basePath, targetPath)) {
                throw new IOException("Invalid file name: " + gCodeFile.getName());
            }
            output = new FileOutputStream(targetPath);

            byte data[] = new byte[4096];
            long total = 0;
            int count;
            // Reads up to 4096 bytes per pass until the stream ends.
            while ((count = input.read(data)) != -1) {
                // allow canceling
                if (isCancelled()) {
                    // A cancelled download returns null, the same result as success.
                    input.close();
                    return null;
                }
                total += count;
                // publishing the progress....
                if (fileLength > 0) // only if total length is known
                    publishProgress((int) (total / (double) fileLength * 100));
                output.write(data, 0, count);
            }

            Log.w("TEST", total + " : " + gCodeFile.getSize());

        } catch (Exception e) {
            // Any failure, including a bad URL or file name, is reported as text instead of
            // thrown.
            return e.toString();
        } finally {
            // Streams are closed and the connection released on every path, early returns
            // included.
            try {
                if (output != null)
                    output.close();
                if (input != null)
                    input.close();
            } catch (IOException ignored) {
            }

            if (connection != null)
                connection.disconnect();
        }
        return null;
    }

    private static boolean isWithinBase(String basePath, String targetPath) throws IOException {
        // Throws instead of returning false, so doInBackground reports resolution errors as
        // failures.
        return new File(targetPath).getCanonicalPath().startsWith(new File(basePath).getCanonicalPath());
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listener.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
        listener.onProgressChanged(progress);
    }

    @Override
    protected void onPostExecute(String errorMessage) {
        super.onPostExecute(errorMessage);
        listener.onPostExecute(errorMessage);
    }
}
