/*
 * Turns print-job updates from the event bus into Android notifications when a stored percentage
 * milestone is reached, and also builds an error notification for other callers. The constructor
 * registers the instance on the shared event bus. Each OnJobChangedEvent then passes the
 * pro-version and notifications checks and the milestone bookkeeping before
 * generateProgressNotification runs. addMilestone fills the milestones set, and reachedMilestones
 * records which milestones already fired for the current print. Both notification kinds post under
 * one id, so each new one replaces the one shown before.
 */
package de.melrera.android.octoapp.helper;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.google.common.eventbus.Subscribe;

import de.melrera.android.library.utils.Time;
import de.melrera.android.octoapp.MainActivity;
import de.melrera.android.octoapp.R;
import de.melrera.android.octoapp.events.OnJobChangedEvent;
import de.melrera.android.octoapp.helper.PreferenceHelper.PreferenceKey;
import de.melrera.android.octoapp.models.Progress;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class NotificationHelper {

    /**
     * Percentages that should trigger a notification; adding the same value twice has no effect
     * because it is a set.
     */
    private Set<Integer> milestones = new HashSet<Integer>();
    public static final int PROGRESS_NOTIFICATION_ID = 133712;
    /**
     * Milestones already notified for the running print; cleared when progress drops below the
     * highest entry.
     */
    private Set<Integer> reachedMilestones =  new HashSet<Integer>();
    private Context context;
    /**
     * Intent extra set to true on the launch intent for MainActivity built in
     * generateProgressNotification.
     */
    public static final String START_SHOW_PROGRESS = "START_SHOW_PROGRESS";


    public NotificationHelper(Context context) {
        // Keeps the application context rather than the caller's, so this long-lived listener
        // holds no reference to an activity.
        this.context = context.getApplicationContext();
        // Registration is what makes handleCurrentJobStatusEvent receive job events; without it no
        // progress notification is ever sent.
        EventBusHelper.getInstance().register(this);
    }

    /**
     * Static so PrinterHelper.playErrorAlarm can call it with any context; it reuses
     * PROGRESS_NOTIFICATION_ID, so it replaces a visible progress notification.
     */
    public static void generateErrorNotification(Context context) {
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(context.getString(R.string.notification_headline_error))
                .setVibrate(new long[]{300,300,300})
                .setStyle(new NotificationCompat.BigTextStyle())
                .setLights(context.getResources().getColor(R.color.octoblue),500,500)

                .setContentText(
                        context.getString(R.string.notification_message_error)
                );


        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(PROGRESS_NOTIFICATION_ID, builder.build());
    }

    public void addMilestone(int milestonePercentage) {
        this.milestones.add(milestonePercentage);
    }

    @Subscribe
    public void handleCurrentJobStatusEvent(OnJobChangedEvent event) {

        // Both gates must pass: a stored premium flag that is true, and the presence of the
        // notifications key. Only the key's presence is checked, not its stored value.
        if(PreferenceHelper.hasProVersion(context)) {


            if (PreferenceHelper.has(context, PreferenceKey.NOTIFICATIONS_ENABLED)) {


                Progress progress = event.getJob().getProgress();

                int currentProgressPercentage = 0;
                if (progress != null) {
                    // The cast truncates, so a completion of 49.8 counts as 49, and only exact
                    // integer matches reach a milestone.
                    currentProgressPercentage = (int) progress.getCompletion();
                }

                // a percentage below a reached milestone means a new print began
                if (!reachedMilestones.isEmpty() && currentProgressPercentage < Collections.max(reachedMilestones)) {
                    reachedMilestones.clear();
                }

                // Example with milestones {25, 50}: the first event at 25 notifies and records 25,
                // and further events at 25 are skipped. A later event at 10 clears the record, so
                // the next print notifies at 25 again.
                if (milestones.contains(currentProgressPercentage) && !reachedMilestones.contains(currentProgressPercentage)) {
                    // remember that I checked this milestone
                    reachedMilestones.add(currentProgressPercentage);

                    // generate remaining time string
                    long remainingSeconds = progress.getPrintTimeLeft();

                    String remainingTimeString = "";

                    // Zero or negative remaining time leaves the text empty, so the notification
                    // shows only the headline.
                    if (remainingSeconds > 0) {
                        remainingTimeString = context.getString(R.string.notification_message_remaining_time,
                                Time.secondsToHMS(remainingSeconds)
                        );
                    }


                    String notificationString;
                    // A milestone of 99 gets the almost-done headline; every other milestone uses
                    // the generic progress headline with the percentage filled in.
                    if (currentProgressPercentage == 99) {
                        notificationString = context.getString(R.string.notification_headline_almost_done, currentProgressPercentage);
                    } else {
                        notificationString = context.getString(R.string.notification_headline_progress, currentProgressPercentage);
                    }


                    generateProgressNotification(notificationString, remainingTimeString);
                }
            }
        }

    }

    public void generateProgressNotification(String title, String text) {

        long[] vibrationPattern = new long[]{300};

        Intent notificationIntent = new Intent(context, MainActivity.class);
        notificationIntent.putExtra(START_SHOW_PROGRESS, true);
        // Request code 0 and flags 0 mean an equivalent PendingIntent created earlier is returned
        // instead of a new one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);

        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setVibrate(vibrationPattern)
                .setContentIntent(pendingIntent)
                .setLights(context.getResources().getColor(R.color.octoblue),200,200)
                .setContentText(text);


        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(PROGRESS_NOTIFICATION_ID, builder.build());
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Unregisters from the event bus when the object is collected.
        EventBusHelper.getInstance().unregister(this);
    }

    /**
     * Maps a stored notification level from 0 to 3 to its label; any other value, including
     * negative ones, falls through to the "never" label.
     */
    public static String getLevelText(Context context, int level) {
        switch (level) {
            case 0:
                return context.getString(R.string.notification_levels_completion_only);
            case 1:
                return context.getString(R.string.notification_levels_errors);
            case 2:
                return context.getString(R.string.notification_levels_milestones);
            case 3:
                return context.getString(R.string.notification_levels_every_percentage);
        }
        return context.getString(R.string.notification_levels_never);
    }
}
