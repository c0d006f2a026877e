/*
 * Displays the running print job of the selected printer (webcam snapshot, file, time left and
 * total, percent done and machine state) and lets the user pause or cancel it after confirming.
 * onCreateView injects the views and applies the printer's webcam settings. Between onStart and
 * onStop the fragment is registered on the event bus, and its @Subscribe handlers redraw the views
 * from job, connection and printer-settings events. The pause and cancel buttons are disabled
 * while a command is in flight. They are enabled again after a failed send or on the next
 * connection event, but only when the pro version is present.
 */
package de.melrera.android.octoapp.fragments;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.common.eventbus.Subscribe;

import de.melrera.android.library.utils.Time;
import de.melrera.android.octoapp.R;
import de.melrera.android.octoapp.api.ApiHelper;
import de.melrera.android.octoapp.api.OctoPrintUniversalCallback;
import de.melrera.android.octoapp.events.OnConnectionChangedEvent;
import de.melrera.android.octoapp.events.OnJobChangedEvent;
import de.melrera.android.octoapp.events.OnPrinterSettingsChangedEvent;
import de.melrera.android.octoapp.helper.ApiFormatter;
import de.melrera.android.octoapp.helper.EventBusHelper;
import de.melrera.android.octoapp.helper.PreferenceHelper;
import de.melrera.android.octoapp.helper.PrinterHelper;
import de.melrera.android.octoapp.models.GCodeFile;
import de.melrera.android.octoapp.models.GCodeFileAnalysis;
import de.melrera.android.octoapp.models.Job;
import de.melrera.android.octoapp.models.Printer;
import de.melrera.android.octoapp.models.Progress;
import de.melrera.android.octoapp.models.SerialConnection;
import de.melrera.android.octoapp.models.WebcamSettings;
import de.melrera.android.octoapp.models.commands.CancelCommand;
import de.melrera.android.octoapp.models.commands.PauseCommand;
import de.melrera.android.octoapp.models.commands.PrinterCommand;
import de.melrera.android.octoapp.widgets.OctoDroidButton;

import retrofit.RetrofitError;

public class CurrentJobFragment extends Fragment {

    public static final String TAG = "CurrentJobFragments";
    /**
     * Holds the selected printer, or null when none is selected; in that case onCreateView skips
     * all setup and loadSnapshot does nothing. A printer-settings event replaces it.
     */
    private Printer printer;
    Context appContext;
    /**
     * The activity is kept because the confirmation dialog needs an activity context. Glide, the
     * preference checks and the API calls use the application context instead.
     */
    private Context activity;

