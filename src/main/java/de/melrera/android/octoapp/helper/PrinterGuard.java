/*
 * Keeps the selected printer's in-memory state in step with bus events and persists printer
 * changes through PrinterHelper. Connection, heatbed, tool and job events copy live data onto the
 * selected Printer and set PrinterHelper.isConnected; a failure event clears it. Settings,
 * selection, deletion and deselection events save printers and move the selection. Some of them
 * post follow-up events that this class also subscribes to. Deleting the selected printer posts a
 * deselection, which picks the first remaining printer and posts a selection change.
 */
package de.melrera.android.octoapp.helper;

import android.content.Context;

import com.google.common.eventbus.Subscribe;

import de.melrera.android.library.utils.Log;
import de.melrera.android.octoapp.events.OnConnectionChangedEvent;
import de.melrera.android.octoapp.events.OnConnectionFailureEvent;
import de.melrera.android.octoapp.events.OnHeatbedChangedEvent;
import de.melrera.android.octoapp.events.OnJobChangedEvent;
import de.melrera.android.octoapp.events.OnPrinterDeletedEvent;
import de.melrera.android.octoapp.events.OnPrinterSelectionChangedEvent;
import de.melrera.android.octoapp.events.OnPrinterSettingsChangedEvent;
import de.melrera.android.octoapp.events.OnToolChangedEvent;
import de.melrera.android.octoapp.events.PrinterErrorEvent;
import de.melrera.android.octoapp.events.SelectedPrinterDeselectedEvent;
import de.melrera.android.octoapp.models.Printer;
import de.melrera.android.octoapp.models.SerialConnection;
import de.melrera.android.octoapp.models.Tool;

import java.util.List;

public class PrinterGuard {

    private Context context;
    /**
     * Cached selection used by the heatbed, tool, job and failure handlers; replaced on a
     * selection change and when the selected printer's settings change.
     */
    private Printer selectedPrinter;

    public PrinterGuard(Context context) {
        this.context = context;
        selectedPrinter = PrinterHelper.getSelectedPrinter(this.context);
        // Runs once per instance and names every stored printer that lacks a name.
        ensurePrinterNames();
    }

    private void ensurePrinterNames() {
        List<Printer> printers = PrinterHelper.getPrinters(context);
        if (printers != null) {
            for (Printer printer : printers) {
                if (!printer.hasName()) {
                    printer.setName(PrinterHelper.getRandomName());
                }
            }
            // The list is written back even when no name changed; getPrinters has already sorted
            // it by name.
            PrinterHelper.savePrinters(context, printers);
        }
    }

    @Subscribe
    public synchronized void handleConnectionChangedEvent(OnConnectionChangedEvent event) {
        Log.i("PrinterGuard", "OnConnectionChangedEvent received");

        // Reads the selection from PrinterHelper rather than the cached field, so this handler
        // does nothing until a printer is selected.
        Printer selectedPrinter = PrinterHelper.getSelectedPrinter(context);
        if (selectedPrinter == null) {
            return;
        }
        SerialConnection serialConnection = event.getSerialConnection();
        selectedPrinter.setSerialConnection(serialConnection);
        PrinterHelper.isConnected = true;

        if (selectedPrinter.getName() == null) {
            assignRandomName(selectedPrinter);
            // Posting the settings event lets handleOnPrinterSettingsChangedEvent persist the new
            // name.
            EventBusHelper.getInstance().post(new OnPrinterSettingsChangedEvent(selectedPrinter));
        }

        // server error
        if (serialConnection.getState().equals(SerialConnection.State.Error)) {
            EventBusHelper.getInstance().post(new PrinterErrorEvent());
            PrinterHelper.playErrorAlarm(context);
        } else {
            PrinterHelper.resetAlarm();
        }

    }

    private void assignRandomName(Printer printer) {
        printer.setName(PrinterHelper.getRandomName());
    }

