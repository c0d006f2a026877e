/*
 * Static helpers over the stored printer list, the selected printer, G-code buttons and the error
 * alarm, backed by PreferenceHelper. The selected printer is looked up once by the stored
 * last-selected id and then cached in a static field. setSelectedPrinter updates that cache and
 * the stored id together. Printer and button saves read the whole list, replace or append the
 * entry, and write the list back. isConnected and alarmPlaying are process-wide flags that
 * PrinterGuard's event handlers update.
 */
package de.melrera.android.octoapp.helper;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import com.google.common.net.HostAndPort;

import de.melrera.android.octoapp.helper.PreferenceHelper.PreferenceKey;
import de.melrera.android.octoapp.models.GCodeButton;
import de.melrera.android.octoapp.models.OctoPrintConnection;
import de.melrera.android.octoapp.models.Printer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class PrinterHelper {

    /**
     * Process-wide cache; once it is set, getSelectedPrinter returns it without reading
     * preferences.
     */
    private static Printer selectedPrinter;
    /**
     * PrinterGuard sets this true on status events and false on a connection failure or a
     * selection change.
     */
    public static boolean isConnected = false;
    /**
     * Guards playErrorAlarm so that one error sounds once until resetAlarm.
     */
    private static boolean alarmPlaying = false;

    public static Printer getSelectedPrinter(Context context) {

        if (selectedPrinter != null) {
            return selectedPrinter;
        }

        UUID uuid = PreferenceHelper.getLastSelectedUUID(context);

        Set<Printer> printers = PreferenceHelper.getPrinters(context);

        if (printers != null) {
            for (Printer printer : printers) {
                // With no stored id every comparison is false, so the cache stays null.
                if (printer.getUniqueId().equals(uuid)) {
                    selectedPrinter = printer;
                }
            }
        }

        return selectedPrinter;
    }

    public static void setSelectedPrinter(Context context, Printer selectedPrinter) {
        PrinterHelper.selectedPrinter = selectedPrinter;
        // Clearing the selection also removes the stored id, so a later lookup with an empty cache
        // finds nothing.
        if (selectedPrinter == null) {
            PreferenceHelper.delete(context, PreferenceKey.LAST_SELECTED_PRINTER);
        } else {
            PreferenceHelper.save(context, PrinterHelper.selectedPrinter.getUniqueId(), PreferenceKey.LAST_SELECTED_PRINTER);
        }
    }

    public static void save(Context context, Printer changedPrinter) {

        List<Printer> allPrinters = getPrinters(context);

        if (allPrinters == null) {
            allPrinters = new ArrayList<Printer>();
        }

        Printer printerToRemove = null;
        for (Printer printer : allPrinters) {
            // Printers match by unique id. A match is removed and the new version appended;
            // otherwise the new printer is simply appended.
            if (printer.getUniqueId().equals(changedPrinter.getUniqueId())) {
                printerToRemove = changedPrinter;
                break;
            }
        }
        if (printerToRemove == null) {
            allPrinters.add(changedPrinter);
        } else {
            allPrinters.remove(printerToRemove);
            allPrinters.add(changedPrinter);
        }

        savePrinters(context, allPrinters);
    }

    public static boolean hasSelectedPrinter(Context context) {
        return PrinterHelper.getSelectedPrinter(context) != null;
    }

    public static void saveButton(Context context, GCodeButton buttonEntity) {
        List<GCodeButton> buttons = PreferenceHelper.getButtons(context);

        if (buttons == null) {
            buttons = new ArrayList<GCodeButton>();
        }
        GCodeButton existing = null;

        // Buttons match by equals, so a saved button replaces an equal one and moves to the end of
        // the list.
        for (GCodeButton button : buttons) {
            if (button.equals(buttonEntity)) {
                existing = button;
                break;
            }
        }

        if (existing != null) {
            buttons.remove(existing);
        }

        buttons.add(buttonEntity);

        // Gson reads a stored List back as an ArrayList, and new lists here are ArrayLists, so
        // this check passes for lists built in this method.
        if (buttons instanceof Serializable) {
            PreferenceHelper.save(context, (Serializable) buttons, PreferenceKey.BUTTONS);
        }

    }

    public static void deleteButton(Context context, GCodeButton buttonEntity) {

        List<GCodeButton> buttons = PreferenceHelper.getButtons(context);

        if (buttons != null && buttons.contains(buttonEntity)) {
            buttons.remove(buttonEntity);

            PreferenceHelper.save(context, (Serializable) buttons, PreferenceKey.BUTTONS);
        }

        // Once the last button is removed, the key is deleted rather than left holding an empty
        // array.
        if (buttons != null && buttons.isEmpty()) {
            PreferenceHelper.delete(context, PreferenceKey.BUTTONS);
        }
    }

    /**
     * Valid means an OctoPrint connection with a non-null API key and a host is present; the port
     * and the key's contents are not checked.
     */
    public static boolean isValid(Printer printer) {

        boolean isValid = false;
        OctoPrintConnection connection = printer.getOctoPrintConnection();
        if (connection != null) {
            String apiKey = connection.getApiKey();
            HostAndPort hostAndPort = connection.getHostAndPort();

            if (apiKey != null && hostAndPort != null && hostAndPort.getHost() != null) {
                isValid = true;
            }
        }

        return isValid;
    }

    public static List<Printer> getPrinters(Context context) {
        Set<Printer> printers = PreferenceHelper.getPrinters(context);

        List<Printer> allPrinters = new ArrayList<Printer>();

        if (printers != null) {
            allPrinters.addAll(printers);
        }

        // Sorted by name ignoring case. Two unnamed printers compare equal, and a pair where only
        // one has a name compares as 1.
        if (allPrinters.size() > 0) {
            Collections.sort(allPrinters, new Comparator<Printer>() {

                @Override
                public int compare(Printer printer, Printer printer2) {

                    return compareByName(printer, printer2);
                }

                public int compareByName(Printer printer, Printer printer2) {

                    int compare = 1;
                    if (printer.getName() == null && printer2.getName() == null) {
                        compare = 0;
                    } else if (printer.getName() != null && printer2.getName() != null) {
                        compare = printer.getName().compareToIgnoreCase(printer2.getName());
                    }

                    return compare;
                }
            });
        }

        return allPrinters;
    }

    public static void savePrinters(Context context, List<Printer> allPrinters) {
        PreferenceHelper.save(context, (Serializable) allPrinters, PreferenceKey.AVAILABLE_PRINTERS);
    }

    public static void delete(Context context, Printer printer) {

        // Uses the application context for both the read and the write.
        Context applicationContext = context.getApplicationContext();
        List<Printer> allPrinters = getPrinters(applicationContext);

        // Removal relies on Printer.equals, and the list is saved again even if nothing matched.
        allPrinters.remove(printer);

        savePrinters(applicationContext, allPrinters);
    }

    public static String[] getPrinterNames() {
        return new String[]{"Pigloo", "Misteriod", "HuggingThunder", "PLAWolf", "Printerstorm", "Make-O-Mat", "Printofun", "AlienDroid", "Phoenixia", "Buffalo", "Sockroach", "Elephantom", "Mango", "Careless", "Generator","Worker","Cobrawl","Pelgrimp","Cyclotea","Gardener","Mendelman","Makerman","Megaman","Printnice","Gr8-Print","Replico","Molten","Melting"};
    }

    public static String getRandomName() {

        String[] printer = getPrinterNames();

        Random random = new Random();

        // nextInt is bounded by the array length, so the index is always valid; different printers
        // may receive the same name.
        return printer[random.nextInt(printer.length)];
    }

    public static boolean hasPrinters(Context context) {
        List<Printer> printers = getPrinters(context);
        // getPrinters never returns null, so emptiness alone decides the result.
        return printers != null && !printers.isEmpty();
    }

    public static void playErrorAlarm(Context context) {
        // Plays the default notification sound and posts the error notification only on the first
        // call since the last resetAlarm.
        if(!alarmPlaying) {
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(context, notification);
            r.play();

            NotificationHelper.generateErrorNotification(context);
            alarmPlaying = true;
        }
    }

    /**
     * PrinterGuard calls this for any non-error connection state.
     */
    public static void resetAlarm() {
        alarmPlaying = false;
    }
}
