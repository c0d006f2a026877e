/*
 * Callback that receives the GCodeFile chosen from a file list.
 */
package de.melrera.android.octoapp.interfaces;

import de.melrera.android.octoapp.models.GCodeFile;

public interface OnFilelistItemSelectedListner {
	
	void itemSelected(GCodeFile selectedGCode);
	
}