    @Subscribe
    public synchronized void handleOnHeatbedChangedEvent(OnHeatbedChangedEvent event) {
        Log.i("PrinterGuard", "OnHeatbedChangedEvent received");
        selectedPrinter.setHeatbed(event.getHeatbed());
        PrinterHelper.isConnected = true;
    }

    @Subscribe
    public void handleOnToolChangedEvent(OnToolChangedEvent event) {
        Log.i("PrinterGuard", "OnToolChangedEvent received");
        Tool tool = event.getTool();
        selectedPrinter.addTool(tool.getInternalName(), tool);
        PrinterHelper.isConnected = true;

    }

    @Subscribe
    public void handleOnJobChangedEvent(OnJobChangedEvent event) {
        Log.i("PrinterGuard", "OnJobChangedEvent received");
        if (selectedPrinter != null) {
            selectedPrinter.setCurrentJob(event.getJob());
            PrinterHelper.isConnected = true;
        }

    }

    @Subscribe
    public void handleOnPrinterSettingsChangedEvent(OnPrinterSettingsChangedEvent event) {
        Log.w("PrinterGuard", "OnPrinterSettingsChangedEvent received");


        Printer changedPrinter = event.getPrinter();

        // Saved first, so the stored list holds the new settings whether or not this printer is
        // selected.
        PrinterHelper.save(context, changedPrinter);


        Printer currentSelectedPrinter = PrinterHelper.getSelectedPrinter(context);
        // Compared by unique id, not equals, so an edited copy of the selected printer still
        // replaces the selection.
        if (currentSelectedPrinter != null && currentSelectedPrinter.getUniqueId().equals(changedPrinter.getUniqueId())) {
            PrinterHelper.setSelectedPrinter(context, changedPrinter);
            selectedPrinter = changedPrinter;
        }
    }

    @Subscribe
    public void handleOnConnectionFailureEvent(OnConnectionFailureEvent event) {
        Log.i("PrinterGuard", "OnConnectionFailureEvent received");

        PrinterHelper.isConnected = false;
        SerialConnection serialConnection = selectedPrinter.getSerialConnection();
        if (serialConnection != null) {
            serialConnection.setState(SerialConnection.State.Unknown);
        }
    }


    @Subscribe
    public void handleOnPrinterSelectionChangedEvent(OnPrinterSelectionChangedEvent event) {
        Log.i("PrinterGuard", "OnPrinterSelectionChangedEvent received");

        selectedPrinter = event.getPrinter();

        PrinterHelper.setSelectedPrinter(context, selectedPrinter);

        // A newly selected printer counts as disconnected until its next status event sets the
        // flag again.
        PrinterHelper.isConnected = false;
    }

    @Subscribe
    public void handleSelectedPrinterDeselectedEvent(SelectedPrinterDeselectedEvent event) {

        List<Printer> printers = PrinterHelper.getPrinters(context);

        // If the deselected printer is missing from the stored list, the first printer of the
        // name-sorted list is selected and announced; if it is still stored, the selection is
        // cleared instead. getPrinters never returns null, so no null check is needed here.
        if (!printers.contains(event.getPrinter())) {
            if (!printers.isEmpty()) {
                Printer printer = printers.get(0);
                PrinterHelper.setSelectedPrinter(context, printer);
                EventBusHelper.getInstance().post(new OnPrinterSelectionChangedEvent(printer));
            }

        } else {
            PrinterHelper.setSelectedPrinter(context, null);
        }
    }

    @Subscribe
    public void handleOnPrinterDeletedEvent(OnPrinterDeletedEvent event) {

        Printer selectedPrinter = PrinterHelper.getSelectedPrinter(context);

        // Only deleting the currently selected printer clears the selection and posts
        // SelectedPrinterDeselectedEvent.
        if (selectedPrinter != null && selectedPrinter.equals(event.getPrinter())) {
            PrinterHelper.setSelectedPrinter(context, null);
            EventBusHelper.getInstance().post(new SelectedPrinterDeselectedEvent(selectedPrinter));
        }
    }


}
