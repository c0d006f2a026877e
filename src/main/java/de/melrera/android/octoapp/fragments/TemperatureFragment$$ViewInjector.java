package de.melrera.android.octoapp.fragments;

import butterknife.ButterKnife.Finder;

public class TemperatureFragment$$ViewInjector {
  /**
   * Each findRequiredView fails if the view is missing, so every listed view must exist in
   * fragment_temperature for inject to complete.
   */
  public static void inject(Finder finder, de.melrera.android.octoapp.fragments.TemperatureFragment target, Object source) {
    target.mBedTemperatureSeekBar = (android.widget.SeekBar) finder.findRequiredView(source, 2131427605, "field 'mBedTemperatureSeekBar'");
    target.mActualBedTemperatureTextView = (android.widget.TextView) finder.findRequiredView(source, 2131427599, "field 'mActualBedTemperatureTextView'");
    target.mBedTemperatureButton = (android.widget.Button) finder.findRequiredView(source, 2131427601, "field 'mBedTemperatureButton'");
    target.mTool0TemperatureSeekBar = (android.widget.SeekBar) finder.findRequiredView(source, 2131427595, "field 'mTool0TemperatureSeekBar'");
    target.mActualTool0TemperatureTextView = (android.widget.TextView) finder.findRequiredView(source, 2131427589, "field 'mActualTool0TemperatureTextView'");
    target.mTool0TemperatureButton = (android.widget.Button) finder.findRequiredView(source, 2131427591, "field 'mTool0TemperatureButton'");
    target.mTool0TargetTextView = (android.widget.TextView) finder.findRequiredView(source, 2131427590, "field 'mTool0TargetTextView'");
    target.mBedTargetTextView = (android.widget.TextView) finder.findRequiredView(source, 2131427600, "field 'mBedTargetTextView'");
  }

  /**
   * Sets every bound field back to null. Fragment code that runs after reset must handle null
   * views.
   */
  public static void reset(de.melrera.android.octoapp.fragments.TemperatureFragment target) {
    target.mBedTemperatureSeekBar = null;
    target.mActualBedTemperatureTextView = null;
    target.mBedTemperatureButton = null;
    target.mTool0TemperatureSeekBar = null;
    target.mActualTool0TemperatureTextView = null;
    target.mTool0TemperatureButton = null;
    target.mTool0TargetTextView = null;
    target.mBedTargetTextView = null;
  }
}
