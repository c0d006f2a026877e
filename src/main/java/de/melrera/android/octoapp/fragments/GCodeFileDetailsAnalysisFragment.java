/*
 * Shows the analysis of the gcode file from the base class: the estimated print time and the
 * filament length. A missing analysis, an estimate of 0 or less, or a missing filament leaves that
 * view with its layout text.
 */
package de.melrera.android.octoapp.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import de.melrera.android.library.utils.Time;
import de.melrera.android.octoapp.R;
import de.melrera.android.octoapp.models.Filament;
import de.melrera.android.octoapp.models.GCodeFileAnalysis;

/**
 * Fragment displays details about the job and the gcode file, e.g. estimated time.
 */
public class GCodeFileDetailsAnalysisFragment extends AbstractGCodeDetailsFragment {

    @InjectView(R.id.gcodeJobDetailEstimatedPrintTime) TextView mEstimatedPrintTime;
    @InjectView(R.id.gcodeJobDetailFilamentLenghtTool0) TextView mFilamentLengthTool0;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gcode_file_details_job, container, false);
        ButterKnife.inject(this, rootView);

        // The base class must already hold a file here. Only its analysis may be null.
        GCodeFileAnalysis gCodeFileAnalysis = getGCodeFile().getGCodeFileAnalysis();

        if (gCodeFileAnalysis != null) {
            if (gCodeFileAnalysis.getEstimatedPrintTime() > 0) {
                mEstimatedPrintTime.setText(Time.secondsToHMS(gCodeFileAnalysis.getEstimatedPrintTime()));
            }


            Filament filament = gCodeFileAnalysis.getFilament();
            if (filament != null) {
                String lengthString = String.valueOf(filament.getLength());
                // The length is written between a "~ " prefix and a " mm" suffix to show that it
                // is approximate.
                mFilamentLengthTool0.setText("~ " + lengthString + " mm");
            }
        }


        return rootView;
    }
}
