package de.melrera.android.octoapp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.common.net.HostAndPort;

import de.melrera.android.octoapp.helper.PrinterHelper;
import de.melrera.android.octoapp.models.OctoPrintConnection;
import de.melrera.android.octoapp.models.Printer;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import printerserver.PrinterServer;

/**
 * Shared by the tests: the printer-server stand-in, a printer saved the way the add-printer wizard
 * saves it, and waiting while the app talks to the stand-in (its answers arrive on the main looper).
 */
public final class AppTestSupport {

    public static final String API_KEY = "test-api-key";

    private AppTestSupport() {
    }

    public static PrinterServer startServer() throws IOException {
        PrinterServer server = new PrinterServer(0, API_KEY);
        server.start();
        return server;
    }

    /** Saves and selects a printer on the stand-in, as AddPrinterActivity.savePrinter does. */
    public static Printer addPrinter(Context context, PrinterServer server, String name) {
        Printer printer = new Printer();
        printer.setName(name);
        OctoPrintConnection connection = new OctoPrintConnection();
        connection.setHostAndPort(HostAndPort.fromParts("127.0.0.1", server.port()));
        connection.setApiKey(API_KEY);
        printer.setOctoPrintConnection(connection);
        PrinterHelper.save(context, printer);
        PrinterHelper.setSelectedPrinter(context, printer);
        return printer;
    }

    /**
     * Starts the app as a launcher does. The system then creates the service MainActivity starts;
     * Robolectric only records the request, so this creates it from the recorded intent.
     */
    public static MainActivity startApp() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        Intent service = shadowOf(activity).getNextStartedService();
        if (service != null) {
            Robolectric.buildService(NotificationService.class, service).create().startCommand(0, 1);
        }
        return activity;
    }

    /** Runs the main looper while real time passes, until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            idle(50);
        }
    }

    /** Runs the main looper for the given real time. */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
    }
}
