/*
 * Drives printer movement through the Control page's buttons and through ApiHelper directly, and
 * checks the head position and extrusion the fixture's server reports after each step. waitAt and
 * waitFor turn each expectation into a labelled check on the server state. The vibrator shadow
 * shows whether taps gave touch feedback. The inversion test saves inverted axes before the app
 * starts and waits for the app's settings fetch, so its moves run with the fetched settings in
 * place.
 */
package de.melrera.android.octoapp.fragments;

import static de.melrera.android.octoapp.AppTestSupport.addPrinter;
import static de.melrera.android.octoapp.AppTestSupport.idle;
import static de.melrera.android.octoapp.AppTestSupport.startRequestedService;
import static de.melrera.android.octoapp.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;

import de.melrera.android.octoapp.MainActivity;
import de.melrera.android.octoapp.NotificationService;
import de.melrera.android.octoapp.R;
import de.melrera.android.octoapp.StandInFixture;
import de.melrera.android.octoapp.api.ApiHelper;
import de.melrera.android.octoapp.helper.PreferenceHelper;
import de.melrera.android.octoapp.helper.PrinterHelper;
import de.melrera.android.octoapp.models.Printer;
import de.melrera.android.octoapp.models.Printer.Axis;
import de.melrera.android.octoapp.models.Printer.MovementDirection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class MovementControlTest extends StandInFixture {

    private Printer printer;
    private MainActivity activity;
    /**
     * Only the inversion test starts the service, and tearDown destroys it only when it is set.
     */
    private ServiceController<NotificationService> service;

    @Before
    public void setUp() {
        printer = addPrinter(context, server, "Printer");
        // The API helper is a process-wide singleton: let it build against this test's stand-in.
        ApiHelper.getInstance(context).resetService();
    }

    @After
    public void tearDown() {
        if (service != null) service.destroy();
    }

    @Test
    public void jogHomeAndExtrudeFromTheMovementPage() {
        openMovementPage();
        tap(R.id.btn_control_move_down);
        // Each jog here moves 10: down adds 10 to X, left takes 10 from Y, and Z up adds 10 to Z.
        waitAt(10, 0, 0);
        tap(R.id.btn_control_move_left);
        waitAt(10, -10, 0);
        tap(R.id.btn_control_move_z_up);
        waitAt(10, -10, 10);
        // Homing X and Y leaves Z at 10; the Z home button then clears Z alone.
        tap(R.id.btn_control_reset_axe);
        waitAt(0, 0, 10);
        tap(R.id.btn_control_reset_z);
        waitAt(0, 0, 0);
        tap(R.id.btn_control_move_up);
        waitAt(-10, 0, 0);
        tap(R.id.btn_control_move_right);
        waitAt(-10, 10, 0);
        tap(R.id.btn_control_move_z_down);
        waitAt(-10, 10, -10);

        ((EditText) activity.findViewById(R.id.edt_control_extrude_length)).setText("7.5");
        tap(R.id.btn_control_extrude);
        waitFor("7.5 mm extruded", () -> server.extruded() == 7.5);
        tap(R.id.btn_control_retract);
        waitFor("7.5 mm retracted", () -> server.extruded() == 0);
        // The vibrator shadow must report 50 ms, since touch feedback was not turned off in this
        // test.
        assertEquals("click feedback", 50, vibrated());
    }

    /** Tapping a step or dragging the bar sets the jog length; the bar follows a tapped step. */
    @Test
    public void stepFollowsTheSpeedSelection() {
        // With touch feedback turned off, the vibrator must report 0 at the end.
        PreferenceHelper.save(context, true, PreferenceHelper.PreferenceKey.DISABLE_TOUCH_FEEDBACK);
        openMovementPage();
        SeekBar bar = (SeekBar) activity.findViewById(R.id.mSpeedBar);
        tap(R.id.mSpeed01Button);
        // The 0.1 step puts the bar at its first position, 0.
        assertEquals(0, bar.getProgress());
        tap(R.id.btn_control_move_down);
        waitAt(0.1, 0, 0);
        // Position 3 gives a step of 100, so X goes from 0.1 to 100.1.
        bar.setProgress(3);
        tap(R.id.btn_control_move_down);
        waitAt(100.1, 0, 0);
        assertEquals("click feedback off", 0, vibrated());
    }

    /**
     * An inverted axis moves the other way; the caller's sign gives way to the direction. The
     * inversion set in the printer's settings outlives the settings fetch at the app's start.
     */
    @Test
    public void moveHonoursTheAxisInversion() {
        // Inverted X and Z are saved before the activity starts, so the app reads them at
        // start-up.
        printer.getSettings().setXInversion(true);
        printer.getSettings().setZInversion(true);
        PrinterHelper.save(context, printer);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the system creates the service MainActivity starts; it polls, and the settings follow
        service = startRequestedService(activity);
        // A stream URL holding the server's port shows the fetched settings were applied; the
        // inversion must survive that fetch.
        waitFor("the settings fetch", () -> PrinterHelper.getSelectedPrinter(context).getSettings()
                .getWebcamSettings().getStreamUrl().contains(":" + server.port()));

        ApiHelper api = ApiHelper.getInstance(context);
        // X is inverted, so 10 in the Positive direction lands at -10.
        api.sendMoveCommand(10, Axis.X, MovementDirection.Positive);
        waitAt(-10, 0, 0);
        api.sendMoveCommand(10, Axis.Y, MovementDirection.Positive);
        waitAt(-10, 10, 0);
        // Z is inverted: the -5 gives way to Negative, and the inversion turns that into +5.
        api.sendMoveCommand(-5, Axis.Z, MovementDirection.Negative);
        waitAt(-10, 10, 5);
    }

    /**
     * setup() takes the activity through create, start and resume; drawer row 1 is the Control
     * entry.
     */
    private void openMovementPage() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onItemClick((ListView) activity.findViewById(R.id.drawer_list), null, 1, 0);
        idle(100);
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        idle(50);
    }

    private long vibrated() {
        return shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    /**
     * Each axis may differ by under 1e-4, so a sum such as 0.1 + 100 still matches 100.1 despite
     * floating-point rounding.
     */
    private void waitAt(double x, double y, double z) {
        waitFor("head at " + x + "," + y + "," + z, () -> {
            double[] p = server.position();
            return Math.abs(p[0] - x) < 1e-4 && Math.abs(p[1] - y) < 1e-4 && Math.abs(p[2] - z) < 1e-4;
        });
    }
}
