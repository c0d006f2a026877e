/*
 * Feeds the printer management ViewPager. Page 0 is the app settings, and each saved printer gets
 * a settings page after it; when there are no printers, a single example page takes position 1
 * instead. The printer list is read from PrinterHelper once, in the constructor. getCount, getItem
 * and getPageTitle all map positions against that same snapshot, so they must treat the no-printer
 * case the same way through hasPrinters.
 */
package de.melrera.android.octoapp.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.app.ActionBarActivity;

import de.melrera.android.octoapp.R;
import de.melrera.android.octoapp.fragments.ExamplePrinterSettingsFragment;
import de.melrera.android.octoapp.fragments.PrinterSettingsFragment;
import de.melrera.android.octoapp.fragments.SettingsFragment;
import de.melrera.android.octoapp.helper.PrinterHelper;
import de.melrera.android.octoapp.models.Printer;

import java.util.List;

public class PrinterManagementViewPagerAdapter extends FragmentStatePagerAdapter {


    /**
     * Snapshot of the saved printers, possibly null; nothing in this class reloads it after
     * construction.
     */
    private final List<Printer> printers;
    private final Context context;

    public PrinterManagementViewPagerAdapter(FragmentManager fm, ActionBarActivity activity) {
        super(fm);
        // Only the application context is kept, so the adapter holds no reference to the activity;
        // it serves the printer lookup and the string resources.
        context =  activity.getApplicationContext();
        printers = PrinterHelper.getPrinters(context);
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;

        // With no printers, position 1 is the example page, which needs no Printer.
        if (!hasPrinters() && position == 1) {
            fragment = new ExamplePrinterSettingsFragment();
        } else {

            if (position == 0) {
                fragment = new SettingsFragment();
            } else {
                fragment = new PrinterSettingsFragment();
            }


            // Example: with three printers, position 2 gets printers.get(1), the second saved
            // printer.
            if (fragment instanceof PrinterSettingsFragment) {
                ((PrinterSettingsFragment) fragment).setPrinter(getPrinter(position));
            }
        }




        return fragment;
    }

    // Page 0 holds the app settings, so printer pages start at 1
    private Printer getPrinter(int position) {
        // The size check admits positions 1 to size; with 2 printers, position 2 reads index 1,
        // while position 3 returns null.
        return printers.size() >= position ? printers.get(position - 1) : null;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        String title;

        if (!hasPrinters() && position == 1) {
            title = context.getString(R.string.settings_add_printer);
        } else if (position == 0) {
            title = context.getString(R.string.settings_app);
        } else {
            title = getPrinter(position).getName();

            if (title == null) {
                // Printers start at position 1, so the first one reads "Printer 1".
                title = "Printer " + position;
            }

        }



        return title;
    }

    @Override
    public int getCount() {
        // One page for the app settings, plus one per printer below.
        int result = 1;

        if (printers != null)
            result += printers.size();

        // A null or empty list still yields two pages: the settings page and the example printer
        // page from getItem.
        if (!hasPrinters()) {
            result = 2;
        }

        return result;
    }

    private boolean hasPrinters() {
        return printers != null && !printers.isEmpty();
    }
}
