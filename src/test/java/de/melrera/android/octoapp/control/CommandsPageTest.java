/*
 * Tests the Control commands page against one printer server shared by the whole class. Covered
 * are typed G-code, confirmed preset and custom buttons, creating, editing and deleting buttons in
 * CustomCommandActivity, and buttons kept over a restart. It also checks the failure toasts when
 * the server refuses and the validation of empty fields. Each test records the server's G-code
 * count in setUp, and sent() returns only lines added after it. Tests that change the server state
 * restore it in finally, because later tests share the same server.
 */
package de.melrera.android.octoapp.control;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static de.melrera.android.octoapp.AppTestSupport.addPrinter;
import static de.melrera.android.octoapp.AppTestSupport.idle;
import static de.melrera.android.octoapp.AppTestSupport.startServer;
import static de.melrera.android.octoapp.AppTestSupport.waitFor;
import static de.melrera.android.octoapp.AppTestSupport.waitForMessage;
import static de.melrera.android.octoapp.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.larswerkman.holocolorpicker.ColorPicker;

import de.melrera.android.octoapp.CustomCommandActivity;
import de.melrera.android.octoapp.MainActivity;
import de.melrera.android.octoapp.R;
import de.melrera.android.octoapp.fragments.CommandsFragment;
import de.melrera.android.octoapp.fragments.dialogs.ColorPickerFragment;
import de.melrera.android.octoapp.helper.PreferenceHelper;
import de.melrera.android.octoapp.helper.PrinterHelper;
import de.melrera.android.octoapp.models.GCodeButton;
import de.melrera.android.octoapp.widgets.OctoDroidButton;

import info.hoang8f.widget.FButton;

import java.util.List;
import java.util.UUID;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import printerserver.PrinterServer;

/** The Control pager's commands page, shown in the main screen directly (the pager builds the movement page beside it). */
@RunWith(RobolectricTestRunner.class)
public class CommandsPageTest {

    /** One stand-in for the class: the app keeps the server's address in statics. */
    private static PrinterServer server;
    /**
     * The application context, which is where the preferences holding printers and buttons live.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Number of G-code lines the server had logged before the current test.
     */
    private int linesBefore;

    @BeforeClass
    public static void startPrinterServer() throws Exception {
        // Started once for all tests, since the app keeps the server's address in static state.
        server = startServer();
    }

