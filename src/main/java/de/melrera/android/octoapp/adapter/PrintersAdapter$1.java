package de.melrera.android.octoapp.adapter;

import android.view.View;

import de.melrera.android.octoapp.models.Printer;

/**
 * Row delete button handler. It holds the printer bound when the row was drawn, not the position,
 * and only opens the confirmation dialog.
 */
class PrintersAdapter$1 implements View.OnClickListener {
    final PrintersAdapter adapter;
    final Printer printer;

    PrintersAdapter$1(PrintersAdapter adapter, Printer printer) {
        this.adapter = adapter;
        this.printer = printer;
    }

    @Override
    public void onClick(View v) {
        this.adapter.confirmDelete(this.printer);
    }
}
