/*
 * Shown when the selected printer cannot be reached. It puts that printer's host and port into the
 * title and adds a settings button that asks the hosting MainActivity to switch to its settings
 * screen. Unlike the other fragments, it builds on the framework Fragment class.
 */
package de.melrera.android.octoapp.fragments;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.melrera.android.octoapp.MainActivity;
import de.melrera.android.octoapp.R;
import de.melrera.android.octoapp.helper.PrinterHelper;
import de.melrera.android.octoapp.models.Printer;

import info.hoang8f.widget.FButton;

public class ConnectionErrorFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = "ConnectionErrorFragment";
    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_connectionerror, container, false);

        context = getActivity().getApplicationContext();
        // A printer must already be selected, because its connection is dereferenced for the title
        // without a null check.
        Printer selectedPrinter = PrinterHelper.getSelectedPrinter(context);

        TextView textTitle = (TextView) contentView.findViewById(R.id.title);
        String title = getString(R.string.connection_error_title, selectedPrinter.getOctoPrintConnection().getHostAndPort());
        textTitle.setText(title);

        TextView textMessage = (TextView) contentView.findViewById(R.id.message_hint);
        textMessage.setText(getString(R.string.connection_error_message_hint));

        FButton btnSettings = (FButton) contentView.findViewById(R.id.button_open_settings);
        // The settings button is looked up as optional, so a layout without it still inflates and
        // simply has no handler.
        if (btnSettings != null) {
            btnSettings.setOnClickListener(this);
        }
        return contentView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_open_settings) {
            // Only a MainActivity host can switch screens; in any other activity the tap does
            // nothing.
            if (getActivity() instanceof MainActivity) {
                MainActivity mainActivity = (MainActivity) getActivity();
                mainActivity.switchToSettings();
            }
        }
    }
}
