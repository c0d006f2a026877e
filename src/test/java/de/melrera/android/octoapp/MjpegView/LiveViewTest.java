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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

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
    }
}
