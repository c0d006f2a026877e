// Stand-in for the GraphView 3.x library, which no registry serves: only the members this app calls.
package com.jjoe64.graphview;

import com.jjoe64.graphview.GraphView.GraphViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of points with the colour and line thickness to draw them in. The description names
 * the series; this graph draws no legend, so it is not shown.
 */
public class GraphViewSeries {

    /**
     * Colour (ARGB) and line thickness (pixels) of a series.
     */
    public static class GraphViewSeriesStyle {
        final int color;
        final int thickness;

        public GraphViewSeriesStyle(int color, int thickness) {
            this.color = color;
            this.thickness = thickness;
        }
    }

    final GraphViewSeriesStyle style;
    /** Replaced as a whole, so a view drawing from another thread sees the old or the new data. */
    volatile GraphViewData[] values;
    /** The views showing this series, redrawn when the data changes. */
    final List<GraphView> graphViews = new ArrayList<>();

    public GraphViewSeries(String description, GraphViewSeriesStyle style, GraphViewData[] values) {
        this.style = style != null ? style : new GraphViewSeriesStyle(0xFF0077CC, 3);
        this.values = values.clone();
    }

    /**
     * Replaces all points and redraws the views showing this series.
     */
    public void resetData(GraphViewData[] values) {
        this.values = values.clone();
        for (GraphView graphView : graphViews) {
            graphView.postInvalidate();
        }
    }
}
