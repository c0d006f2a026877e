package de.melrera.android.octoapp.adapter;

import android.content.DialogInterface;

import de.melrera.android.octoapp.events.OnPrinterDeletedEvent;
import de.melrera.android.octoapp.helper.EventBusHelper;
import de.melrera.android.octoapp.helper.PrinterHelper;
import de.melrera.android.octoapp.models.Printer;

/**
 * Confirm handler. It removes the printer from storage and announces the removal on the event bus.
 */
class PrintersAdapter$2 implements DialogInterface.OnClickListener {
    final PrintersAdapter adapter;
    final Printer printer;

    PrintersAdapter$2(PrintersAdapter adapter, Printer printer) {
        this.adapter = adapter;
        this.printer = printer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Deleted before the event is posted. The adapter's own list is not reread here; it
        // changes only on its next notifyDataSetChanged.
        PrinterHelper.delete(this.adapter.getContext(), this.printer);
        EventBusHelper.getInstance().post(new OnPrinterDeletedEvent(this.printer));
        dialog.dismiss();
    }
}
