/*
 * Placeholder screen shown while no printer exists. It inflates its layout and makes the setup
 * button open AddPrinterActivity. It extends the framework Fragment rather than the support one,
 * so it has to be added through the activity's framework fragment manager.
 */
package de.melrera.android.octoapp.fragments;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.melrera.android.octoapp.AddPrinterActivity;
import de.melrera.android.octoapp.MainActivity;
import de.melrera.android.octoapp.R;

import info.hoang8f.widget.FButton;

public class NoPrinterFragment extends Fragment {
    public static final String TAG = "TrialInfoFragment";
    private Context context;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_no_printer, container, false);
        context = getActivity().getApplicationContext();
        FButton setupNowButton = (FButton) view.findViewById(R.id.setup_now_button);
        // If the layout has no setup button, the screen still displays but offers no way to start
        // the setup.
        if (setupNowButton != null) {
            setupNowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // show add printer activity
                    Intent addIntent = new Intent(getActivity(), AddPrinterActivity.class);
                    // Started from the activity, so the result arrives in the activity's
                    // onActivityResult under REQ_CODE_FIRST_PRINTER, not in this fragment.
                    getActivity().startActivityForResult(addIntent, MainActivity.REQ_CODE_FIRST_PRINTER);
                }
            });
        }
        return view;
    }


}
