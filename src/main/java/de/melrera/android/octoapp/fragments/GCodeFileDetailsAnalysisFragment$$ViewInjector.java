/*
 * Binds the estimated-print-time and filament-length TextViews to the analysis fragment's fields,
 * and reset nulls both fields again.
 */
package de.melrera.android.octoapp.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import de.melrera.android.octoapp.R;

public class GCodeFileDetailsAnalysisFragment$$ViewInjector {
  public static void inject(Finder finder, GCodeFileDetailsAnalysisFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gcodeJobDetailEstimatedPrintTime, "field 'mEstimatedPrintTime'");
    target.mEstimatedPrintTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.gcodeJobDetailFilamentLenghtTool0, "field 'mFilamentLengthTool0'");
    target.mFilamentLengthTool0 = (TextView) view;
  }

  public static void reset(GCodeFileDetailsAnalysisFragment target) {
    target.mEstimatedPrintTime = null;
    target.mFilamentLengthTool0 = null;
  }
}
