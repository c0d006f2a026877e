/*
 * Shows the progress and outcome of a connection test as a view pager page. onCreateView starts
 * the wheel spinning and keeps the status text and the hosting AddPrinterActivity. The caller then
 * reports the result through setFailed or setSuccess, which stop the wheel, show the outcome text
 * and enable the matching button on the activity. reset returns the page to the testing state for
 * another run.
 */
package de.melrera.android.octoapp.fragments.addprinter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.todddavies.components.progressbar.ProgressWheel;

import de.melrera.android.octoapp.AddPrinterActivity;
import de.melrera.android.octoapp.R;
import de.melrera.android.octoapp.fragments.ViewPagerFragment;

/**
 * Expected parent activity: {@link AddPrinterActivity}
 */
public class AddPrinterTestFragment extends ViewPagerFragment {

    private ProgressWheel progressWheel;
    private TextView statusText;
    private AddPrinterActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_connection_test, container, false);

        progressWheel = (ProgressWheel) rootView.findViewById(R.id.connection_progress_wheel);
        if (progressWheel != null) {
            progressWheel.spin();
        }

        statusText = (TextView) rootView.findViewById(R.id.connection_status_text);
        // This cast throws ClassCastException under any other host activity.
        activity = (AddPrinterActivity) getActivity();

        return rootView;
    }

    public void setFailed() {
        // This local variable shadows the field; the field is used only for the button call
        // further down.
        Activity activity = getActivity();

        // Returns without changes when the fragment has no activity or the activity is finishing,
        // since getString needs an attached fragment.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (progressWheel != null) {
            progressWheel.stopSpinning();
            progressWheel.setText(getString(R.string.fail));
        }

        if (statusText != null) {
            statusText.setText(getString(R.string.connection_test_error_message));
        }

        if (this.activity != null) {
            this.activity.enableBackButton();
        }
    }

    public void setSuccess() {
        Activity activity = getActivity();

        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (progressWheel != null) {
            progressWheel.stopSpinning();
            progressWheel.setText(getString(R.string.success));
        }

        if (statusText != null) {
            statusText.setText(getString(R.string.connection_test_success_message));
        }

        if (this.activity != null) {
            this.activity.enableFinishButton();
        }
    }

    /**
     * Unlike setFailed and setSuccess, this has no activity check, so it must only be called while
     * the fragment is attached, because getString throws otherwise. It also leaves both activity
     * buttons as they are.
     */
    public void reset() {
        if (progressWheel != null) {
            progressWheel.spin();
            progressWheel.setText(getString(R.string.testing));
        }

        if (statusText != null) {
            statusText.setText(getString(R.string.testing_connection_message));
        }
    }
}
