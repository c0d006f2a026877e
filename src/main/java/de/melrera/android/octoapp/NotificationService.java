/*
 * A started service that runs CallbackEventBroadcaster's connection handler and keeps a
 * NotificationHelper matching the stored notification level. onCreate writes the default level on
 * first use, builds the helper, registers itself on the shared event bus and only then starts the
 * handler. A level-change event replaces the helper, unregistering the old one first. onDestroy
 * undoes these steps in reverse.
 */
package de.melrera.android.octoapp;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.common.eventbus.Subscribe;

import de.melrera.android.octoapp.fragments.dialogs.OnNotificationFrequencyLevelChangedEvent;
import de.melrera.android.octoapp.helper.CallbackEventBroadcaster;
import de.melrera.android.octoapp.helper.EventBusHelper;
import de.melrera.android.octoapp.helper.NotificationHelper;
import de.melrera.android.octoapp.helper.PreferenceHelper;
import de.melrera.android.octoapp.helper.PreferenceHelper.PreferenceKey;

/**
 * Polls the selected printer's connection while it runs and owns the NotificationHelper, whose
 * milestones follow the saved notification level (see NotificationHelper.getLevelText).
 */
public class NotificationService extends Service {

    /**
     * Level used until the user picks one: milestones.
     */
    public static final int DEFAULT_NOTIFICATION_LEVEL = 2;

    /**
     * Replaced on every level change; each instance is unregistered from the event bus, either in
     * the handler or in onDestroy.
     */
    private NotificationHelper notificationHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        // Saving the default before the read means the read below finds a value; on a fresh
        // install the level is 2.
        if (!PreferenceHelper.has(this, PreferenceKey.NOTIFICATION_LEVEL)) {
            PreferenceHelper.save(this, DEFAULT_NOTIFICATION_LEVEL, PreferenceKey.NOTIFICATION_LEVEL);
        }
        // The Object from read is cast to Integer and unboxed to int, so a missing or non-integer
        // value would throw here.
        createNotificationHelper((Integer) PreferenceHelper.read(this, PreferenceKey.NOTIFICATION_LEVEL, Integer.class));
        // Registering after the helper exists means a level event never finds a null helper to
        // unregister.
        EventBusHelper.getInstance().register(this);
        CallbackEventBroadcaster.startConnectionHandler(this);
    }

    @Override
    public void onDestroy() {
        // Polling stops first, then both subscribers leave the bus.
        CallbackEventBroadcaster.stopConnectionStatusHandler();
        EventBusHelper.getInstance().unregister(this);
        EventBusHelper.getInstance().unregister(notificationHelper);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to the service; it can only be started.
        return null;
    }

    @Subscribe
    public void handleOnNotificationFrequencyLevelChangedEvent(OnNotificationFrequencyLevelChangedEvent event) {
        // Without this, the old helper would keep receiving events and notify alongside the new
        // one.
        EventBusHelper.getInstance().unregister(notificationHelper);
        createNotificationHelper(event.getLevel());
    }

    /**
     * Levels: 0 completion only, 1 errors only, 2 milestones, 3 every percentage, others never.
     */
    private void createNotificationHelper(int level) {
        // A fresh helper starts empty, so level 1 and unknown levels end with no milestones; level
        // 2 adds five and level 3 adds one hundred.
        notificationHelper = new NotificationHelper(this);
        if (level == 0) {
            notificationHelper.addMilestone(100);
        } else if (level == 2) {
            for (int milestone : new int[]{25, 50, 75, 99, 100}) {
                notificationHelper.addMilestone(milestone);
            }
        } else if (level == 3) {
            for (int milestone = 1; milestone <= 100; milestone++) {
                notificationHelper.addMilestone(milestone);
            }
        }
    }
}
