package de.melrera.android.library.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Utility class related to application life cycle.
 */
public class Lifecycle {

    /**
     * Restarts the application by scheduling the launch activity and exiting the process right away.
     * If you have other threads running, you may want to terminate them first!
     * @param context Application context
     * @param mainActivity Class of the activity the application should restart to
     */
    public static void restartApplication(Context context, Class mainActivity)
    {
        final int delayMillies = 100;
        Intent mStartActivity = new Intent(context, mainActivity);
        int mPendingIntentId = 123456;
        // FLAG_CANCEL_CURRENT replaces any intent still pending under this id, so repeated
        // restarts schedule only one launch.
        PendingIntent mPendingIntent = PendingIntent.getActivity(context,
                mPendingIntentId,
                mStartActivity,
                PendingIntent.FLAG_CANCEL_CURRENT);

        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The alarm must be registered before System.exit, which ends the process at once. The
        // launch follows about 100 ms later.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + delayMillies, mPendingIntent);

        System.exit(0);
    }
}
