/*
 * Serializable model of how to reach an OctoPrint server: a Guava HostAndPort plus an API key
 * string. Printer reads the host and port from here to build webcam URLs and its address text.
 */
package de.melrera.android.octoapp.models;

import com.google.common.net.HostAndPort;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OctoPrintConnection implements Serializable {
	
	private static final long serialVersionUID = 6661066925858628771L;

	@SerializedName("mHostAndPort")
	private HostAndPort mHostAndPort;
	
	@SerializedName("mApiKey")
	private String mApiKey;

	public HostAndPort getHostAndPort() {
		return mHostAndPort;
	}

	public void setHostAndPort(HostAndPort hostAndPort) {
		this.mHostAndPort = hostAndPort;
	}
	
	public String getApiKey() {
		return mApiKey;
	}

	public void setApiKey(String apiKey) {
		this.mApiKey = apiKey;
	}

}
