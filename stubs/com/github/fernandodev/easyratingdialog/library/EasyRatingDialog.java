// Stand-in for the EasyRatingDialog library, which no registry serves: only the members this app
// calls.
package com.github.fernandodev.easyratingdialog.library;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Asks the user to rate the app in the store once it was launched often enough over enough days.
 * Launches, the date of the first launch and the user's answer are kept in SharedPreferences.
 */
public class EasyRatingDialog {
    private static final String PREFS_NAME = "erd_rating";
    private static final String KEY_LAUNCH_TIMES = "launch_times";
    private static final String KEY_FIRST_LAUNCH = "first_launch_date";
    private static final String KEY_RATED = "rated";
    private static final String KEY_NEVER = "never_ask";
    private static final int LAUNCH_TIMES = 5;
    private static final int MAX_DAYS_AFTER = 7;
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private static final String STORE_URI = "market://details?id=";
    private static final String WEB_URI = "https://play.google.com/store/apps/details?id=";

    private final Context context;
    private final SharedPreferences preferences;
    private AlertDialog dialog;

    public EasyRatingDialog(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Counts one launch and remembers the date of the first one.
     */
    public void onStart() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(KEY_LAUNCH_TIMES, preferences.getInt(KEY_LAUNCH_TIMES, 0) + 1);
        if (!preferences.contains(KEY_FIRST_LAUNCH)) {
            editor.putLong(KEY_FIRST_LAUNCH, System.currentTimeMillis());
        }
        editor.apply();
    }

    /**
     * Shows the rating dialog after at least 5 launches and 7 days since the first launch, unless
     * the user already rated or declined, or the dialog is already showing.
     */
    public void showIfNeeded() {
        if (preferences.getBoolean(KEY_RATED, false) || preferences.getBoolean(KEY_NEVER, false)) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        long firstLaunch = preferences.getLong(KEY_FIRST_LAUNCH, System.currentTimeMillis());
        boolean enoughLaunches = preferences.getInt(KEY_LAUNCH_TIMES, 0) >= LAUNCH_TIMES;
        boolean enoughDays = System.currentTimeMillis() - firstLaunch >= MAX_DAYS_AFTER * DAY_MILLIS;
        if (!enoughLaunches || !enoughDays) {
            return;
        }

        dialog = new AlertDialog.Builder(context)
                .setTitle("Rate this app")
                .setMessage("If you enjoy using this app, would you mind taking a moment to rate it? Thanks for your support!")
                .setPositiveButton("Rate now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        rateNow();
                    }
                })
                .setNeutralButton("Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Starts counting launches and days again.
                        preferences.edit().putInt(KEY_LAUNCH_TIMES, 0)
                                .putLong(KEY_FIRST_LAUNCH, System.currentTimeMillis()).apply();
                    }
                })
                .setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        preferences.edit().putBoolean(KEY_NEVER, true).apply();
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * Opens the app's page in the store app, or on the web when no store app is installed, and
     * remembers that the user rated.
     */
    public void rateNow() {
        String packageName = context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URI + packageName));
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(WEB_URI + packageName));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Neither a store app nor a browser: nothing to open.
            return;
        }
        preferences.edit().putBoolean(KEY_RATED, true).apply();
    }
}
