/*
 * A layout that expands and collapses when any registered toggle view is clicked, while a toggle
 * icon turns half a circle. The first click records the current height as the collapsed height.
 * Each toggle then animates the layout params height between that value and the full measured
 * content height. setToggleIcon must be called before the first click, because the rotation
 * listener uses toggleIcon.
 */
package de.melrera.android.octoapp.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashSet;
import java.util.Set;

public class TogglableLayout extends RelativeLayout implements View.OnClickListener{

    /**
     * -1 means the collapsed height has not been recorded yet.
     */
    private int originalHeight = -1;
    private Set<View> toggleViews;
    View toggleIcon;

    public TogglableLayout(Context context) {
        super(context);
    }

    public TogglableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TogglableLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addToggleView(View v) {
        if(toggleViews == null) {
            toggleViews = new HashSet<>();
        }
        // This replaces any listener the view already had; the set ignores a view added twice.
        v.setOnClickListener(this);
        toggleViews.add(v);
    }

    @Override
    public void onClick(View v) {
        if(originalHeight == -1) {
            originalHeight = getHeight();
        }
        animateToggle();
    }


    private float iconRotation;

    private void animateToggle() {
        // The height the content needs, not the collapsed height the layout was given.
        measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
        final int measuredHeight = this.getMeasuredHeight();

        ValueAnimator anim;
        // At the collapsed height the layout expands, otherwise it collapses. With a collapsed
        // height of 100 and content of 250, the first click goes 100→250 and the second 250→100. A
        // click during an expansion sees neither height, so it collapses from the full height.
        if (getHeight() == originalHeight) {
            anim = ValueAnimator.ofInt(originalHeight, measuredHeight);
        } else {
            anim = ValueAnimator.ofInt(measuredHeight, originalHeight);
        }
        anim.setDuration(300);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Integer value = (Integer) valueAnimator.getAnimatedValue();
                // Each frame writes the height into the layout params and asks for a new layout.
                TogglableLayout.this.getLayoutParams().height = value;
                TogglableLayout.this.requestLayout();
            }
        });
        anim.start();

        ValueAnimator rotateAnim = ValueAnimator.ofFloat(iconRotation, iconRotation + 180);
        rotateAnim.setDuration(300);
        rotateAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Float value = (Float) valueAnimator.getAnimatedValue();
                toggleIcon.setRotation(value);
                toggleIcon.requestLayout();
            }
        });
        rotateAnim.start();



        // The angle keeps growing (0, 180, 360…), so the icon always turns the same way. It is
        // updated at once, so a click mid-turn starts from the target angle.
        iconRotation = iconRotation + 180;

    }

    public void setToggleIcon(View toggleIcon) {
        this.toggleIcon = toggleIcon;
    }

}
