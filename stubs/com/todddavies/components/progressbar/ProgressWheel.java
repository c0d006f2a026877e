// Stand-in for the ProgressWheel library, which no registry serves: only the members this app
// calls.
package com.todddavies.components.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A circular rim with a text in its centre. While spinning, a bar runs round the rim.
 */
public class ProgressWheel extends View {
    private static final int BAR_LENGTH = 60;
    private static final int SPIN_SPEED = 6;
    private static final int FRAME_DELAY = 16;

    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBounds = new RectF();
    private final float barWidth;
    private final int defaultSize;
    private String text = "";
    private boolean spinning;
    private int angle;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        barWidth = dp(6);
        defaultSize = (int) dp(100);

        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(barWidth);
        rimPaint.setColor(0x33000000);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(barWidth);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setColor(0xFF33B5E5);
        textPaint.setColor(0xFF000000);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Starts the bar running round the rim until {@link #stopSpinning()}.
     */
    public void spin() {
        spinning = true;
        invalidate();
    }

    public void stopSpinning() {
        spinning = false;
        angle = 0;
        invalidate();
    }

    /**
     * Sets the text shown in the centre of the wheel.
     */
    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec), resolveSize(defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float diameter = Math.min(width, height) - barWidth;
        float centerX = getPaddingLeft() + width / 2f;
        float centerY = getPaddingTop() + height / 2f;
        circleBounds.set(centerX - diameter / 2, centerY - diameter / 2, centerX + diameter / 2, centerY + diameter / 2);

        canvas.drawArc(circleBounds, 0, 360, false, rimPaint);
        if (spinning) {
            canvas.drawArc(circleBounds, angle - 90, BAR_LENGTH, false, barPaint);
            angle = (angle + SPIN_SPEED) % 360;
            postInvalidateDelayed(FRAME_DELAY);
        }

        // The baseline is moved down by half the text height so the text is centred vertically.
        float baseline = centerY - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, centerX, baseline, textPaint);
    }
}
