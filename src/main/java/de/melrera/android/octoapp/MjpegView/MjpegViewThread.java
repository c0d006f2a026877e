/*
 * Renders frames from an MjpegView's source onto its surface on a background thread. Each pass
 * reads and decodes one frame, locks the canvas, and applies any pending flip to the view's shared
 * matrix. It then draws the frame into a rectangle chosen by the view's display mode and posts the
 * canvas. The thread runs until the view clears playing, the stream throws IOException or no
 * canvas can be locked. The view's size and the drawing share the surfaceHolder as a lock.
 */
package de.melrera.android.octoapp.MjpegView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.SurfaceHolder;

import de.melrera.android.library.utils.Log;
import de.melrera.android.octoapp.helper.PreferenceHelper;

import java.io.IOException;

public class MjpegViewThread extends Thread {
    private SurfaceHolder surfaceHolder;
    final MjpegView mjpegView;

    public MjpegViewThread(MjpegView mjpegView, SurfaceHolder surfaceHolder, Context context) {
        super();
        this.mjpegView = mjpegView;
        this.surfaceHolder = surfaceHolder;
    }

    /**
     * Computes the target rectangle for a bmw x bmh frame. Example in a 1080x1920 view with a
     * 640x480 frame: standard gives (220,720,860,1200). Best fit keeps aspect 1.333, so width 1080
     * and height 810, which fits within 1920, giving (0,555,1080,1365). Fullscreen gives
     * (0,0,1080,1920). A mode other than these three leaves the result null.
     */
    private Rect getDestRect(int bmw, int bmh) {
        Rect rect = null;
        float tempx, tempy;
        if (this.mjpegView.displayMode == MjpegView.SIZE_STANDARD) {
            tempx = (this.mjpegView.viewWidth / 2) - (bmw / 2);
            tempy = (this.mjpegView.viewHeight / 2) - (bmh / 2);
            rect = new Rect((int) tempx, (int) tempy, bmw + (int) tempx, bmh + (int) tempy);
        }
        if (this.mjpegView.displayMode == MjpegView.SIZE_BEST_FIT) {
            float bmasp = (float) bmw / (float) bmh;
            bmw = this.mjpegView.viewWidth;
            bmh = (int) (this.mjpegView.viewWidth / bmasp);
            // A frame wider in proportion than the view fits by width. Otherwise height is the
            // limit and width is derived from it.
            if (bmh > this.mjpegView.viewHeight) {
                bmh = this.mjpegView.viewHeight;
                bmw = (int) (this.mjpegView.viewHeight * bmasp);
            }
            tempx = (this.mjpegView.viewWidth / 2) - (bmw / 2);
            tempy = (this.mjpegView.viewHeight / 2) - (bmh / 2);
            rect = new Rect((int) tempx, (int) tempy, bmw + (int) tempx, bmh + (int) tempy);
        }
        if (this.mjpegView.displayMode == MjpegView.SIZE_FULLSCREEN) {
            rect = new Rect(0, 0, this.mjpegView.viewWidth, this.mjpegView.viewHeight);
        }

        return rect;
    }

    public void setSurfaceSize(int width, int height) {
        // Same lock as the drawing block in run, so the size cannot change while a destination
        // rectangle is computed.
        synchronized (surfaceHolder) {
            this.mjpegView.viewWidth = width;
            this.mjpegView.viewHeight = height;
        }
    }

    public void run() {
        Bitmap bitmap;
        Canvas c = null;
        // With the throttle preference set, the thread waits 100 ms once before its first frame.
        if (PreferenceHelper.has(mjpegView.getContext(), PreferenceHelper.PreferenceKey.WEBCAM_THROTTLE)) {
            try {
                sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        Paint p = new Paint();
        while (mjpegView.playing) {
            // Until the surface exists the loop spins without reading, leaving frames unread.
            if (!mjpegView.surfaceReady) {
                continue;
            }

            try {

                try {
                    // Read before locking, so a slow stream holds neither the canvas nor surfaceHolder.
                    bitmap = mjpegView.source.readMjpegFrame();
                    // A frame that does not decode is skipped.
                    if (bitmap == null)
                        continue;
                    c = surfaceHolder.lockCanvas();
                    // No canvas means the surface is unavailable, so the thread ends;
                    // startPlayback will create a new one later.
                    if (c == null)
                        break;
                    synchronized (surfaceHolder) {
                        // Each requested flip is added to the matrix only on its first pass, and
                        // the flag marks it as applied. preScale(-1, 1) mirrors left-right and
                        // preScale(1, -1) mirrors top-bottom.
                        if (((mjpegView.flipHorizontal && !mjpegView.horizontallyFlipped) || (mjpegView.flipVertical && !mjpegView.verticallyFlipped))) {
                            // compute the transform matrix
                            if (mjpegView.flipHorizontal && !mjpegView.horizontallyFlipped) {
                                mjpegView.horizontallyFlipped = true;
                                mjpegView.flipMatrix.preScale(-1, 1);
                            }
                            if (mjpegView.flipVertical && !mjpegView.verticallyFlipped) {
                                mjpegView.verticallyFlipped = true;
                                mjpegView.flipMatrix.preScale(1, -1);
                            }
                        }
                        if (mjpegView.horizontallyFlipped || mjpegView.verticallyFlipped) {
                            // Produces a transformed copy of the frame, so the destination
                            // rectangle below uses the copy's dimensions.
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mjpegView.flipMatrix, false);
                        }

                        c.drawBitmap(bitmap, null, getDestRect(bitmap.getWidth(), bitmap.getHeight()), p);
                    }
                } catch (IOException ioe) {
                    Log.d("MjpegView", "catch IOException hit in run", ioe);
                    // The stream has ended or broken: nothing more will come from it.
                    break;
                }
            } finally {
                // Posts the canvas only when one was locked. The continue path for undecodable
                // frames also passes through here with c still null.
                if (c != null) surfaceHolder.unlockCanvasAndPost(c);
                c = null;
            }

        }
    }
}
