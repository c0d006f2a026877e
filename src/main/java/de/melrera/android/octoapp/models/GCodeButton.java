/*
 * Serializable model of a custom button: an id, a display name, a color and a block of G-code
 * text. Equality and hash code rest only on the id, so two buttons with the same id are equal even
 * if their other fields differ. The id must be set before equals or hashCode runs.
 */
package de.melrera.android.octoapp.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class GCodeButton implements Serializable {
	
	private UUID mId;
	
	/**
	 * The name as shown on the button
	 */
	private String mName;
	
	private String mGCode;
	
	private int mColor;

	public int getColor() {
		return mColor;
	}

	public void setColor(int mColor) {
		this.mColor = mColor;
	}

	public String getName() {
		return mName;
	}

	public void setName(String name) {
		this.mName = name;
	}

	public String getGCode() {
		return mGCode;
	}

	public void setGCode(String mGCode) {
		this.mGCode = mGCode;
	}

	public List<String> getGCodeCommandList() {
		List<String> result = new ArrayList<>();
		if (mGCode != null) {
			// Splits on newlines into one command per line. A null G-code gives an empty list, and
			// String.split drops trailing empty lines.
			String[] split = mGCode.split("\\n");
			if (split != null && split.length > 0) {
				result.addAll(Arrays.asList(split));
			}
		}
		
		return result;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		GCodeButton other = (GCodeButton) obj;
		if (!mId.equals(other.mId))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		return mId.hashCode();
	}

	public UUID getId() {
		return mId;
	}

	public void setId(UUID id) {
		this.mId = id;
	}

}
