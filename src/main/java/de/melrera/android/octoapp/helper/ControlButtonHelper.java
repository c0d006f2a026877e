package de.melrera.android.octoapp.helper;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import de.melrera.android.library.utils.Hardware;
import de.melrera.android.octoapp.R;
import de.melrera.android.octoapp.api.ApiHelper;
import de.melrera.android.octoapp.models.Printer;
import de.melrera.android.octoapp.models.commands.ExtruderCommand;

/**
 * Helper class for the control buttons.
 *
 */
public class ControlButtonHelper {

    private Context context = null;

    /**
     * Length of one move on an axis.
     */
    private float length = 10;

    /**
     * Length on which the loaded filament will be pulled in/out.
     */
    @InjectView(R.id.edt_control_extrude_length)
    EditText mExtrusionLength;

    /**
     * Initialize the object.
     * @param context Application Context
     * @param rootView RootView of the View on which this helper will use the buttons
     */
    public ControlButtonHelper(Context context, View rootView) {
        // Only the application context is kept. It is used for preferences, vibration and API
        // calls.
        this.context = context.getApplicationContext();
        // Injection binds the extrusion length field, which onButtonClick reads, and attaches the
        // click listeners that call it.
        ButterKnife.inject(this, rootView);

        // A tool is selected only when a printer is selected, because selectDefaultTool reads the
        // tool from the selected printer.
        if (PrinterHelper.hasSelectedPrinter(this.context)) {
            selectDefaultTool();
        }
    }

    /**
     * Select "tool0" automatically as current extruder.
     */
    private void selectDefaultTool() {
        // Precondition: a printer is selected. Always picks "tool0" of that printer.
        final SelectToolCommand command = new SelectToolCommand();
        command.setTool(PrinterHelper.getSelectedPrinter(this.context).getTool("tool0"));
        ApiHelper.getInstance(this.context).sendSelectToolCommand(command);
    }

    /**
     * ButterKnife OnClick handler for all control buttons.
     * @param src Observed View
     */
    @OnClick({
            R.id.btn_control_move_left,
            R.id.btn_control_move_right,
            R.id.btn_control_move_down,
            R.id.btn_control_move_up,
            R.id.btn_control_move_z_up,
            R.id.btn_control_move_z_down,
            R.id.btn_control_reset_axe,
            R.id.btn_control_reset_z,
            R.id.btn_control_extrude,
            R.id.btn_control_retract
    })
    public void onButtonClick(View src) {

        // Every button gives a 50 ms pulse. The two home buttons add a 200 ms pulse after it.
        vibrateFeedback(50);

        PrinterHelper.getSelectedPrinter(this.context);
        // Left and right move the Y axis. Up moves X in the negative direction and down moves it
        // in the positive direction, while Z up is positive. Moves use length, which defaults to
        // 10.
        switch (src.getId()) {
            case R.id.btn_control_move_left:
                ApiHelper.getInstance(null).sendMoveCommand(length, Printer.Axis.Y, Printer.MovementDirection.Negative);
                break;
            case R.id.btn_control_move_right:
                ApiHelper.getInstance(null).sendMoveCommand(length, Printer.Axis.Y, Printer.MovementDirection.Positive);
                break;
            case R.id.btn_control_move_up:
                ApiHelper.getInstance(null).sendMoveCommand(length, Printer.Axis.X, Printer.MovementDirection.Negative);
                break;
            case R.id.btn_control_move_down:
                ApiHelper.getInstance(null).sendMoveCommand(length, Printer.Axis.X, Printer.MovementDirection.Positive);
                break;
            case R.id.btn_control_move_z_up:
                ApiHelper.getInstance(null).sendMoveCommand(length, Printer.Axis.Z, Printer.MovementDirection.Positive);
                break;
            case R.id.btn_control_move_z_down:
                ApiHelper.getInstance(null).sendMoveCommand(length, Printer.Axis.Z, Printer.MovementDirection.Negative);
                break;
            // Homes X and Y together in one command.
            case R.id.btn_control_reset_axe:
                vibrateFeedback(200);
                ApiHelper.getInstance(null).sendHomeCommand(Printer.Axis.X, Printer.Axis.Y);
                break;
            case R.id.btn_control_reset_z:
                vibrateFeedback(200);
                ApiHelper.getInstance(null).sendHomeCommand(Printer.Axis.Z);
                break;
            // Extrude and retract both take their amount from the text field, which falls back to
            // 5.
            case R.id.btn_control_extrude:
                ExtruderCommand command = new ExtruderCommand(readExtrusionLength());
                command.setAction(Printer.ExtruderAction.Extrude);
                ApiHelper.getInstance(null).sendToolCommand(command);
                break;
            case R.id.btn_control_retract:
                command = new ExtruderCommand(readExtrusionLength());
                command.setAction(Printer.ExtruderAction.Retract);
                ApiHelper.getInstance(null).sendToolCommand(command);
                break;
        }
    }

    /**
     * Vibrate the phone for haptic feedback.
     * @param time Duration of the vibration in milliseconds.
     */
    private void vibrateFeedback(int time) {
        // Vibration is skipped whenever the DISABLE_TOUCH_FEEDBACK key is present in preferences.
        if (!PreferenceHelper.has(this.context, PreferenceHelper.PreferenceKey.DISABLE_TOUCH_FEEDBACK)) {
            Hardware.vibrate(context, time);
        }
    }

    /**
     * Get length on which the loaded filament will be pulled in/out.
     */
    private float readExtrusionLength() {
        // Any text that Float.parseFloat accepts is returned as is, including negative values.
        // Empty or unparsable text clears the field and returns 5.
        try {
            return Float.parseFloat(mExtrusionLength.getText().toString());
        } catch (NumberFormatException error) {
            mExtrusionLength.setText("");
        }
        return 5;
    }

    /**
     * Set length of one move on an axis.
     * @param length The length.
     */
    public void setLength(float length) {
        // Only later move commands use the new value, and it is used as given.
        this.length = length;
    }

}
