/*
 * Copies a raw resource into a file at the given path, in chunks of 128 KB. Any exception is
 * caught and only logged through the Log wrapper, which is silent when isDebuggable is false, so
 * the caller cannot tell success from failure.
 */
package de.melrera.android.library.utils;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Utility class for handling I/O on files.
 */
public class FileUtil {

    public static void copyRawFileToAppSpace(Context context, int resourceId, String destinationPath) {
        // The try-with-resources closes both streams even when reading or writing throws.
        try (InputStream in = context.getResources().openRawResource(resourceId);
             OutputStream out = new FileOutputStream(destinationPath))
        {
            byte[] buff = new byte[128*1024];
            int read;

            // read returns -1 at the end of the stream, and only the bytes it reports are written,
            // since the last chunk is usually partial.
            while ((read = in.read(buff)) != -1) {
                out.write(buff, 0, read);
            }

            in.close();

            out.flush();
            out.close();

            Log.d("FileUtil", "File copied to app namespace");
        }
        catch (Exception e)
        {
            Log.e("FileUtil", "ERROR: "+ e.toString());
        }
    }
}
