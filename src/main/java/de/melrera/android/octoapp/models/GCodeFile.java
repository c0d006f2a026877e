/*
 * Serializable Gson model of a G-code file: where it is stored, its name and size, download and
 * resource strings, an optional analysis, and its upload time and print statistics. Equality and
 * hashing use only size, name and origin. Updating statistics or analysis therefore keeps a file
 * equal to its earlier copies, and it stays findable in hash-based collections.
 */
package de.melrera.android.octoapp.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GCodeFile implements Serializable {

	/**
	 * A file can either be stored locally or on a SDCard
	 *
	 */
	public enum Origin {
		
		local,
		sdcard
		
	}

	private static final long serialVersionUID = 475534778840671631L;
	
	@SerializedName("Origin")
	private Origin mOrigin;
	
	@SerializedName("mName")
	private String mName;
	
	@SerializedName("mSize")
	private long mSize;
	
	@SerializedName("mModel")
	private String mModel;
	
	@SerializedName("mGCodeFileAnalysis")
	private GCodeFileAnalysis mGCodeFileAnalysis;
	
	@SerializedName("mDownload")
	private String mDownload;
	
	@SerializedName("mResource")
	private String mResource;
	
	@SerializedName("mUploadTimestamp")
	private long mUploadTimestamp;
	
	@SerializedName("mAmountOfFailures")
	private int mAmountOfFailures;
	
	@SerializedName("mAmountOfSuccess")
	private int mAmountOfSuccess;
	
	/**
	 * The serialized key is spelled differently from the field name. JSON must use that exact key
	 * for this value to load.
	 */
	@SerializedName("mLastPrintTimepstamp")
	private long mLastPrintTimestamp;
	
	@SerializedName("mLastPrintSuccess")
	private boolean mLastPrintSuccess;
	
	
	public String getName() {
		return mName;
	}

	public void setName(String name) {
		this.mName = name;
	}
	
	public long getSize() {
		return mSize;
	}


	public void setSize(long size) {
		this.mSize = size;
	}

	public GCodeFileAnalysis getGCodeFileAnalysis() {
		return mGCodeFileAnalysis;
	}

	public void setGCodeFileAnalysis(GCodeFileAnalysis genreatedFileAnalysis) {
		this.mGCodeFileAnalysis = genreatedFileAnalysis;
	}

	public String getDownload() {
		return mDownload;
	}

	public void setDownload(String download) {
		this.mDownload = download;
	}

	public String getResource() {
		return mResource;
	}

	public void setResource(String resource) {
		this.mResource = resource;
	}

	public Origin getOrigin() {
		return mOrigin;
	}


	public void setOrigin(Origin origin) {
		this.mOrigin = origin;
	}


	/**
	 * The stored long is widened to double on return.
	 */
	public double getUploadTimestamp() {
		return mUploadTimestamp;
	}


	public void setUploadTimestamp(long uploadTimestamp) {
		this.mUploadTimestamp = uploadTimestamp;
	}


	public int getAmountOfFailures() {
		return mAmountOfFailures;
	}


	public void setAmountOfFailures(int amountOfFailues) {
		this.mAmountOfFailures = amountOfFailues;
	}


	public int getAmountOfSuccess() {
		return mAmountOfSuccess;
	}


	public void setAmountOfSuccess(int amountOfSuccess) {
		this.mAmountOfSuccess = amountOfSuccess;
	}


	public long getLastPrintTimestamp() {
		return mLastPrintTimestamp;
	}


	public void setLastPrintTimestamp(long lastPrint) {
		this.mLastPrintTimestamp = lastPrint;
	}


	public boolean wasLastPrintSuccessful() {
		return mLastPrintSuccess;
	}


	public void setLastPrintSuccessful(boolean lastPrintSuccessful) {
		this.mLastPrintSuccess = lastPrintSuccessful;
	}


	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		GCodeFile other = (GCodeFile) obj;
		
		// Size is compared first as the cheapest check. mName must be non-null on this object
		// because equals is called on it. Origins are compared by reference, which is correct for
		// enum constants.
		if (mSize != other.mSize)
			return false;
		if (!mName.equals(other.mName))
			return false;
		if (mOrigin != other.mOrigin)
			return false;
		return true;
	}


	@Override
	public int hashCode() {
		final int prime = 31;
		// Mixes name, size and origin with the multiplier 31, so both name and origin must be
		// non-null here. Folding the long size as size ^ (size >>> 32) brings its upper 32 bits
		// into the int. Example: size 4294967296 shifts to 1, XORs to 4294967297, and casts to 1.
		int result = mName.hashCode();
		result = prime * result + (int) (mSize ^ (mSize >>> 32));
		result = prime * result + mOrigin.hashCode();
		return result;
	}

}
