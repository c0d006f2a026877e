package de.melrera.android.octoapp.adapter;

import android.content.DialogInterface;

/**
 * Cancel handler: closes the dialog and leaves the printer untouched.
 */
class PrintersAdapter$3 implements DialogInterface.OnClickListener {
    final PrintersAdapter adapter;

    PrintersAdapter$3(PrintersAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
