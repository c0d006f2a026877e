/*
 * Binds SystemFragment's three power buttons to views in an inflated layout and routes their
 * clicks to its confirmation dialog. inject looks up each button by resource id in source, stores
 * it in the matching field of target and attaches one shared click listener. reset clears those
 * fields again. inject must run after the layout exists, because every lookup is required.
 */
package de.melrera.android.octoapp.fragments;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import de.melrera.android.octoapp.R;

public class SystemFragment$$ViewInjector {
  public static void inject(Finder finder, final SystemFragment target, Object source) {
    View view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a double tap
    // does not open two dialogs. One listener serves all three buttons.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.areYouSureDialog((Button) clickedView);
      }
    };
    // Each required lookup fails with the quoted description if the layout lacks the id. The cast
    // assumes the view is a Button.
    view = finder.findRequiredView(source, R.id.button_shutdown, "field 'mShutdownButton' and method 'areYouSureDialog'");
    target.mShutdownButton = (Button) view;
    view.setOnClickListener(listener);
    view = finder.findRequiredView(source, R.id.button_reboot, "field 'mRebootButton' and method 'areYouSureDialog'");
    target.mRebootButton = (Button) view;
    view.setOnClickListener(listener);
    view = finder.findRequiredView(source, R.id.button_restart_octoprint, "field 'mRestartOctoPrintButton' and method 'areYouSureDialog'");
    target.mRestartOctoPrintButton = (Button) view;
    view.setOnClickListener(listener);
  }

  /**
   * Undoes only the field assignments made by inject. The click listeners stay attached to the
   * views.
   */
  public static void reset(SystemFragment target) {
    target.mShutdownButton = null;
    target.mRebootButton = null;
    target.mRestartOctoPrintButton = null;
  }
}
