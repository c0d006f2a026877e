/*
 * Checks the printer error notification with the app polling a test server. When the state turns
 * to Error, one notification is posted. While the error lasts, later polls post none. After the
 * state returns to Operational and then errors again, one new notification follows.
 */
package de.melrera.android.octoapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;

import de.melrera.android.octoapp.models.Printer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class PrinterErrorTest extends StandInFixture {

    @Test
    public void errorNotificationOnceUntilTheErrorClears() {
        // Gives every media source an empty media info so the shadow player accepts the alarm
        // sound played on an error.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());   // a device's alarm sound
        Printer printer = AppTestSupport.addPrinter(context, server, "Cube");
        AppTestSupport.startApp();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        ShadowNotificationManager notifications = shadowOf(manager);

        // Waiting for a first answer means the switch to Error is seen as a change from a known
        // connection state.
        AppTestSupport.waitFor("the first poll's answer", () -> printer.getSerialConnection() != null);
        server.setState("Error");
        AppTestSupport.poll(printer::getSerialConnection);
        assertEquals(context.getString(R.string.notification_headline_error),
                shadowOf(notifications.getAllNotifications().get(0)).getContentTitle());
        manager.cancelAll();
        // A second poll while still in Error must post nothing after the cancel.
        AppTestSupport.poll(printer::getSerialConnection);
        assertEquals(0, notifications.size());

        server.setState("Operational");
        AppTestSupport.poll(printer::getSerialConnection);
        // The Operational answer has to arrive before the next Error, so that Error counts as a
        // new occurrence.
        AppTestSupport.waitFor("the first poll's answer", () -> printer.getSerialConnection() != null);
        server.setState("Error");
        AppTestSupport.poll(printer::getSerialConnection);
        assertEquals(1, notifications.size());
    }
}
