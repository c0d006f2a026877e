/*
 * Fills the print and delete button fields of the file details control fragment from a source
 * view, looking each up by id, and nulls both fields again on reset.
 */
package de.melrera.android.octoapp.fragments;

import android.widget.Button;

import butterknife.ButterKnife;

import de.melrera.android.octoapp.R;

public class GCodeFileDetailsControlFragment$$ViewInjector {
  /**
   * findRequiredView throws when an id is absent from the source, naming the field in its message.
   */
  public static void inject(ButterKnife.Finder finder, final GCodeFileDetailsControlFragment target, Object source) {
    target.printButton = (Button) finder.findRequiredView(source, R.id.printFileButton, "field 'printButton'");
    target.deleteButton = (Button) finder.findRequiredView(source, R.id.deleteFileButton, "field 'deleteButton'");
  }

  public static void reset(GCodeFileDetailsControlFragment target) {
    target.printButton = null;
    target.deleteButton = null;
  }
}
