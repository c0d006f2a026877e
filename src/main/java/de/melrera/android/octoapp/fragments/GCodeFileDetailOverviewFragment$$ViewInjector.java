/*
 * Binds the seven detail TextViews of the gcode file overview layout to the fragment's fields.
 * findRequiredView fails with the quoted field name when an id is missing, and reset nulls the
 * fields again.
 */
package de.melrera.android.octoapp.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import de.melrera.android.octoapp.R;

public class GCodeFileDetailOverviewFragment$$ViewInjector {
  public static void inject(Finder finder, GCodeFileDetailOverviewFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gcodeFileDetailsFilename, "field 'mFilename'");
    target.mFilename = (TextView) view;
    view = finder.findRequiredView(source, R.id.gcodeFileDetailsFilesize, "field 'mFilesize'");
    target.mFilesize = (TextView) view;
    view = finder.findRequiredView(source, R.id.gcodeFileDetailsUploadDate, "field 'mUploadDate'");
    target.mUploadDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.gcodeFileDetailsOrigin, "field 'mOrigin'");
    target.mOrigin = (TextView) view;
    view = finder.findRequiredView(source, R.id.gcodeFileDetailsSuccessfulPrints, "field 'mSuccessfulPrints'");
    target.mSuccessfulPrints = (TextView) view;
    view = finder.findRequiredView(source, R.id.gcodeFileDetailsFailedPrints, "field 'mFailedPrints'");
    target.mFailedPrints = (TextView) view;
    view = finder.findRequiredView(source, R.id.gcodeFileDetailsLastPrint, "field 'mLastPrint'");
    target.mLastPrint = (TextView) view;
  }

  /**
   * Clears the same seven fields that inject set, so no view is still referenced once this has
   * run.
   */
  public static void reset(GCodeFileDetailOverviewFragment target) {
    target.mFilename = null;
    target.mFilesize = null;
    target.mUploadDate = null;
    target.mOrigin = null;
    target.mSuccessfulPrints = null;
    target.mFailedPrints = null;
    target.mLastPrint = null;
  }
}
