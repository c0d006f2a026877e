/*
 * Opens the Control page's last tab and presses the restart, reboot and shutdown buttons,
 * answering each confirmation dialog. A No answer must leave the server without any system
 * command. Each Yes must make the server's last system command equal to that button's action, and
 * a Done toast ends the run.
 */
package de.melrera.android.octoapp.fragments;

import static de.melrera.android.octoapp.AppTestSupport.addPrinter;
import static de.melrera.android.octoapp.AppTestSupport.idle;
import static de.melrera.android.octoapp.AppTestSupport.waitFor;
import static de.melrera.android.octoapp.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import de.melrera.android.octoapp.MainActivity;
import de.melrera.android.octoapp.R;
import de.melrera.android.octoapp.StandInFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SystemCommandsTest extends StandInFixture {

    /** Each system button asks first; only "Yes" sends its action to /api/system. */
    @Test
    public void restartRebootAndShutdownAskThenReachTheServer() throws Exception {
        addPrinter(context, server, "Printer");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onItemClick((ListView) activity.findViewById(R.id.drawer_list), null, 1, 0);
        idle(100);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        // There are four pages; index 3 is the last one, which holds the system buttons.
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        idle(100);

        press(activity.findViewById(R.id.button_shutdown), DialogInterface.BUTTON_NEGATIVE);
        idle(300);
        // The No answer sent nothing, so the server still has no last command.
        assertNull(server.lastSystemCommand());

        String[] actions = {"restart", "reboot", "shutdown"};
        int[] buttons = {R.id.button_restart_octoprint, R.id.button_reboot, R.id.button_shutdown};
        // actions and buttons are paired by index; action is copied into a local so the lambda can
        // read it.
        for (int i = 0; i < 3; i++) {
            press(activity.findViewById(buttons[i]), DialogInterface.BUTTON_POSITIVE);
            String action = actions[i];
            waitFor(action, () -> action.equals(server.lastSystemCommand()));
        }
        waitForToast("Done");
    }

    /**
     * Clicks the button, then the chosen answer in the newest alert dialog, so the first click
     * must have shown a dialog.
     */
    private static void press(View button, int answer) {
        button.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(answer).performClick();
        idle(50);
    }
}
