/*
 * Runs MainActivity and NotificationService against a local PrinterServer and checks what the app
 * reports about it: the version texts, the connection state in the drawer and on the overview,
 * webcam settings saved on the printer, the connection-error panel that appears when the server
 * stops and goes when a new server takes the same port, and the unsupported-version dialog. Each
 * UI test starts its own server and saves one printer pointing at it through AppTestSupport.
 * tearDown stops whatever a test started and resets the app's static version and REST state, so
 * the next test in the same JVM fetches everything again. The last two tests call ApiHelper and
 * the 1.2.0 mapper directly, without the UI.
 */
package de.melrera.android.octoapp;

import static de.melrera.android.octoapp.AppTestSupport.text;
import static de.melrera.android.octoapp.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.TextView;

import com.google.common.eventbus.Subscribe;

import de.melrera.android.octoapp.api.ApiHelper;
import de.melrera.android.octoapp.api.OctoPrintConverter;
import de.melrera.android.octoapp.api.OctoPrintUniversalCallback;
import de.melrera.android.octoapp.api.versions.ApiMapper_1_2_0;
import de.melrera.android.octoapp.events.OnJobChangedEvent;
import de.melrera.android.octoapp.helper.ApiFormatter;
import de.melrera.android.octoapp.helper.EventBusHelper;
import de.melrera.android.octoapp.helper.PrinterHelper;
import de.melrera.android.octoapp.models.GCodeFile;
import de.melrera.android.octoapp.models.Job;
import de.melrera.android.octoapp.models.SerialConnection;
import de.melrera.android.octoapp.models.SerialConnection.State;
import de.melrera.android.octoapp.models.Version;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

