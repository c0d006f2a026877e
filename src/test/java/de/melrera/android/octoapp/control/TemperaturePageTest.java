/*
 * Opens the Control page's Temperatures tab against the fixture's printer server and checks that
 * temperatures flow both ways. The main looper's clock moves only when the test advances it, so
 * the test can count how many bed answers one two-second step brings. answersArrive lets real time
 * pass so replies from other threads can land. The test then sets tool and bed targets with the
 * seek bars, waits for the server to hold them, and checks that the shown readings, the bed target
 * text and the red and blue graph lines follow.
 */
package de.melrera.android.octoapp.control;

import static de.melrera.android.octoapp.AppTestSupport.addPrinter;
import static de.melrera.android.octoapp.AppTestSupport.idle;
import static de.melrera.android.octoapp.AppTestSupport.poll;
import static de.melrera.android.octoapp.AppTestSupport.startApp;
import static de.melrera.android.octoapp.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.google.common.eventbus.Subscribe;

import de.melrera.android.octoapp.MainActivity;
import de.melrera.android.octoapp.R;
import de.melrera.android.octoapp.StandInFixture;
import de.melrera.android.octoapp.events.OnHeatbedChangedEvent;
import de.melrera.android.octoapp.helper.EventBusHelper;
import de.melrera.android.octoapp.helper.PrinterHelper;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TemperaturePageTest extends StandInFixture {

    @Before
    public void setUp() {
        server.setTimeScale(50);
        addPrinter(context, server, "Printer");
    }

    @Test
    public void targetsReachThePrinterAndTheShownTemperaturesFollow() throws Exception {
        MainActivity activity = startApp();
        // Control in the drawer, then the Temperatures tab
        activity.onItemClick((ListView) activity.findViewById(R.id.drawer_list), null, 1, 0);
        // Runs the drawer's fragment switch now, so the tab strip looked up next is already in the
        // window.
        activity.getSupportFragmentManager().executePendingTransactions();
        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) activity.findViewById(R.id.pagerSlidingTabStrip);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        idle(300);
        View page = activity.getWindow().getDecorView();
        poll(PrinterHelper.getSelectedPrinter(context)::getSerialConnection);   // the page starts its poll again
        // Lets replies to the restarted poll land before the counter below exists, so they are not
        // counted.
        answersArrive();
        AtomicInteger answers = new AtomicInteger();
        // Counts each heatbed event posted after this point.
        EventBusHelper.getInstance().register(new Object() {
            @Subscribe
            public void count(OnHeatbedChangedEvent event) {
                answers.incrementAndGet();
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));   // each running poll asks once
        answersArrive();
        // One answer after two seconds; with two polls running, the count would be 2.
        assertEquals("bed temperature answers", 1, answers.get());
        TextView toolActual = (TextView) page.findViewById(R.id.tool_0_temperature_text_view);
        TextView bedActual = (TextView) page.findViewById(R.id.bed_temperature_text_view);
        waitFor("room temperatures", () -> toolActual.getText().toString().equals(activity.getString(R.string.actual_x_C, 21f))
                && bedActual.getText().toString().equals(activity.getString(R.string.actual_x_C, 21f)));

        ((SeekBar) page.findViewById(R.id.tool_0_target_seekbar)).setProgress(40);
        page.findViewById(R.id.tool_0_temperature_button).performClick();
        ((SeekBar) page.findViewById(R.id.bed_target_seekbar)).setProgress(14);
        page.findViewById(R.id.bed_temperature_button).performClick();

        waitFor("targets on the printer", () -> server.toolTarget() == 200 && server.bedTarget() == 70);
        // The readings must climb from 21 to the new targets, so the page keeps showing fresh
        // values from the server.
        waitFor("shown temperatures", () -> toolActual.getText().toString().equals(activity.getString(R.string.actual_x_C, 200f))
                && bedActual.getText().toString().equals(activity.getString(R.string.actual_x_C, 70f)));
        assertEquals(activity.getString(R.string.target_x_C, 70f),
                ((TextView) page.findViewById(R.id.bed_target_textView)).getText().toString());
        // The chart view is the first child of the graph layout.
        View graph = ((ViewGroup) page.findViewById(R.id.graph2_layout)).getChildAt(0);
        waitFor("bed (red) and tool (blue) history drawn", () -> drawn(graph, Color.RED) && drawn(graph, Color.BLUE));
    }

    /** Runs the main looper while real time passes but the app's clock stands still. */
    private static void answersArrive() throws InterruptedException {
        // Takes about one second of real time. Each round runs the tasks already due without
        // moving the paused clock, then sleeps 10 ms so replies from other threads can be posted.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Renders the view into an ARGB bitmap and reports whether any pixel is near the colour,
     * meaning the summed red, green and blue differences are under 100, with alpha ignored. For
     * Color.RED, a pixel (200, 30, 0) counts: 55 + 30 + 0 = 85. The view needs a non-zero width
     * and height, because createBitmap refuses an empty size.
     */
    private static boolean drawn(View graph, int color) {
        Bitmap bitmap = Bitmap.createBitmap(graph.getWidth(), graph.getHeight(), Bitmap.Config.ARGB_8888);
        graph.draw(new Canvas(bitmap));
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (int p : pixels) {
            if (Math.abs(Color.red(p) - Color.red(color)) + Math.abs(Color.green(p) - Color.green(color))
                    + Math.abs(Color.blue(p) - Color.blue(color)) < 100) {
                return true;
            }
        }
        return false;
    }
}
