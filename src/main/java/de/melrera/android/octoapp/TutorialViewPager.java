package de.melrera.android.octoapp;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The add-printer wizard's pager. Swipes are ignored: only the wizard's buttons move it, so a page
 * can't be left before its input was checked.
 */
public class TutorialViewPager extends ViewPager {

    public TutorialViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
