package de.melrera.android.octoapp.fragments;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import de.melrera.android.octoapp.widgets.OctoDroidButton;

public class CurrentJobFragment$$ViewInjector {
  /**
   * Binds each field to its view in source; findRequiredView fails when an id is absent, so every
   * listed view must exist in the inflated layout. The two buttons and the image also get click
   * listeners here.
   */
  public static void inject(Finder finder, final CurrentJobFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427458, "field 'mProVersionTextView'");
    target.mProVersionTextView = (TextView) view;
    // Cancel and the pause toggle each get their own listener instance, but both end in
    // onPauseResumeClick.
    view = finder.findRequiredView(source, 2131427456, "field 'mCancelButton' and method 'onPauseResumeClick'");
    target.mCancelButton = (OctoDroidButton) view;
    view.setOnClickListener(new CurrentJobFragment$$ViewInjector$1(target));
    view = finder.findRequiredView(source, 2131427457, "field 'mPauseToggleButton' and method 'onPauseResumeClick'");
    target.mPauseToggleButton = (OctoDroidButton) view;
    view.setOnClickListener(new CurrentJobFragment$$ViewInjector$2(target));
    view = finder.findRequiredView(source, 2131427461, "field 'mSnapshotImageView' and method 'loadSnapshot'");
    target.mSnapshotImageView = (ImageView) view;
    view.setOnClickListener(new CurrentJobFragment$$ViewInjector$3(target));
    view = finder.findRequiredView(source, 2131427459, "field 'mSnapshotCard'");
    target.mSnapshotCard = (CardView) view;
    view = finder.findRequiredView(source, 2131427470, "field 'mTimeLeftTextView'");
    target.mTimeLeftTextView = (TextView) view;
    view = finder.findRequiredView(source, 2131427472, "field 'mTotalTimeTextView'");
    target.mTotalTimeTextView = (TextView) view;
    view = finder.findRequiredView(source, 2131427467, "field 'mFileTextView'");
    target.mFileTextView = (TextView) view;
    view = finder.findRequiredView(source, 2131427465, "field 'mMachineStateTextView'");
    target.mMachineStateTextView = (TextView) view;
    view = finder.findRequiredView(source, 2131427452, "field 'mPercentTextView'");
    target.mPercentTextView = (TextView) view;
    view = finder.findRequiredView(source, 2131427453, "field 'mProgressBar'");
    target.mProgressBar = (ProgressBar) view;
  }

  /**
   * Nulls every bound field; afterwards the null checks in handleOnJobChangedEvent skip those view
   * updates.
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
