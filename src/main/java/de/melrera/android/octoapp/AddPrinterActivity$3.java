package de.melrera.android.octoapp;

import android.content.DialogInterface;

class AddPrinterActivity$3 implements DialogInterface.OnClickListener {
  final AddPrinterActivity activity;
  
  AddPrinterActivity$3(AddPrinterActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
