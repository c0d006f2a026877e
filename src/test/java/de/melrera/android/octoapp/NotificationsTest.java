/*
 * Covers progress notifications by three routes. One drives the app end to end against a test
 * printer server over two prints. One calls NotificationHelper directly to check the premium and
 * notifications-enabled preferences and the one-per-milestone rule. One goes through
 * NotificationService, where the saved frequency level picks the milestones. All tests share one
 * NotificationManager and its shadow, and title() reads the newest check target from that shadow.
 */
package de.melrera.android.octoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import de.melrera.android.octoapp.events.OnJobChangedEvent;
import de.melrera.android.octoapp.fragments.dialogs.OnNotificationFrequencyLevelChangedEvent;
import de.melrera.android.octoapp.helper.EventBusHelper;
import de.melrera.android.octoapp.helper.NotificationHelper;
import de.melrera.android.octoapp.helper.PreferenceHelper;
import de.melrera.android.octoapp.helper.PreferenceHelper.PreferenceKey;
import de.melrera.android.octoapp.models.Job;
import de.melrera.android.octoapp.models.Printer;
import de.melrera.android.octoapp.models.Progress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest extends StandInFixture {

    /**
     * Superclass fields are initialised first, so the fixture's context is ready when these
     * instance fields are set.
     */
    private final NotificationManager manager = context.getSystemService(NotificationManager.class);
    private final ShadowNotificationManager notifications = shadowOf(manager);

    /**
     * Reads only the first posted notification and throws on an empty list, so call it only when a
     * notification is expected.
     */
    private String title() {
        return String.valueOf(shadowOf(notifications.getAllNotifications().get(0)).getContentTitle());
    }

    @Test
    public void milestoneNotificationAsEachPrintPassesIt() throws Exception {
        Printer printer = AppTestSupport.addPrinter(context, server, "Cube");
        AppTestSupport.startApp();
        PreferenceHelper.save(context, true, PreferenceKey.PREMIUM);   // after the billing stand-in said unpaid
        PreferenceHelper.save(context, true, PreferenceKey.NOTIFICATIONS_ENABLED);
        // Two prints in a row show that milestones start over for each print: the second print
        // must notify at 25 % again.
        for (int print = 1; print <= 2; print++) {
            // Clears the first print's notification so the zero-count check in the loop applies to
            // this print alone.
            manager.cancelAll();
            server.setTimeScale(0);   // the print runs only between the app's polls, under 0.3 % each time
            AppTestSupport.startPrint(server, "calibration_cube.gcode");
            int percent = 0;
            // Each pass runs the server's clock at scale 9 for 20 ms, freezes it, polls and
            // truncates completion to an int. The loop exits once completion reaches at least 25,
            // and every earlier pass must have posted nothing.
            while (percent < 25) {
                assertEquals(0, notifications.size());
                server.setTimeScale(9);
                Thread.sleep(20);
                server.setTimeScale(0);
                AppTestSupport.poll(printer::getCurrentJob);
                percent = (int) printer.getCurrentJob().getProgress().getCompletion();
            }
            assertEquals("Print at 25 %", title());
            // A huge time scale runs the print to its end quickly; waiting for Operational makes
            // sure it ended before the next start.
            server.setTimeScale(1e6);   // the print ends; the next one passes the milestones again
            AppTestSupport.waitFor("the print's end", () -> server.state().equals("Operational"));
        }
        // After two prints the notification's tap intent opens MainActivity and asks it to show
        // progress.
        Notification notification = notifications.getAllNotifications().get(0);
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertTrue(opens.getBooleanExtra(NotificationHelper.START_SHOW_PROGRESS, false));
    }

    @Test
    public void progressNotificationsOnlyWithProAndNotificationsOnAndOncePerMilestone() {
        // The helper is built by hand here. The unregister at the end shows that it puts itself on
        // the shared event bus.
        NotificationHelper helper = new NotificationHelper(context);
        helper.addMilestone(25);
        helper.addMilestone(99);
        // Three calls at the 25 % milestone run with neither setting, with notifications only, and
        // with premium only; none may post.
        helper.handleCurrentJobStatusEvent(at(25));
        PreferenceHelper.save(context, true, PreferenceKey.NOTIFICATIONS_ENABLED);
        helper.handleCurrentJobStatusEvent(at(25));
        PreferenceHelper.save(context, true, PreferenceKey.PREMIUM);
        PreferenceHelper.delete(context, PreferenceKey.NOTIFICATIONS_ENABLED);
        helper.handleCurrentJobStatusEvent(at(25));
        assertEquals(0, notifications.size());

        PreferenceHelper.save(context, true, PreferenceKey.NOTIFICATIONS_ENABLED);
        // 24.9 is below the milestone, while 25.9 has passed it and still shows as 25 in the
        // title.
        helper.handleCurrentJobStatusEvent(at(24.9f));
        assertEquals(0, notifications.size());
        helper.handleCurrentJobStatusEvent(at(25.9f));
        assertEquals("Print at 25 %", title());
        manager.cancelAll();
        // The same milestone after a cancel does not post again, so each milestone fires once.
        helper.handleCurrentJobStatusEvent(at(25));
        assertEquals(0, notifications.size());
        // The 99 milestone uses its own wording rather than the plain "Print at" title.
        helper.handleCurrentJobStatusEvent(at(99));
        assertEquals("Print almost done: 99 %", title());
        EventBusHelper.getInstance().unregister(helper);   // it registered itself; the bus outlives the test
    }

    @Test
    public void theSavedLevelPicksTheMilestones() {
        PreferenceHelper.save(context, true, PreferenceKey.PREMIUM);
        PreferenceHelper.save(context, true, PreferenceKey.NOTIFICATIONS_ENABLED);
        // Creating the service with no level saved leaves level 2 stored. That level skips 26 %
        // and notifies at 50 %.
        ServiceController<NotificationService> service = Robolectric.buildService(NotificationService.class).create();   // no level saved: milestones
        assertEquals(2, (int) (Integer) PreferenceHelper.read(context, PreferenceKey.NOTIFICATION_LEVEL, Integer.class));
        EventBusHelper bus = EventBusHelper.getInstance();
        bus.post(at(26));
        assertEquals(0, notifications.size());
        bus.post(at(50));
        assertEquals("Print at 50 %", title());

        manager.cancelAll();
        // At level 0, 75 % stays silent and only 100 % notifies.
        bus.post(new OnNotificationFrequencyLevelChangedEvent(0));   // completion only
        bus.post(at(75));
        assertEquals(0, notifications.size());
        bus.post(at(100));
        assertEquals("Print at 100 %", title());

        manager.cancelAll();
        // At level 3 an arbitrary value such as 37 % notifies.
        bus.post(new OnNotificationFrequencyLevelChangedEvent(3));   // every percent
        bus.post(at(37));
        assertEquals("Print at 37 %", title());
        service.destroy();
    }

    /**
     * Builds a job event that carries only a completion value; all other job and progress fields
     * keep their defaults.
     */
    private static OnJobChangedEvent at(float completion) {
        Progress progress = new Progress();
        progress.setCompletion(completion);
        Job job = new Job();
        job.setProgress(progress);
        return new OnJobChangedEvent(job);
    }
}
