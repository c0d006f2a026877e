/*
 * Robolectric tests that drive the add-printer wizard against a PrinterServer started locally
 * through AppTestSupport. Each test builds the activities, fills the form with submit and presses
 * next. It then waits on the main looper with idle or waitFor while the connection test runs
 * asynchronously. Results are checked through visible views, alert dialogs and the printers
 * PrinterHelper stores in the shared context. Any server a test keeps in the field is stopped in
 * tearDown; a server a test starts only for itself it stops on its own.
 */
package de.melrera.android.octoapp;

import static de.melrera.android.octoapp.AppTestSupport.API_KEY;
import static de.melrera.android.octoapp.AppTestSupport.idle;
import static de.melrera.android.octoapp.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;

import com.astuetz.PagerSlidingTabStrip;

import de.melrera.android.octoapp.api.ApiHelper;
import de.melrera.android.octoapp.helper.PreferenceHelper;
import de.melrera.android.octoapp.helper.PrinterHelper;
import de.melrera.android.octoapp.models.Printer;
import de.melrera.android.octoapp.models.Version;

import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import printerserver.PrinterServer;
import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The add-printer wizard: from the no-printer panel through the form and the connection test
 * against the stand-in, its refusals and its failures.
 */
@RunWith(RobolectricTestRunner.class)
public class AddPrinterWizardTest {

    /**
     * The application context the activities also use, so printers saved by the wizard can be read
     * back through PrinterHelper.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set only by tests that need a reachable printer; it stays null otherwise.
     */
    private PrinterServer server;

    @After
    public void tearDown() {
        // theFormRefusesABadHostAndAnEmptyKey starts no server, so the field can be null here.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void setUpNowAddsTheFirstPrinterThroughTheWizard() throws Exception {
        server = AppTestSupport.startServer();
        // setup() takes the activity through create, start and resume before it is returned.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(200);

        // With no printer set up, this button starts the wizard for a result; Robolectric records
        // the intent instead of launching it.
        main.findViewById(R.id.setup_now_button).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MainActivity.REQ_CODE_FIRST_PRINTER, started.requestCode);

        // The wizard is built from the recorded intent so that it sees the same extras
        // MainActivity sent.
        AddPrinterActivity wizard = openForm(started.intent);
        // A name is given here, so the saved printer's name can be checked after the result.
        submit(wizard, "127.0.0.1", String.valueOf(server.port()), API_KEY, "Stand-in");
        // The finish button appears only after the connection test succeeds, so this wait covers
        // the whole request.
        waitFor("the test page's success", () -> shown(wizard, R.id.finishButton));
        assertEquals(text(wizard, R.string.connection_test_success_message), statusText(wizard));

        wizard.findViewById(R.id.finishButton).performClick();
        assertTrue(wizard.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(wizard).getResultCode());
        // Robolectric does not deliver results by itself; receiveResult hands MainActivity the
        // wizard's result code as onActivityResult would.
        shadowOf(main).receiveResult(started.intent, shadowOf(wizard).getResultCode(), null);

        Printer selected = PrinterHelper.getSelectedPrinter(context);
        assertEquals("Stand-in", selected.getName());
        assertEquals("127.0.0.1:" + server.port(), selected.getOctoPrintConnection().getHostAndPort().toString());
        assertEquals(API_KEY, selected.getOctoPrintConnection().getApiKey());
        assertEquals(1, PrinterHelper.getPrinters(context).size());
        // the service MainActivity starts (Robolectric leaves it to the test) polls the printer,
        // and the drawer's header follows
        AppTestSupport.startRequestedService(main);
        waitFor("the printer in the drawer", () -> "Stand-in".equals(AppTestSupport.text(main, R.id.printer_detail)));

