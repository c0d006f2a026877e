/*
 * Covers several printers: their settings pages, switching the selected printer from the drawer's
 * list, and deleting printers until none remains. The first test saves Beta, turns on pro, then
 * saves Alpha. It uses the two servers' states, Operational and Closed, to see which printer the
 * drawer follows. The second test calls PrinterGuard's deletion handler directly for a saved
 * printer and checks that no selection is left.
 */
package de.melrera.android.octoapp.settings;

import static de.melrera.android.octoapp.settings.SettingsTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.github.machinarius.preferencefragment.PreferenceFragment;

import de.melrera.android.octoapp.AppTestSupport;
import de.melrera.android.octoapp.MainActivity;
import de.melrera.android.octoapp.R;
import de.melrera.android.octoapp.events.OnPrinterDeletedEvent;
import de.melrera.android.octoapp.helper.PreferenceHelper;
import de.melrera.android.octoapp.helper.PrinterGuard;
import de.melrera.android.octoapp.helper.PrinterHelper;
import de.melrera.android.octoapp.models.Printer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import printerserver.PrinterServer;

@RunWith(RobolectricTestRunner.class)
public class PrintersTest {

    private PrinterServer alphaServer;
    private PrinterServer betaServer;

    @After
    public void stopServers() {
        // Both servers are started one right after the other, so alphaServer alone tells whether
        // the test got that far.
        if (alphaServer != null) {
            alphaServer.stop();
            betaServer.stop();
        }
    }

    /**
     * Two printers: each has its settings page; selecting the other in the drawer switches the
     * status to its stand-in; removing both leaves the no-printer panel and the greyed example page.
     */
    @Test
    public void showSelectAndDeletePrinters() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        alphaServer = AppTestSupport.startServer();
        betaServer = AppTestSupport.startServer();
        betaServer.setState("Closed");
        AppTestSupport.addPrinter(context, betaServer, "Beta");
        // Pro is turned on before Alpha is added, because a second printer is a pro feature.
        PreferenceHelper.save(context, true, PreferenceHelper.PreferenceKey.PREMIUM);
        AppTestSupport.addPrinter(context, alphaServer, "Alpha");
        MainActivity activity = AppTestSupport.startApp();
        TextView state = (TextView) activity.findViewById(R.id.printer_state);
        // Alpha, added last, is the printer the drawer shows at start; its server reports
        // Operational.
        AppTestSupport.waitFor("Alpha's state", () -> state.getText().toString().equals("Operational"));

        ViewPager pager = openSettings(activity);
        // There are three pages: the app page plus one for each printer, with Alpha on page 1 and
        // Beta on page 2.
        assertEquals(3, pager.getAdapter().getCount());
        for (int i = 1; i <= 2; i++) {
            PreferenceFragment page = page(pager, i);
            PrinterServer server = i == 1 ? alphaServer : betaServer;
            assertEquals(i == 1 ? "Alpha" : "Beta", pref(page, R.string.key_printer_name).getSummary());
            assertEquals("Host: 127.0.0.1:" + server.port(), pref(page, R.string.key_ip).getSummary());
            assertEquals("API key: " + AppTestSupport.API_KEY, pref(page, R.string.key_api).getSummary());
        }

        activity.findViewById(R.id.more_printers_button).performClick();
        AppTestSupport.idle(500);
        ListView list = (ListView) activity.findViewById(R.id.printer_list);
        // Row 1 is Beta. Selecting it must switch the detail text at once, and the state must turn
        // to Closed once Beta's server answers.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("Beta", AppTestSupport.text(activity, R.id.printer_detail));
        AppTestSupport.waitFor("Beta's state", () -> state.getText().toString().equals("Closed"));

        // Row 0 is Alpha, so Beta is left as the only printer.
        removeFirstRow(list);
        assertEquals("Beta", PrinterHelper.getPrinters(context).get(0).getName());
        assertEquals(1, PrinterHelper.getPrinters(context).size());
        activity.findViewById(R.id.more_printers_button).performClick();
        AppTestSupport.idle(500);
        removeFirstRow(list);
        assertTrue(PrinterHelper.getPrinters(context).isEmpty());
        // With no printer left, the drawer shows No printer, a message asks for one to be set up,
        // and settings page 1 becomes the disabled example.
        assertEquals("No printer", AppTestSupport.text(activity, R.id.printer_detail));
        AppTestSupport.waitForMessage(activity, "No printer is set up yet.");
        assertFalse(pref(page(openSettings(activity), 1), R.string.key_ip).isEnabled());
    }

    /** A printer removed while none is selected (the selection was not kept) leaves no selection. */
    @Test
    public void removeWhileNoneIsSelected() {
        Context context = RuntimeEnvironment.getApplication();
        Printer printer = new Printer();
        PrinterHelper.save(context, printer);
        // The guard is created before the delete and gets the event by a direct call, so no event
        // bus delivery is involved.
        PrinterGuard guard = new PrinterGuard(context);
        PrinterHelper.delete(context, printer);   // as the printer list's remove button does
        guard.handleOnPrinterDeletedEvent(new OnPrinterDeletedEvent(printer));
        assertFalse(PrinterHelper.hasSelectedPrinter(context));
    }

    /** Removes the open printer list's first printer (the list closes after a deletion). */
    private static void removeFirstRow(ListView list) {
        // The remove button sits inside the row view, and the confirming dialog must be the newest
        // one.
        list.getChildAt(0).findViewById(R.id.remove_button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.idle(500);
    }
}