    /**
     * The injected views are filled by ButterKnife.inject in onCreateView. The job and connection
     * handlers null-check most of them before use.
     */
    @InjectView(R.id.proNoticeTextView)      TextView mProVersionTextView;
    @InjectView(R.id.cancelButton)           OctoDroidButton mCancelButton;
    @InjectView(R.id.pauseToggleButton)      OctoDroidButton mPauseToggleButton;
    @InjectView(R.id.snapshotImageView)      ImageView mSnapshotImageView;
    @InjectView(R.id.snapshotCardView)       CardView mSnapshotCard;
    @InjectView(R.id.jobTimeLeftTextView)    TextView mTimeLeftTextView;
    @InjectView(R.id.jobTotalTimeTextView)   TextView mTotalTimeTextView;
    @InjectView(R.id.jobFileTextView)        TextView mFileTextView;
    @InjectView(R.id.jobMachineStateTextView) TextView mMachineStateTextView;
    @InjectView(R.id.jobPercentTextView)     TextView mPercentTextView;
    @InjectView(R.id.jobProgressBar)         ProgressBar mProgressBar;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_current_job, container, false);
        activity       = getActivity();
        appContext      = activity.getApplicationContext();
        // This must run before any of the view fields below are touched, or they are still null.
        ButterKnife.inject(this, rootView);

        printer = PrinterHelper.getSelectedPrinter(appContext);
        if (printer != null) {
            // Hides the snapshot card for a printer without a webcam. A later printer-settings
            // event can show it again.
            if (!printer.hasWebcam()) {
                mSnapshotCard.setVisibility(View.GONE);
            }

            // A scale of -1 mirrors the image about its centre. Vertical and horizontal flips are
            // independent, so both together turn the image by 180 degrees.
            WebcamSettings webcam = printer.getSettings().getWebcamSettings();
            if (webcam.isFlipVertical()) {
                mSnapshotImageView.setScaleY(-1);
            }

            if (webcam.isFlipHorizontal()) {
                mSnapshotImageView.setScaleX(-1);
            }

            loadSnapshot();
            mSnapshotImageView.setBackgroundColor(Color.TRANSPARENT);

            // The job handler passes the truncated completion, so a completion of 42.9 shows as 42
            // of 100.
            mProgressBar.setMax(100); // used to display percentage

            // This runs after the rest of setup, so a user without the pro version starts with
            // both buttons disabled.
            applyProVersionLimits();
        }

        return rootView;
    }

    /**
     * Without the pro version, the buttons are disabled and the notice is shown. enableControls
     * checks the same flag, so later events cannot enable the buttons again.
     */
    private void applyProVersionLimits() {
        if (!PreferenceHelper.hasProVersion(appContext)) {
            disableControls();
            mProVersionTextView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Loads the snapshot URL into the image view with both Glide's memory cache and disk cache
     * turned off. Each call therefore fetches a new frame from the same URL instead of reusing the
     * previous image.
     */
    @OnClick(R.id.snapshotImageView)
    void loadSnapshot() {
        // Without a selected printer there is nothing to load.
        if (printer == null) {
            return;
        }
        WebcamSettings webcam = printer.getSettings().getWebcamSettings();
        if(webcam != null) {
            String fullUrl = printer.getFullSnapshotUrl();
            Glide.with(appContext)
                 .load(fullUrl)
                 .skipMemoryCache(true)
                 .diskCacheStrategy(DiskCacheStrategy.NONE)
                 .crossFade()
                 .into(mSnapshotImageView);
        }
    }

    /**
     * Asks for confirmation before doing anything. "No" only cancels the dialog. "Yes" sends a
     * CancelCommand for the cancel button and a PauseCommand for the toggle, whether the toggle
     * currently looks like pause or resume.
     */
    @OnClick({R.id.pauseToggleButton, R.id.cancelButton})
    public void onPauseResumeClick(final Button button) {

        // initialize "are you sure?" Dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.dialog_are_you_sure_title);
        builder.setNegativeButton(R.string.dialog_button_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        // Positive button of the confirmation dialog; the clicked button picks the command.
        builder.setPositiveButton(R.string.dialog_button_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both buttons are disabled before sending, so a second command cannot be started
                // while this one is pending.
                disableControls();
                PrinterCommand command;

                if (button.getId() == R.id.cancelButton) {
                    command = new CancelCommand();
                } else {
                    command = new PauseCommand();
                }

                // On failure, the base callback's handling runs first and then the buttons are
                // enabled again. On success they stay disabled until a connection event calls
                // enableControls.
                ApiHelper.getInstance(appContext).sendCommand(command, new OctoPrintUniversalCallback(appContext) {
                    @Override
                    public void failure(RetrofitError retrofitError) {
                        super.failure(retrofitError);
                        enableControls();
                    }
                });
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Restyles the toggle as resume when paused and as pause when printing; any other state keeps
     * its current look. Any event with a non-null connection then calls enableControls, which
     * releases buttons disabled by a sent command.
     */
    @Subscribe
    public void handleOnConnectionChangedEvent(OnConnectionChangedEvent event) {
        SerialConnection connection = event.getSerialConnection();
        if (connection != null) {
            SerialConnection.State state = connection.getState();
            if (SerialConnection.isPaused(state)) {
                showPausedState();
            } else if (SerialConnection.isPrinting(state)) {
                showPrintingState();
            }
            enableControls();
        }
    }

    final void disableControls() {
        mPauseToggleButton.setEnabled(false);
        mCancelButton.setEnabled(false);
    }

    /**
     * This does nothing without the pro version, so the limits from applyProVersionLimits hold
     * through every event.
     */
    final void enableControls() {
        if (PreferenceHelper.hasProVersion(appContext)) {
            mPauseToggleButton.setEnabled(true);
            mCancelButton.setEnabled(true);
        }
    }

    private void showPausedState() {
        Resources resources = getResources();
        mPauseToggleButton.setText(R.string.printer_resume);
        mPauseToggleButton.setDrawable(R.drawable.resume_button_triangle);
        mPauseToggleButton.setButtonColor(resources.getColor(R.color.action_button_green));
        mPauseToggleButton.refresh();
    }

    private void showPrintingState() {
        Resources resources = getResources();
        mPauseToggleButton.setText(R.string.printer_pause);
        mPauseToggleButton.setDrawable(R.drawable.pause_button);
        mPauseToggleButton.setButtonColor(resources.getColor(R.color.action_button_orange));
        mPauseToggleButton.refresh();
    }

    /**
     * Registering here and unregistering in onStop means the subscribe handlers only run while the
     * fragment is started and its views exist.
     */
    @Override
    public void onStart() {
        super.onStart();

        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBusHelper.getInstance().unregister(this);
    }


    /**
     * Fills the job views from one job event. Time left prefers the server's remaining time and
     * falls back to the file analysis estimate. Total time is checked afterwards.
     */
    @Subscribe
    public void handleOnJobChangedEvent(OnJobChangedEvent event) {
        Job job = event.getJob();
        Progress progress = job.getProgress();
        long     timeLeft;
        float    totalTime = 0;

        if (mFileTextView != null) {
            GCodeFile file = job.getGCodeFile();
            if(file != null) {
                String filename = file.getName()
                        .concat(" (").concat(ApiFormatter.formatFilesize(file.getSize())).concat(")");
                mFileTextView.setText(filename);
            }
        }

        // There is no analysis when the job has no file, which leaves only the server's time left
        // or unknown.
        GCodeFileAnalysis analysis    = job.getGCodeFile() != null ? job.getGCodeFile().getGCodeFileAnalysis() : null;
        float printTime               = progress.getPrintTime();

        // Example: 600 s elapsed with 2400 s left gives a total of 3000 s.
        if (progress.getPrintTimeLeft() > 0) {
            timeLeft = progress.getPrintTimeLeft();
            totalTime = progress.getPrintTime() + progress.getPrintTimeLeft();
        } else if (analysis != null && analysis.getEstimatedPrintTime() > 0) {
            // Example: an estimate of 3000 s with 600 s elapsed gives 2400 s left and 3000 s
            // total; once elapsed time passes the estimate, time left is unknown (0).
            timeLeft = Math.max(0, (long) (analysis.getEstimatedPrintTime() - printTime));
            totalTime = analysis.getEstimatedPrintTime();
        } else {
            // With neither source available, time left is unknown and totalTime stays at 0, so the
            // total falls back on elapsed time below.
            timeLeft = 0;
        }

        if (mTimeLeftTextView != null) {
            if (timeLeft == 0) {
                mTimeLeftTextView.setText(getString(R.string.job_stats_time_left_unknown));
            } else {
                mTimeLeftTextView.setText(Time.secondsToHMS(timeLeft));
            }
        }

        if (mTotalTimeTextView != null) {
            // When the total is unknown (0) or smaller than the time left, it is rebuilt as
            // elapsed plus time left. For example, 900 s elapsed with 0 s left shows 900 s, and 0
            // s elapsed shows unknown.
            if (totalTime == 0 || timeLeft > totalTime) {
                printTime = progress.getPrintTime();
                if (printTime == 0) {
                    mTotalTimeTextView.setText(getString(R.string.job_stats_time_left_unknown));
                } else {
                    mTotalTimeTextView.setText(Time.secondsToHMS((long) (printTime + timeLeft)));
                }
            } else {
                mTotalTimeTextView.setText(Time.secondsToHMS((long) totalTime));
            }
        }

        // The cast truncates the value, so 99.9 shows as 99 until completion reaches 100.
        int percent = (int) progress.getCompletion();

        if (mProgressBar != null) {
            mProgressBar.setProgress(percent);
        }

        if (mPercentTextView != null) {
            mPercentTextView.setText(getString(R.string.job_stats_percent_prog, percent));
        }
    }

    /**
     * This subscribes to the same event type as handleOnConnectionChangedEvent, so both handlers
     * run on every connection event. The state text is written only while printing, and in other
     * states it keeps its last value.
     */
    @Subscribe
    public void handleConnectionChangedEvent(OnConnectionChangedEvent event) {
        SerialConnection connection = event.getSerialConnection();
        if (connection == null) {
            return;
        }
        SerialConnection.State state = connection.getState();
        if (SerialConnection.isPrinting(state) && mMachineStateTextView != null) {
            mMachineStateTextView.setText(getString(ApiFormatter.serialConnectionStateToString(state)));
        }
    }

    @Subscribe
    public void handlePrinterSettingsChangedEvent(OnPrinterSettingsChangedEvent event) {
        // The printer is replaced before the card's visibility is decided. After this,
        // loadSnapshot uses the new printer's snapshot URL.
        printer = event.getPrinter();

        if(printer.hasWebcam()) {
            mSnapshotCard.setVisibility(View.VISIBLE);
        } else {
            mSnapshotCard.setVisibility(View.GONE);
        }
    }
}
