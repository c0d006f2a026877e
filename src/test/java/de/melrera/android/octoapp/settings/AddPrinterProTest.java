package de.melrera.android.octoapp.settings;

import static de.melrera.android.octoapp.settings.SettingsTestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import de.melrera.android.octoapp.AddPrinterActivity;
import de.melrera.android.octoapp.AppTestSupport;
import de.melrera.android.octoapp.MainActivity;
import de.melrera.android.octoapp.R;
import de.melrera.android.octoapp.helper.PreferenceHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import printerserver.PrinterServer;

@RunWith(RobolectricTestRunner.class)
public class AddPrinterProTest {

    private PrinterServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /** Past one printer the drawer's add button asks for the pro version; with pro it opens the wizard. */
    @Test
    public void secondPrinterNeedsPro() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        server = AppTestSupport.startServer();
        AppTestSupport.addPrinter(context, server, "Alpha");
        MainActivity activity = startApp();

        activity.findViewById(R.id.add_printer).performClick();
        assertEquals("More than one printer is a feature of the pro version.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        PreferenceHelper.save(context, true, PreferenceHelper.PreferenceKey.PREMIUM);
        AppTestSupport.idle(100);
        activity.findViewById(R.id.add_printer).performClick();
        assertEquals(AddPrinterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
