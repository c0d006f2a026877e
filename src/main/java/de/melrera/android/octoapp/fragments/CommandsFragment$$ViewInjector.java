package de.melrera.android.octoapp.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

public class CommandsFragment$$ViewInjector {
  /**
   * Binds each field to its view in fragment_commands; findRequiredView fails when an id is
   * absent. The execute button and the three preset buttons also get their click listeners here.
   */
  public static void inject(Finder finder, final CommandsFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427672, "field 'mOctoDroidButtonWrapper'");
    target.mOctoDroidButtonWrapper = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131427671, "field 'mOctoDroidButtonHint'");
    target.mOctoDroidButtonHint = (TextView) view;
    view = finder.findRequiredView(source, 2131427670, "field 'mOctoDroidButtonDeleteHint'");
    target.mOctoDroidButtonDeleteHint = (TextView) view;
    view = finder.findRequiredView(source, 2131427663, "field 'mGCodeTerminalCommand'");
    target.mGCodeTerminalCommand = (EditText) view;
    view = finder.findRequiredView(source, 2131427664, "field 'mTerminalExecuteButton' and method 'executeCommand'");
    target.mTerminalExecuteButton = (ImageButton) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.executeCommand((ImageButton) clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131427668, "field 'mProgressBar'");
    target.mProgressBar = (ProgressBar) view;
    // The three presets share onCommandClicked; it tells them apart by the view's id.
    DebouncingOnClickListener presetListener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCommandClicked((Button) clickedView);
      }
    };
    view = finder.findRequiredView(source, 2131427665, "method 'onCommandClicked'");
    view.setOnClickListener(presetListener);
    view = finder.findRequiredView(source, 2131427666, "method 'onCommandClicked'");
    view.setOnClickListener(presetListener);
    view = finder.findRequiredView(source, 2131427667, "method 'onCommandClicked'");
    view.setOnClickListener(presetListener);
  }

  /**
   * Nulls every bound field; the click listeners stay on the old views.
   */
  public static void reset(CommandsFragment target) {
    target.mOctoDroidButtonWrapper = null;
    target.mOctoDroidButtonHint = null;
    target.mOctoDroidButtonDeleteHint = null;
    target.mGCodeTerminalCommand = null;
    target.mTerminalExecuteButton = null;
    target.mProgressBar = null;
  }
}
