package de.melrera.android.octoapp.fragments;

import android.content.Intent;
import android.view.View;

import de.melrera.android.octoapp.AddPrinterActivity;

class NoPrinterFragment$1 implements View.OnClickListener {
    final NoPrinterFragment fragment;

    NoPrinterFragment$1(NoPrinterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // show add printer activity
        Intent addIntent = new Intent(this.fragment.getActivity(), AddPrinterActivity.class);
        // Started from the activity, so the result arrives in the activity's onActivityResult
        // under request code 1231, not in this fragment.
        this.fragment.getActivity().startActivityForResult(addIntent, 1231);
    }
}
