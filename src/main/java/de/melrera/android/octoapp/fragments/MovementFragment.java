/*
 * Shows the selected printer's webcam and the jog controls on one screen. onCreateView binds the
 * views, builds the ControlButtonHelper and sets up the webcam area. On resume Glide loads a still
 * snapshot. The toggle button swaps that snapshot for an MjpegView fed by a ReadTask, and the
 * stream is torn down on pause or on the next toggle. The speed seek bar and the four speed
 * buttons all lead to setSpeedLevel, which turns a level from 0 to 3 into the step length handed
 * to the helper.
 */
package de.melrera.android.octoapp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.melrera.android.octoapp.MjpegView.MjpegView;
import de.melrera.android.octoapp.MjpegView.ReadTask;
import de.melrera.android.octoapp.R;
import de.melrera.android.octoapp.helper.ControlButtonHelper;
import de.melrera.android.octoapp.helper.PrinterHelper;
import de.melrera.android.octoapp.models.Printer;
import de.melrera.android.octoapp.models.WebcamSettings;

public class MovementFragment extends Fragment implements SeekBar.OnSeekBarChangeListener {
    private Context context;
    /**
     * Decides which way toggleLiveview goes. startLiveview sets it to true, and stopLiveview sets
     * it back to false.
     */
    private boolean liveviewRunning = false;
    /**
     * Set once a ReadTask has been executed. stopLiveview cancels the task only when this is true.
     */
    private boolean readTaskStarted = false;
    private Printer printer;
    private MjpegView mjpegView;
    private ReadTask readTask;
    private ControlButtonHelper controlButtonHelper;

