/*
 * Fills the overview views from the gcode file supplied by the base class: name, size, upload
 * date, origin, success and failure counts, and the last print. The views are injected first and
 * then written once in onCreateView. A size of 0 or a last-print timestamp of 0 leaves that view
 * with its layout text.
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
import de.melrera.android.octoapp.helper.ApiFormatter;
import de.melrera.android.octoapp.models.GCodeFile;

/**
 * Fragment displays overview information for a gcode file.
 */
public class GCodeFileDetailOverviewFragment extends AbstractGCodeDetailsFragment {

    @InjectView(R.id.gcodeFileDetailsFilename)             TextView mFilename;
    @InjectView(R.id.gcodeFileDetailsFilesize)             TextView mFilesize;
    @InjectView(R.id.gcodeFileDetailsUploadDate)           TextView mUploadDate;
    @InjectView(R.id.gcodeFileDetailsOrigin)               TextView mOrigin;
    @InjectView(R.id.gcodeFileDetailsSuccessfulPrints)     TextView mSuccessfulPrints;
    @InjectView(R.id.gcodeFileDetailsFailedPrints)         TextView mFailedPrints;
    @InjectView(R.id.gcodeFileDetailsLastPrint)            TextView mLastPrint;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gcode_file_details_general, container, false);
        ButterKnife.inject(this, rootView);

        // The file comes from AbstractGCodeDetailsFragment and must be available by the time the
        // view is created.
        GCodeFile gCodeFile = getGCodeFile();
        mFilename.setText(gCodeFile.getName());

        if(gCodeFile.getSize() > 0) {
            mFilesize.setText(ApiFormatter.formatFilesize(gCodeFile.getSize()));
        }
        // The timestamp is in seconds and is widened to long before multiplying by 1000, so
        // 1,500,000,000 s becomes 1,500,000,000,000 ms without an int overflow.
        mUploadDate.setText(Time.millisecondsToDate((long) gCodeFile.getUploadTimestamp() * 1000L));

        // Any origin other than local, including null, is shown as SD card, because
        // local.equals(null) is false.
        String origin = GCodeFile.Origin.local.equals(gCodeFile.getOrigin()) ?
                getString(R.string.gcode_details_origin_local) :
                getString(R.string.gcode_details_origin_sdcard);
        mOrigin.setText(origin);

        mSuccessfulPrints.setText(String.valueOf(gCodeFile.getAmountOfSuccess()));
        mFailedPrints.setText(String.valueOf(gCodeFile.getAmountOfFailures()));

        // A timestamp of 0 means the file was never printed, so the view keeps its layout text and
        // colour.
        if(gCodeFile.getLastPrintTimestamp() > 0) {
            // there is already a print
            StringBuilder lastPrintString = new StringBuilder();
            // Builds "date (result)", with the result text in green for a successful print and
            // orange for a failed one.
            lastPrintString.append(Time.millisecondsToDate(gCodeFile.getLastPrintTimestamp() * 1000));
            lastPrintString.append(" (");
            if (gCodeFile.wasLastPrintSuccessful()) {
                lastPrintString.append(getString(R.string.file_overview_snackbar_text_success));
                mLastPrint.setTextColor(getResources().getColor(R.color.holo_green_light));
            } else {
                lastPrintString.append(getString(R.string.file_overview_snackbar_text_failure));
                mLastPrint.setTextColor(getResources().getColor(R.color.holo_orange_light));
            }
            lastPrintString.append(")");

            mLastPrint.setText(lastPrintString.toString());
        }

        return rootView;
    }

}
