package de.melrera.android.octoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.common.net.HostAndPort;

import de.melrera.android.octoapp.helper.PrinterHelper;
import de.melrera.android.octoapp.models.OctoPrintConnection;
import de.melrera.android.octoapp.models.Printer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import printerserver.PrinterServer;

/**
 * Shared by the tests: the printer-server stand-in, a printer saved the way the add-printer wizard
 * saves it, starting the app, waiting while the app talks to the stand-in (its answers arrive on
 * the main looper), and what the app shows.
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

    /** Starts printing a stored file on the stand-in, as the server's own web page does. */
    public static void startPrint(PrinterServer server, String file) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/api/files/local/" + file).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("X-Api-Key", server.apiKey());
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write("{\"command\":\"select\",\"print\":true}".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(204, c.getResponseCode());
    }

    /**
     * Starts the app as a launcher does. The system then creates the service MainActivity starts;
     * Robolectric only records the request, so this creates it from the recorded intent.
     */
    public static MainActivity startApp() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        startRequestedService(activity);
        return activity;
    }

    /** Creates the service the activity asked to start, as the system does; null if it asked for none. */
    public static ServiceController<NotificationService> startRequestedService(Activity activity) {
        Intent service = shadowOf(activity).getNextStartedService();
        return service == null ? null : Robolectric.buildService(NotificationService.class, service).create().startCommand(0, 1);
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

    /** Lets the app's next 5-s poll run now and waits until its answer has been handled. */
    public static void poll(Supplier<Object> answer) {
        Object before = answer.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor("the poll's answer", () -> answer.get() != before);
    }

    /** Waits until the latest toast says the text. */
    public static void waitForToast(String text) {
        waitFor("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until an alert dialog is shown and returns it. */
    public static AlertDialog waitForDialog(String what) {
        waitFor(what, () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Waits until the activity's window shows the text (messages queue up). */
    public static void waitForMessage(Activity activity, String text) {
        waitFor(text, () -> shows(activity, text));
    }

    /** Whether a text view in the activity's window shows exactly the text. */
    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        boolean found = view instanceof TextView && text.contentEquals(((TextView) view).getText());
        for (int i = 0; !found && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = shows(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    /** The text of the activity's text view with that id; null while it has none. */
    public static String text(Activity activity, int id) {
        TextView view = (TextView) activity.findViewById(id);
        return view == null ? null : view.getText().toString();
    }
}
