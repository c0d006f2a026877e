/*
 * Shows and edits the settings of one Printer that the caller passes to setPrinter before onCreate
 * runs, since onCreate reads that printer to fill the preference screen. The name, API key and
 * host settings open an AlertDialog with an EditText. Saving a dialog writes the value into the
 * printer or its OctoPrint connection, posts an OnPrinterSettingsChangedEvent on the shared event
 * bus and refreshes the summary. The checkbox settings (webcam on/off, image flips, axis
 * inversions) go through onPreferenceChange, which writes into the printer's settings and posts
 * the same event. Both listeners change nothing while no printer is set or PrinterHelper reports
 * none selected.
 */
package de.melrera.android.octoapp.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.support.v4.app.FragmentActivity;
import com.github.machinarius.preferencefragment.PreferenceFragment;
import android.widget.EditText;

import com.google.common.net.HostAndPort;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;
import de.melrera.android.library.utils.Network;
import de.melrera.android.octoapp.R;
import de.melrera.android.octoapp.events.OnPrinterSettingsChangedEvent;
import de.melrera.android.octoapp.helper.EventBusHelper;
import de.melrera.android.octoapp.helper.PrinterHelper;
import de.melrera.android.octoapp.models.Printer;
import de.melrera.android.octoapp.models.WebcamSettings;

