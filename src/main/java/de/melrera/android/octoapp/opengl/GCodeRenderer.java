/*
 * Loads a G-code file from app storage, builds a GCodeModel from it and renders it in a
 * GLSurfaceView, panning when the user drags a finger. The constructor does the loading; if the
 * path resolves outside the files directory, the file is missing or reading fails, model stays
 * null and every GL callback does nothing. Touch events change translateX and translateY, which
 * onDrawFrame applies on each frame.
 */
package de.melrera.android.octoapp.opengl;

import android.content.Context;
import android.content.ContextWrapper;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.view.MotionEvent;
import android.view.View;

import com.google.common.io.Files;

import de.melrera.android.library.utils.FileUtil;
import de.melrera.android.library.utils.Log;
import de.melrera.android.octoapp.R;
import de.melrera.android.octoapp.models.GCodeFile;
import de.melrera.android.octoapp.models.SampleGCodeFile;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GCodeRenderer implements GLSurfaceView.Renderer, View.OnTouchListener {

    private GCodeModel model;

    /**
     * Pan offset in GL units, changed by drags and applied in onDrawFrame.
     */
    private float translateX = -0.1f;
    private float translateY = -0.1f;
    /**
     * Last touch position in pixels, used to turn each move event into a delta.
     */
    private float lastX = 0;
    private float lastY = 0;

    private GLSurfaceView glView;

    private Context context;


    public GCodeRenderer(Context context, GCodeFile gCodeFile, GLSurfaceView glView) {

        super();

        this.glView = glView;
        // Registers itself so drags on the view reach onTouch.
        this.glView.setOnTouchListener(this);

        this.context = context.getApplicationContext();

        Context contextWrapper = new ContextWrapper(this.context);
        File file;
        String basePath = contextWrapper.getFilesDir().toString();
        String path = basePath.concat(gCodeFile.getName());
        // Checked before any file access so a name containing .. cannot reach outside the files
        // directory.
        boolean withinBase = isWithinBase(basePath, path);

        if (!(gCodeFile instanceof SampleGCodeFile)) {
            file = new File(path);
        } else {
            file = new File(path);

            // Sample files are written from the bundled raw resource on first use, and only inside
            // the base directory.
            if (withinBase && !file.exists()) {
                FileUtil.copyRawFileToAppSpace(this.context, R.raw.s_test_model, path);
            }

        }

        if (withinBase && file.exists()) {

            List<String> lines = null;

            try {
                lines = Files.readLines(file, Charset.defaultCharset());
            } catch (IOException e) {
                Log.e("IO", "IO Exception");
                // Nothing was read: model stays null.
                return;
            }

            // Fills GCodeHelper's shared static state, which the next line reads straight away.
            GCodeHelper.parse(lines);

            model = new GCodeModel(GCodeHelper.getVertices(), GCodeHelper.getIndices());
        }


    }

    private static boolean isWithinBase(String basePath, String targetPath) {
        try {
            // Canonical paths make a name like ../x compare by its real location; a resolution
            // error counts as outside.
            return new File(targetPath).getCanonicalPath().startsWith(new File(basePath).getCanonicalPath());
        } catch (IOException e) {
            Log.e("IO", "IO Exception");
            return false;
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {

        if (model != null) {

            // Set the background color to black ( rgba ).
            gl.glClearColor(0.0f, 0.0f, 0.0f, 0.1f);

            // Depth buffer setup.
            gl.glClearDepthf(1.0f);
            gl.glEnable(GL10.GL_DEPTH_TEST);
            gl.glDepthFunc(GL10.GL_LEQUAL);

            gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT,
                    GL10.GL_NICEST);
        }

    }

    @Override
    public void onDrawFrame(GL10 gl) {

        if (model != null) {

            // Clears the screen and depth buffer.
            gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
            gl.glLoadIdentity();

            // Puts the model 5 units in front of the camera, inside the 0.1 to 120 depth range set
            // in onSurfaceChanged, then tilts it 45 degrees about the x=y axis.
            gl.glTranslatef(translateX, translateY, -5.0f);
            gl.glRotatef(45, 1f, 1f, 0);

            model.draw(gl);

        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int w, int h) {

        if (model != null) {

            gl.glViewport(0, 0, w, h);
            gl.glMatrixMode(GL10.GL_PROJECTION);
            gl.glLoadIdentity();

            float aspectRatio = (float) w / h;
            // Narrow 10 degree vertical field of view; the aspect ratio keeps the model
            // undistorted when width and height differ.
            GLU.gluPerspective(gl, 10, aspectRatio,
                    0.1f, 120.0f);
            gl.glViewport(0, 0, w, h);
            gl.glMatrixMode(GL10.GL_MODELVIEW);
            gl.glLoadIdentity();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        if (motionEvent != null) {

            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

                lastX = motionEvent.getX();
                lastY = motionEvent.getY();

            } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {

                float diffX = motionEvent.getX() - lastX;
                float diffY = motionEvent.getY() - lastY;

                lastY = motionEvent.getY();
                lastX = motionEvent.getX();

                Log.i("GCodeRenderer", "X: " + diffX);
                Log.i("GCodeRenderer", "Y: " + diffY);

                // Pixels are scaled by 1/1000, e.g. a 100 px drag right moves the model 0.1 units;
                // Y is negated because screen Y grows downward.
                translateX += diffX / 1000;
                translateY += diffY / -1000;
            }

        } else {
            return false;
        }

        // Returning true consumes the event, which Android needs after ACTION_DOWN to keep sending
        // move events.
        return true;
    }
}
