/*
 * Shows and sets the heatbed and first tool temperatures of the selected printer, and plots their
 * recent history. onCreateView binds the views, builds the graph, sets up both seek bar and button
 * pairs and starts the tool status handler in CallbackEventBroadcaster. Between onStart and onStop
 * the fragment is registered on the event bus. Heatbed and tool events fill two rolling histories
 * of at most 200 samples, and each heatbed event redraws both series. A target is sent only when a
 * button is pressed: the seek bar position times five becomes the target, sent through ApiHelper.
 */
package de.melrera.android.octoapp.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.common.eventbus.Subscribe;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.GraphViewSeries;
import com.jjoe64.graphview.GraphViewStyle;
import com.jjoe64.graphview.LineGraphView;

import de.melrera.android.octoapp.R;
import de.melrera.android.octoapp.api.ApiHelper;
import de.melrera.android.octoapp.events.OnConnectionChangedEvent;
import de.melrera.android.octoapp.events.OnHeatbedChangedEvent;
import de.melrera.android.octoapp.events.OnToolChangedEvent;
import de.melrera.android.octoapp.helper.CallbackEventBroadcaster;
import de.melrera.android.octoapp.helper.EventBusHelper;
import de.melrera.android.octoapp.helper.PrinterHelper;
import de.melrera.android.octoapp.models.Heatbed;
import de.melrera.android.octoapp.models.Printer;
import de.melrera.android.octoapp.models.SerialConnection;
import de.melrera.android.octoapp.models.Tool;
import de.melrera.android.octoapp.models.commands.HeatbedTargetCommand;
import de.melrera.android.octoapp.models.commands.ToolCommand;
import de.melrera.android.octoapp.models.commands.ToolTargetCommand;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The fragment listens to its own buttons and seek bars, so onClick and onProgressChanged tell the
 * sources apart by view id.
 */
