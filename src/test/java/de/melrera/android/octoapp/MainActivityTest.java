/*
 * Robolectric tests drive MainActivity from start-up without adding a printer first. With no
 * printer, the no-printer screen is shown. Each of the five drawer entries swaps the placeholder
 * fragment and the window title. The options menu opens the feedback and imprint dialogs, and the
 * feedback buttons fire a chooser intent and a view intent. Back asks for confirmation and
 * finishes the activity once the positive button is pressed.
 */
package de.melrera.android.octoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;

import de.melrera.android.octoapp.fragments.GCodeFragment;
import de.melrera.android.octoapp.fragments.ImprintDialogFragment;
import de.melrera.android.octoapp.fragments.NoPrinterFragment;
import de.melrera.android.octoapp.fragments.PrinterManagementFragment;
import de.melrera.android.octoapp.fragments.ProVersionFragment;
import de.melrera.android.octoapp.fragments.StatusFragment;
import de.melrera.android.octoapp.fragments.addprinter.ControlFragment;
import de.melrera.android.octoapp.fragments.dialogs.FeedbackDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start (issue: the start, drawer navigation, feedback and imprint dialogs). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithStatusAndNavigatesTheDrawer() {
        MainActivity activity = AppTestSupport.startApp();
        // The no-printer screen is looked up in the framework fragment manager, while the drawer
        // screens are checked in the support fragment manager further down.
        assertTrue(activity.getFragmentManager().findFragmentByTag(NoPrinterFragment.TAG) instanceof NoPrinterFragment);

        ListView drawer = (ListView) activity.findViewById(R.id.drawer_list);
        assertEquals(5, drawer.getAdapter().getCount());
        // Both arrays are indexed by drawer position, so their order must match the adapter's: 0
        // is Status and 4 is Pro version.
        Class<?>[] screens = {StatusFragment.class, ControlFragment.class, GCodeFragment.class,
                PrinterManagementFragment.class, ProVersionFragment.class};
        int[] titles = {R.string.drawer_status, R.string.drawer_control, R.string.drawer_gcode,
                R.string.drawer_printer_management, R.string.drawer_pro_version};
        // Walking from position 4 down to 0 means consecutive clicks always pick different
        // entries, and the walk ends back on Status.
        for (int position = 4; position >= 0; position--) {
            // No item view is passed; the position doubles as the row id.
            drawer.performItemClick(null, position, position);
            AppTestSupport.idle(100);
            // Each click must both place the expected fragment class in the placeholder and set
            // the matching title string.
            assertEquals(screens[position], activity.getSupportFragmentManager().findFragmentById(R.id.fragment_placeholder).getClass());
            assertEquals(activity.getString(titles[position]), activity.getTitle().toString());
        }
    }

    @Test
    public void theMenuOpensFeedbackAndImprintAndBackAsksBeforeClosing() {
        MainActivity activity = AppTestSupport.startApp();

        // The shadow invokes the activity's menu handler for this item without any menu being
        // shown.
        shadowOf(activity).clickMenuItem(R.id.action_feedback);
        AppTestSupport.idle(100);
        FeedbackDialogFragment feedback = (FeedbackDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(FeedbackDialogFragment.TAG);
        feedback.getView().findViewById(R.id.btn_send_mail).performClick();
        // getNextStartedActivity removes each intent as it returns it, so the two checks see the
        // mail chooser and then the rating view intent in click order.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        feedback.getView().findViewById(R.id.btn_rate_octodroid).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(activity).clickMenuItem(R.id.action_imprint);
        AppTestSupport.idle(100);
        // The imprint dialog is found by a literal tag string rather than a constant.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("ImprintDialogFragment") instanceof ImprintDialogFragment);

        // Back is delivered straight to onKeyDown, so the exit dialog is raised before any default
        // back handling.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.exit_dialog_text), shadowOf(dialog).getMessage().toString());
        // Confirming the dialog is what finishes the activity; without this click isFinishing
        // would stay false.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idle(100);
        assertTrue(activity.isFinishing());
    }
}
