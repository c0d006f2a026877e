package de.melrera.android.octoapp.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class GCodeFileDetailOverviewFragment$$ViewInjector {
  /**
   * Binds the seven detail views; each id must exist in the inflated layout or binding fails.
   */
  public static void inject(Finder finder, GCodeFileDetailOverviewFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427501, "field 'mFilename'");
    target.mFilename = (TextView) view;
    view = finder.findRequiredView(source, 2131427503, "field 'mFilesize'");
    target.mFilesize = (TextView) view;
    view = finder.findRequiredView(source, 2131427505, "field 'mUploadDate'");
    target.mUploadDate = (TextView) view;
    view = finder.findRequiredView(source, 2131427507, "field 'mOrigin'");
    target.mOrigin = (TextView) view;
    view = finder.findRequiredView(source, 2131427510, "field 'mSuccessfulPrints'");
    target.mSuccessfulPrints = (TextView) view;
    view = finder.findRequiredView(source, 2131427512, "field 'mFailedPrints'");
    target.mFailedPrints = (TextView) view;
    view = finder.findRequiredView(source, 2131427514, "field 'mLastPrint'");
    target.mLastPrint = (TextView) view;
  }

  /**
   * Clears every binding so the fragment holds no view references after reset.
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