import printerserver.PrinterServer;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/** Connection monitoring: state, versions, settings, error panel, version check, job polling. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionMonitoringTest {

    /**
     * The application context the app's helpers also use, so a printer saved here is the one
     * MainActivity reads.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private PrinterServer server;
    private ActivityController<MainActivity> controller;
    private ServiceController<NotificationService> service;
    /**
     * Set only by jobIsPolledWhilePrinting; kept so tearDown can unregister it, or it would go on
     * collecting job events during later tests.
     */
    private Object listener;

    @After
    public void tearDown() {
        // Takes the activity through pause, stop and destroy before the server is stopped below,
        // so the app stops talking to a server that is about to go away.
        if (controller != null) controller.pause().stop().destroy();
        if (service != null) service.destroy();
        if (listener != null) EventBusHelper.getInstance().unregister(listener);
        // Stopped only after the activity and the service that talk to it are gone.
        if (server != null) server.stop();
        // static state of the app, kept across the tests of this JVM
        MainActivity.versionFetched = false;
        MainActivity.supportedServerVersions = null;
        // The unsupported-version test and the conversion-error test both change the converter's
        // version, so it is put back here.
        OctoPrintConverter.setVersion("1.1.1");
        // Each test's server listens on a new port, so the REST service built for the previous
        // printer's host and port is dropped.
        ApiHelper.getInstance(context).resetService();
    }

    /** Starts the app as the launcher does; the host then creates the service MainActivity starts. */
    private void startApp(boolean startService) {
        // No launcher intent is passed here; setup() runs create, start and resume.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // With startService false, a test can change MainActivity.supportedServerVersions before
        // the service's version check runs. startRequestedService returns null if the activity
        // asked for no service.
        if (startService) service = AppTestSupport.startRequestedService(controller.get());
    }

    private android.app.Fragment errorPanel() {
        // Null while no connection error is shown, which the waits below rely on.
        return controller.get().getFragmentManager().findFragmentByTag("ConnectionErrorFragment");
    }

    /** The stream URL saved on the printer: a relative default until the settings arrive. */
    private String savedStreamUrl() {
        // Each test saves exactly one printer, so index 0 is the printer that test saved.
        return PrinterHelper.getPrinters(context).get(0).getSettings().getWebcamSettings().getStreamUrl();
    }

    @Test
    public void statusFollowsThePrinterServer() throws Exception {
        server = AppTestSupport.startServer();
        // Kept so a replacement server can listen on the same address later; the saved printer
        // then reaches it without being edited.
        int port = server.port();
        AppTestSupport.addPrinter(context, server, "Stand-in");
        startApp(true);
        MainActivity activity = controller.get();

        // waitFor runs the main looper for up to 15 s of real time, so the app's requests and
        // their answers can complete.
        waitFor("versions on the overview", () -> "1.2.0".equals(text(activity, R.id.octoprint_version_textview)));
        assertEquals("0.1", text(activity, R.id.api_version_textview));
        // The drawer (printer_state) and the overview (canvas_status_textview) are both filled
        // from the server's state.
        waitFor("state in drawer and overview", () -> "Operational".equals(text(activity, R.id.printer_state))
                && "Operational".equals(text(activity, R.id.canvas_status_textview)));
        // The saved stream URL turns from the relative default into the server's base URL followed
        // by the stream path.
        waitFor("webcam settings saved on the printer",
                () -> (server.baseUrl() + "/webcam/?action=stream").equals(savedStreamUrl()));
        // A null latest dialog means no alert was shown at all, because 1.2.0 is in the supported
        // list.
        assertNull("supported version, no dialog", ShadowAlertDialog.getLatestAlertDialog());

        server.setState("Closed");
        waitFor("closed on the overview", () -> "Closed".equals(text(activity, R.id.canvas_status_textview)));
        // No wait is needed here: the same poll updates both views, so once the overview shows
        // Closed the drawer does too.
        assertEquals("drawer follows the same poll", "Closed", text(activity, R.id.printer_state));
        server.setState("Opening serial port");
        // A state string the app has no name for is shown as Unknown.
        waitFor("a state the app doesn't name", () -> "Unknown".equals(text(activity, R.id.printer_state)));

        server.stop();
        // Once the server is stopped the app's polls fail, and that failure adds the error panel.
        waitFor("connection-error panel", () -> errorPanel() != null);
        TextView title = (TextView) errorPanel().getView().findViewById(R.id.title);
        // The panel's title names the host and port the app failed to reach.
        assertTrue(title.getText().toString().contains("127.0.0.1:" + port));

        // Same port and key as before, so the app's next successful poll removes the panel.
        server = new PrinterServer(port, AppTestSupport.API_KEY);
        server.start();
        waitFor("error panel removed", () -> errorPanel() == null);
        assertEquals("Operational", text(activity, R.id.printer_state));
    }

    @Test
    public void unsupportedServerVersionBringsDialogAndSettingsStillArrive() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.addPrinter(context, server, "Stand-in");
        // The activity has already filled supportedServerVersions, which the loop below iterates;
        // the service is started only after the list is edited.
        startApp(false);
        // each version the check accepts must load its JSON mapper, or every answer fails to parse
        for (String version : MainActivity.supportedServerVersions) {
            OctoPrintConverter.setVersion(version);
            assertNotNull("mapper for " + version, new OctoPrintConverter().getVersionMapper());
        }
        // With its own version removed from the list, the server now counts as unsupported when
        // the service checks it.
        MainActivity.supportedServerVersions.remove("1.2.0");   // the stand-in's version
        service = AppTestSupport.startRequestedService(controller.get());

        AlertDialog dialog = AppTestSupport.waitForDialog("unsupported-version dialog");
        assertEquals(context.getString(R.string.server_unsupported_dialog_title), shadowOf(dialog).getTitle());
        // The dialog does not stop the settings fetch: the saved stream URL still switches to the
        // server's address.
        waitFor("settings fetched anyway", () -> savedStreamUrl().startsWith(server.baseUrl()));
    }

    @Test
    public void versionWithoutMapperFailsAsConversionError() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.addPrinter(context, server, "Stand-in");
        // No mapper exists for this version, so parsing the server's answer fails inside the
        // converter.
        OctoPrintConverter.setVersion("9.9.9");   // a later release
        final List<RetrofitError> errors = new CopyOnWriteArrayList<>();
        // The request goes through ApiHelper alone; no activity or service is running.
        ApiHelper.getInstance(context).getVersion(new Callback<Version>() {
            @Override public void success(Version version, Response response) { }
            @Override public void failure(RetrofitError error) { errors.add(error); }
        });
        waitFor("the failure", () -> !errors.isEmpty());
        // Retrofit reports a failure in the converter as a CONVERSION error, not as a network
        // error.
        assertEquals(RetrofitError.Kind.CONVERSION, errors.get(0).getKind());
    }

    @Test
    public void jobIsPolledWhilePrinting() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.addPrinter(context, server, "Stand-in");
        final List<Job> jobs = new CopyOnWriteArrayList<>();
        // A plain object with a Subscribe method is enough for the event bus; every job event it
        // receives is recorded in jobs.
        listener = new Object() {
            @Subscribe
            public void onJob(OnJobChangedEvent event) {
                jobs.add(event.getJob());
            }
        };
        EventBusHelper.getInstance().register(listener);
        GCodeFile file = new GCodeFile();
        file.setOrigin(GCodeFile.Origin.local);
        file.setName("cylinder.gcode");
        // The print is started through the app's own ApiHelper, before any service exists.
        ApiHelper.getInstance(context).startPrint(file, new OctoPrintUniversalCallback(context));
        waitFor("printing", () -> "Printing".equals(server.state()));

        // Only create() is run, with no start command; the test expects job polling to begin from
        // creation alone, because the server is already printing.
        service = Robolectric.buildService(NotificationService.class).create();
        waitFor("job polled", () -> !jobs.isEmpty());
        // The first job event names the file that was started.
        assertEquals("cylinder.gcode", jobs.get(0).getGCodeFile().getName());
    }

    @Test
    public void connectionStatesMapToStatesAndTexts() throws Exception {
        ApiMapper_1_2_0 mapper = new ApiMapper_1_2_0();
        // Each of these four names maps to its own state, and formatting that state gives back a
        // string equal to the name.
        for (String name : new String[]{"Operational", "Printing", "Paused", "Closed"}) {
            State state = state(mapper, name);
            assertEquals(name, context.getString(ApiFormatter.serialConnectionStateToString(state)));
        }
        // A state string starting with Error maps to State.Error.
        assertEquals(State.Error, state(mapper, "Error: Too many consecutive timeouts"));
        // So does a string that contains "with Error" after some other state.
        assertEquals(State.Error, state(mapper, "Closed with Error: port busy"));
        // Paused counts as printing, so a paused job keeps being polled.
        assertTrue("a paused job is still polled", SerialConnection.isPrinting(State.Paused));
    }

    private static State state(ApiMapper_1_2_0 mapper, String name) throws Exception {
        // Builds {"current":{"state":name,"port":...,"baudrate":...}}, the shape the mapper reads;
        // only the state matters to these checks.
        JSONObject json = new JSONObject().put("current",
                new JSONObject().put("state", name).put("port", "/dev/ttyACM0").put("baudrate", 115200));
        // map returns a general type, so the result is cast to SerialConnection.
        return ((SerialConnection) mapper.map(json, SerialConnection.class)).getState();
    }
}
