/*
 * Holds one printer tool's actual and target temperatures, its offset, and the internal name it is
 * addressed by, which defaults to tool0. ToolCommand carries a list of these. All fields are plain
 * values with getters and setters, serialized by Gson under their field names.
 */
package de.melrera.android.octoapp.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Tool implements Serializable {
    private static final long serialVersionUID = 1524323594404208844L;

    /**
     * Temperatures and offset start at -1 until a setter stores a value.
     */
    @SerializedName("mActualTemperature")
    private float mActualTemperature = -1;

    @SerializedName("mTargetTemperature")
    private float mTargetTemperature = -1;

    @SerializedName("mOffset")
    private float mOffset = -1;

    @SerializedName("mInternalName")
    private String mInternalName = "tool0";

    public float getActualTemperature() {
        return mActualTemperature;
    }

    public void setActualTemperature(float actualTemperature) {
        mActualTemperature = actualTemperature;
    }

    public float getTargetTemperature() {
        return mTargetTemperature;
    }

    public void setTargetTemperature(float targetTemperature) {
        mTargetTemperature = targetTemperature;
    }

    public float getOffset() {
        return mOffset;
    }

    public void setOffset(float mOffset) {
        this.mOffset = mOffset;
    }

    public String getInternalName() {
        return mInternalName;
    }

    public void setInternalName(String mInternalName) {
        this.mInternalName = mInternalName;
    }
}
