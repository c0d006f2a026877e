/*
 * Lets the user choose a notification level on a seek bar. onCreateView loads the stored level
 * into the bar. Each progress change then updates the label with that level's text and posts an
 * OnNotificationFrequencyLevelChangedEvent on the event bus. This dialog itself writes nothing to
 * preferences.
 */
package de.melrera.android.octoapp.fragments.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import de.melrera.android.octoapp.R;
import de.melrera.android.octoapp.helper.EventBusHelper;
import de.melrera.android.octoapp.helper.NotificationHelper;
import de.melrera.android.octoapp.helper.PreferenceHelper;

public class NotificationFrequencyDialogFragment extends DialogFragment implements SeekBar.OnSeekBarChangeListener {

    public static final String TAG = "NotificationFrequencyDialogFragment";

    @InjectView(R.id.seek_bar_frequency)
    SeekBar mSeekBar;

    @InjectView(R.id.frequency_value)
    TextView mFrequencyValue;

    private Context context;

    public NotificationFrequencyDialogFragment() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {

        getDialog().setTitle(R.string.dialog_title_notification_frequency);

        context = getActivity().getApplicationContext();

        final View v = inflater.inflate(R.layout.dialog_fragment_notification_frequency, container, false);

        ButterKnife.inject(this, v);

        // The listener is attached before setProgress, so loading the stored level also fills the
        // label and posts an event. If the stored level equals the bar's current progress, for
        // example both 0, no change fires and the label keeps its layout text.
        mSeekBar.setOnSeekBarChangeListener(this);
        int level = (Integer) PreferenceHelper.read(context,
                PreferenceHelper.PreferenceKey.NOTIFICATION_LEVEL, Integer.class);
        mSeekBar.setProgress(level);

        return v;
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        // fromUser is ignored, so changes made in code are reported the same way as drags.
        mFrequencyValue.setText(NotificationHelper.getLevelText(context, progress));

        // publish the new level on the event bus
        EventBusHelper.getInstance().post(new OnNotificationFrequencyLevelChangedEvent(progress));
    }

    /**
     * Touch start and stop need no handling, because every value, including those mid-drag,
     * arrives through onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {

    }

}
