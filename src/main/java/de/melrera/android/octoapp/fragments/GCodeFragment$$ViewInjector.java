/*
 * Fills the swipe-refresh layout and progress bar fields of the G-code file list fragment from a
 * source view by id. Reset nulls both, so the fragment keeps no views after teardown.
 */
package de.melrera.android.octoapp.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import de.melrera.android.octoapp.R;

public class GCodeFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GCodeFragment target, Object source) {
    // A missing id makes findRequiredView throw, naming the field in its message.
    target.mRefreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.file_refresh_layout, "field 'mRefreshLayout'");
    target.mProgressBar = (ProgressBar) finder.findRequiredView(source, R.id.fragment_gcode_progressbar, "field 'mProgressBar'");
  }

  public static void reset(GCodeFragment target) {
    target.mRefreshLayout = null;
    target.mProgressBar = null;
  }
}
