/*
 * A flat button with a disabled look of its own: setEnabled(false) greys the button, text and
 * shadow colors and sends clicks to a toast hint. setEnabled(true) brings back the colors read on
 * the first setEnabled call and the listener last given to setOnClickListener. This override does
 * not call super.setEnabled, so the view keeps getting clicks in both states.
 */
package de.melrera.android.octoapp.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import de.melrera.android.octoapp.R;

import info.hoang8f.widget.FButton;

public class OctoDroidButton extends FButton implements View.OnClickListener {

    private int originalButtonColor;
    private OnClickListener clickListener;
    private ColorStateList originalTextColors;
    private int originalShadowColor;

    public OctoDroidButton(Context context) {
        super(context);
        // Only this constructor makes the button its own listener at creation.
        setOnClickListener(this);
    }

    public OctoDroidButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OctoDroidButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void setEnabled(boolean enabled) {
        // A stored 0 counts as not yet read, so a color whose value is 0 is read again on each
        // call.
        if (originalButtonColor == 0) {
            originalButtonColor = this.getButtonColor();
        }
        if (originalTextColors == null) {
            originalTextColors = this.getTextColors();
        }
        if (originalShadowColor == 0) {
            originalShadowColor = this.getShadowColor();
        }

        if (enabled) {
            super.setOnClickListener(clickListener);
            this.setButtonColor(originalButtonColor);
            this.setTextColor(originalTextColors);
            this.setShadowColor(originalShadowColor);
        } else {
            // while disabled, clicks only show a hint toast
            super.setOnClickListener(this);
            this.setTextColor(this.getResources().getColor(R.color.dark_grey));
            this.setButtonColor(this.getResources().getColor(R.color.flat_grey));
            this.setShadowColor(this.getResources().getColor(R.color.concrete));
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        this.clickListener = l;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(getContext(), R.string.button_disabled, Toast.LENGTH_SHORT).show();
    }


    @Override
    public boolean hasOnClickListeners() {
        // Callers asking this always get true, even before any listener is set.
        return true;
    }


    public void setDrawable(int drawableId){
        this.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
    }
}
