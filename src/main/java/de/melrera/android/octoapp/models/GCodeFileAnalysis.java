/*
 * Serializable Gson model of one file's analysis, pairing filament usage with an estimated print
 * time; GCodeFile holds one of these. The filament's JSON key is spelled differently from its
 * field and must be matched exactly.
 */
package de.melrera.android.octoapp.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GCodeFileAnalysis implements Serializable {

	private static final long serialVersionUID = 2221321622961158723L;

	@SerializedName("mFilamanet")
	private Filament mFilament;
	
	@SerializedName("mEstimatedPrintTime")
	private int mEstimatedPrintTime;

	public Filament getFilament() {
		return mFilament;
	}

	public void setFilament(Filament filament) {
		this.mFilament = filament;
	}

	public int getEstimatedPrintTime() {
		return mEstimatedPrintTime;
	}

	public void setEstimatedPrintTime(int estimatedPrintTime) {
		this.mEstimatedPrintTime = estimatedPrintTime;
	}
	
}
