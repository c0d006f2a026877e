/*
 * Binds and unbinds the views of AddPrinterFragment. inject looks up each view by its layout id in
 * the source and writes it into the fragment's package-visible fields. reset sets the same seven
 * fields back to null. inject has to run after the layout is inflated, because every lookup is a
 * required one.
 */
package de.melrera.android.octoapp.fragments.addprinter;

import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;

import de.melrera.android.octoapp.R;
import de.melrera.android.octoapp.widgets.TogglableLayout;

public class AddPrinterFragment$$ViewInjector {
    public static void inject(Finder finder, final AddPrinterFragment target, Object source) {
        // findRequiredView fails with the quoted field name in its message when the id is absent,
        // so a layout missing any of these ids stops injection at that field.
        target.mPrinterApiKey = (EditText) finder.findRequiredView(source, R.id.printer_api_key, "field 'mPrinterApiKey'");
        target.mPrinterIP = (EditText) finder.findRequiredView(source, R.id.printer_ip, "field 'mPrinterIP'");
        target.mPrinterName = (EditText) finder.findRequiredView(source, R.id.printer_name, "field 'mPrinterName'");
        target.mPrinterPort = (EditText) finder.findRequiredView(source, R.id.printer_port, "field 'mPrinterPort'");
        target.mTogglableLayout = (TogglableLayout) finder.findRequiredView(source, R.id.toggle_layout, "field 'mTogglableLayout'");
        // There is no cast here, because the target field is a plain View.
        target.mAdvancedOptionsIcon = finder.findRequiredView(source, R.id.advanced_options_icon, "field 'mAdvancedOptionsIcon'");
        target.mToggleWrapper = (ViewGroup) finder.findRequiredView(source, R.id.toggle_wrapper, "field 'mToggleWrapper'");
    }

    /**
     * Drops every view reference that inject set, so the fragment no longer holds views after its
     * layout is gone.
     */
    public static void reset(AddPrinterFragment target) {
        target.mPrinterApiKey = null;
        target.mPrinterIP = null;
        target.mPrinterName = null;
        target.mPrinterPort = null;
        target.mTogglableLayout = null;
        target.mAdvancedOptionsIcon = null;
        target.mToggleWrapper = null;
    }
}
