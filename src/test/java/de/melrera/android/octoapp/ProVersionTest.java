/*
 * Checks the pro page when billing is unavailable. Pressing buy logs a "Billing Unavailable"
 * result under PurchaseHelper. The pro preference stays false, and the page keeps showing its
 * without-pro layout. With one printer already saved, adding another shows the pro dialog instead
 * of starting an activity.
 */
package de.melrera.android.octoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import de.melrera.android.octoapp.helper.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ProVersionTest extends StandInFixture {

    @Test
    public void buyingGoesToTheStoreAndTheAppStaysUnpaid() {
        AppTestSupport.addPrinter(context, server, "Cube");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView drawer = (ListView) activity.findViewById(R.id.drawer_list);
        assertEquals(5, drawer.getAdapter().getCount());   // the pro entry is listed
        // Position 4 is the pro entry; its fragment gets the tag FRAGMENT_4, taken from that
        // position.
        activity.onItemClick(drawer, null, 4, 0);
        AppTestSupport.idle(100);
        View screen = activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_4").getView();
        screen.findViewById(R.id.billing_buy_button).performClick();
        // The purchase answer arrives asynchronously, so the test waits until PurchaseHelper has
        // logged anything before reading the first entry.
        AppTestSupport.waitFor("the store's answer", () -> !ShadowLog.getLogsForTag("PurchaseHelper").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("PurchaseHelper").get(0).msg.contains("Billing Unavailable"));

        assertFalse(PreferenceHelper.hasProVersion(context));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.without_pro_version).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.with_pro_version).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.thanks_for_pro).getVisibility());
        // a second printer still needs pro
        activity.findViewById(R.id.add_printer).performClick();
        // The pro dialog appears in place of the add-printer screen, so no activity may have been
        // started.
        assertEquals(context.getString(R.string.pro_version_dialog_title),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
