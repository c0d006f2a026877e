/*
 * Command prefixes that GCodeHelper.parse matches to tell travel moves from printing moves.
 */
package de.melrera.android.octoapp.opengl;

public class GCodes {

    public static final String TRAVEL = "G0";
    public static final String MOVEMENT = "G1";
}
