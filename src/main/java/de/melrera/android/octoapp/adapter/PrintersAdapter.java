/*
 * Backs a spinner or list of saved printers, drawing each row with the printer's name, IP address
 * and a remove button. Rows come from the adapter's own printers list, which is refilled from
 * PrinterHelper on construction and on every notifyDataSetChanged; ArrayAdapter's built-in item
 * list is never filled. Tapping remove opens a confirmation dialog on the activity. Confirming
 * deletes the printer from storage and posts OnPrinterDeletedEvent; the rows shown here change
 * only once notifyDataSetChanged is called.
 */
package de.melrera.android.octoapp.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import de.melrera.android.octoapp.R;
import de.melrera.android.octoapp.events.OnPrinterDeletedEvent;
import de.melrera.android.octoapp.helper.EventBusHelper;
import de.melrera.android.octoapp.helper.PrinterHelper;
import de.melrera.android.octoapp.models.Printer;

import java.util.ArrayList;
import java.util.List;

public class PrintersAdapter extends ArrayAdapter<Printer> {

    private List<Printer> printers;
    /**
     * Dialogs need an activity rather than the application context, so this is kept for
     * confirmDelete.
     */
    private Activity activity;

    public PrintersAdapter(Context context, Activity activity) {
        // The layout id given here is not used for drawing, because getView and getDropDownView
        // inflate their own row layout.
        super(context, android.R.layout.simple_spinner_item);

        this.activity = activity;

        readPrinters();

    }

    public void readPrinters() {
        // Each call replaces the whole list, so stale and current entries never mix.
        printers = new ArrayList<Printer>();

        List<Printer> p = PrinterHelper.getPrinters(getContext());

        // A null result from PrinterHelper leaves the list empty, and getCount then returns 0.
        if (p != null) {
            printers.addAll(p);
        }
    }

    @Override
    public int getCount() {
        return printers != null ? printers.size() : 0;
    }

    @Override
    public Printer getItem(int position) {
        return printers.get(position);
    }

    @Override
    public void notifyDataSetChanged() {
        // Storage is reread before the superclass notifies observers, so the redraw it triggers
        // sees the current printers.
        readPrinters();

        super.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView);

    }

    private View bindView(final int position, View convertView) {

        View view = convertView;

        if (view == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(R.layout.induvidual_printer_entry, null);
        }

        // Captured as final so the click listener deletes the printer bound at this moment;
        // recycled rows get a new listener on every bind.
        final Printer p = printers.get(position);

        ((TextView) view.findViewById(R.id.printer_name)).setText(p.getName());
        ((TextView) view.findViewById(R.id.ip_address)).setText(p.getIPAddress());


        ((ImageView) view.findViewById(R.id.remove_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDelete(p);
            }
        });

        return view;
    }

    final void confirmDelete(final Printer p) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Deletion runs before the event is posted, so subscribers that read storage
                // already see the printer gone.
                PrinterHelper.delete(getContext(), p);
                EventBusHelper.getInstance().post(new OnPrinterDeletedEvent(p));
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setTitle(R.string.confirm);
        // The printer's name fills the placeholder in the delete_printer format string.
        builder.setMessage(getContext().getString(R.string.delete_printer, p.getName()));

        builder.show();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Drop-down rows use the same layout, including the remove button, as the closed spinner
        // view.
        return getView(position, convertView, parent);
    }
}
