// Stand-in for the GraphView 3.x library, which no registry serves: only the members this app calls.
package com.jjoe64.graphview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * A view that plots its series over the x range of their data (the viewport) and between the y
 * bounds, which come from the data unless set by hand. Grid lines and labels use the colours of
 * its {@link GraphViewStyle}; subclasses draw the series themselves.
 */
public abstract class GraphView extends View {

    /**
     * One point of a series.
     */
    public static class GraphViewData {
        final double valueX;
        final double valueY;

        public GraphViewData(double valueX, double valueY) {
            this.valueX = valueX;
            this.valueY = valueY;
        }
    }

    private final String title;
    private final List<GraphViewSeries> series = new ArrayList<>();
    private final GraphViewStyle style = new GraphViewStyle();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final NumberFormat numberFormat = NumberFormat.getNumberInstance();
    private String[] horizontalLabels;
    private boolean manualMinY;
    private boolean manualMaxY;
    private double manualMinYValue;
    private double manualMaxYValue;

    public GraphView(Context context, String title) {
        super(context);
        this.title = title == null ? "" : title;
        style.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics());
        numberFormat.setMaximumFractionDigits(1);
    }

    public GraphViewStyle getGraphViewStyle() {
        return style;
    }

    /**
     * Adds a series; the view redraws whenever the series' data is replaced.
     */
    public void addSeries(GraphViewSeries s) {
        s.graphViews.add(this);
        series.add(s);
        invalidate();
    }

    /**
     * Fixed labels under the graph, spread evenly from the left to the right edge. Without them
     * the view labels the x axis with the viewport's values.
     */
    public void setHorizontalLabels(String[] labels) {
        horizontalLabels = labels;
        invalidate();
    }

    public void setManualYMinBound(double min) {
        manualMinY = true;
        manualMinYValue = min;
        invalidate();
    }

    public void setManualYMaxBound(double max) {
        manualMaxY = true;
        manualMaxYValue = max;
        invalidate();
    }

    /**
     * Draws one series inside the plot area starting at (left, top), mapping minX..minX+diffX and
     * minY..minY+diffY onto it.
     */
    abstract void drawSeries(Canvas canvas, GraphViewData[] values, GraphViewSeries.GraphViewSeriesStyle seriesStyle,
            float left, float top, float width, float height, double minX, double minY, double diffX, double diffY);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Viewport: the x range of all data; y bounds: the data's, unless set by hand.
        double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE;
        double minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (GraphViewSeries s : series) {
            for (GraphViewData d : s.values) {
                minX = Math.min(minX, d.valueX);
                maxX = Math.max(maxX, d.valueX);
                minY = Math.min(minY, d.valueY);
                maxY = Math.max(maxY, d.valueY);
            }
        }
        if (minX > maxX) {
            minX = maxX = minY = maxY = 0;
        }
        if (manualMinY) {
            minY = manualMinYValue;
        }
        if (manualMaxY) {
            maxY = manualMaxYValue;
        }
        double diffX = maxX > minX ? maxX - minX : 1;
        double diffY = maxY > minY ? maxY - minY : 1;

        float textSize = style.textSize;
        paint.setTextSize(textSize);
        paint.setStrokeWidth(0);

        // Labels of the y axis, top to bottom; the widest one sets where the plot starts.
        int numVertical = style.numVerticalLabels > 1 ? style.numVerticalLabels : 5;
        String[] verticalLabels = new String[numVertical];
        float labelWidth = 0;
        for (int i = 0; i < numVertical; i++) {
            verticalLabels[i] = numberFormat.format(minY + diffY * (numVertical - 1 - i) / (numVertical - 1));
            labelWidth = Math.max(labelWidth, paint.measureText(verticalLabels[i]));
        }

        float border = textSize * 2;
        float left = labelWidth + textSize / 2;
        float top = border;
        float width = getWidth() - left - textSize / 2;
        float height = getHeight() - 2 * border;
        if (width <= 0 || height <= 0) {
            return;
        }

        paint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < numVertical; i++) {
            float y = top + height * i / (numVertical - 1);
            paint.setColor(style.gridColor);
            canvas.drawLine(left, y, left + width, y, paint);
            paint.setColor(style.verticalLabelsColor);
            canvas.drawText(verticalLabels[i], left - textSize / 4, y + textSize / 3, paint);
        }

        String[] labels = horizontalLabels;
        if (labels == null) {
            int numHorizontal = style.numHorizontalLabels > 1 ? style.numHorizontalLabels : 4;
            labels = new String[numHorizontal];
            for (int i = 0; i < numHorizontal; i++) {
                labels[i] = numberFormat.format(minX + diffX * i / (numHorizontal - 1));
            }
        }
        for (int i = 0; i < labels.length; i++) {
            float x = labels.length == 1 ? left + width / 2 : left + width * i / (labels.length - 1);
            paint.setColor(style.gridColor);
            canvas.drawLine(x, top, x, top + height, paint);
            // The outer labels are aligned inwards so they stay inside the view.
            paint.setTextAlign(labels.length > 1 && i == 0 ? Paint.Align.LEFT
                    : labels.length > 1 && i == labels.length - 1 ? Paint.Align.RIGHT : Paint.Align.CENTER);
            paint.setColor(style.horizontalLabelsColor);
            canvas.drawText(labels[i], x, getHeight() - textSize / 2, paint);
        }

        if (title.length() > 0) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(style.verticalLabelsColor);
            canvas.drawText(title, left + width / 2, textSize * 1.5f, paint);
        }

        // Points outside manual y bounds are cut off at the plot area.
        canvas.save();
        canvas.clipRect(left, top, left + width, top + height);
        for (GraphViewSeries s : series) {
            drawSeries(canvas, s.values, s.style, left, top, width, height, minX, minY, diffX, diffY);
        }
        canvas.restore();
    }
}
