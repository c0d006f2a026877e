/*
 * Shows an untitled feedback dialog with two buttons, each optional. One opens a chooser for an
 * email draft with a fixed recipient and subject. The other asks the hosting MainActivity's rating
 * dialog to rate now. onCreateDialog removes the title before onCreateView supplies the content.
 */
package de.melrera.android.octoapp.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.ShareCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import de.melrera.android.octoapp.MainActivity;
import de.melrera.android.octoapp.R;

/**
 * This fragment handles the feedback dialog of the {@link MainActivity}
 */
public class FeedbackDialogFragment extends DialogFragment {

    public static final String TAG = "FeedbackDialogManager";

    public FeedbackDialogFragment() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must be called before the window gets content, so it runs here on the
        // fresh dialog, before onCreateView's view is set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.dialog_fragment_feedback, container, false);

        final Button btnSendMail = (Button) rootView.findViewById(R.id.btn_send_mail);

        // Each button is wired only if the layout contains it; a layout without one simply skips
        // that action.
        if (btnSendMail != null) {

            btnSendMail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ShareCompat.IntentBuilder intentBuilder = ShareCompat.IntentBuilder.from(getActivity());
                    // The message/rfc822 type narrows the chooser to apps that handle email
                    // messages.
                    intentBuilder.setType("message/rfc822");
                    intentBuilder.addEmailTo("support@app.example");
                    intentBuilder.setSubject("OctoDroid Support Request");
                    intentBuilder.setChooserTitle("Send E-Mail");
                    // The builder was made from getActivity() at click time, so this relies on the
                    // fragment still being attached when the button is pressed.
                    intentBuilder.startChooser();
                }
            });
        }

        final Button btnRate = (Button) rootView.findViewById(R.id.btn_rate_octodroid);

        if (btnRate != null) {

            btnRate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Under any other host activity the button does nothing.
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).getEasyRatingDialog().rateNow();
                    }
                }
            });
        }

        return rootView;
    }
}
