/*
 * Stores webcam stream and snapshot URLs plus vertical and horizontal flip flags, with defaults
 * set in the field initializers. getSnapshotPath derives the path-and-query part of the snapshot
 * URL.
 */
package de.melrera.android.octoapp.models;

import java.net.MalformedURLException;
import java.net.URL;

public class WebcamSettings {
    private String mStreamUrl = "/webcam/?action=stream";
    private String mSnapshotUrl = "http://127.0.0.1:8080/?action=snapshot";
    private boolean mFlipVertical;
    private boolean mFlipHorizontal;

    public String getStreamUrl() {
        return mStreamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        mStreamUrl = streamUrl;
    }

    public String getSnapshotUrl() {
        return mSnapshotUrl;
    }

    public void setSnapshotUrl(String snapshotUrl) {
        mSnapshotUrl = snapshotUrl;
    }

    /**
     * URL.getFile returns path plus query, so the default gives "/?action=snapshot". A string with
     * no protocol, like the relative stream default, throws MalformedURLException and is returned
     * unchanged.
     */
    public String getSnapshotPath() {
        String path = mSnapshotUrl;

        try {
            URL url = new URL(mSnapshotUrl);
            path = url.getFile();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        return path;
    }

    public boolean isFlipHorizontal() {
        return mFlipHorizontal;
    }

    public void setFlipHorizontal(boolean flipHorizontal) {
        mFlipHorizontal = flipHorizontal;
    }

    public boolean isFlipVertical() {
        return mFlipVertical;
    }

    public void setFlipVertical(boolean flipVertical) {
        mFlipVertical = flipVertical;
    }
}
