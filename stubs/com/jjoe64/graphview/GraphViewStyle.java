// Stand-in for the GraphView 3.x library, which no registry serves: only the members this app calls.
package com.jjoe64.graphview;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * Colours, text size and label counts a {@link GraphView} draws with.
 */
public class GraphViewStyle {
    int horizontalLabelsColor = 0xFF808080;
    int verticalLabelsColor = 0xFF808080;
    int gridColor = 0x40808080;
    /** In pixels; set by the graph from the screen density. */
    float textSize = 24;
    /** Label counts when the graph makes the labels itself; 0 means its default. */
    int numHorizontalLabels;
    int numVerticalLabels;

    public void setHorizontalLabelsColor(int color) {
        horizontalLabelsColor = color;
    }

    public void setNumHorizontalLabels(int count) {
        numHorizontalLabels = count;
    }

    /**
     * Takes the primary text colour of the context's theme for the labels of both axes.
     */
    public void useTextColorFromTheme(Context context) {
        if (context == null) {
            return;
        }
        TypedArray array = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        int color = array.getColor(0, verticalLabelsColor);
        array.recycle();
        horizontalLabelsColor = color;
        verticalLabelsColor = color;
    }
}