    @InjectView(R.id.snapshot_image_view)
    ImageView mSnapshotImageView;
    @InjectView(R.id.mjpegContainer)
    FrameLayout mjpegContainer;
    @InjectView(R.id.mPreviewContainer)
    View mPreviewContainer;
    @InjectView(R.id.webcamMaySlowDownHint)
    View mWebcamMaySlowDownHint;
    @InjectView(R.id.toggle_liveview_button)
    ImageView mLiveviewToggleButton;
    @InjectView(R.id.mWebcamDisabledHint)
    View mWebcamDisabledHint;
    @InjectView(R.id.mSpeedBar)
    SeekBar mSpeedBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movement, container, false);
        ButterKnife.inject(this, view);
        // The application context is used for the printer lookup and for Glide rather than the
        // activity itself.
        context = getActivity().getApplicationContext();
        printer = PrinterHelper.getSelectedPrinter(context);

        // This must run before any speed change, because setSpeedLevel calls into
        // controlButtonHelper.
        initControls(view);

        initWebcamViews(view);

        return view;
    }

    private void initWebcamViews(View view) {
        // Without a printer or a webcam, the preview and the slowdown hint are hidden and the
        // disabled hint stays visible. Otherwise the disabled hint goes and the flips are applied.
        if (printer != null && printer.hasWebcam()) {
            mWebcamDisabledHint.setVisibility(View.GONE);
            WebcamSettings ws = printer.getSettings().getWebcamSettings();
            // A scale of -1 mirrors the image about its pivot, so setScaleY(-1) turns it upside
            // down.
            if (ws.isFlipVertical()) mSnapshotImageView.setScaleY(-1);
            if (ws.isFlipHorizontal()) mSnapshotImageView.setScaleX(-1);
        } else {
            // Webcam is disabled, keep the hint and hide the preview
            mPreviewContainer.setVisibility(View.GONE);
            mWebcamMaySlowDownHint.setVisibility(View.GONE);
        }
    }

    private void initControls(View view) {
        controlButtonHelper = new ControlButtonHelper(getActivity(), view);
        mSpeedBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopLiveview();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any stream left from before is reset first, and then a fresh still is fetched.
        stopLiveview();
        loadSnapshot();
    }

    private void stopLiveview() {
        if (printer == null || !printer.hasWebcam()) return;

        // mjpegView stays null until the first start, so a pause or resume before any liveview
        // skips this block.
        if (mjpegView != null) {
            mjpegView.stopPlayback();
            // The snapshot is reloaded and made visible so the preview is not left empty once the
            // stream view is removed.
            loadSnapshot();
            mjpegView.setVisibility(View.INVISIBLE);
            // the next start adds a view of its own
            mjpegContainer.removeView(mjpegView);
            liveviewRunning = false;
            mLiveviewToggleButton.setImageDrawable(getResources().getDrawable(R.drawable.button_liveview));
            // cancel(true) also interrupts the task's worker thread if it is running.
            if (readTask != null && readTaskStarted) readTask.cancel(true);
        }
    }

    @SuppressWarnings("deprecation")
    private void startLiveview() {
        if (printer == null || !printer.hasWebcam()) return;

        liveviewRunning = true;
        // A new MjpegView is built on every start, because stopLiveview removes the previous one
        // from the container.
        mjpegView = new MjpegView(getActivity());
        mjpegView.setDisplayMode(MjpegView.SIZE_BEST_FIT);
        // hide snapshot view
        mSnapshotImageView.setVisibility(View.INVISIBLE);
        mjpegView.setVisibility(View.VISIBLE);
        mjpegContainer.addView(mjpegView);

        // set flipping
        WebcamSettings ws = printer.getSettings().getWebcamSettings();
        mjpegView.setFlipVertical(ws.isFlipVertical());
        mjpegView.setFlipHorizontal(ws.isFlipHorizontal());

        String url = printer.getFullStreamUrl();
        // The ReadTask is given the view to draw into and receives the stream URL through execute.
        readTask = (ReadTask) new ReadTask(mjpegView).execute(url);
        readTaskStarted = true;
        mLiveviewToggleButton.setImageDrawable(getResources().getDrawable(R.drawable.button_liveview_stop));
    }

    private void loadSnapshot() {
        if (printer == null || !printer.hasWebcam()) return;

        // Skipping both the memory cache and the disk cache makes every call fetch the snapshot
        // URL again instead of showing an earlier image stored under the same URL.
        Glide.with(context).load(printer.getFullSnapshotUrl())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .crossFade()
                .into(mSnapshotImageView);
        mSnapshotImageView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.toggle_liveview_button)
    public void toggleLiveview() {
        if (liveviewRunning) stopLiveview();
        else startLiveview();
    }

    @OnClick(R.id.mSpeed01Button)
    void setSpeed01() {
        // The buttons call the listener directly with a level. For example, mSpeed10Button passes
        // level 2, which sets a step length of 10.
        onProgressChanged(mSpeedBar, 0, true);
    }

    @OnClick(R.id.mSpeed1Button)
    void setSpeed1() {
        onProgressChanged(mSpeedBar, 1, true);
    }

    @OnClick(R.id.mSpeed10Button)
    void setSpeed10() {
        onProgressChanged(mSpeedBar, 2, true);
    }

    @OnClick(R.id.mSpeed100Button)
    void setSpeed100() {
        onProgressChanged(mSpeedBar, 3, true);
    }

    private void setSpeedLevel(int progress) {
        // setProgress calls onProgressChanged again only when the value actually changes. A button
        // press therefore runs setSpeedLevel at most twice with the same level, and then the loop
        // ends.
        mSpeedBar.setProgress(progress);
        // step lengths 0.1, 1.0, 10.0, 100.0
        switch (progress) {
            case 0:
                controlButtonHelper.setLength(0.1f);
                break;
            case 1:
                controlButtonHelper.setLength(1);
                break;
            case 2:
                controlButtonHelper.setLength(10);
                break;
            case 3:
                controlButtonHelper.setLength(100);
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so dragging the bar, pressing a button and setting the value in
        // code all have the same effect.
        setSpeedLevel(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
