/*
 * Groups printer display options that are stored with Gson and Java serialization: the webcam
 * settings object and inversion flags for the X, Y and Z axes. Each flag has a plain getter and
 * setter and starts as false.
 */
package de.melrera.android.octoapp.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Settings implements Serializable {
    private static final long serialVersionUID = -43057801158801828L;

    /**
     * Defaults to one extruder; no accessor here reads or writes it.
     */
    @SerializedName("numExtruders")
    private int numExtruders = 1;

    /**
     * Starts with a fresh WebcamSettings, so getWebcamSettings returns non-null until a setter
     * passes null.
     */
    @SerializedName("mWebcamSettings")
    private WebcamSettings mWebcamSettings = new WebcamSettings();

    @SerializedName("mXInversion")
    private boolean mXInversion;

    @SerializedName("mYInversion")
    private boolean mYInversion;

    @SerializedName("mZInversion")
    private boolean mZInversion;

    public WebcamSettings getWebcamSettings() {
        return mWebcamSettings;
    }

    public void setWebcamSettings(WebcamSettings webcamSettings) {
        mWebcamSettings = webcamSettings;
    }

    public boolean hasXInversion() {
        return mXInversion;
    }

    public void setXInversion(boolean xInversion) {
        mXInversion = xInversion;
    }

    public boolean hasYInversion() {
        return mYInversion;
    }

    public void setYInversion(boolean yInversion) {
        mYInversion = yInversion;
    }

    public boolean hasZInversion() {
        return mZInversion;
    }

    public void setZInversion(boolean zInversion) {
        mZInversion = zInversion;
    }
}
