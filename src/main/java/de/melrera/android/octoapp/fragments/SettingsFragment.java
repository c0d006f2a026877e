/*
 * App-wide settings screen backed by PreferenceHelper, where each on/off setting is stored as a
 * key that is present or deleted. onCreate inflates the preferences, copies the stored state into
 * the widgets and attaches listeners, and onPreferenceChange writes changes back. The notification
 * level is picked in a NotificationFrequencyDialogFragment and comes back as an
 * OnNotificationFrequencyLevelChangedEvent on the shared bus. That is why the fragment registers
 * in onCreate and unregisters in onDestroy.
 */
package de.melrera.android.octoapp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.support.v4.app.FragmentManager;
import com.github.machinarius.preferencefragment.PreferenceFragment;

import com.google.common.eventbus.Subscribe;

import de.melrera.android.octoapp.R;
import de.melrera.android.octoapp.fragments.dialogs.NotificationFrequencyDialogFragment;
import de.melrera.android.octoapp.fragments.dialogs.OnNotificationFrequencyLevelChangedEvent;
import de.melrera.android.octoapp.helper.EventBusHelper;
import de.melrera.android.octoapp.helper.NotificationHelper;
import de.melrera.android.octoapp.helper.PreferenceHelper;
import de.melrera.android.octoapp.helper.PreferenceHelper.PreferenceKey;

public class SettingsFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener,
        Preference.OnPreferenceClickListener {
    public static final String TAG = "SETTINGS_FRAGMENT";

    private CheckBoxPreference notificationsPreference;
    private CheckBoxPreference disableTouchFeedbackPreference;
    private CheckBoxPreference webcamThrottlePreference;
    private Context context;
    private Preference notificationLevelPreference;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.addPreferencesFromResource(R.xml.preferences);

        this.context = this.getActivity().getApplicationContext();
        EventBusHelper.getInstance().register(this);
        this.notificationsPreference = (CheckBoxPreference) this.findPreference(this.getString(R.string.key_notifications));
        if (this.notificationsPreference != null) {
            // Starts unchecked and becomes checked only for pro users whose key is present.
            this.notificationsPreference.setChecked(false);
            if (!PreferenceHelper.hasProVersion(this.context)) {
                // Without pro the option is disabled with an explanation, and any stored key is
                // deleted, so notifications stay off even if they were enabled earlier.
                this.notificationsPreference.setEnabled(false);
                this.notificationsPreference.setSummary(R.string.notifications_are_only_a_pro_feature);
                PreferenceHelper.delete(this.context, PreferenceKey.NOTIFICATIONS_ENABLED);
            } else {
                // The change listener is attached only in the pro case.
                this.notificationsPreference.setOnPreferenceChangeListener(this);
                if (PreferenceHelper.has(this.context, PreferenceKey.NOTIFICATIONS_ENABLED)) {
                    this.notificationsPreference.setChecked(true);
                }
            }
        }
        this.notificationLevelPreference = this.findPreference(this.getString(R.string.key_notification_level));
        if (this.notificationLevelPreference != null) {
            this.notificationLevelPreference.setOnPreferenceClickListener(this);

            // The stored level is turned into display text by NotificationHelper; the event
            // handler below repeats this when the level changes.
            final int level = (Integer) PreferenceHelper.read(this.context, PreferenceKey.NOTIFICATION_LEVEL, Integer.class);
            this.notificationLevelPreference.setSummary(NotificationHelper.getLevelText(this.context, level));
        }
        this.disableTouchFeedbackPreference = (CheckBoxPreference) this.findPreference(this.getString(R.string.key_disable_clicksounds));
        if (this.disableTouchFeedbackPreference != null) {
            this.disableTouchFeedbackPreference.setOnPreferenceChangeListener(this);
            // The checkbox is inverted relative to the key: key present shows unchecked, key
            // absent shows checked. onPreferenceChange keeps the same inversion.
            if (PreferenceHelper.has(this.context, PreferenceKey.DISABLE_TOUCH_FEEDBACK)) {
                this.disableTouchFeedbackPreference.setChecked(false);
            } else {
                disableTouchFeedbackPreference.setChecked(true);
            }
        }

        this.webcamThrottlePreference = (CheckBoxPreference) this.findPreference(this.getString(R.string.key_webcam_throttle));
        if (this.webcamThrottlePreference != null) {
            this.webcamThrottlePreference.setOnPreferenceChangeListener(this);
            // Here the checkbox equals key presence directly.
            this.webcamThrottlePreference.setChecked(PreferenceHelper.has(this.context, PreferenceKey.WEBCAM_THROTTLE));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    @Override
    public boolean onPreferenceChange(final Preference preference, final Object newValue) {
        // True is returned only for the three handled checkboxes, so their new state is kept; any
        // other preference's change is rejected.
        boolean handled = false;
        if (preference.equals(this.notificationsPreference)) {
            if (newValue.equals(true)) {
                PreferenceHelper.save(this.context, true, PreferenceKey.NOTIFICATIONS_ENABLED);
            } else {
                PreferenceHelper.delete(this.context, PreferenceKey.NOTIFICATIONS_ENABLED);
            }
            handled = true;
        } else if (preference.equals(this.disableTouchFeedbackPreference)) {
            // Checking deletes DISABLE_TOUCH_FEEDBACK and unchecking stores it, matching the
            // inverted display set in onCreate.
            if (newValue.equals(true)) {
                PreferenceHelper.delete(this.context, PreferenceKey.DISABLE_TOUCH_FEEDBACK);
            } else {
                PreferenceHelper.save(this.context, true, PreferenceKey.DISABLE_TOUCH_FEEDBACK);
            }
            handled = true;
        } else if (preference.equals(this.webcamThrottlePreference)) {
            // Like the other two settings it stores true or deletes the key: readers only ask
            // whether the key exists.
            if (newValue.equals(true)) {
                PreferenceHelper.save(this.context, true, PreferenceHelper.PreferenceKey.WEBCAM_THROTTLE);
            } else {
                PreferenceHelper.delete(this.context, PreferenceHelper.PreferenceKey.WEBCAM_THROTTLE);
            }
            handled = true;
        }

        return handled;
    }

    @Override
    public boolean onPreferenceClick(final Preference preference) {
        // Only the notification level entry consumes the click; others fall through.
        boolean consumed = false;
        if (preference.equals(this.notificationLevelPreference)) {
            this.showNotificationFrequencyDialog();
            consumed = true;
        }

        return consumed;
    }

    private void showNotificationFrequencyDialog() {
        final FragmentManager fm = this.getFragmentManager();
        final NotificationFrequencyDialogFragment fragment = new NotificationFrequencyDialogFragment();
        // The dialog does not return a value; the chosen level comes back as an event handled
        // below.
        fragment.show(fm, "NotificationFrequencyDialogFragment");
    }

    @Subscribe
    public void handleOnNotificationFrequencyLevelChangedEvent(final OnNotificationFrequencyLevelChangedEvent event) {
        // The level is saved as an int under NOTIFICATION_LEVEL, which the next onCreate reads
        // back, and the summary is updated at once. This needs notificationLevelPreference to have
        // been found in onCreate.
        final int level = event.getLevel();
        PreferenceHelper.save(this.context, level, PreferenceKey.NOTIFICATION_LEVEL);
        this.notificationLevelPreference.setSummary(NotificationHelper.getLevelText(this.context, level));
    }
}
