/*
 * Checks the drawer's file list, the details screen and the preview against a PrinterServer that
 * also holds a bracket file, and checks the offline case, where only the app's sample file is
 * listed. openFiles starts the app, waits for the connection flag, taps the drawer entry at
 * position 2 and waits until the RecyclerView shows cards. names lays the list out at a fixed size
 * and reads each card's header; openDetails taps a card and builds GCodeFileDetailsActivity from
 * the intent the tap recorded. The selected printer, the connection flag and the REST service are
 * static, so they are cleared before each test, and any server is stopped after it. The tests
 * cover ordering and refresh, file data and analysis, printing, deleting (including answers of 404
 * and 409, and an answer that arrives after its screen has closed), and the GL preview built by
 * GCodeHelper.
 */
package de.melrera.android.octoapp;

import static de.melrera.android.octoapp.AppTestSupport.idle;
import static de.melrera.android.octoapp.AppTestSupport.text;
import static de.melrera.android.octoapp.AppTestSupport.waitFor;
import static de.melrera.android.octoapp.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import de.melrera.android.library.utils.Time;
import de.melrera.android.octoapp.api.ApiHelper;
import de.melrera.android.octoapp.helper.ApiFormatter;
import de.melrera.android.octoapp.helper.PreferenceHelper;
import de.melrera.android.octoapp.helper.PrinterHelper;
import de.melrera.android.octoapp.opengl.GCodeHelper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import printerserver.PrinterServer;

/** G-code files (issue: browse, print, delete and preview a file). */
@RunWith(RobolectricTestRunner.class)
public class GCodeFilesTest {

    /** A 20 mm square: 80 mm of extruding moves (7 s at the stand-in's speed), 4 mm of filament. */
    private static final String BRACKET = "; bracket\nG90\nG0 X10 Y10 Z0.3\nG1 X30 Y10 E1.0\n"
            + "G1 X30 Y30 E2.0\nG1 X10 Y30 E3.0\nG1 X10 Y10 E4.0\n";
    /**
     * An upload date in seconds; the details screen shows it converted to milliseconds. Files
     * added later with now + 60 and now + 120 are newer, so they sort ahead of it.
     */
    private static final long BRACKET_DATE = 1400000000L;

    private final Context context = RuntimeEnvironment.getApplication();
    private PrinterServer server;
    /**
     * Set by openFiles; taps and started-activity intents are read from it.
     */
    private MainActivity main;

    @Before
    public void forgetTheLastTestsPrinter() {
        // The app keeps the selected printer, the connection flag and the REST adapter in statics.
        PrinterHelper.setSelectedPrinter(context, null);
        // The app sets this flag once it connects, and openFiles waits for it, so it has to start
        // out false.
        PrinterHelper.isConnected = false;
        ApiHelper.getInstance(context).resetService();
    }

    @After
    public void stopServer() {
        // Null in the offline test, which starts no server.
        if (server != null) server.stop();
    }

    /** Starts the app (against the stand-in if connected), lets it connect and opens the drawer's files. */
    private RecyclerView openFiles(boolean connected) throws Exception {
        if (connected) {
            // Each connected run starts a new server on a new port, which is why the REST service
            // is reset before each test.
            server = AppTestSupport.startServer();
            // Added after the server's own files, so it is the fourth file in upload order.
            server.addFile("bracket.gcode", BRACKET, BRACKET_DATE);
            AppTestSupport.addPrinter(context, server, "Printer");
            main = AppTestSupport.startApp();
            waitFor("the connection", () -> PrinterHelper.isConnected);
        } else {
            // With no printer there is no launcher intent and no service, and the list falls back
            // to the sample file.
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        ListView drawer = (ListView) main.findViewById(R.id.drawer_list);
        // Position and id 2 select the drawer's files entry.
        drawer.performItemClick(null, 2, 2);
        // Gives the fragment transaction and the first file request time to run.
        idle(100);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.fileList);
        waitFor("the files", () -> !names(list).isEmpty());
        return list;
    }

