/*
 * Serializable Gson model tying a job to its G-code file and its progress. Printer keeps the
 * current one and clears it in reset. The file's JSON key is capitalized differently from the
 * field.
 */
package de.melrera.android.octoapp.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Job implements Serializable {
	
	private static final long serialVersionUID = 5751092924940931403L;

	@SerializedName("mGcodeFile")
	private GCodeFile mGCodeFile;
	
	@SerializedName("mProgress")
	private Progress mProgress;

	public GCodeFile getGCodeFile() {
		return mGCodeFile;
	}

	public void setGCodeFile(GCodeFile gcodeFile) {
		this.mGCodeFile = gcodeFile;
	}

	public Progress getProgress() {
		return mProgress;
	}

	public void setProgress(Progress progress) {
		this.mProgress = progress;
	}
	
}
