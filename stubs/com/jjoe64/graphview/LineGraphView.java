// Stand-in for the GraphView 3.x library, which no registry serves: only the members this app calls.
package com.jjoe64.graphview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A graph that joins the points of each series with straight lines.
 */
public class LineGraphView extends GraphView {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineGraphView(Context context, String title) {
        super(context, title);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    void drawSeries(Canvas canvas, GraphViewData[] values, GraphViewSeries.GraphViewSeriesStyle seriesStyle,
            float left, float top, float width, float height, double minX, double minY, double diffX, double diffY) {
        linePaint.setColor(seriesStyle.color);
        linePaint.setStrokeWidth(seriesStyle.thickness);

        float lastX = 0, lastY = 0;
        for (int i = 0; i < values.length; i++) {
            float x = left + (float) ((values[i].valueX - minX) / diffX * width);
            float y = top + height - (float) ((values[i].valueY - minY) / diffY * height);
            if (i > 0) {
                canvas.drawLine(lastX, lastY, x, y, linePaint);
            }
            lastX = x;
            lastY = y;
        }
    }
}
