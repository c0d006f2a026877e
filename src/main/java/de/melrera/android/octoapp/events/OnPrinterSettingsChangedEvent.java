/*
 * Holds a Printer fixed by the constructor and returns the same reference, null included, from
 * getPrinter.
 */
package de.melrera.android.octoapp.events;

import de.melrera.android.octoapp.models.Printer;

public class OnPrinterSettingsChangedEvent {
    private Printer printer;

    public OnPrinterSettingsChangedEvent(Printer printer) {
        super();
        this.printer = printer;
    }

    public Printer getPrinter() {
        return printer;
    }
}
