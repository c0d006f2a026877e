/*
 * Connects the overview's three text views to an OverviewInfoFragment. inject finds and casts each
 * view, and reset clears the fields again.
 */
package de.melrera.android.octoapp.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import de.melrera.android.octoapp.R;

public class OverviewInfoFragment$$ViewInjector {
  public static void inject(Finder finder, final OverviewInfoFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.canvas_status_textview, "field 'mStatusTextView'");
    target.mStatusTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.octoprint_version_textview, "field 'mOctoPrintVersion'");
    target.mOctoPrintVersion = (TextView) view;
    view = finder.findRequiredView(source, R.id.api_version_textview, "field 'mApiVersion'");
    target.mApiVersion = (TextView) view;
  }

  /**
   * After reset the fragment's own null checks on these fields skip any late updates.
   */
  public static void reset(OverviewInfoFragment target) {
    target.mStatusTextView = null;
    target.mOctoPrintVersion = null;
    target.mApiVersion = null;
  }
}
