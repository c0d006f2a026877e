/*
 * Binds the eight temperature widgets of TemperatureFragment to views in an inflated layout: two
 * seek bars, two buttons and four text views. inject looks up each one by resource id in source
 * and casts it into the matching field of target. Unlike SystemFragment$$ViewInjector, it attaches
 * no listeners, so TemperatureFragment wires them itself. reset clears all eight fields.
 */
package de.melrera.android.octoapp.fragments;

import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import de.melrera.android.octoapp.R;

public class TemperatureFragment$$ViewInjector {
  public static void inject(Finder finder, TemperatureFragment target, Object source) {
    // Every lookup is required, so a layout missing any of these ids fails here with the quoted
    // field name. That happens before the fragment sets any listeners.
    target.mBedTemperatureSeekBar = (SeekBar) finder.findRequiredView(source, R.id.bed_target_seekbar, "field 'mBedTemperatureSeekBar'");
    target.mActualBedTemperatureTextView = (TextView) finder.findRequiredView(source, R.id.bed_temperature_text_view, "field 'mActualBedTemperatureTextView'");
    target.mBedTemperatureButton = (Button) finder.findRequiredView(source, R.id.bed_temperature_button, "field 'mBedTemperatureButton'");
    target.mTool0TemperatureSeekBar = (SeekBar) finder.findRequiredView(source, R.id.tool_0_target_seekbar, "field 'mTool0TemperatureSeekBar'");
    target.mActualTool0TemperatureTextView = (TextView) finder.findRequiredView(source, R.id.tool_0_temperature_text_view, "field 'mActualTool0TemperatureTextView'");
    target.mTool0TemperatureButton = (Button) finder.findRequiredView(source, R.id.tool_0_temperature_button, "field 'mTool0TemperatureButton'");
    target.mTool0TargetTextView = (TextView) finder.findRequiredView(source, R.id.tool_0_target_textView, "field 'mTool0TargetTextView'");
    target.mBedTargetTextView = (TextView) finder.findRequiredView(source, R.id.bed_target_textView, "field 'mBedTargetTextView'");
  }

  /**
   * Sets every field that inject assigned back to null. The views themselves are left untouched.
   */
  public static void reset(TemperatureFragment target) {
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
