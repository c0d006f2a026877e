/*
 * Wraps one Printer, set once in the constructor, and returns the same reference from getPrinter.
 */
package de.melrera.android.octoapp.events;

import de.melrera.android.octoapp.models.Printer;

public class OnPrinterDeletedEvent {
    private Printer printer;

    public OnPrinterDeletedEvent(Printer printer) {
        super();
        this.printer = printer;
    }

    public Printer getPrinter() {
        return printer;
    }
}
