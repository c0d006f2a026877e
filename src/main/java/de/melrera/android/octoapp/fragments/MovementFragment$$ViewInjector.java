/*
 * Connects the movement screen's views to a MovementFragment. inject looks up each view by id
 * inside source, casts it, and stores it in the target's fields. It also attaches click listeners
 * that call the target's liveview toggle and its four speed methods. reset clears the stored
 * fields again, so inject has to run against an inflated layout first.
 */
package de.melrera.android.octoapp.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import de.melrera.android.octoapp.R;

public class MovementFragment$$ViewInjector {
  public static void inject(Finder finder, final MovementFragment target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not found in source, so a
    // layout without one of these views stops injection there.
    view = finder.findRequiredView(source, R.id.snapshot_image_view, "field 'mSnapshotImageView'");
    target.mSnapshotImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.mjpegContainer, "field 'mjpegContainer'");
    target.mjpegContainer = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.mPreviewContainer, "field 'mPreviewContainer'");
    target.mPreviewContainer = view;
    view = finder.findRequiredView(source, R.id.webcamMaySlowDownHint, "field 'mWebcamMaySlowDownHint'");
    target.mWebcamMaySlowDownHint = view;
    view = finder.findRequiredView(source, R.id.toggle_liveview_button, "field 'mLiveviewToggleButton' and method 'toggleLiveview'");
    target.mLiveviewToggleButton = (ImageView) view;
    // DebouncingOnClickListener lets through only the first of several clicks arriving in quick
    // succession, so a double tap does not start and then stop the stream.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toggleLiveview();
      }
    });
    view = finder.findRequiredView(source, R.id.mWebcamDisabledHint, "field 'mWebcamDisabledHint'");
    target.mWebcamDisabledHint = view;
    view = finder.findRequiredView(source, R.id.mSpeedBar, "field 'mSpeedBar'");
    target.mSpeedBar = (SeekBar) view;
    // The four speed buttons are only wired to methods and are never stored in fields, so reset
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.mSpeed01Button, "method 'setSpeed01'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setSpeed01();
      }
    });
    view = finder.findRequiredView(source, R.id.mSpeed1Button, "method 'setSpeed1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setSpeed1();
      }
    });
    view = finder.findRequiredView(source, R.id.mSpeed10Button, "method 'setSpeed10'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setSpeed10();
      }
    });
    view = finder.findRequiredView(source, R.id.mSpeed100Button, "method 'setSpeed100'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setSpeed100();
      }
    });
  }

  /**
   * Only the field references are nulled. The listeners stay attached to the views.
   */
  public static void reset(MovementFragment target) {
    target.mSnapshotImageView = null;
    target.mjpegContainer = null;
    target.mPreviewContainer = null;
    target.mWebcamMaySlowDownHint = null;
    target.mLiveviewToggleButton = null;
    target.mWebcamDisabledHint = null;
    target.mSpeedBar = null;
  }
}
