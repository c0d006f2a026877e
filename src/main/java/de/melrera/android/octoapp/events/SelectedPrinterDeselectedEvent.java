/*
 * Wraps the Printer given to the constructor; getPrinter returns that reference, which no setter
 * can replace.
 */
package de.melrera.android.octoapp.events;

import de.melrera.android.octoapp.models.Printer;

public class SelectedPrinterDeselectedEvent {
    private Printer printer;

    public SelectedPrinterDeselectedEvent(Printer printer) {
        super();
        this.printer = printer;
    }

    public Printer getPrinter() {
        return printer;
    }
}
