/*
 * Edits the first printer's settings page and checks that each change is saved and taken up by the
 * drawer. Two servers run. The printer starts on the first one, which reports Operational. The
 * edits move it to the second one, which reports Closed, so the drawer's state text shows which
 * server the app is talking to.
 */
package de.melrera.android.octoapp.settings;

import static de.melrera.android.octoapp.settings.SettingsTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import com.github.machinarius.preferencefragment.PreferenceFragment;

import de.melrera.android.octoapp.AppTestSupport;
import de.melrera.android.octoapp.MainActivity;
import de.melrera.android.octoapp.R;
import de.melrera.android.octoapp.helper.PrinterHelper;
import de.melrera.android.octoapp.models.Printer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import printerserver.PrinterServer;

@RunWith(RobolectricTestRunner.class)
public class PrinterSettingsEditTest {

    private PrinterServer first;
    private PrinterServer other;

    @After
    public void stopServers() {
        first.stop();
        other.stop();
    }

    /** Edits reach the saved printer and the app follows them; a bad host is refused. */
    @Test
    public void editsAreSavedAndFollowed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        first = AppTestSupport.startServer();
        other = new PrinterServer(0, "other-key");
        other.start();
        other.setState("Closed");
        AppTestSupport.addPrinter(context, first, "Alpha");
        MainActivity activity = AppTestSupport.startApp();
        TextView drawerState = (TextView) activity.findViewById(R.id.printer_state);
        AppTestSupport.waitFor("first server's state", () -> drawerState.getText().toString().equals("Operational"));
        // Page 1 is the printer's page; page 0 is the app page.
        PreferenceFragment page = page(openSettings(activity), 1);

        click(page, R.string.key_printer_name);
        enter("Gamma");
        // The new name must reach both the stored printer and the drawer's detail text.
        assertEquals("Gamma", saved().getName());
        assertEquals("Gamma", AppTestSupport.text(activity, R.id.printer_detail));

        click(page, R.string.key_ip);
        // A host with a space and an exclamation mark is refused with a message, and the stored
        // address keeps the first server's port.
        enter("bad host!");
        AppTestSupport.waitForMessage(activity, "\"bad host!\" is not a valid host and port");
        assertEquals("127.0.0.1:" + first.port(), saved().getIPAddress());

        click(page, R.string.key_ip);
        enter("127.0.0.1:" + other.port());
        // The key changes too, because the other server was built with other-key.
        click(page, R.string.key_api);
        enter("other-key");
        assertEquals("127.0.0.1:" + other.port(), saved().getIPAddress());
        assertEquals("API key: other-key", pref(page, R.string.key_api).getSummary());
        // Closed can only come from the other server, so this shows the app now talks to the new
        // address with the new key.
        AppTestSupport.waitFor("the other server's state", () -> drawerState.getText().toString().equals("Closed"));
    }

    /**
     * Only one printer exists, so index 0 is that printer.
     */
    private static Printer saved() {
        return PrinterHelper.getPrinters(RuntimeEnvironment.getApplication()).get(0);
    }
}
