package de.melrera.android.octoapp.fragments;

import butterknife.ButterKnife.Finder;

import de.melrera.android.octoapp.R;

public class SystemFragment$$ViewInjector {
  public static void inject(Finder finder, final de.melrera.android.octoapp.fragments.SystemFragment target, Object source) {
    android.view.View view;
    // findRequiredView fails with this description if the layout lacks the view, so all three
    // buttons must exist in fragment_system.
    view = finder.findRequiredView(source, R.id.button_shutdown, "field 'mShutdownButton' and method 'areYouSureDialog'");
    target.mShutdownButton = (android.widget.Button) view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a double tap
    // does not open two dialogs.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.areYouSureDialog((android.widget.Button)p0);
        }
      });
    view = finder.findRequiredView(source, R.id.button_reboot, "field 'mRebootButton' and method 'areYouSureDialog'");
    target.mRebootButton = (android.widget.Button) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.areYouSureDialog((android.widget.Button)p0);
        }
      });
    view = finder.findRequiredView(source, R.id.button_restart_octoprint, "field 'mRestartOctoPrintButton' and method 'areYouSureDialog'");
    target.mRestartOctoPrintButton = (android.widget.Button) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.areYouSureDialog((android.widget.Button)p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  public static void reset(de.melrera.android.octoapp.fragments.SystemFragment target) {
    target.mShutdownButton = null;
    target.mRebootButton = null;
    target.mRestartOctoPrintButton = null;
  }
}
