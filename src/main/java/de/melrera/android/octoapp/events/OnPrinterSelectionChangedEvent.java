/*
 * Carries the Printer given at construction; getPrinter returns that reference, and no setter can
 * change it.
 */
package de.melrera.android.octoapp.events;

import de.melrera.android.octoapp.models.Printer;

public class OnPrinterSelectionChangedEvent {
    private Printer printer;

    public OnPrinterSelectionChangedEvent(Printer printer) {
        super();
        this.printer = printer;
    }

    public Printer getPrinter() {
        return printer;
    }
}
