package de.melrera.android.octoapp.helper;

import android.widget.EditText;

import butterknife.ButterKnife;

import de.melrera.android.octoapp.R;

public class ControlButtonHelper$$ViewInjector {
    /**
     * Binds the extrusion length field and attaches one listener per button. All ten listeners
     * lead to the same onButtonClick, which tells the buttons apart by view id.
     */
    public static void inject(ButterKnife.Finder finder, ControlButtonHelper target, Object source) {
        // findRequiredView fails when an id is not found in source, so the layout must contain the
        // field and all ten buttons. The quoted text names the member in that error.
        target.mExtrusionLength = (EditText) finder.findRequiredView(source, R.id.edt_control_extrude_length, "field 'mExtrusionLength'");
        finder.findRequiredView(source, R.id.btn_control_move_left, "method 'onButtonClick'")
            .setOnClickListener(new ControlButtonHelper$$ViewInjector$1(target));
        finder.findRequiredView(source, R.id.btn_control_move_right, "method 'onButtonClick'")
            .setOnClickListener(new ControlButtonHelper$$ViewInjector$2(target));
        finder.findRequiredView(source, R.id.btn_control_move_down, "method 'onButtonClick'")
            .setOnClickListener(new ControlButtonHelper$$ViewInjector$3(target));
        finder.findRequiredView(source, R.id.btn_control_move_up, "method 'onButtonClick'")
            .setOnClickListener(new ControlButtonHelper$$ViewInjector$4(target));
        finder.findRequiredView(source, R.id.btn_control_move_z_up, "method 'onButtonClick'")
            .setOnClickListener(new ControlButtonHelper$$ViewInjector$5(target));
        finder.findRequiredView(source, R.id.btn_control_move_z_down, "method 'onButtonClick'")
            .setOnClickListener(new ControlButtonHelper$$ViewInjector$6(target));
        finder.findRequiredView(source, R.id.btn_control_reset_axe, "method 'onButtonClick'")
            .setOnClickListener(new ControlButtonHelper$$ViewInjector$7(target));
        finder.findRequiredView(source, R.id.btn_control_reset_z, "method 'onButtonClick'")
            .setOnClickListener(new ControlButtonHelper$$ViewInjector$8(target));
        finder.findRequiredView(source, R.id.btn_control_extrude, "method 'onButtonClick'")
            .setOnClickListener(new ControlButtonHelper$$ViewInjector$9(target));
        finder.findRequiredView(source, R.id.btn_control_retract, "method 'onButtonClick'")
            .setOnClickListener(new ControlButtonHelper$$ViewInjector$10(target));
    }

    /**
     * Only the field is cleared. The click listeners stay attached to the views and keep their
     * reference to the target.
     */
    public static void reset(ControlButtonHelper target) {
        target.mExtrusionLength = null;
    }
}
