/*
 * Serializable Gson model of a job's progress: file position, elapsed and remaining print time as
 * longs, and a completion value as a float.
 */
package de.melrera.android.octoapp.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Progress implements Serializable {

	private static final long serialVersionUID = -2708137265486243913L;

	@SerializedName("mFilePosition")
	private long mFilePositon;
	
	@SerializedName("mPrintTime")
	private long mPrintTime;
	
	@SerializedName("mPrintTimeLeft")
	private long mPrintTimeLeft;
	
	@SerializedName("mCompletion")
	private float mCompletion;
	
	public long getPrintTimeLeft() {
		return mPrintTimeLeft;
	}

	public void setPrintTimeLeft(long printTimeLeft) {
		this.mPrintTimeLeft = printTimeLeft;
	}

	/**
	 * The long is widened to float, which can lose precision above 16777216. For example, 16777217
	 * comes back as 16777216.
	 */
	public float getPrintTime() {
		return mPrintTime;
	}

	public void setPrintTime(long printTime) {
		this.mPrintTime = printTime;
	}

	public float getCompletion() {
		return mCompletion;
	}

	public void setCompletion(float completion) {
		this.mCompletion = completion;
	}
	
	public void setFilePositon(long filePositon) {
		this.mFilePositon = filePositon;
	}
	
}
