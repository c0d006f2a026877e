package de.melrera.android.octoapp;

import android.content.Context;

import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the sample G-code that ships as the raw resource sample_gcode.
 */
public class GCodeSample {

    /**
     * @return the resource's text as it is, or null if it can't be read
     */
    public static String readGCodeSample(Context context) {
        try (InputStream in = context.getResources().openRawResource(R.raw.sample_gcode)) {
            return new String(ByteStreams.toByteArray(in), "UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
