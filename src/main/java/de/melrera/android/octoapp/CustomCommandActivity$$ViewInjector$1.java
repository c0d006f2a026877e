package de.melrera.android.octoapp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CustomCommandActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final CustomCommandActivity target;
  
  CustomCommandActivity$$ViewInjector$1(CustomCommandActivity target) {
    this.target = target;
  }
  
  /**
   * Forwards a debounced click on the color button to openColorPicker.
   */
  @Override
  public void doClick(View view) {
    this.target.openColorPicker();
  }
}
