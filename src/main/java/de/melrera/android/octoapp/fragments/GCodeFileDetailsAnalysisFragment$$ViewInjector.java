package de.melrera.android.octoapp.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class GCodeFileDetailsAnalysisFragment$$ViewInjector {
  /**
   * Binds the estimate and filament views; both ids must be present in the inflated layout.
   */
  public static void inject(Finder finder, GCodeFileDetailsAnalysisFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427493, "field 'mEstimatedPrintTime'");
    target.mEstimatedPrintTime = (TextView) view;
    view = finder.findRequiredView(source, 2131427495, "field 'mFilamentLengthTool0'");
    target.mFilamentLengthTool0 = (TextView) view;
  }

  /**
   * Clears both bindings so no view references remain after reset.
   */
  public static void reset(GCodeFileDetailsAnalysisFragment target) {
    target.mEstimatedPrintTime = null;
    target.mFilamentLengthTool0 = null;
  }
}
