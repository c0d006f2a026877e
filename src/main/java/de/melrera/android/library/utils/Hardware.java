package de.melrera.android.library.utils;

import android.content.Context;
import android.os.Vibrator;

/**
 * Utility class for hardware-related stuff.
 * Generic wrapper.
 */
public class Hardware {

    /**
     * Vibrate the device
     * @param context Application context
     * @param milliSeconds the milliseconds the phone should be vibrating
     */
    public static void vibrate(Context context, int milliSeconds) {
        // Devices without a vibrator are skipped without notice. The duration is passed on in
        // milliseconds unchanged.
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (v.hasVibrator()) {
            v.vibrate(milliSeconds);
        }
    }
}
