/*
 * Wires a ControlButtonHelper to its view tree. The extrusion-length EditText is stored in the
 * target's field, and each of the ten control buttons gets one shared click listener that forwards
 * to onButtonClick. The target's field is null until inject runs, and reset clears it again
 * without touching the button listeners.
 */
package de.melrera.android.octoapp.helper;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.melrera.android.octoapp.R;

public class ControlButtonHelper$$ViewInjector {
    /**
     * Binds the extrusion length field and attaches the listener to each button. All ten buttons
     * lead to the same onButtonClick, which tells them apart by view id.
     */
    public static void inject(ButterKnife.Finder finder, final ControlButtonHelper target, Object source) {
        // One debouncing listener serves all ten buttons: clicks that follow too quickly are
        // dropped.
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The clicked view is passed on unchanged, so the target's switch on its id picks
                // the action.
                target.onButtonClick(view);
            }
        };
        // Each lookup throws if the id is absent from source, so the layout must hold all eleven
        // views; the description text names the field or method for that error.
        target.mExtrusionLength = (EditText) finder.findRequiredView(source, R.id.edt_control_extrude_length, "field 'mExtrusionLength'");
        finder.findRequiredView(source, R.id.btn_control_move_left, "method 'onButtonClick'")
            .setOnClickListener(listener);
        finder.findRequiredView(source, R.id.btn_control_move_right, "method 'onButtonClick'")
            .setOnClickListener(listener);
        finder.findRequiredView(source, R.id.btn_control_move_down, "method 'onButtonClick'")
            .setOnClickListener(listener);
        finder.findRequiredView(source, R.id.btn_control_move_up, "method 'onButtonClick'")
            .setOnClickListener(listener);
        finder.findRequiredView(source, R.id.btn_control_move_z_up, "method 'onButtonClick'")
            .setOnClickListener(listener);
        finder.findRequiredView(source, R.id.btn_control_move_z_down, "method 'onButtonClick'")
            .setOnClickListener(listener);
        finder.findRequiredView(source, R.id.btn_control_reset_axe, "method 'onButtonClick'")
            .setOnClickListener(listener);
        finder.findRequiredView(source, R.id.btn_control_reset_z, "method 'onButtonClick'")
            .setOnClickListener(listener);
        finder.findRequiredView(source, R.id.btn_control_extrude, "method 'onButtonClick'")
            .setOnClickListener(listener);
        finder.findRequiredView(source, R.id.btn_control_retract, "method 'onButtonClick'")
            .setOnClickListener(listener);
    }

    /**
     * Once the field is cleared, inject must run again before extrude or retract clicks read the
     * length.
     */
    public static void reset(ControlButtonHelper target) {
        target.mExtrusionLength = null;
    }
}
