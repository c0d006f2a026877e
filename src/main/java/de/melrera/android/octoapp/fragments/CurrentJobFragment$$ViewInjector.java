/*
 * Binds the views of the current-job layout to the fields of a CurrentJobFragment and attaches its
 * click handlers, and reset clears those fields again. inject looks up each id in source through
 * the Finder and casts the result to the field's type, so a layout view of a different type fails
 * with a ClassCastException during injection. Cancel and the pause toggle share one listener,
 * while the snapshot image gets its own listener, which reloads the snapshot.
 */
package de.melrera.android.octoapp.fragments;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import de.melrera.android.octoapp.R;
import de.melrera.android.octoapp.widgets.OctoDroidButton;

public class CurrentJobFragment$$ViewInjector {
  /**
   * ButterKnife.inject runs this with the fragment and its inflated root view. findRequiredView
   * fails with the quoted field and method description when an id is absent, so every id listed
   * here must exist in the layout.
   */
  public static void inject(Finder finder, final CurrentJobFragment target, Object source) {
    View view;
    // Cancel and the pause toggle share one debouncing listener, which forwards a click to
    // onPauseResumeClick, casting the view to Button; the handler tells the two buttons apart by
    // view id.
    DebouncingOnClickListener pauseResumeListener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPauseResumeClick((Button) clickedView);
      }
    };
    view = finder.findRequiredView(source, R.id.proNoticeTextView, "field 'mProVersionTextView'");
    target.mProVersionTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.cancelButton, "field 'mCancelButton' and method 'onPauseResumeClick'");
    target.mCancelButton = (OctoDroidButton) view;
    // The cancel button and the pause toggle below are given this same listener instance, so the
    // click handler cannot tell them apart by listener and has to check the view id instead.
    view.setOnClickListener(pauseResumeListener);
    view = finder.findRequiredView(source, R.id.pauseToggleButton, "field 'mPauseToggleButton' and method 'onPauseResumeClick'");
    target.mPauseToggleButton = (OctoDroidButton) view;
    view.setOnClickListener(pauseResumeListener);
    view = finder.findRequiredView(source, R.id.snapshotImageView, "field 'mSnapshotImageView' and method 'loadSnapshot'");
    target.mSnapshotImageView = (ImageView) view;
    // Each tap on the snapshot calls loadSnapshot, which returns early when no printer is selected
    // and otherwise fetches a fresh image.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.loadSnapshot();
      }
    });
    view = finder.findRequiredView(source, R.id.snapshotCardView, "field 'mSnapshotCard'");
    target.mSnapshotCard = (CardView) view;
    view = finder.findRequiredView(source, R.id.jobTimeLeftTextView, "field 'mTimeLeftTextView'");
    target.mTimeLeftTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.jobTotalTimeTextView, "field 'mTotalTimeTextView'");
    target.mTotalTimeTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.jobFileTextView, "field 'mFileTextView'");
    target.mFileTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.jobMachineStateTextView, "field 'mMachineStateTextView'");
    target.mMachineStateTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.jobPercentTextView, "field 'mPercentTextView'");
    target.mPercentTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.jobProgressBar, "field 'mProgressBar'");
    target.mProgressBar = (ProgressBar) view;
  }

  /**
   * Nulls each of the eleven view fields that inject set. The click listeners stay attached to the
   * views themselves.
   */
  public static void reset(CurrentJobFragment target) {
    target.mProVersionTextView = null;
    target.mCancelButton = null;
    target.mPauseToggleButton = null;
    target.mSnapshotImageView = null;
    target.mSnapshotCard = null;
    target.mTimeLeftTextView = null;
    target.mTotalTimeTextView = null;
    target.mFileTextView = null;
    target.mMachineStateTextView = null;
    target.mPercentTextView = null;
    target.mProgressBar = null;
  }
}
