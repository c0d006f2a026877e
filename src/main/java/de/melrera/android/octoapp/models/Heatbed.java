/*
 * Serializable Gson model of a heated bed's actual temperature, target temperature and offset, all
 * stored as floats. Each JSON key matches its field name. No serialVersionUID is declared, so Java
 * serialization derives one from the class's shape.
 */
package de.melrera.android.octoapp.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Heatbed implements Serializable {

	@SerializedName("mActualTemperature")
	private float mActualTemperature;
	
	@SerializedName("mTargetTemperature")
	private float mTargetTemperature;
	
	@SerializedName("mOffset")
	private float mOffset;
	
	public float getActualTemperature() {
		return mActualTemperature;
	}

	public void setActualTemperature(float actualTemperature) {
		this.mActualTemperature = actualTemperature;
	}

	public float getTargetTemperature() {
		return mTargetTemperature;
	}

	public void setTargetTemperature(float targetTemperature) {
		this.mTargetTemperature = targetTemperature;
	}

	public float getOffset() {
		return mOffset;
	}

	public void setOffset(float offset) {
		this.mOffset = offset;
	}

}