        // without a restart, a target set on Control › Temperatures reaches the printer
        main.onItemClick((ListView) main.findViewById(R.id.drawer_list), null, 1, 0);
        main.getSupportFragmentManager().executePendingTransactions();
        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) main.findViewById(R.id.pagerSlidingTabStrip);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        // The server reports the bed at 21 degrees, so this wait ends once polling has filled the
        // view.
        waitFor("the bed's temperature", () -> main.getString(R.string.actual_x_C, 21f)
                .equals(AppTestSupport.text(main, R.id.bed_temperature_text_view)));
        ((SeekBar) main.findViewById(R.id.bed_target_seekbar)).setProgress(14);
        main.findViewById(R.id.bed_temperature_button).performClick();
        waitFor("the bed's target on the printer", () -> server.bedTarget() == 70);
    }

    @Test
    public void theDrawersAddButtonTestsTheNewPrinterAndKeepsTheSelectedOne() throws Exception {
        // A printer is saved for a server that is then stopped, so "Off" is selected and its port
        // refuses connections.
        PrinterServer off = AppTestSupport.startServer();
        AppTestSupport.addPrinter(context, off, "Off");
        off.stop();
        server = AppTestSupport.startServer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // a request to the selected printer, as the polling makes, leaves its endpoint cached
        assertEquals(RetrofitError.Kind.NETWORK, versionError());

        PreferenceHelper.save(context, true, PreferenceHelper.PreferenceKey.PREMIUM);
        main.findViewById(R.id.add_printer).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MainActivity.REQ_CODE_ADD_PRINTER, started.requestCode);
        // The wizard is built without openForm because, opened from the drawer, it starts on the
        // form page rather than the welcome page.
        AddPrinterActivity wizard = Robolectric.buildActivity(AddPrinterActivity.class, started.intent).setup().get();
        idle(100);
        assertEquals(1, pager(wizard).getCurrentItem());
        // a failed test gives the selection back at once
        submit(wizard, "127.0.0.1", String.valueOf(server.port()), "wrong-key", "Second");
        // The dialog must be dismissed before the wizard's buttons are used again.
        AppTestSupport.waitForDialog("the error dialog").dismiss();
        assertEquals("Off", PrinterHelper.getSelectedPrinter(context).getName());
        // Back returns to the form page so it can be submitted again.
        wizard.findViewById(R.id.backButton).performClick();
        submit(wizard, "127.0.0.1", String.valueOf(server.port()), API_KEY, "Second");
        waitFor("the test page's success", () -> shown(wizard, R.id.finishButton));
        wizard.findViewById(R.id.finishButton).performClick();
        shadowOf(main).receiveResult(started.intent, shadowOf(wizard).getResultCode(), null);

        // The list counts both saved printers, although the selection did not change.
        assertEquals(2, ((ListView) main.findViewById(R.id.printer_list)).getAdapter().getCount());
        assertEquals("Off", PrinterHelper.getSelectedPrinter(context).getName());
        // requests go to the selected printer again, not to the tested one
        assertEquals(RetrofitError.Kind.NETWORK, versionError());
    }

    /**
     * Sends a version request through ApiHelper's current endpoint and waits for either callback.
     * It returns null on success and the error kind otherwise. NETWORK shows the request went to
     * the stopped printer, since the running server would have answered.
     */
    private RetrofitError.Kind versionError() {
        // One-element arrays let the anonymous callback write results while captured locals stay
        // effectively final.
        RetrofitError[] error = new RetrofitError[1];
        boolean[] answered = new boolean[1];
        ApiHelper.getInstance(context).getVersion(new Callback<Version>() {
            @Override
            public void success(Version version, Response response) {
                answered[0] = true;
            }

            @Override
            public void failure(RetrofitError e) {
                error[0] = e;
                answered[0] = true;
            }
        });
        waitFor("the version request", () -> answered[0]);
        // A successful answer leaves error[0] null, so the result is null too.
        return error[0] == null ? null : error[0].getKind();
    }

    @Test
    public void theFormRefusesABadHostAndAnEmptyKey() {
        // No server runs here, so every submission must be refused before any request is made.
        AddPrinterActivity wizard = openForm(new Intent(context, AddPrinterActivity.class));

        // The error message quotes the host as it was entered, spaces and "!" included.
        submit(wizard, "not a host!", "", API_KEY, "");
        assertEquals(1, pager(wizard).getCurrentItem());
        assertTrue(AppTestSupport.shows(wizard, text(wizard, R.string.error_printer_invalid_ip, "\"not a host!\"")));

        // the messages show one after the other
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // A key of two spaces is refused as empty, so whitespace alone does not count as a key.
        submit(wizard, "127.0.0.1", "", "  ", "");
        assertEquals(1, pager(wizard).getCurrentItem());
        assertTrue(AppTestSupport.shows(wizard, text(wizard, R.string.error_api_key_empty)));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // 65536 is one past the largest port, and the message quotes the host without the port.
        submit(wizard, "127.0.0.1", "65536", API_KEY, "");
        assertEquals(1, pager(wizard).getCurrentItem());
        assertTrue(AppTestSupport.shows(wizard, text(wizard, R.string.error_printer_invalid_ip, "\"127.0.0.1\"")));
        // None of the three refusals saved a printer.
        assertFalse(PrinterHelper.hasPrinters(context));
    }

    @Test
    public void aWrongKeyFailsTheTestWithTheErrorDialog() throws Exception {
        server = AppTestSupport.startServer();
        AddPrinterActivity wizard = openForm(new Intent(context, AddPrinterActivity.class));

        // The server rejects the wrong key, and the wizard shows the server's status line in a
        // dialog.
        submit(wizard, "127.0.0.1", String.valueOf(server.port()), "wrong-key", "");
        AlertDialog dialog = AppTestSupport.waitForDialog("the error dialog");
        assertEquals(text(wizard, R.string.dialog_title_error), shadowOf(dialog).getTitle().toString());
        assertEquals("401 Unauthorized", shadowOf(dialog).getMessage().toString());
        assertEquals(text(wizard, R.string.connection_test_error_message), statusText(wizard));
        // After a failure only back is offered; finish stays hidden.
        assertTrue(shown(wizard, R.id.backButton));
        assertFalse(shown(wizard, R.id.finishButton));
        assertFalse(PrinterHelper.hasPrinters(context));

        // back to the form, the right key passes
        wizard.findViewById(R.id.backButton).performClick();
        submit(wizard, "127.0.0.1", String.valueOf(server.port()), API_KEY, "");
        waitFor("the test page's success", () -> shown(wizard, R.id.finishButton));
        // The printer was submitted with an empty name yet has one afterwards, and it is the one
        // selected.
        assertTrue(PrinterHelper.getSelectedPrinter(context).hasName());
    }

    @Test
    public void aServerThatNeverAnswersFailsTheTestAfterEightSeconds() throws Exception {
        server = AppTestSupport.startServer();
        // Port 0 asks for any free port. The acceptor takes one connection and holds it open
        // without replying for up to 60 seconds.
        try (ServerSocket silent = new ServerSocket(0)) {
            Thread acceptor = new Thread(() -> {
                try (Socket ignored = silent.accept()) {
                    Thread.sleep(60000);
                } catch (Exception ignored) {
                    // closed at the end of the test
                }
            });
            acceptor.start();
            AddPrinterActivity wizard = openForm(new Intent(context, AddPrinterActivity.class));
            // the timeout of a test that failed 4 s before is not this test's
            submit(wizard, "127.0.0.1", String.valueOf(server.port()), "wrong-key", "");
            AppTestSupport.waitForDialog("the error dialog").dismiss();
            // This clears the recorded dialog, so the null check further down sees only what the
            // silent attempt produced.
            ShadowAlertDialog.reset();
            // The first attempt's timeout would fire 8 s after it began, which is 4 s into the
            // next attempt; a stale timeout would show back before the check at 7 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
            wizard.findViewById(R.id.backButton).performClick();
            submit(wizard, "127.0.0.1", String.valueOf(silent.getLocalPort()), API_KEY, "");

            // At 7 s the request is still pending, so back is hidden.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7000));
            assertFalse(shown(wizard, R.id.backButton));
            // At 8.5 s the 8-second limit has passed, and the error status and back are shown.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            assertEquals(text(wizard, R.string.connection_test_error_message), statusText(wizard));
            assertTrue(shown(wizard, R.id.backButton));
            // A timeout sets the status text but opens no dialog.
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            assertFalse(PrinterHelper.hasPrinters(context));
            // the stalled request ends in this test, not in the next
            acceptor.interrupt();
            // Closing the socket, with the acceptor's sleep interrupted, ends the held connection,
            // so the stalled request fails with a dialog.
            silent.close();
            // Waiting for that dialog keeps the stalled request from finishing in a later test.
            AppTestSupport.waitForDialog("the stalled request's error");
        }
    }

    /** Starts the wizard and moves from the welcome page to the printer form. */
    private AddPrinterActivity openForm(Intent intent) {
        // openForm checks that the wizard starts on the welcome page, then moves to the form.
        AddPrinterActivity wizard = Robolectric.buildActivity(AddPrinterActivity.class, intent).setup().get();
        idle(100);
        assertEquals(0, pager(wizard).getCurrentItem());
        wizard.findViewById(R.id.nextButton).performClick();
        idle(100);
        assertEquals(1, pager(wizard).getCurrentItem());
        return wizard;
    }

    /**
     * All four fields are set, even empty ones, so values from an earlier submission are replaced;
     * next then submits the form.
     */
    private static void submit(AddPrinterActivity wizard, String host, String port, String key, String name) {
        ((EditText) wizard.findViewById(R.id.printer_ip)).setText(host);
        ((EditText) wizard.findViewById(R.id.printer_port)).setText(port);
        ((EditText) wizard.findViewById(R.id.printer_api_key)).setText(key);
        ((EditText) wizard.findViewById(R.id.printer_name)).setText(name);
        wizard.findViewById(R.id.nextButton).performClick();
        // Gives the click's posted work time to run before the caller checks the page.
        idle(100);
    }

    private static ViewPager pager(Activity activity) {
        return (ViewPager) activity.findViewById(R.id.addPrinterViewPager);
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both give false.
     */
    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String statusText(Activity activity) {
        return AppTestSupport.text(activity, R.id.connection_status_text);
    }

    /**
     * Formats the string resource with the given args, as getString does; with no args it returns
     * the plain text.
     */
    private static String text(Activity activity, int id, Object... args) {
        return activity.getString(id, args);
    }
}
