package de.melrera.android.library.utils;

/**
 * Wrapper for android.util.Log that only logs while isDebuggable is set.
 */
public class Log {
    /**
     * Set this to false to suppress all logging done through this class.
     */
    public static boolean isDebuggable = true;

    /**
     * isDebuggable is static and shared by every caller in the process, so changing it switches
     * all logging through this class at once.
     */
    public static void d(String tag, String msg) {
        if (isDebuggable) {
            android.util.Log.d(tag, msg);
        }
    }
    public static void d(String tag, String msg, Throwable throwable) {
        if (isDebuggable) {
            android.util.Log.d(tag, msg, throwable);
        }
    }

    public static void w(String tag, String msg) {
        if (isDebuggable) {
            android.util.Log.w(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (isDebuggable) {
            android.util.Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isDebuggable) {
            android.util.Log.e(tag, msg);
        }
    }
}
