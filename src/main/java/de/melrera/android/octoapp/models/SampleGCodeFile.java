/*
 * A GCodeFile preset with the fixed name "octodroid.gcode".
 */
package de.melrera.android.octoapp.models;

public class SampleGCodeFile extends GCodeFile {
	
	public SampleGCodeFile() {
		setName("octodroid.gcode");
	}
}