public class PrinterSettingsFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener,
        Preference.OnPreferenceClickListener {

    private Preference ipAddressPreference;
    private CheckBoxPreference flipHorizontalPreference;
    private CheckBoxPreference flipVerticalPreference;
    private CheckBoxPreference webcamEnabledPreference;
    private Preference namePreference;
    /**
     * Printer being edited, null until setPrinter is called; the dialog and update methods below
     * assume it is set.
     */
    private Printer printer;
    private Preference apiKeyPreference;
    /**
     * Application context taken in onCreate; the listeners pass it to
     * PrinterHelper.hasSelectedPrinter.
     */
    private Context context;
    private CheckBoxPreference xInversionPreference;
    private CheckBoxPreference yInversionPreference;
    private CheckBoxPreference zInversionPreference;

    public PrinterSettingsFragment() {
    }

    /**
     * The three update methods keep the same order: change the printer, post the change event so
     * listeners see the new value, then refresh this screen's summary.
     */
    private void setPrinterName(final String name) {
        this.printer.setName(name);
        EventBusHelper.getInstance().post(new OnPrinterSettingsChangedEvent(this.printer));
        this.updateNameSummary();
    }

    private void updateApiKey(final String apiKey) {
        this.printer.getOctoPrintConnection().setApiKey(apiKey);
        EventBusHelper.getInstance().post(new OnPrinterSettingsChangedEvent(this.printer));
        this.updateApiKeySummary();
    }

    private void updateHostAndPort(final String hostAndPort) {
        this.printer.getOctoPrintConnection().setHostAndPort(HostAndPort.fromString(hostAndPort));
        EventBusHelper.getInstance().post(new OnPrinterSettingsChangedEvent(this.printer));
        this.updateIpAddressSummary();
    }

    /**
     * Must run before onCreate; otherwise onCreate skips all printer-bound setup and the summaries
     * show placeholders.
     */
    public void setPrinter(final Printer printer) {
        this.printer = printer;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The preference tree must be inflated before any findPreference call below, or every
        // lookup finds nothing.
        this.addPreferencesFromResource(R.xml.printer_preferences);

        this.context = this.getActivity().getApplicationContext();

        this.ipAddressPreference = this.findPreference(this.getString(R.string.key_ip));
        if (this.ipAddressPreference != null) {
            this.ipAddressPreference.setOnPreferenceClickListener(this);
        }
        // The summary update relies on the resource defining key_ip; it does not repeat the null
        // check above.
        this.updateIpAddressSummary();

        this.apiKeyPreference = this.findPreference(this.getString(R.string.key_api));
        if (this.apiKeyPreference != null) {
            this.apiKeyPreference.setOnPreferenceClickListener(this);
        }
        this.updateApiKeySummary();

        // The flip preferences are looked up before the webcam checkbox so that disableWebcam,
        // called just below, can grey them out.
        this.flipVerticalPreference = (CheckBoxPreference) findPreference(getString(R.string.key_flip_vertical));
        this.flipHorizontalPreference = (CheckBoxPreference) findPreference(getString(R.string.key_flip_horizontal));
        this.webcamEnabledPreference = (CheckBoxPreference) findPreference(getString(R.string.key_webcam_enabled));
        if (this.webcamEnabledPreference != null) {
            this.webcamEnabledPreference.setOnPreferenceChangeListener(this);
            // The webcam checkbox mirrors printer.hasWebcam(); when that is false, disableWebcam
            // also disables both flip options.
            if ((this.printer != null) && (this.printer.hasWebcam())) {
                this.webcamEnabledPreference.setChecked(true);
            }

            if ((this.printer != null) && (!this.printer.hasWebcam())) {
                this.disableWebcam();
            }
        }


        // The flip checkboxes take their state from the printer's WebcamSettings, and their change
        // listener is attached only when a printer is present.
        if (this.printer != null) {
            final WebcamSettings settings = this.printer.getSettings().getWebcamSettings();

            if (this.flipHorizontalPreference != null) {
                this.flipHorizontalPreference.setChecked(settings.isFlipHorizontal());
                this.flipHorizontalPreference.setOnPreferenceChangeListener(this);
            }

            if (this.flipVerticalPreference != null) {
                this.flipVerticalPreference.setChecked(settings.isFlipVertical());
                this.flipVerticalPreference.setOnPreferenceChangeListener(this);
            }

            // namePreference is assigned only here, so it stays null without a printer;
            // updateNameSummary is reached only through the name dialog, which also needs a
            // printer.
            this.namePreference = this.findPreference(this.getString(R.string.key_printer_name));
            this.namePreference.setSummary(this.printer.getName());
            this.namePreference.setOnPreferenceClickListener(this);


        }

        // The three inversion preferences are dereferenced without null checks, so the resource
        // must define all three as checkboxes.
        if (this.printer != null) {
            this.xInversionPreference = (CheckBoxPreference) this.findPreference(this.getString(R.string.key_invert_x));
            this.xInversionPreference.setChecked(this.printer.getSettings().hasXInversion());
            this.xInversionPreference.setOnPreferenceChangeListener(this);

            this.yInversionPreference = (CheckBoxPreference) this.findPreference(this.getString(R.string.key_invert_y));
            this.yInversionPreference.setChecked(this.printer.getSettings().hasYInversion());
            this.yInversionPreference.setOnPreferenceChangeListener(this);

            this.zInversionPreference = (CheckBoxPreference) this.findPreference(this.getString(R.string.key_invert_z));
            this.zInversionPreference.setChecked(this.printer.getSettings().hasZInversion());
            this.zInversionPreference.setOnPreferenceChangeListener(this);

        }

    }

    private void updateApiKeySummary() {
        if (this.printer == null) {
            // Without a printer the title is formatted with "-" in place of the key.
            this.apiKeyPreference.setSummary(this.getString(R.string.current_api_title, "-"));
        } else {
            this.apiKeyPreference.setSummary(this.getString(R.string.current_api_title, this.printer.getOctoPrintConnection().getApiKey()));
        }
    }

    private void updateIpAddressSummary() {
        if (this.printer == null) {
            this.ipAddressPreference.setSummary(this.getString(R.string.current_ip_title, "0.0.0.0"));
        } else {
            this.ipAddressPreference.setSummary(this.getString(R.string.current_ip_title, this.printer.getIPAddress()));
        }
    }

    @Override
    public boolean onPreferenceClick(final Preference preference) {
        // Without a printer, or with none selected, the click is reported as handled and no dialog
        // opens; otherwise the method returns false after opening a dialog.
        if (this.printer == null || !PrinterHelper.hasSelectedPrinter(this.context)) {
            return true;
        }

        if (preference == this.ipAddressPreference) {
            this.showHostDialog();
        } else if (preference == this.apiKeyPreference) {
            this.showApiKeyDialog();
        } else if (preference == this.namePreference) {
            this.showNameDialog();
        }

        return false;
    }

    private void showNameDialog() {

        final FragmentActivity activity = this.getActivity();

        final EditText text = new EditText(activity);
        // The field starts with the current name, and the typed text is saved with no trimming or
        // check, so an empty entry sets an empty name.
        text.setText(this.printer.getName());

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.title_printer_name);
        builder.setMessage(R.string.message_printer_name);
        builder.setNeutralButton(R.string.save, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                final String name = text.getText().toString();
                setPrinterName(name);
                Crouton.makeText(getActivity(), R.string.printer_name_saved, Style.CONFIRM).show();
            }
        });

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(final DialogInterface dialog, final int which) {

                // Cancel only closes the dialog; the printer is left unchanged.
                dialog.dismiss();

            }
        });

        builder.setView(text);
        builder.show();
    }

    private void updateNameSummary() {
        if (this.printer == null) {
            this.namePreference.setSummary(this.getString(R.string.printer_name_not_set));
        } else {
            this.namePreference.setSummary(this.printer.getName());
        }
    }


    private void showApiKeyDialog() {

        final FragmentActivity activity = this.getActivity();

        final EditText text = new EditText(activity);
        // Same pattern as the name dialog: prefilled with the current key and saved exactly as
        // typed.
        text.setText(this.printer.getOctoPrintConnection().getApiKey());

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.title_api_key);
        builder.setMessage(R.string.message_api_key);
        builder.setNeutralButton(R.string.save, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                final String apiKey = text.getText().toString();
                updateApiKey(apiKey);
                Crouton.makeText(getActivity(), R.string.api_key_saved, Style.CONFIRM).show();
            }
        });

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(final DialogInterface dialog, final int which) {

                dialog.dismiss();

            }
        });

        builder.setView(text);
        builder.show();

    }

    private void showHostDialog() {
        final FragmentActivity activity = this.getActivity();

        final EditText text = new EditText(activity);
        text.setText(this.printer.getOctoPrintConnection().getHostAndPort().toString());

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.title_host_and_port);
        builder.setMessage(R.string.message_host_and_port);
        builder.setNeutralButton(R.string.save, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                final String hostAndPort = text.getText().toString();

                // Input that fails checkForValidIP shows an alert crouton containing the typed
                // text and leaves the connection unchanged. Valid input is saved without a
                // confirmation crouton, unlike the name and API key dialogs.
                if (!Network.checkForValidIP(hostAndPort)) {
                    Crouton.makeText(getActivity(), getString(R.string.host_and_port_note, hostAndPort), Style.ALERT).show();
                } else {
                    updateHostAndPort(hostAndPort);
                }
            }
        });

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(final DialogInterface dialog, final int which) {

                dialog.dismiss();

            }
        });

        builder.setView(text);
        builder.show();
    }

    @Override
    public boolean onPreferenceChange(final Preference preference, final Object newValue) {
        // Returning false rejects the change, so the checkbox keeps its old state while no printer
        // is usable.
        if (this.printer == null || !PrinterHelper.hasSelectedPrinter(this.context)) {
            return false;
        }

        // Every preference that registers this listener is a CheckBoxPreference, so newValue
        // arrives as a Boolean.
        final boolean value = (Boolean) newValue;

        // The webcam toggle goes through enableWebcam or disableWebcam so that the flip options
        // are enabled or disabled along with it.
        if (preference.equals(this.webcamEnabledPreference)) {
            if (newValue.equals(true)) {
                this.enableWebcam();
            } else {
                this.disableWebcam();
            }
        } else if (preference.equals(this.flipHorizontalPreference)) {
            this.printer.getSettings().getWebcamSettings().setFlipHorizontal(value);
        } else if (preference.equals(this.flipVerticalPreference)) {
            this.printer.getSettings().getWebcamSettings().setFlipVertical(value);
        } else if (preference.equals(this.xInversionPreference)) {
            this.printer.getSettings().setXInversion(value);
        } else if (preference.equals(this.yInversionPreference)) {
            this.printer.getSettings().setYInversion(value);
        } else if (preference.equals(this.zInversionPreference)) {
            this.printer.getSettings().setZInversion(value);
        }

        // One event is posted for any checkbox change after the branch above; returning true lets
        // the checkbox store its new value.
        EventBusHelper.getInstance().post(new OnPrinterSettingsChangedEvent(this.printer));

        return true;
    }

    /**
     * Both flip options are disabled only when both were found. setChecked does not call the
     * change listener, so unchecking here does not re-enter onPreferenceChange. onCreate also
     * calls this to sync the screen, which sets hasWebcam(false) again.
     */
    private void disableWebcam() {

        if ((this.flipHorizontalPreference != null) && (this.flipVerticalPreference != null)) {
            this.flipHorizontalPreference.setEnabled(false);
            this.flipVerticalPreference.setEnabled(false);
        }

        this.printer.setHasWebcam(false);
        this.webcamEnabledPreference.setChecked(false);
    }

    /**
     * Mirror of disableWebcam: enables both flip options, sets hasWebcam(true) and checks the box.
     */
    private void enableWebcam() {
        if ((this.flipHorizontalPreference != null) && (this.flipVerticalPreference != null)) {
            this.flipHorizontalPreference.setEnabled(true);
            this.flipVerticalPreference.setEnabled(true);
        }

        this.printer.setHasWebcam(true);
        this.webcamEnabledPreference.setChecked(true);
    }
}