public class TemperatureFragment extends Fragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    @InjectView(R.id.bed_target_seekbar) SeekBar mBedTemperatureSeekBar;
    @InjectView(R.id.bed_temperature_text_view) TextView mActualBedTemperatureTextView;
    @InjectView(R.id.bed_temperature_button) Button mBedTemperatureButton;
    @InjectView(R.id.tool_0_target_seekbar) SeekBar mTool0TemperatureSeekBar;
    @InjectView(R.id.tool_0_temperature_text_view) TextView mActualTool0TemperatureTextView;
    @InjectView(R.id.tool_0_temperature_button) Button mTool0TemperatureButton;
    @InjectView(R.id.tool_0_target_textView) TextView mTool0TargetTextView;
    @InjectView(R.id.bed_target_textView) TextView mBedTargetTextView;

    private Context context;
    /**
     * One line graph holds bedSeries and toolSeries. updateGraph replaces the data of both series
     * and resets the y bounds.
     */
    private LineGraphView graphView;
    private GraphViewSeries bedSeries;
    /**
     * Graph samples, oldest first, capped at 200 by the event handlers. A new empty list is
     * created on each onCreateView.
     */
    private List<History> bedHistory;
    private GraphViewSeries toolSeries;
    private List<History> toolHistory;
    private Printer printer;
    /**
     * Keeps startStatusHandler from restarting the handler on repeated open-connection events.
     * stopStatusHandler clears it.
     */
    private boolean statusHandlerActive;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_temperature, container, false);
        context = getActivity().getApplicationContext();

        ButterKnife.inject(this, v);

        // Read here and again on each click, so onClick changes the printer selected then.
        printer = PrinterHelper.getSelectedPrinter(context);

        // The two init methods below create the history lists that the event handlers append to.
        // They run here, before onStart registers the fragment for events.
        initGraph(v);
        initBedControls();
        initTool0Controls();

        // Started directly, which leaves statusHandlerActive false. The flag only tracks starts
        // made through startStatusHandler.
        CallbackEventBroadcaster.startToolStatusHandler(context);
        return v;
    }

    private void initTool0Controls() {
        toolHistory = new ArrayList<>();

        if (mTool0TemperatureButton != null) {
            mTool0TemperatureButton.setOnClickListener(this);
            mTool0TemperatureButton.setText(getString(R.string.target_x, 0));
        }

        if (mTool0TemperatureSeekBar != null) {
            mTool0TemperatureSeekBar.setOnSeekBarChangeListener(this);
            // Set after the listener is attached, so onProgressChanged fires and relabels the
            // button with 38 × 5 = 190 when the bar's range reaches 38. Nothing is sent until the
            // button is pressed.
            mTool0TemperatureSeekBar.setProgress(38);
        }
    }

    private void initGraph(View v) {
        graphView = new LineGraphView(context, "");
        GraphViewStyle graphViewStyle = graphView.getGraphViewStyle();
        graphViewStyle.setHorizontalLabelsColor(getResources().getColor(R.color.gray_50));
        graphViewStyle.useTextColorFromTheme(getActivity());
        graphViewStyle.setNumHorizontalLabels(3);

        FrameLayout graph2Layout = (FrameLayout) v.findViewById(R.id.graph2_layout);

        // Each series starts with zero points at x −2, −1 and 0, so the graph has data before the
        // first event. updateGraph later replaces them with minutes relative to now.
        bedSeries = new GraphViewSeries(getString(R.string.bed), new GraphViewSeries.GraphViewSeriesStyle(Color.argb(128, 255, 0, 0), 3),
                new GraphView.GraphViewData[]{new GraphView.GraphViewData(-2, 0), new GraphView.GraphViewData(-1, 0), new GraphView.GraphViewData(0, 0)});
        toolSeries = new GraphViewSeries(getString(R.string.tool), new GraphViewSeries.GraphViewSeriesStyle(Color.argb(128, 0, 0, 255), 3),
                new GraphView.GraphViewData[]{new GraphView.GraphViewData(-2, 0), new GraphView.GraphViewData(-1, 0), new GraphView.GraphViewData(0, 0)});

        // Three labels across the x range, with only the right end named, matching x = 0 as the
        // current time.
        graphView.setHorizontalLabels(new String[]{"", "", "now"});

        graphView.addSeries(bedSeries);
        graphView.addSeries(toolSeries);

        // If the layout has no graph2_layout, the graph is still built and updated but never
        // shown.
        if (graph2Layout != null) {
            graph2Layout.addView(graphView);
        }
    }

    private void initBedControls() {
        bedHistory = new ArrayList<>();

        if (mBedTemperatureButton != null) {
            mBedTemperatureButton.setOnClickListener(this);
            mBedTemperatureButton.setText(getString(R.string.target_x, 0));
        }

        if (mBedTemperatureSeekBar != null) {
            mBedTemperatureSeekBar.setOnSeekBarChangeListener(this);
            // onProgressChanged fires here as well, labelling the bed button with 12 × 5 = 60.
            mBedTemperatureSeekBar.setProgress(12);
        }
    }

    @Override
    public void onClick(View v) {
        // Re-read on every click. Nothing is sent while no printer is selected.
        printer = PrinterHelper.getSelectedPrinter(context);
        if (printer != null) {
            if (v.getId() == R.id.bed_temperature_button && mBedTemperatureSeekBar != null) {
                Heatbed heatbed = printer.getHeatbed();
                if (heatbed != null) {
                    // Each seek bar step is 5 degrees: progress 12 gives a target of 60, and
                    // progress 0 gives 0, which is shown as off.
                    int progress = mBedTemperatureSeekBar.getProgress() * 5;
                    // The target is written into the printer's Heatbed object, and the command
                    // carries that object to ApiHelper.
                    heatbed.setTargetTemperature(progress);

                    HeatbedTargetCommand heatbedTargetCommand = new HeatbedTargetCommand();
                    heatbedTargetCommand.setHeatbed(heatbed);

                    if (progress == 0) {
                        mBedTargetTextView.setText(R.string.off);
                    } else {
                        mBedTargetTextView.setText(getString(R.string.target_x_C, progress));
                    }

                    ApiHelper.getInstance(context).sendHeatbedCommand(heatbedTargetCommand);
                }
            } else if (v.getId() == R.id.tool_0_temperature_button && mTool0TemperatureSeekBar != null) {
                // Only the tool named tool0 is controlled. If the printer has no such tool, the
                // click does nothing.
                Tool tool0 = printer.getTool("tool0");
                if (tool0 != null) {
                    int progress = mTool0TemperatureSeekBar.getProgress() * 5;
                    tool0.setTargetTemperature(progress);

                    ToolCommand toolTargetCommand = new ToolTargetCommand();
                    toolTargetCommand.addTool(tool0);

                    if (progress == 0) {
                        mTool0TargetTextView.setText(R.string.off);
                    } else {
                        mTool0TargetTextView.setText(getString(R.string.target_x_C, progress));
                    }

                    ApiHelper.getInstance(context).sendToolCommand(toolTargetCommand);
                }
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only relabels the button, since moving a bar sends nothing. Progress 0 shows an off
        // label; otherwise the label shows progress × 5, so 38 becomes 190.
        if (seekBar.getId() == R.id.bed_target_seekbar) {
            if (progress == 0) {
                mBedTemperatureButton.setText(context.getString(R.string.bed_off));
            } else {
                mBedTemperatureButton.setText(getString(R.string.target_x, progress * 5));
            }
        } else if (seekBar.getId() == R.id.tool_0_target_seekbar) {
            if (progress == 0) {
                mTool0TemperatureButton.setText(getString(R.string.tool_off));
            } else {
                mTool0TemperatureButton.setText(getString(R.string.target_x, progress * 5));
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Subscribe
    public void handleConnectionChangedEvent(OnConnectionChangedEvent e) {
        // A closed serial connection stops polling. Any other state starts it, and
        // startStatusHandler skips the start if the handler is already marked active.
        if (SerialConnection.isClosed(e.getSerialConnection().getState())) {
            stopStatusHandler();
        } else {
            startStatusHandler();
        }
    }

    @Subscribe
    public void handleHeatbedTemperatureChangedEvent(OnHeatbedChangedEvent e) {
        Heatbed heatbed = e.getHeatbed();
        if (heatbed != null) {
            updateBedTemperatureText(heatbed);

            History h = new History();
            // Cast to whole degrees, so a fractional reading such as 59.8 is stored as 59.
            h.temperature = (long) heatbed.getActualTemperature();
            h.timestamp = Calendar.getInstance().getTimeInMillis();

            // At 200 samples the oldest is dropped before adding, so the list never holds more
            // than 200.
            if (bedHistory.size() == 200) {
                bedHistory.remove(0);
            }
            bedHistory.add(h);

            mBedTargetTextView.setText(getString(R.string.target_x_C, heatbed.getTargetTemperature()));

            // Only heatbed events redraw the graph. Tool samples collected in
            // handleToolChangedEvent appear at the next heatbed event.
            updateGraph();
        }
    }

    @Subscribe
    public void handleToolChangedEvent(OnToolChangedEvent e) {
        Tool tool = e.getTool();
        if (tool != null) {
            updateTool0TemperatureText(tool);

            History h = new History();
            h.temperature = (long) tool.getActualTemperature();
            h.timestamp = Calendar.getInstance().getTimeInMillis();

            if (toolHistory.size() == 200) {
                toolHistory.remove(0);
            }
            toolHistory.add(h);

            mTool0TargetTextView.setText(getString(R.string.target_x_C, tool.getTargetTemperature()));
        }
    }

    private void updateGraph() {
        // x values are minutes relative to now, negative for past samples: a sample taken 90,000
        // ms ago maps to −1.5.
        double now = Calendar.getInstance().getTimeInMillis();
        // Both lists feed one shared minimum and maximum, so the y range covers bed and tool
        // together. With both lists empty, the start values 1000 and −1 remain.
        double minY = 1000.0, maxY = -1.0;

        int i = 0;
        GraphView.GraphViewData[] data = new GraphView.GraphViewData[bedHistory.size()];
        for (History h : bedHistory) {
            double timeTo = (h.timestamp - now) / 1000.0 / 60.0;
            double temperature = h.temperature;
            data[i++] = new GraphView.GraphViewData(timeTo, temperature);
            if (temperature < minY) {
                minY = temperature;
            }
            if (temperature > maxY) {
                maxY = temperature;
            }
        }

        i = 0;
        GraphView.GraphViewData[] dataToolHistory = new GraphView.GraphViewData[toolHistory.size()];
        for (History h : toolHistory) {
            double timeTo = (h.timestamp - now) / 1000.0 / 60.0;
            double temperature = h.temperature;
            dataToolHistory[i++] = new GraphView.GraphViewData(timeTo, temperature);
            if (temperature < minY) {
                minY = temperature;
            }
            if (temperature > maxY) {
                maxY = temperature;
            }
        }

        bedSeries.resetData(data);
        toolSeries.resetData(dataToolHistory);

        // Both bounds are padded by 20% of minY: minY 20 and maxY 60 give bounds of 16 and 64,
        // truncated to int.
        double scale = 0.2;
        graphView.setManualYMinBound((int) (minY - minY * scale));
        graphView.setManualYMaxBound((int) (maxY + minY * scale));
    }

    private void updateBedTemperatureText(Heatbed heatbed) {
        if (mActualBedTemperatureTextView != null) {
            mActualBedTemperatureTextView.setText(getString(R.string.actual_x_C, heatbed.getActualTemperature()));
        }
    }

    private void updateTool0TemperatureText(Tool tool0) {
        if (mActualTool0TemperatureTextView != null) {
            mActualTool0TemperatureTextView.setText(getString(R.string.actual_x_C, tool0.getActualTemperature()));
        }
    }

    /**
     * Starts the broadcaster's handler once per active period. stopStatusHandler resets the flag
     * so the next start goes through.
     */
    private void startStatusHandler() {
        if (!statusHandlerActive) {
            statusHandlerActive = true;
            CallbackEventBroadcaster.startToolStatusHandler(context);
        }
    }

    private void stopStatusHandler() {
        statusHandlerActive = false;
        CallbackEventBroadcaster.stopToolStatusHandler();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Polling halts whenever the fragment stops. It resumes only on an open-connection event
        // or a new onCreateView, since onStart does not restart it.
        stopStatusHandler();

        // Unregistered after stopping, so no @Subscribe handler runs while the fragment is
        // stopped.
        EventBusHelper.getInstance().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Pairs with the unregister in onStop. The @Subscribe handlers receive events only between
        // the two calls.
        EventBusHelper.getInstance().register(this);
    }

    /**
     * One graph sample: wall-clock time in milliseconds, stored as a double, and the temperature
     * in whole degrees.
     */
    private class History {
        double timestamp;
        long temperature;
    }
}
