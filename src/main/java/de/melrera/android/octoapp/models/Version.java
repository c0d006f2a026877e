/*
 * Immutable pair of server and API version strings, set once in the constructor and read back
 * through two getters; serialized with Gson and Java serialization.
 */
package de.melrera.android.octoapp.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Version implements Serializable {
    private static final long serialVersionUID = 8467201074476988763L;

    @SerializedName("mServerVersion")
    private String mServerVersion;

    @SerializedName("mApiVersion")
    private String mApiVersion;

    /**
     * Both arguments are stored as given.
     */
    public Version(String serverVersion, String apiVersion) {
        mServerVersion = serverVersion;
        mApiVersion = apiVersion;
    }

    public String getServerVersion() {
        return mServerVersion;
    }

    public String getApiVersion() {
        return mApiVersion;
    }
}
