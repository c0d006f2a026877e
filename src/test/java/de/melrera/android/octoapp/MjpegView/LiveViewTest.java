package de.melrera.android.octoapp.MjpegView;

import static de.melrera.android.octoapp.AppTestSupport.addPrinter;
import static de.melrera.android.octoapp.AppTestSupport.idle;
import static de.melrera.android.octoapp.AppTestSupport.startRequestedService;
import static de.melrera.android.octoapp.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import de.melrera.android.octoapp.MainActivity;
import de.melrera.android.octoapp.NotificationService;
import de.melrera.android.octoapp.R;
import de.melrera.android.octoapp.StandInFixture;
import de.melrera.android.octoapp.helper.PrinterHelper;
import de.melrera.android.octoapp.models.Printer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
public class LiveViewTest extends StandInFixture {

    private ServiceController<NotificationService> service;

    @After
    public void tearDown() {
        if (service != null) service.destroy();
    }

    /** The toggle plays the printer's stream (the URL from the settings fetch) and stops it. */
    @Test
    public void liveViewShowsTheStreamAndStopsOnTheToggle() throws Exception {
        Printer printer = addPrinter(context, server, "Printer");
        printer.setHasWebcam(true);   // the printer settings' webcam box
        PrinterHelper.save(context, printer);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the system creates the service MainActivity starts; it polls, and the settings follow
        service = startRequestedService(activity);
        waitFor("the settings fetch", () -> printer.getSettings().getWebcamSettings()
                .getStreamUrl().contains(":" + server.port()));
        activity.onItemClick((ListView) activity.findViewById(R.id.drawer_list), null, 1, 0);
        idle(100);

        ImageView toggle = (ImageView) activity.findViewById(R.id.toggle_liveview_button);
        toggle.performClick();
        idle(50);
        MjpegView live = (MjpegView) ((FrameLayout) activity.findViewById(R.id.mjpegContainer)).getChildAt(0);
        waitFor("the stream", () -> live.source != null);
        assertTrue(live.playing);
        // No surface to draw on here: read the next frame the way the drawing thread does.
        Bitmap frame = live.source.readMjpegFrame();
        assertTrue(frame.getWidth() > 0 && frame.getHeight() > 0);
        assertEquals(R.drawable.button_liveview_stop, shadowOf(toggle.getDrawable()).getCreatedFromResId());

        toggle.performClick();
        idle(50);
        assertFalse(live.playing);
        assertEquals(View.INVISIBLE, live.getVisibility());
        assertEquals(R.drawable.button_liveview, shadowOf(toggle.getDrawable()).getCreatedFromResId());

        // Set again after a stop (as after a destroyed surface), the source plays on a new thread.
        live.setSource(live.source);
        assertTrue(live.playing);
        live.stopPlayback();
    }

    /**
     * The drawing thread reads a frame holding no lock, skips one that does not decode, draws one
     * of over 40 KB sent without a Content-Length, and ends with the stream.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void drawingThreadReadsUnlockedSkipsABadFrameAndEndsWithTheStream() throws Exception {
        BufferedImage noise = new BufferedImage(320, 320, BufferedImage.TYPE_INT_RGB);
        noise.setRGB(0, 0, 320, 320, new Random(1).ints(320 * 320).toArray(), 0, 320);
        ByteArrayOutputStream frames = new ByteArrayOutputStream();
        byte[] part = "--frame\r\nContent-Type: image/jpeg\r\n\r\n".getBytes(StandardCharsets.US_ASCII);
        frames.write(part);
        frames.write(new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        frames.write(part);
        ImageIO.write(noise, "jpg", frames);
        CountDownLatch reading = new CountDownLatch(1), sent = new CountDownLatch(1);
        MjpegView view = new MjpegView(context);
        view.source = new MjpegInputStream(new FilterInputStream(new ByteArrayInputStream(frames.toByteArray())) {
            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                reading.countDown();
                try { sent.await(); } catch (InterruptedException e) { throw new IOException(e); }
                return super.read(b, off, len);
            }
        });
        Bitmap screen = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        MjpegViewThread thread = new MjpegViewThread(view, new ShadowSurfaceView.FakeSurfaceHolder() {
            @Override
            public Canvas lockCanvas() {
                return new Canvas(screen);
            }
        }, context);
        view.playing = view.surfaceReady = true;
        thread.start();

        reading.await();   // the stream is slow: the UI thread's size change does not wait for it
        Thread resize = new Thread(() -> thread.setSurfaceSize(64, 64));
        resize.start();
        resize.join(2000);
        boolean resized = !resize.isAlive();
        sent.countDown();
        assertTrue(resized);
        thread.join(5000);
        assertFalse(thread.isAlive());   // it ended with the stream
        assertEquals(255, Color.alpha(screen.getPixel(32, 32)));   // the large frame was drawn
    }
}
