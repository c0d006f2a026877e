/*
 * Turns G-code text lines into a flat vertex list and an index list for drawing the print path.
 * parse walks the lines once, tracks whether the current command is a G0 travel or a G1 move,
 * pulls coordinates out with a regex, and stores the results, the origin and the largest extents
 * in static fields that the getters read. All state is static and shared, so each parse call
 * replaces the previous model and the getters reflect only the latest call.
 */
package de.melrera.android.octoapp.opengl;

import com.google.common.primitives.Floats;
import com.google.common.primitives.Shorts;

import de.melrera.android.library.utils.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GCodeHelper {

    private static float startX;
    private static float startY;
    private static float startZ;

    private static float largestX;
    private static float largestY;
    private static float largestZ;

    /**
     * Three floats per vertex, in x, z, y order, each relative to the start point.
     */
    private static List<Float> vertices;
    /**
     * Vertex positions (counted per vertex, not per float) of G1 moves only.
     */
    private static List<Short> indices;

    public static void parse(List<String> lines) {

        // Matches only digits and dots separated by single spaces; the third field may be Z or E,
        // and only Z changes the height.
        Pattern movePattern = Pattern.compile("X([0-9.]*) Y([0-9.]*) (Z|E)([0-9.]*)?");

        List<Float> tmpVertices = new ArrayList<Float>();
        List<Short> tmpIndices = new ArrayList<Short>();

        startX = 0;
        startY = 0;
        startZ = 0;

        largestX = 0;
        largestY = 0;
        largestZ = 0;

        boolean firstFound = false;
        // The mode flags persist across lines, so a line starting with neither G0 nor G1 is still
        // parsed under the last mode set.
        boolean movement = false;
        boolean travel = false;

        float tmpX;
        float tmpY;
        // Starts at 0 and keeps its last value, so lines carrying E instead of Z reuse the current
        // height.
        float tmpZ = 0;

        float largestXYZ_X = 0;
        float largestXYZ_Y = 0;
        float largestXYZ_Z = 0;

        // Vertex counter; it advances for travel and movement alike so indices stay aligned with
        // the vertex list.
        short num = 0;

        for (String line : lines) {

            if (!line.startsWith(";")) {

                if (line.startsWith(GCodes.MOVEMENT)) {
                    movement = true;
                    travel = false;
                } else if (line.startsWith(GCodes.TRAVEL)) {
                    travel = true;
                    movement = false;
                }

                if (travel || movement) {
                    Matcher m = movePattern.matcher(line);

                    if (m.find()) {
                        String xText = m.group(1);
                        String yText = m.group(2);

                        // Scales by 0.01, e.g. X150.0 becomes 1.5.
                        tmpX = (float) (Float.parseFloat(xText) * 0.01);
                        tmpY = (float) (Float.parseFloat(yText) * 0.01);

                        String zText;
                        // groupCount is fixed at 4 by the pattern, so the deciding test is whether
                        // group 3 is Z; an empty Z value fails to parse, is logged and leaves tmpZ
                        // unchanged.
                        if (m.groupCount() == 4 && m.group(3).equals("Z")) {
                            zText = m.group(4);

                            try {
                                tmpZ = (float) (Float.parseFloat(zText) * 0.01);
                            } catch (NumberFormatException ex) {
                                Log.i("GCodeHelper", zText + " could not be parsed!");
                            }

                        }

                        // the first travel move defines the origin of the model
                        if (!firstFound && travel) {
                            startX = tmpX;
                            startY = tmpY;
                            startZ = tmpZ;
                            firstFound = true;
                        }

                        // Z fills the second slot, making height the vertical axis. Example:
                        // origin (1.0, 1.0, 0.2) and a move to X1.5 Y1.2 Z0.2 give (0.5, 0.0,
                        // 0.2). Vertices before the first travel move are offset by a zero origin.
                        tmpVertices.add(tmpX - startX);
                        tmpVertices.add(tmpZ - startZ);
                        tmpVertices.add(tmpY - startY);


                        // Extents start at 0, so they are never negative; offsets below the origin
                        // do not count.
                        if (tmpX - startX > largestXYZ_X) {
                            largestXYZ_X = tmpX - startX;
                        }
                        if (tmpY - startY > largestXYZ_Y) {
                            largestXYZ_Y = tmpY - startY;
                        }
                        if (tmpZ - startZ > largestXYZ_Z) {
                            largestXYZ_Z = tmpZ - startZ;
                        }

                        // Travel vertices are stored but left out of the index list.
                        if(movement) {
                            tmpIndices.add(num);
                        }

                        num++;

                    }
                }

            }

        }

        largestX = largestXYZ_X;
        largestY = largestXYZ_Y;
        largestZ = largestXYZ_Z;

        // The new lists replace the old ones only after the whole input is read.
        vertices = tmpVertices;
        indices = tmpIndices;

    }

    public static float[] getVertices() {
        // Builds a new primitive array on each call from the last parse.
        return Floats.toArray(vertices);
    }

    public static short[] getIndices() {
        return Shorts.toArray(indices);
    }

    public static float getLargestX() {
        return largestX;
    }

    public static float getLargestY() {
        return largestY;
    }

    public static float getLargestZ() {
        return largestZ;
    }


    public static float getStartX() {
        return startX;
    }

    public static float getStartY() {
        return startY;
    }

    public static float getStartZ() {
        return startZ;
    }
}
