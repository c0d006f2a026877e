package de.melrera.android.octoapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import de.melrera.android.octoapp.models.Printer;

import java.io.IOException;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNotificationManager;

import printerserver.PrinterServer;

@RunWith(RobolectricTestRunner.class)
public class PrinterErrorTest {

    private PrinterServer server;

    @Before
    public void setUp() throws IOException {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void errorNotificationOnceUntilTheErrorClears() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());   // a device's alarm sound
        Printer printer = AppTestSupport.addPrinter(context, server, "Cube");
        Robolectric.buildActivity(MainActivity.class).setup();
        Robolectric.buildService(NotificationService.class).create();   // what startService does on a device
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        ShadowNotificationManager notifications = shadowOf(manager);

        AppTestSupport.waitFor("the first poll's answer", () -> printer.getSerialConnection() != null);
        server.setState("Error");
        poll(printer);
        assertEquals(context.getString(R.string.notification_headline_error),
                shadowOf(notifications.getAllNotifications().get(0)).getContentTitle());
        manager.cancelAll();
        poll(printer);
        assertEquals(0, notifications.size());

        server.setState("Operational");
        poll(printer);
        AppTestSupport.waitFor("the first poll's answer", () -> printer.getSerialConnection() != null);
        server.setState("Error");
        poll(printer);
        assertEquals(1, notifications.size());
    }

    /** Lets the app's next 5-s connection poll run now and waits until its answer has been handled. */
    private static void poll(Printer printer) {
        Object before = printer.getSerialConnection();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        AppTestSupport.waitFor("the poll's answer", () -> printer.getSerialConnection() != before);
    }
}
