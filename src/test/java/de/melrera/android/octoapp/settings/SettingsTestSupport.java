package de.melrera.android.octoapp.settings;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.preference.Preference;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;

import com.github.machinarius.preferencefragment.PreferenceFragment;

import de.melrera.android.octoapp.AppTestSupport;
import de.melrera.android.octoapp.MainActivity;
import de.melrera.android.octoapp.R;

import org.robolectric.shadows.ShadowAlertDialog;

/** Opening the settings pages and working their preferences as a user does. */
final class SettingsTestSupport {

    private SettingsTestSupport() {
    }

    /** Taps the drawer's settings entry (position 3). */
    static ViewPager openSettings(MainActivity activity) {
        activity.onItemClick((ListView) activity.findViewById(R.id.drawer_list), null, 3, 3);
        AppTestSupport.idle(200);
        return (ViewPager) activity.findViewById(R.id.viewPager);
    }

    /** Swipes to a page and returns its fragment. */
    static PreferenceFragment page(ViewPager pager, int position) {
        pager.setCurrentItem(position);
        AppTestSupport.idle(200);
        return (PreferenceFragment) pager.getAdapter().instantiateItem(pager, position);
    }

    static Preference pref(PreferenceFragment page, int key) {
        return page.findPreference(page.getString(key));
    }

    /** Taps a preference's row in the page's list. */
    static void click(PreferenceFragment page, int key) {
        ListView list = page.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == pref(page, key)) {
                list.performItemClick(null, i, i);
            }
        }
        AppTestSupport.idle(100);
    }

    /** Types into the latest edit dialog and presses its save button. */
    static void enter(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        AppTestSupport.idle(200);
    }
}
