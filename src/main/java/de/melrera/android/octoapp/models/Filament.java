/*
 * Serializable Gson model of a file's filament use, holding a whole-number length and a float
 * volume. Each JSON key matches its field name.
 */
package de.melrera.android.octoapp.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Filament implements Serializable {

	private static final long serialVersionUID = 223978524313095012L;

	@SerializedName("mLength")
	private long mLength;
	
	@SerializedName("mVolume")
	private float mVolume;

	public long getLength() {
		return mLength;
	}

	public void setLength(long length) {
		this.mLength = length;
	}

	public float getVolume() {
		return mVolume;
	}

	public void setVolume(float volume) {
		this.mVolume = volume;
	}
	
}
