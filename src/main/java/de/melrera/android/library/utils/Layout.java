/*
 * Holds two pixel helpers: one resolves the theme's action bar height, and the other scales a dp
 * value by the display density.
 */
package de.melrera.android.library.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

/**
 * Helper class for layout calculations, etc.
 */
public class Layout {

    public static int getActionBarHeight(Context context){
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        // The height stays 0 when the theme does not resolve actionBarSize.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
        {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data,context.getResources().getDisplayMetrics());
        }

        return actionBarHeight;
    }

    public static int convertDpToPixel(WindowManager windowManager, int value) {
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);

        // The product is rounded up. For example, density 1.5 and 5 dp give 7.5, which becomes 8
        // px.
        return (int)Math.ceil(dm.density * value);
    }
}
