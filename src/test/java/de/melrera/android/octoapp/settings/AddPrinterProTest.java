/*
 * Checks that with one printer saved, the drawer's add button shows the pro-version message, and
 * that once the PREMIUM preference is saved the same button starts AddPrinterActivity for a
 * result.
 */
package de.melrera.android.octoapp.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import de.melrera.android.octoapp.AddPrinterActivity;
import de.melrera.android.octoapp.AppTestSupport;
import de.melrera.android.octoapp.MainActivity;
import de.melrera.android.octoapp.R;
import de.melrera.android.octoapp.StandInFixture;
import de.melrera.android.octoapp.helper.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AddPrinterProTest extends StandInFixture {

    /** Past one printer the drawer's add button asks for the pro version; with pro it opens the wizard. */
    @Test
    public void secondPrinterNeedsPro() throws Exception {
        AppTestSupport.addPrinter(context, server, "Alpha");
        MainActivity activity = AppTestSupport.startApp();

        activity.findViewById(R.id.add_printer).performClick();
        assertEquals("More than one printer is a feature of the pro version.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // Only this preference changes between the two clicks, so it alone decides the different
        // outcome.
        PreferenceHelper.save(context, true, PreferenceHelper.PreferenceKey.PREMIUM);
        AppTestSupport.idle(100);
        activity.findViewById(R.id.add_printer).performClick();
        // The wizard is started for a result, so it appears as the next started-for-result intent.
        assertEquals(AddPrinterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
