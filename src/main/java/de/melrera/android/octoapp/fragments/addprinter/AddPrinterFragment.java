/*
 * Collects a printer's address, port, API key and name on one page of a view pager, checks them
 * and turns them into a Printer. onCreateView inflates the form, injects its fields and sets up an
 * expandable section with touch feedback. isValid shows an alert for each bad input and reports
 * whether every check passed. getPrinter then builds the Printer and its OctoPrintConnection from
 * the same fields. Both methods read the live field text, so they need the view to have been
 * created.
 */
package de.melrera.android.octoapp.fragments.addprinter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.common.net.HostAndPort;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;
import de.melrera.android.library.utils.Network;
import de.melrera.android.octoapp.R;
import de.melrera.android.octoapp.fragments.ViewPagerFragment;
import de.melrera.android.octoapp.models.OctoPrintConnection;
import de.melrera.android.octoapp.models.Printer;
import de.melrera.android.octoapp.widgets.TogglableLayout;

import java.util.regex.Pattern;

public class AddPrinterFragment extends ViewPagerFragment {

    @InjectView(R.id.printer_ip)
    EditText mPrinterIP;

    @InjectView(R.id.printer_port)
    EditText mPrinterPort;

    @InjectView(R.id.printer_api_key)
    EditText mPrinterApiKey;

    @InjectView(R.id.printer_name)
    EditText mPrinterName;

    @InjectView(R.id.toggle_layout)
    TogglableLayout mTogglableLayout;

    @InjectView(R.id.advanced_options_icon)
    View mAdvancedOptionsIcon;

    @InjectView(R.id.toggle_wrapper)
    ViewGroup mToggleWrapper;

    /**
     * Set in onCreateView; the touch listener reads its colour resources from it.
     */
    Context applicationContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_add_printer, container, false);

        ButterKnife.inject(this, v);

        applicationContext = getActivity().getApplicationContext();

        // Hands the wrapper row and the icon to TogglableLayout. Both must already be injected,
        // which is why this comes after ButterKnife.inject.
        mTogglableLayout.addToggleView(mToggleWrapper);
        mTogglableLayout.setToggleIcon(mAdvancedOptionsIcon);

        // change item color on touch
        mToggleWrapper.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only press, release and cancel change the background. Other actions leave it as
                // it is.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mToggleWrapper.setBackgroundColor(
                            applicationContext.getResources().getColor(R.color.item_bg_color_on_click));
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    mToggleWrapper.setBackgroundColor(
                            applicationContext.getResources().getColor(android.R.color.transparent));
                }
                // Returning false leaves the event unconsumed, so the view's own touch and click
                // handling still runs after the colour change.
                return false;
            }
        });

        return v;
    }

    @Override
    public boolean isValid() {
        // Both checks run even when the first one fails, so the user sees every error at once.
        boolean valid = true;

        String ip = mPrinterIP.getText().toString().trim();
        String apiKey = mPrinterApiKey.getText().toString().trim();
        String port = mPrinterPort.getText().toString().trim();

        // The port field counts where the address names no port, as getPrinter builds it.
        String address = Pattern.matches(".*[0-9]*:[0-9]*", ip) || port.isEmpty() ? ip : ip.concat(":").concat(port);
        if (!Network.checkForValidIP(address)) {
            showInvalidIpError();
            valid = false;
        }

        if (apiKey.isEmpty()) {
            showEmptyApiKeyError();
            valid = false;
        }

        return valid;
    }

    private void showEmptyApiKeyError() {
        Crouton.makeText(getActivity(), R.string.error_api_key_empty, Style.ALERT).show();
    }

    private void showInvalidIpError() {
        // Quotes the raw, untrimmed IP text, so leading or trailing spaces stay visible in the
        // alert.
        final String invalidIP = "\""
                .concat(mPrinterIP.getText().toString())
                .concat("\"");
        Crouton.makeText(getActivity(), getString(R.string.error_printer_invalid_ip, invalidIP),
                Style.ALERT).show();
    }

    /**
     * Builds a new Printer and connection from the current field text on each call. The key and
     * the address are trimmed, but the name is kept exactly as typed.
     */
    public Printer getPrinter() {
        Printer printer = new Printer();
        OctoPrintConnection connection = new OctoPrintConnection();
        connection.setApiKey(mPrinterApiKey.getText().toString().trim());

        printer.setOctoPrintConnection(connection);

        printer.setName(mPrinterName.getText().toString());

        String addressString = mPrinterIP.getText().toString().trim();

        if (!Pattern.matches(".*[0-9]*:[0-9]*", addressString)) {
            final String tempPrinterPort = mPrinterPort.getText().toString().trim();
            final String printerPort;

            if (!tempPrinterPort.isEmpty()) {
                printerPort = tempPrinterPort;
            } else {
                printerPort = "80";
            }

            addressString = addressString.concat(":").concat(printerPort);
        }

        // HostAndPort.fromString throws IllegalArgumentException if the combined text isn't a
        // valid host and port, e.g. a non-numeric port field; isValid refuses such text first.
        connection.setHostAndPort(HostAndPort.fromString(addressString));

        return printer;
    }
}