    private static List<String> names(RecyclerView list) {
        // Measures and lays the list out again on every call, so its children reflect the
        // adapter's current data; only cards that fit within 2000 px are counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each card's header holds the file name.
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.cardHeader)).getText().toString());
        }
        return names;
    }

    /** Taps the file's card and starts the details screen the tap asks for. */
    private GCodeFileDetailsActivity openDetails(RecyclerView list, String name) {
        // A name that is not among the laid-out cards gives index −1, getChildAt then returns
        // null, and the click fails.
        list.getChildAt(names(list).indexOf(name)).performClick();
        // Robolectric only records the activity the tap asks for, so the test builds it from this
        // intent itself.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(GCodeFileDetailsActivity.class.getName(), intent.getComponent().getClassName());
        GCodeFileDetailsActivity details = Robolectric.buildActivity(GCodeFileDetailsActivity.class, intent).setup().get();
        // Lets the details screen's first requests run.
        idle(100);
        return details;
    }

    @Test
    public void listsNewestFirstAndRefreshesByMenuAndSwipe() throws Exception {
        RecyclerView list = openFiles(true);
        // The stand-in lists them in upload order, the bracket (2014) last.
        assertEquals(List.of("cylinder.gcode", "hexagon_vase.gcode", "calibration_cube.gcode", "bracket.gcode"), names(list));

        // In seconds, the same unit addFile takes for BRACKET_DATE.
        long now = System.currentTimeMillis() / 1000;
        // Dated 60 s ahead, so after a reload it is the newest file and comes first.
        server.addFile("new_part.gcode", BRACKET, now + 60);
        Toolbar toolbar = (Toolbar) main.findViewById(R.id.toolbar);
        // performIdentifierAction returns true only if the menu handled the reload item.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_reloadFilelist, 0));
        waitFor("the reloaded list", () -> names(list).get(0).equals("new_part.gcode"));

        server.addFile("newer_part.gcode", BRACKET, now + 120);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) main.findViewById(R.id.file_refresh_layout);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");   // what a pull-down calls
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        waitFor("the refreshed list", () -> names(list).get(0).equals("newer_part.gcode"));
        // The four starting files plus the two added: 6.
        assertEquals(6, names(list).size());
        // The swipe's refresh indicator is cleared once the list has arrived.
        assertFalse(swipe.isRefreshing());

        // a reload that fails stops its progress bar too
        server.stop();
        // A reload against the stopped server, which has to fail.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_reloadFilelist, 0));
        View progress = main.findViewById(R.id.fragment_gcode_progressbar);
        // The progress bar is shown as soon as the reload starts, before the failure comes back.
        assertEquals(View.VISIBLE, progress.getVisibility());
        // The failed reload hides the progress bar as well.
        waitFor("the failed reload", () -> progress.getVisibility() == View.GONE);
    }

    @Test
    public void detailsShowTheFilesDataAndAnalysis() throws Exception {
        RecyclerView list = openFiles(true);
        GCodeFileDetailsActivity details = openDetails(list, "bracket.gcode");
        assertEquals("bracket.gcode", text(details, R.id.gcodeFileDetailsFilename));
        // BRACKET is plain ASCII, so its length in characters equals its size in bytes.
        assertEquals(ApiFormatter.formatFilesize(BRACKET.length()), text(details, R.id.gcodeFileDetailsFilesize));
        // Converted from seconds to milliseconds.
        assertEquals(Time.millisecondsToDate(BRACKET_DATE * 1000), text(details, R.id.gcodeFileDetailsUploadDate));
        assertEquals(context.getString(R.string.gcode_details_origin_local), text(details, R.id.gcodeFileDetailsOrigin));
        ((ViewPager) details.findViewById(R.id.Viewpager)).setCurrentItem(2);
        // Gives the analysis page time to be created and filled.
        idle(100);
        // 7 s for the bracket's extruding moves, as worked out above BRACKET.
        assertEquals("00:00:07", text(details, R.id.gcodeJobDetailEstimatedPrintTime));
        // The last extruder position in BRACKET is E4.0, shown as about 4 mm.
        assertEquals("~ 4 mm", text(details, R.id.gcodeJobDetailFilamentLenghtTool0));
        // Without pro the preview shows its hint and downloads nothing.
        assertEquals(View.VISIBLE, details.findViewById(R.id.GCodeDetailsFileProFeature).getVisibility());

        // A second details screen opened from the same list.
        GCodeFileDetailsActivity cube = openDetails(list, "calibration_cube.gcode");
        // The server records one successful print and no failed prints for the cube.
        assertEquals("1", text(cube, R.id.gcodeFileDetailsSuccessfulPrints));
        assertEquals("0", text(cube, R.id.gcodeFileDetailsFailedPrints));
        // The last-print text ends with the success label in parentheses.
        assertTrue(text(cube, R.id.gcodeFileDetailsLastPrint).endsWith("(" + context.getString(R.string.file_overview_snackbar_text_success) + ")"));
    }

    @Test
    public void printStartsTheFileOnThePrinter() throws Exception {
        GCodeFileDetailsActivity details = openDetails(openFiles(true), "hexagon_vase.gcode");
        details.findViewById(R.id.printFileButton).performClick();
        waitForToast(context.getString(R.string.printStarted));
        // The server's job is now the file the tapped details screen showed.
        assertEquals("hexagon_vase.gcode", server.jobFile());
        assertEquals("Printing", server.state());
        // While that file is printing, both buttons are disabled.
        assertFalse(details.findViewById(R.id.printFileButton).isEnabled());
        assertFalse(details.findViewById(R.id.deleteFileButton).isEnabled());
    }

    @Test
    public void deleteRemovesTheFileThereAndFromTheList() throws Exception {
        RecyclerView list = openFiles(true);
        GCodeFileDetailsActivity details = openDetails(list, "cylinder.gcode");
        details.findViewById(R.id.deleteFileButton).performClick();
        // After the success toast the file is gone from the server and the details screen is
        // closing.
        waitForToast(context.getString(R.string.fileDeleted));
        assertFalse(server.fileNames().contains("cylinder.gcode"));
        assertTrue(details.isFinishing());
        // The list reloads without the deleted file: 4 − 1 = 3.
        waitFor("the list without it", () -> names(list).size() == 3);
        assertFalse(names(list).contains("cylinder.gcode"));

        // a deletion answered after its screen was closed
        list.getChildAt(names(list).indexOf("hexagon_vase.gcode")).performClick();
        ActivityController<GCodeFileDetailsActivity> closed = Robolectric.buildActivity(GCodeFileDetailsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        idle(100);
        synchronized (server) {   // the stand-in answers once the screen is gone
            closed.get().findViewById(R.id.deleteFileButton).performClick();
            closed.pause().stop().destroy();
        }
        // The file still drops from the list even though its screen was destroyed before the
        // answer came: 3 − 1 = 2.
        waitFor("the list without that one", () -> names(list).size() == 2);
    }

    @Test
    public void deletingThePrintingFileGetsThe409Message() throws Exception {
        RecyclerView list = openFiles(true);
        GCodeFileDetailsActivity printing = openDetails(list, "hexagon_vase.gcode");
        // Two screens for the same file, so one can start the print while the other still offers
        // delete.
        GCodeFileDetailsActivity again = openDetails(list, "hexagon_vase.gcode");
        printing.findViewById(R.id.printFileButton).performClick();
        waitForToast(context.getString(R.string.printStarted));
        again.findViewById(R.id.deleteFileButton).performClick();
        // The server refuses to delete the file that is printing; the app shows its 409 message,
        // the file stays and the screen stays open.
        waitForToast(context.getString(R.string.printInProgress));
        assertTrue(server.fileNames().contains("hexagon_vase.gcode"));
        assertFalse(again.isFinishing());
    }

    @Test
    public void printOnAPrinterNotReadyGetsThe409MessageAndOtherErrorsNone() throws Exception {
        RecyclerView list = openFiles(true);
        GCodeFileDetailsActivity first = openDetails(list, "cylinder.gcode");
        // A second screen for the same file, used below to delete it again after the first one has
        // deleted it.
        GCodeFileDetailsActivity second = openDetails(list, "cylinder.gcode");
        // A closed printer cannot start a job, so the print request gets a conflict answer.
        server.setState("Closed");
        first.findViewById(R.id.printFileButton).performClick();
        waitForToast(context.getString(R.string.conflict));
        // No job was started on the server.
        assertTrue(server.jobFile() == null);

        // Deleting a file that is already gone is answered 404: no 409 message, the screen stays.
        first.findViewById(R.id.deleteFileButton).performClick();
        waitForToast(context.getString(R.string.fileDeleted));
        // The file is already gone, so the server answers 404.
        second.findViewById(R.id.deleteFileButton).performClick();
        idle(1000);
        // After a second of waiting, the latest toast is still the earlier one: the 404 brings no
        // new message.
        assertEquals(context.getString(R.string.fileDeleted), ShadowToast.getTextOfLatestToast());
        assertFalse(second.isFinishing());
    }

    @Test
    public void theSampleFileCannotBeDeletedAndPreviewsFromTheApp() throws Exception {
        RecyclerView list = openFiles(false);
        // After the start, whose inventory check saves the (stand-in's: never paid) state.
        PreferenceHelper.save(context, true, PreferenceHelper.PreferenceKey.PREMIUM);
        // Offline, the list holds only the app's bundled sample file.
        assertEquals(List.of("octodroid.gcode"), names(list));
        GCodeFileDetailsActivity details = openDetails(list, "octodroid.gcode");
        details.findViewById(R.id.deleteFileButton).performClick();
        // The toast is shown at once, with no server involved, and the screen stays open.
        assertEquals(context.getString(R.string.cantDeleteSampleFile), ShadowToast.getTextOfLatestToast());
        assertFalse(details.isFinishing());
        // s_test_model: five layers of a square, 4 drawn moves each.
        assertTrue(((ViewGroup) details.findViewById(R.id.GCodeRenderContainer)).getChildAt(0) instanceof GLSurfaceView);
        assertEquals(20, GCodeHelper.getIndices().length);
        // Its extent from the first travel move, at 0.01 units per mm: 20 × 20 mm, 1.2 mm high.
        assertEquals(0.2f, GCodeHelper.getLargestX(), 1e-4f);
        assertEquals(0.2f, GCodeHelper.getLargestY(), 1e-4f);
        assertEquals(0.012f, GCodeHelper.getLargestZ(), 1e-4f);
    }

    @Test
    public void previewDownloadsTheFileAndBuildsItsModel() throws Exception {
        RecyclerView list = openFiles(true);
        PreferenceHelper.save(context, true, PreferenceHelper.PreferenceKey.PREMIUM);
        GCodeFileDetailsActivity details = openDetails(list, "cylinder.gcode");
        ViewGroup render = (ViewGroup) details.findViewById(R.id.GCodeRenderContainer);
        // The preview is in place once the render container has its single view.
        waitFor("the preview", () -> render.getChildCount() == 1);
        // After the download the download wrapper is hidden.
        assertEquals(View.GONE, details.findViewById(R.id.GCodeDetailsFileDownloadWrapper).getVisibility());
        // The renderer reads the file from the app's files directory, where the download put it.
        assertTrue(new File(context.getFilesDir().toString() + "cylinder.gcode").length() > 0);
        // The stand-in's cylinder: 6 layers of a 12-sided outline, 12 drawn moves each.
        assertEquals(72, GCodeHelper.getIndices().length);
    }
}
