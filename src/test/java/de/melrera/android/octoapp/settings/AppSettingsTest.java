/*
 * Opens the settings and works through the app page, index 0, clicking preferences and checking
 * both the widget and the value stored through PreferenceHelper. It does not extend the
 * printer-server fixture and takes its context from the Robolectric application.
 */
package de.melrera.android.octoapp.settings;

import static de.melrera.android.octoapp.settings.SettingsTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.preference.CheckBoxPreference;
import android.widget.SeekBar;
import android.widget.TextView;

import com.github.machinarius.preferencefragment.PreferenceFragment;

import de.melrera.android.octoapp.AppTestSupport;
import de.melrera.android.octoapp.R;
import de.melrera.android.octoapp.helper.PreferenceHelper;
import de.melrera.android.octoapp.helper.PreferenceHelper.PreferenceKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    /** The app page's settings store what they name; the level dialog sets the level's text. */
    @Test
    public void appSettingsChangeWhatTheyName() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceFragment page = page(openSettings(AppTestSupport.startApp()), 0);

        CheckBoxPreference notifications = (CheckBoxPreference) pref(page, R.string.key_notifications);
        // Without the pro version the notifications box is disabled, and its summary says why.
        assertFalse(notifications.isEnabled());
        assertEquals("Notifications are a feature of the pro version", notifications.getSummary());

        CheckBoxPreference clickSounds = (CheckBoxPreference) pref(page, R.string.key_disable_clicksounds);
        // The click-sounds box starts checked; unchecking it must store the DISABLE_TOUCH_FEEDBACK
        // key.
        assertTrue(clickSounds.isChecked());
        click(page, R.string.key_disable_clicksounds);
        assertFalse(clickSounds.isChecked());
        assertTrue(PreferenceHelper.has(context, PreferenceKey.DISABLE_TOUCH_FEEDBACK));

        // The webcam throttle toggles: one click stores the key and a second click removes it.
        click(page, R.string.key_webcam_throttle);
        assertTrue(PreferenceHelper.has(context, PreferenceKey.WEBCAM_THROTTLE));
        click(page, R.string.key_webcam_throttle);
        assertFalse(PreferenceHelper.has(context, PreferenceKey.WEBCAM_THROTTLE));

        // Moving the dialog's bar to 0 must update the dialog text, the preference summary and the
        // stored level together.
        assertEquals("At 25, 50, 75 and 99 %", pref(page, R.string.key_notification_level).getSummary());
        click(page, R.string.key_notification_level);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.seek_bar_frequency)).setProgress(0);
        assertEquals("When a print is done", ((TextView) dialog.findViewById(R.id.frequency_value)).getText().toString());
        assertEquals("When a print is done", pref(page, R.string.key_notification_level).getSummary());
        assertEquals(0, PreferenceHelper.read(context, PreferenceKey.NOTIFICATION_LEVEL, Integer.class));
    }
}
