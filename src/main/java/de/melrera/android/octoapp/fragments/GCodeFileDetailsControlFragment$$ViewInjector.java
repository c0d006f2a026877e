package de.melrera.android.octoapp.fragments;

import android.widget.Button;

import butterknife.ButterKnife;

/**
 * Assigns both button fields from source, and reset clears them again.
 */
public class GCodeFileDetailsControlFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final de.melrera.android.octoapp.fragments.GCodeFileDetailsControlFragment target, Object source) {
    // findRequiredView fails, naming the quoted field, if the view is missing from source.
    target.printButton = (Button) finder.findRequiredView(source, 2131427497, "field 'printButton'");
    target.deleteButton = (Button) finder.findRequiredView(source, 2131427498, "field 'deleteButton'");
  }

  public static void reset(de.melrera.android.octoapp.fragments.GCodeFileDetailsControlFragment target) {
    target.printButton = null;
    target.deleteButton = null;
  }
}
