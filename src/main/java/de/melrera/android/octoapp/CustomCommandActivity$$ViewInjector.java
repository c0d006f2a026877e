/*
 * Binds the four view fields of CustomCommandActivity by id from the given source, and routes
 * clicks on the color button to openColorPicker. reset sets those fields back to null. inject
 * needs the layout already inflated, so CustomCommandActivity calls it after setContentView.
 */
package de.melrera.android.octoapp;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import info.hoang8f.widget.FButton;

public class CustomCommandActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CustomCommandActivity target, Object source) {
    target.mToolbar = (Toolbar)finder.findRequiredView(source, R.id.appToolbar, "field 'mToolbar'");
    target.mButtonNameEditText = (EditText)finder.findRequiredView(source, R.id.nameEditText, "field 'mButtonNameEditText'");
    target.mGcodeEditText = (EditText)finder.findRequiredView(source, R.id.gcodeCommand, "field 'mGcodeEditText'");
    View view = finder.findRequiredView(source, R.id.custom_command_button_color, "field 'mButton' and method 'openColorPicker'");
    target.mButton = (FButton)view;
    // Butterknife's debouncing listener drops rapid repeat clicks, so a quick double tap calls
    // openColorPicker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openColorPicker();
      }
    });
  }
  
  public static void reset(CustomCommandActivity target) {
    target.mToolbar = null;
    target.mButtonNameEditText = null;
    target.mGcodeEditText = null;
    target.mButton = null;
  }
}
