package de.melrera.android.octoapp.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.ButterKnife.Finder;

/**
 * Binds MovementFragment's views and click handlers. findRequiredView throws when a view is
 * absent, and the quoted text names the field or method in that error.
 */
public class MovementFragment$$ViewInjector {
  public static void inject(Finder finder, final de.melrera.android.octoapp.fragments.MovementFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427520, "field 'mSnapshotImageView'");
    target.mSnapshotImageView = (ImageView) view;
    view = finder.findRequiredView(source, 2131427519, "field 'mjpegContainer'");
    target.mjpegContainer = (FrameLayout) view;
    view = finder.findRequiredView(source, 2131427518, "field 'mPreviewContainer'");
    target.mPreviewContainer = view;
    view = finder.findRequiredView(source, 2131427522, "field 'mWebcamMaySlowDownHint'");
    target.mWebcamMaySlowDownHint = view;
    // This view is stored as a field and is also the toggle button's click target.
    view = finder.findRequiredView(source, 2131427521, "field 'mLiveviewToggleButton' and method 'toggleLiveview'");
    target.mLiveviewToggleButton = (ImageView) view;
    view.setOnClickListener(new MovementFragment$$ViewInjector$1(target));
    view = finder.findRequiredView(source, 2131427517, "field 'mWebcamDisabledHint'");
    target.mWebcamDisabledHint = view;
    view = finder.findRequiredView(source, 2131427541, "field 'mSpeedBar'");
    target.mSpeedBar = (SeekBar) view;
    // The four speed buttons are looked up only to attach listeners and are kept in no field.
    view = finder.findRequiredView(source, 2131427537, "method 'setSpeed01'");
    view.setOnClickListener(new MovementFragment$$ViewInjector$2(target));
    view = finder.findRequiredView(source, 2131427538, "method 'setSpeed1'");
    view.setOnClickListener(new MovementFragment$$ViewInjector$3(target));
    view = finder.findRequiredView(source, 2131427539, "method 'setSpeed10'");
    view.setOnClickListener(new MovementFragment$$ViewInjector$4(target));
    view = finder.findRequiredView(source, 2131427540, "method 'setSpeed100'");
    view.setOnClickListener(new MovementFragment$$ViewInjector$5(target));
  }

  /**
   * Nulls only the fields. The click listeners stay attached to the views.
   */
  public static void reset(de.melrera.android.octoapp.fragments.MovementFragment target) {
    target.mSnapshotImageView = null;
    target.mjpegContainer = null;
    target.mPreviewContainer = null;
    target.mWebcamMaySlowDownHint = null;
    target.mLiveviewToggleButton = null;
    target.mWebcamDisabledHint = null;
    target.mSpeedBar = null;
  }
}