    @AfterClass
    public static void stopPrinterServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        // Each test adds a printer that points at the shared server before anything is launched.
        addPrinter(context, server, "Printer");
        linesBefore = server.gcodeLines().size();
    }

    @Test
    public void typedGCodeAndEachConfirmedPresetReachThePrinter() {
        // Typed command: after the execute click the field must be both empty and enabled again
        // before the presets are tried.
        View page = showPage(launch()).getView();
        EditText command = (EditText) page.findViewById(R.id.command_terminal_command);
        command.setText("G28 X");
        page.findViewById(R.id.command_terminal_execute_btn).performClick();
        waitFor("terminal cleared", () -> command.getText().length() == 0 && command.isEnabled());

        // Each preset asks for confirmation first; only the positive click sends it.
        for (int id : new int[]{R.id.command_terminal_preset_command_button1,
                R.id.command_terminal_preset_command_button2, R.id.command_terminal_preset_command_button3}) {
            page.findViewById(id).performClick();
            getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick();
            idle(300);
        }
        // The exact list checks order as well: the typed command, then presets 1 to 3.
        waitFor("G-code", () -> sent().equals(List.of("G28 X", "M18", "M106 S0", "M106")));
    }

    @Test
    public void createdButtonIsShownKeptOverARestartAndSendsAfterConfirmation() {
        // The controller is kept so the main screen can be paused and resumed around the editor,
        // as the system would do.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        CommandsFragment page = showPage(main.get());
        shadowOf(main.get()).clickMenuItem(R.id.commands_menu_add_custom_button);
        IntentForResult add = shadowOf(main.get()).getNextStartedActivityForResult();
        // Only the low 16 bits are compared: a support fragment's request code carries the
        // fragment's index in the upper bits.
        assertEquals(1298, add.requestCode & 0xffff);
        main.pause();
        CustomCommandActivity editor = Robolectric.buildActivity(CustomCommandActivity.class, add.intent).setup().get();
        int color = pickColor(editor);
        ((EditText) editor.findViewById(R.id.nameEditText)).setText("Preheat");
        ((EditText) editor.findViewById(R.id.gcodeCommand)).setText("M104 S200\nM140 S60");
        shadowOf(editor).clickMenuItem(R.id.action_save_command);
        // A valid save finishes the editor.
        assertTrue(editor.isFinishing());
        // On resume the page must show the new button with the picked colour.
        main.resume();
        assertEquals("Preheat", onlyButton(page).getText().toString());
        assertEquals(color, onlyButton(page).getButtonColor());

        // After a full destroy, a fresh activity and page must rebuild the button from saved
        // preferences.
        main.pause().stop().destroy();
        OctoDroidButton button = onlyButton(showPage(launch()));
        assertEquals("Preheat", button.getText().toString());
        button.performClick();
        getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick();
        // The two-line G-code is sent as two separate lines, in order.
        waitFor("button's G-code", () -> sent().equals(List.of("M104 S200", "M140 S60")));
    }

    @Test
    public void refusedButtonCommandIsReportedAsFailedOnly() {
        saveButton("Heat", "M104 S200\nM140 S60");
        // A Closed printer refuses commands; the finally block restores Operational for the tests
        // that follow.
        server.setState("Closed");
        try {
            onlyButton(showPage(launch())).performClick();
            getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick();
            String failed = context.getString(R.string.alert_button_command_sent_fail);
            waitForToast(failed);
            // The extra wait checks that no success toast replaces the failure.
            idle(1000);
            assertEquals(failed, ShadowToast.getTextOfLatestToast());
        } finally {
            server.setState("Operational");
        }
    }

    @Test
    public void buttonsResultIsToldAfterTheScreenWasLeft() {
        saveButton("Fan", "M106\nM107");
        MainActivity main = launch();
        onlyButton(showPage(main)).performClick();
        // The dialog is confirmed and the screen switched inside the block, so the answer is
        // handled with the commands page already gone.
        synchronized (server) {   // the stand-in answers once the drawer's Status has replaced the page
            getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick();
            main.onItemClick((ListView) main.findViewById(R.id.drawer_list), null, 0, 0);
            // Makes the drawer's switch to Status complete inside the block.
            main.getSupportFragmentManager().executePendingTransactions();
        }
        waitForToast(context.getString(R.string.alert_button_command_sent));
        assertEquals(List.of("M106", "M107"), sent());
    }

    @Test
    public void refusedLastCodeOfAButtonIsReportedAsFailed() {
        // With one G-code line, the refused line is also the button's last, and that alone must
        // produce the failure toast.
        saveButton("Home", "G28");
        server.setState("Closed");
        try {
            onlyButton(showPage(launch())).performClick();
            getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick();
            waitForToast(context.getString(R.string.alert_button_command_sent_fail));
        } finally {
            server.setState("Operational");
        }
    }

    @Test
    public void buttonIsEditedAndDeletedFromItsLongPressMenu() {
        saveButton("Home", "G28");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        CommandsFragment page = showPage(main.get());

        onlyButton(page).performLongClick();
        // Item 0 of the long-press menu edits; item 1, used below, deletes after a confirmation.
        shadowOf(getLatestAlertDialog()).clickOnItem(0);
        IntentForResult edit = shadowOf(main.get()).getNextStartedActivityForResult();
        assertEquals(2342, edit.requestCode & 0xffff);
        main.pause();
        CustomCommandActivity editor = Robolectric.buildActivity(CustomCommandActivity.class, edit.intent).setup().get();
        EditText name = (EditText) editor.findViewById(R.id.nameEditText);
        assertEquals("Home", name.getText().toString());
        name.setText("Home all");
        shadowOf(editor).clickMenuItem(R.id.action_save_command);
        main.resume();
        assertEquals("Home all", onlyButton(page).getText().toString());

        onlyButton(page).performLongClick();
        shadowOf(getLatestAlertDialog()).clickOnItem(1);
        getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals(0, ((ViewGroup) page.getView().findViewById(R.id.commands_octodroid_button_wrapper)).getChildCount());
        // Deleting the only button removes the saved buttons key altogether.
        assertFalse(PreferenceHelper.has(context, PreferenceHelper.PreferenceKey.BUTTONS));
    }

    @Test
    public void emptyNameOrGCodeIsRefused() {
        // Started without an intent, the editor creates a new button.
        CustomCommandActivity editor = Robolectric.buildActivity(CustomCommandActivity.class).setup().get();
        EditText name = (EditText) editor.findViewById(R.id.nameEditText);
        EditText gcode = (EditText) editor.findViewById(R.id.gcodeCommand);
        gcode.setText("G28");
        // The name is checked on save: a missing name gives the name error, and with a name, empty
        // G-code gives the command error.
        shadowOf(editor).clickMenuItem(R.id.action_save_command);
        waitForMessage(editor, editor.getString(R.string.custom_command_error_name));
        name.setText("Home");
        gcode.setText("");
        shadowOf(editor).clickMenuItem(R.id.action_save_command);
        waitForMessage(editor, editor.getString(R.string.custom_command_error_command));
        assertFalse(editor.isFinishing());
        assertFalse(PreferenceHelper.has(context, PreferenceHelper.PreferenceKey.BUTTONS));
    }

    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static CommandsFragment showPage(MainActivity activity) {
        CommandsFragment page = new CommandsFragment();
        // commitNow puts the page in place at once, and the idle then lets its views settle.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_placeholder, page).commitNow();
        idle(300);
        return page;
    }

    private List<String> sent() {
        // Lines up to linesBefore belong to earlier tests.
        List<String> lines = server.gcodeLines();
        return lines.subList(linesBefore, lines.size());
    }

    private void saveButton(String name, String gcode) {
        GCodeButton button = new GCodeButton();
        // A random id keeps each saved button distinct.
        button.setId(UUID.randomUUID());
        button.setName(name);
        button.setGCode(gcode);
        PrinterHelper.saveButton(context, button);
    }

    private static OctoDroidButton onlyButton(CommandsFragment page) {
        ViewGroup wrapper = (ViewGroup) page.getView().findViewById(R.id.commands_octodroid_button_wrapper);
        // Fails unless the wrapper holds exactly one button.
        assertEquals(1, wrapper.getChildCount());
        return (OctoDroidButton) wrapper.getChildAt(0);
    }

    /** Opens the colour picker, drags its pointer a quarter turn round the wheel and closes it. */
    private static int pickColor(CustomCommandActivity editor) {
        FButton colorButton = (FButton) editor.findViewById(R.id.custom_command_button_color);
        int before = colorButton.getButtonColor();
        colorButton.performClick();
        idle(200);
        ColorPickerFragment dialog = (ColorPickerFragment) editor.getSupportFragmentManager().findFragmentByTag(ColorPickerFragment.TAG);
        ColorPicker wheel = (ColorPicker) dialog.getView().findViewById(R.id.control_color_picker);
        float center = wheel.getWidth() / 2f;
        // The pointer's track is taken as 26 dp inside the wheel's half-width. For a 400 px wheel
        // at density 1, centre is 200 and radius 174.
        float radius = center - 26 * editor.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        // Down at the right of the track (374, 200 in that example), then moved to the bottom
        // (200, 374), which is a quarter turn clockwise on screen.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, center + radius, center, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, center, center + radius, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, center, center + radius, 0));
        dialog.dismiss();
        idle(100);
        // The colour must differ from the button's colour before the drag, proving the drag picked
        // a new one.
        assertNotEquals(before, wheel.getColor());
        return wheel.getColor();
    }
}
