/*
 * Fills NotificationFrequencyDialogFragment's seek bar and value label from the inflated layout,
 * and clears both in reset. inject fails on the first absent id and names its field.
 */
package de.melrera.android.octoapp.fragments.dialogs;

import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import de.melrera.android.octoapp.R;

public class NotificationFrequencyDialogFragment$$ViewInjector {
    public static void inject(Finder finder, final NotificationFrequencyDialogFragment target, Object source) {
        target.mSeekBar = (SeekBar) finder.findRequiredView(source, R.id.seek_bar_frequency, "field 'mSeekBar'");
        // The label is looked up after the seek bar, so a missing bar stops injection before the
        // label is set.
        target.mFrequencyValue = (TextView) finder.findRequiredView(source, R.id.frequency_value, "field 'mFrequencyValue'");
    }

    public static void reset(NotificationFrequencyDialogFragment target) {
        target.mSeekBar = null;
        target.mFrequencyValue = null;
    }
}
