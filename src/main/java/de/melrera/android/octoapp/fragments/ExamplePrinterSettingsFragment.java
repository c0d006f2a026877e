package de.melrera.android.octoapp.fragments;

import android.os.Bundle;

/**
 * The settings page shown while no printer is set up: the printer settings with their example
 * values, greyed out, since there is no printer to edit yet.
 */
public class ExamplePrinterSettingsFragment extends PrinterSettingsFragment {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getPreferenceScreen().setEnabled(false);
    }
}
