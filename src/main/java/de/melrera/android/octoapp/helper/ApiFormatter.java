/*
 * Turns printer API values into display values: a serial connection state into a string resource
 * id, a byte count into a KB or MB text, and a G-code file's upload time and size into one detail
 * line that reuses the size formatter.
 */
package de.melrera.android.octoapp.helper;

import de.melrera.android.library.utils.Time;
import de.melrera.android.octoapp.R;
import de.melrera.android.octoapp.models.GCodeFile;
import de.melrera.android.octoapp.models.SerialConnection;

/**
 * Helper to format api fields correctly.
 *
 */
public class ApiFormatter {

    public static int serialConnectionStateToString(SerialConnection.State state) {

        if (SerialConnection.State.Printing.equals(state)) {
            return R.string.serial_connection_state_printing;
        } else if (SerialConnection.State.Paused.equals(state)) {
            return R.string.serial_connection_state_paused;
        } else if (SerialConnection.State.Closed.equals(state)) {
            return R.string.serial_connection_state_closed;
        } else if (SerialConnection.State.Operational.equals(state)) {
            return R.string.serial_connection_state_operational;
        }
        // Any state not matched above, null included, falls back to the unknown string.
        return R.string.serial_connection_state_unknown;
    }

    public static String formatFilesize(long size) {

        // Sizes up to exactly 1048576 bytes stay in KB: 1048576 gives 1024.0 KB, while 2621440
        // gives 2.5 MB.
        if (size > 1024 * 1024) {
            return String.format("%.1f", size / 1024f / 1024f).concat(" MB");
        } else {
            return String.format("%.1f", size / 1024f).concat(" KB");
        }
    }

    /**
     * Format the details for gcode file
     * @param file The file, of which the details should be formatted.
     * @return A String
     */
    public static String formatFileDetails(GCodeFile file) {

        // The long cast comes before the multiplication by 1000, so the seconds-to-milliseconds
        // product is computed in long arithmetic.
        return Time.millisecondsToDate((long) file.getUploadTimestamp() * 1000)
                + " | "
                + ApiFormatter.formatFilesize(file.getSize());
    }
}
