/*
 * Shows an MJPEG stream on a SurfaceView, with a render thread that does the reading and drawing.
 * A source stream is set through setSource, which starts the thread. The thread then pulls frames
 * while the volatile playing and surfaceReady flags allow it. The surface callbacks report size
 * changes to the thread and stop playback when the surface goes away. Display mode, view size and
 * flip state are package-visible fields that the thread reads on every frame.
 */
package de.melrera.android.octoapp.MjpegView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import de.melrera.android.library.utils.Log;

public class MjpegView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Overlay position codes held in overlayPosition.
     */
    public final static int POSITION_LOWER_RIGHT = 6;
    public final static int POSITION_LOWER_LEFT = 12;
    public final static int POSITION_UPPER_RIGHT = 3;
    public final static int POSITION_UPPER_LEFT = 9;
    /**
     * Display mode codes compared in MjpegViewThread.getDestRect: native size centred,
     * aspect-preserving fit centred, or stretched to fill the view.
     */
    public final static int SIZE_STANDARD = 1;
    public final static int SIZE_BEST_FIT = 4;
    public final static int SIZE_FULLSCREEN = 8;

    /**
     * getWidth() and getHeight() are still zero at construction, so the real size arrives later
     * through surfaceChanged and setSurfaceSize.
     */
    int viewWidth, viewHeight, displayMode;

    private MjpegViewThread thread;
    private Paint overlayPaint;
    MjpegInputStream source = null;
    private boolean fpsVisible = false;
    /**
     * Volatile because the render thread reads these in its loop while the UI thread writes them.
     * Clearing playing is the only way the loop ends on request.
     */
    volatile boolean playing = false;
    volatile boolean surfaceReady = false;
    private int overlayTextColor;
    private int overlayBackgroundColor;
    private int overlayPosition;
    /**
     * Requested flips. The matching *Flipped flags record that flipMatrix already holds the scale,
     * so the render thread applies each scale to the matrix once.
     */
    boolean flipHorizontal;
    boolean flipVertical;
    boolean verticallyFlipped;
    boolean horizontallyFlipped;
    Matrix flipMatrix = new Matrix();

    public MjpegView(Context context) {
        super(context);
        initView(context);
    }

    public MjpegView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);
        // A thread is created up front but is only started by startPlayback once a source exists.
        thread = new MjpegViewThread(this, holder, context);
        setFocusable(true);
        overlayPaint = new Paint();
        overlayPaint.setTextAlign(Paint.Align.LEFT);
        overlayPaint.setTextSize(12);
        overlayPaint.setTypeface(Typeface.DEFAULT);
        overlayTextColor = Color.WHITE;
        overlayBackgroundColor = Color.TRANSPARENT;
        overlayPosition = POSITION_LOWER_RIGHT;
        displayMode = SIZE_STANDARD;
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    public void startPlayback() {
        if (this.source != null) {
            this.playing = true;
            // A thread runs once: a finished one is replaced, a running one keeps playing.
            if (this.thread.getState() == Thread.State.TERMINATED) {
                this.thread = new MjpegViewThread(this, getHolder(), getContext());
            }
            if (this.thread.getState() == Thread.State.NEW) {
                this.thread.start();
            }
        }
    }

    /**
     * After playing is cleared, the render thread leaves its loop after its current frame. This
     * call blocks until that happens and retries the join when interrupted. A thread that was
     * never started is not alive, so join returns at once.
     */
    public void stopPlayback() {
        this.playing = false;
        boolean retry = true;
        while (retry) {
            try {
                this.thread.join();
                retry = false;
            } catch (InterruptedException e) {
                Log.d("MjpegView", "catch IOException hit in stopPlayback", e);
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int frmt, int w, int h) {
        // Passes the new surface size to the thread, which writes it under the surfaceHolder lock
        // used while drawing.
        this.thread.setSurfaceSize(w, h);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        this.surfaceReady = false;
        // Stops and joins the render thread here, because it must not lock a canvas on a surface
        // that is being destroyed.
        this.stopPlayback();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Only enables drawing; playback itself starts from setSource or startPlayback.
        this.surfaceReady = true;
    }

    public void showFps(boolean show) {
        this.fpsVisible = show;
    }

    /**
     * A null source leaves playback unstarted, because startPlayback checks for it.
     */
    public void setSource(MjpegInputStream source) {
        this.source = source;
        this.startPlayback();
    }

    public void setOverlayPaint(Paint overlayPaint) {
        this.overlayPaint = overlayPaint;
    }

    public void setOverlayTextColor(int overlayTextColor) {
        this.overlayTextColor = overlayTextColor;
    }

    public void setOverlayBackgroundColor(int overlayBackgroundColor) {
        this.overlayBackgroundColor = overlayBackgroundColor;
    }

    public void setOverlayPosition(int overlayPosition) {
        this.overlayPosition = overlayPosition;
    }

    public void setDisplayMode(int mode) {
        this.displayMode = mode;
    }

    public void setFlipHorizontal(boolean flipHorizontal) {
        this.flipHorizontal = flipHorizontal;
    }

    public void setFlipVertical(boolean flipVertical) {
        this.flipVertical = flipVertical;
    }
}
