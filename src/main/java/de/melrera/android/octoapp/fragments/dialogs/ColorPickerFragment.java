/*
 * Shows a colour picker dialog preset to a chosen colour. The caller sets the colour with setColor
 * before the view is created. onCreateView then injects the picker and applies that colour. When
 * the host activity implements the picker's selection listener, selections go to that activity.
 */
package de.melrera.android.octoapp.fragments.dialogs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.larswerkman.holocolorpicker.ColorPicker;

import de.melrera.android.octoapp.R;

public class ColorPickerFragment extends DialogFragment {

    public static final String TAG = "ColorPickerFragment";

    @InjectView(R.id.control_color_picker)
    ColorPicker mColorPicker;

    /**
     * Stays 0 if setColor is never called. It is read only in onCreateView, so a setColor call
     * after the view exists doesn't change the picker.
     */
    private int color;

    public ColorPickerFragment() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {

        getDialog().setTitle(R.string.dialog_title_color_picker);

        final View v = inflater.inflate(R.layout.dialog_fragment_color_picker, container, false);

        ButterKnife.inject(this, v);

        // Under any other activity no listener is set, so chosen colours are not reported
        // anywhere.
        if (getActivity() instanceof ColorPicker.OnColorSelectedListener) {
            mColorPicker.setOnColorSelectedListener((ColorPicker.OnColorSelectedListener) getActivity());
        }

        mColorPicker.setShowOldCenterColor(false);
        mColorPicker.setColor(color);

        return v;
    }

    public void setColor(final int color) {
        this.color = color;
    }
}
