/*
 * Sets ColorPickerFragment's picker field from the inflated layout, failing if the id is absent.
 * reset clears the field to null so the fragment drops the view.
 */
package de.melrera.android.octoapp.fragments.dialogs;

import butterknife.ButterKnife.Finder;

import com.larswerkman.holocolorpicker.ColorPicker;

import de.melrera.android.octoapp.R;

public class ColorPickerFragment$$ViewInjector {
    public static void inject(Finder finder, final ColorPickerFragment target, Object source) {
        target.mColorPicker = (ColorPicker) finder.findRequiredView(source, R.id.control_color_picker, "field 'mColorPicker'");
    }

    public static void reset(ColorPickerFragment target) {
        target.mColorPicker = null;
    }
}
