package de.melrera.android.library.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Time handling helpers.
 */
public class Time {

    /**
     * Convert an amount of time, given in seconds, to the format 00:00:00 (hours, minutes, seconds)
     * Also works for days, which is then of course summed into hours.
     * @param totalSeconds
     * @return string formated; always 00:00:00
     */
    public static String secondsToHMS(long totalSeconds) {
        final int secPerHour = 3600;
        final int secPerMinute = 60;

        // For example, 3725 gives 01:02:05. Days fold into hours, so 90000 gives 25:00:00, and
        // more than 99 hours prints three or more hour digits.
        int hours = (int) (totalSeconds / secPerHour);
        int minutes = (int) ((totalSeconds % secPerHour) / secPerMinute);
        int seconds = (int) (totalSeconds % secPerMinute);

        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * Convert the given time value into a formatted date
     * @param milliseconds time value in milliseconds since January 1, 1970, 00:00:00 GMT
     * @return a formatted date string
     */
    public static String millisecondsToDate(long milliseconds) {
        Date date = new Date(milliseconds);
        // Uses the default locale's pattern, so the output differs between devices.
        SimpleDateFormat dateFormat = new SimpleDateFormat();

        return dateFormat.format(date);
    }
}
