/*
 * A dialog fragment with no title bar whose content is inflated from fragment_dialog_imprint.
 */
package de.melrera.android.octoapp.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import de.melrera.android.octoapp.MainActivity;
import de.melrera.android.octoapp.R;

/**
 * This fragment shows the imprint dialog of the {@link MainActivity}
 */
public class ImprintDialogFragment extends DialogFragment {

    /**
     * The FragmentManager needs a public no-argument constructor to re-create the fragment, for
     * example after a rotation.
     */
    public ImprintDialogFragment() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must run before content is added; onCreateDialog runs before the view
        // from onCreateView is set, so the title is removed in time.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment places the returned view in the dialog
        // itself.
        return inflater.inflate(R.layout.fragment_dialog_imprint, container, false);
    }
}
