/*
 * Follows a print running on the PrinterServer through CurrentJobFragment: the job panel's file,
 * percent and time-left texts, the webcam snapshot, and the pause and cancel controls, which only
 * work with the premium preference set. The context and server come from the inherited fixture.
 * waitPolling moves the main looper's clock far ahead of real time, so the app's 5-s polls reach
 * the server quickly. After each test the version flag and the REST service are reset. The last
 * test hosts the fragment with no printer and feeds it hand-built jobs, to pin down how time left,
 * total time and percentage are derived.
 */
package de.melrera.android.octoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import de.melrera.android.octoapp.api.ApiHelper;
import de.melrera.android.octoapp.events.OnJobChangedEvent;
import de.melrera.android.octoapp.fragments.CurrentJobFragment;
import de.melrera.android.octoapp.helper.PreferenceHelper;
import de.melrera.android.octoapp.helper.PrinterHelper;
import de.melrera.android.octoapp.models.GCodeFile;
import de.melrera.android.octoapp.models.GCodeFileAnalysis;
import de.melrera.android.octoapp.models.Job;
import de.melrera.android.octoapp.models.Printer;
import de.melrera.android.octoapp.models.Progress;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CurrentJobTest extends StandInFixture {

    /** As AppTestSupport.waitFor, with the app's clock 25 times as fast: its 5-s polls come every 0.2 s. */
    private static void waitPolling(String what, BooleanSupplier condition) {
        // The same 15-s limit of real time as AppTestSupport.waitFor.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            // Fails with the name of the awaited condition once the deadline has passed.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            // Each round advances the looper 240 ms here plus 10 ms inside idle(10), 250 ms in
            // all, while sleeping about 10 ms of real time; at 25 times the speed, a 5-s poll
            // comes about every 20 rounds, roughly 0.2 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(240));
            // The real sleep in idle gives the server's answers time to arrive over the network.
            AppTestSupport.idle(10);
        }
    }

    /** The app's static state, kept across the tests of this JVM. */
    @After
    public void forgetTheServer() {
        // Cleared so that the next test's app fetches the server version again.
        MainActivity.versionFetched = false;
        // Drops the REST service bound to this test's server port.
        ApiHelper.getInstance(context).resetService();
    }

    @Test
    public void followsPausesAndCancelsThePrint() throws IOException {
        Printer printer = AppTestSupport.addPrinter(context, server, "Cube");
        printer.setHasWebcam(true);   // as the printer settings' webcam switch does
        // Saved again so the stored printer keeps the webcam flag set just above.
        PrinterHelper.save(context, printer);
        MainActivity activity = AppTestSupport.startApp();
        // The snapshot URL points at localhost only once the server's settings have been applied,
        // so the print starts with the settings in place.
        waitPolling("the printer's settings", () -> printer.getSettings().getWebcamSettings().getSnapshotUrl().contains("localhost"));
        server.setTimeScale(2);
        AppTestSupport.startPrint(server, "calibration_cube.gcode");

        // The fragment must exist and also have created its view before the panel's views can be
        // looked up.
        waitPolling("the job panel", () -> activity.getFragmentManager().findFragmentByTag(CurrentJobFragment.TAG) != null
                && activity.getFragmentManager().findFragmentByTag(CurrentJobFragment.TAG).getView() != null);
        View panel = activity.getFragmentManager().findFragmentByTag(CurrentJobFragment.TAG).getView();
        TextView file = panel.findViewById(R.id.jobFileTextView);
        TextView percent = panel.findViewById(R.id.jobPercentTextView);
        TextView timeLeft = panel.findViewById(R.id.jobTimeLeftTextView);
        ImageView snapshot = panel.findViewById(R.id.snapshotImageView);
        View pause = panel.findViewById(R.id.pauseToggleButton);
        View cancel = panel.findViewById(R.id.cancelButton);
        // The expected text is the file name followed by its size in KB with one decimal, which
        // shows that the polled job has reached the panel.
        waitPolling("the job", () -> file.getText().toString().matches("calibration_cube\\.gcode \\(\\d+\\.\\d KB\\)"));
        String left = timeLeft.getText().toString();
        // The time left is shown as hh:mm:ss.
        assertTrue(left, left.matches("\\d\\d:\\d\\d:\\d\\d"));
        assertTrue(percent.getText().toString(), percent.getText().toString().matches("\\d+ %"));
        // The time left has to change between polls, which shows that the panel keeps being
        // updated.
        waitPolling("the time left to advance", () -> !timeLeft.getText().toString().equals(left));

        waitPolling("the snapshot", () -> snapshot.getDrawable() != null);
        Drawable first = snapshot.getDrawable();
        // A click loads a new snapshot; the check compares the Drawable object itself, not its
        // pixels.
        snapshot.performClick();
        waitPolling("a new snapshot", () -> snapshot.getDrawable() != first);

        // without pro the controls only say that they are disabled
        pause.performClick();
        // No confirmation dialog opens; the only reaction is the disabled-button toast.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(context.getString(R.string.button_disabled), ShadowToast.getTextOfLatestToast());

        // The controls take up the new preference only later, so the loop clicks pause again each
        // round until the confirmation dialog appears.
        PreferenceHelper.save(context, true, PreferenceHelper.PreferenceKey.PREMIUM);
        waitPolling("the controls to be enabled", () -> {
            pause.performClick();
            return ShadowAlertDialog.getLatestAlertDialog() != null;
        });
        // Confirming the dialog sends the pause to the server.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitPolling("the print to pause", () -> server.state().equals("Paused"));
        // Once the app sees Paused, the pause button's text changes to resume.
        waitPolling("the resume button", () -> ((TextView) pause).getText().toString().equals(context.getString(R.string.printer_resume)));

        // Cleared so that the dialog read after the cancel click is the cancel confirmation, not
        // the earlier pause dialog.
        ShadowAlertDialog.reset();
        cancel.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitPolling("the print to end", () -> server.state().equals("Operational"));
        // A cancelled print is counted as a failed print of that file.
        assertEquals(1, server.failedPrints("calibration_cube.gcode"));
    }

    @Test
    public void jobOfTheSecondExtruderIsFollowed() throws IOException {
        AppTestSupport.addPrinter(context, server, "Dual");
        // The file's first line selects tool 1, so the job runs on the second extruder.
        server.addFile("second.gcode", "T1\nG1 X600 E30\n");
        MainActivity activity = AppTestSupport.startApp();
        AppTestSupport.startPrint(server, "second.gcode");
        // Passes once the panel names the file that uses the second extruder.
        waitPolling("the job", () -> {
            android.app.Fragment panel = activity.getFragmentManager().findFragmentByTag(CurrentJobFragment.TAG);
            return panel != null && panel.getView() != null
                    && ((TextView) panel.getView().findViewById(R.id.jobFileTextView)).getText().toString().startsWith("second.gcode (");
        });
    }

    @Test
    public void timesComeFromTheServerThenTheEstimateAndThePercentageIsCut() {
        // With no selected printer the fragment has no server to load a snapshot from, so the
        // click below loads nothing.
        PrinterHelper.setSelectedPrinter(context, null);
        // A plain Activity serves as host, so that only the fragment's own behaviour is under
        // test.
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        CurrentJobFragment fragment = new CurrentJobFragment();
        // commitNow attaches the fragment at once, so getView() is not null on the next line.
        host.get().getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView left = fragment.getView().findViewById(R.id.jobTimeLeftTextView);
        TextView total = fragment.getView().findViewById(R.id.jobTotalTimeTextView);
        TextView percent = fragment.getView().findViewById(R.id.jobPercentTextView);
        ProgressBar bar = fragment.getView().findViewById(R.id.jobProgressBar);
        // with no printer there is no snapshot to load
        fragment.getView().findViewById(R.id.snapshotImageView).performClick();
        shadowOf(Looper.getMainLooper()).idle();   // clicks are taken again once the click's debounce ends

        // the server's time left; the total is elapsed plus left
        fragment.handleOnJobChangedEvent(new OnJobChangedEvent(job(600, 1800, 3000, 42.7f)));
        // job(600, 1800, 3000, 42.7): left is 1800 s = 00:30:00, total is 600 + 1800 = 2400 s =
        // 00:40:00, and 42.7 % is cut to 42 in both the text and the bar.
        assertEquals("00:30:00 00:40:00 42 % 42", left.getText() + " " + total.getText() + " " + percent.getText() + " " + bar.getProgress());

        // none from the server: the file analysis' estimate less the time elapsed, the estimate as total
        fragment.handleOnJobChangedEvent(new OnJobChangedEvent(job(600, 0, 3000, 20f)));
        // The estimate is 3000 s, so left is 3000 − 600 = 2400 s = 00:40:00 and the total is 3000
        // s = 00:50:00.
        assertEquals("00:40:00 00:50:00", left.getText() + " " + total.getText());

        // neither: unknown time left, and the elapsed time as total once there is some
        fragment.handleOnJobChangedEvent(new OnJobChangedEvent(job(120, 0, 0, 1f)));
        // With no time left and no estimate, left is unknown, and the 120 s elapsed give the total
        // 00:02:00.
        assertEquals("unknown 00:02:00", left.getText() + " " + total.getText());
        fragment.handleOnJobChangedEvent(new OnJobChangedEvent(job(0, 0, 0, 0f)));
        // With nothing elapsed either, both texts are unknown.
        assertEquals("unknown unknown", left.getText() + " " + total.getText());
        host.destroy();
    }

    /**
     * Builds a job for cube.gcode; the times are in seconds, as the asserted texts above show.
     */
    private static Job job(long printTime, long printTimeLeft, int estimate, float completion) {
        Progress progress = new Progress();
        progress.setPrintTime(printTime);
        progress.setPrintTimeLeft(printTimeLeft);
        progress.setCompletion(completion);
        GCodeFileAnalysis analysis = new GCodeFileAnalysis();
        analysis.setEstimatedPrintTime(estimate);
        GCodeFile file = new GCodeFile();
        file.setName("cube.gcode");
        file.setGCodeFileAnalysis(analysis);
        Job job = new Job();
        job.setGCodeFile(file);
        job.setProgress(progress);
        return job;
    }
}
