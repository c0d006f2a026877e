/*
 * Connects CommandsFragment to its inflated views. Six fields are set from views found in source.
 * The terminal's execute button calls executeCommand, and three preset buttons share one listener
 * that calls onCommandClicked. reset undoes only the field half.
 */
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

import de.melrera.android.octoapp.R;

public class CommandsFragment$$ViewInjector {
  /**
   * Binds each field to its view in fragment_commands; findRequiredView fails when an id is
   * absent. The execute button and the three preset buttons also get their click listeners here.
   */
  public static void inject(Finder finder, final CommandsFragment target, Object source) {
    // One local is reused for every lookup; each cast assumes the layout's view has the field's
    // type.
    View view;
    view = finder.findRequiredView(source, R.id.commands_octodroid_button_wrapper, "field 'mOctoDroidButtonWrapper'");
    target.mOctoDroidButtonWrapper = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.commands_octodroid_button_hint, "field 'mOctoDroidButtonHint'");
    target.mOctoDroidButtonHint = (TextView) view;
    view = finder.findRequiredView(source, R.id.commands_octodroid_button_delete_hint, "field 'mOctoDroidButtonDeleteHint'");
    target.mOctoDroidButtonDeleteHint = (TextView) view;
    view = finder.findRequiredView(source, R.id.command_terminal_command, "field 'mGCodeTerminalCommand'");
    target.mGCodeTerminalCommand = (EditText) view;
    // The same view is both stored and given the execute listener, hence the combined description.
    view = finder.findRequiredView(source, R.id.command_terminal_execute_btn, "field 'mTerminalExecuteButton' and method 'executeCommand'");
    target.mTerminalExecuteButton = (ImageButton) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The cast matches the field's type; a view of another type at this id would throw a
        // ClassCastException on the first click.
        target.executeCommand((ImageButton) clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.command_terminal_progress_bar, "field 'mProgressBar'");
    target.mProgressBar = (ProgressBar) view;
    // The three presets share onCommandClicked; it tells them apart by the view's id.
    DebouncingOnClickListener presetListener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Each preset view must be a Button, or the cast throws when it is clicked.
        target.onCommandClicked((Button) clickedView);
      }
    };
    // The preset buttons have no fields, only the listener, so reset leaves them untouched.
    view = finder.findRequiredView(source, R.id.command_terminal_preset_command_button1, "method 'onCommandClicked'");
    view.setOnClickListener(presetListener);
    view = finder.findRequiredView(source, R.id.command_terminal_preset_command_button2, "method 'onCommandClicked'");
    view.setOnClickListener(presetListener);
    view = finder.findRequiredView(source, R.id.command_terminal_preset_command_button3, "method 'onCommandClicked'");
    view.setOnClickListener(presetListener);
  }

  /**
   * Nulls every bound field; the click listeners stay on the old views.
   */
  public static void reset(CommandsFragment target) {
    // The fields are cleared in the order inject set them.
    target.mOctoDroidButtonWrapper = null;
    target.mOctoDroidButtonHint = null;
    target.mOctoDroidButtonDeleteHint = null;
    target.mGCodeTerminalCommand = null;
    target.mTerminalExecuteButton = null;
    target.mProgressBar = null;
  }
}
