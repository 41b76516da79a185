/*
 * The track is inset by thumbRadius on each side, so a thumb at 0 or 100 is drawn whole. valueToX
 * and xToValue convert between that track and values in both directions. A down event picks a
 * thumb, and trackTouch moves it and clamps it on each event after that. The up or cancel path
 * clears pressedThumb and reports once. onDraw reads the same selectedMin and selectedMax, so
 * every change ends in invalidate.
 */
package com.zenritia.lemonmarket.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal bar over the whole numbers 0..100 with two thumbs, the selected minimum and maximum.
 * Dragging the nearer thumb moves it (never past the other one). The listener gets the two values
 * as Integers when the thumb is let go, and on every step too with setNotifyWhileDragging(true).
 */
public class RangeSeekBar extends View {

    public interface OnRangeSeekBarChangeListener {
        /**
         * The values arrive boxed as Integer, so a listener casts them back to Integer.
         */
        void onRangeSeekBarValuesChanged(RangeSeekBar bar, Object minValue, Object maxValue);
    }

    /**
     * valueToX and xToValue divide by ABSOLUTE_MAX - ABSOLUTE_MIN, so the two bounds must differ.
     */
    private static final int ABSOLUTE_MIN = 0;
    private static final int ABSOLUTE_MAX = 100;

    /**
     * Rule kept by trackTouch and setSelectedMaxValue: ABSOLUTE_MIN <= selectedMin <= selectedMax
     * <= ABSOLUTE_MAX.
     */
    private int selectedMin = ABSOLUTE_MIN;
    private int selectedMax = ABSOLUTE_MAX;
    private boolean notifyWhileDragging;
    private OnRangeSeekBarChangeListener listener;
    /** The thumb being dragged: 0 none, 1 minimum, 2 maximum. */
    private int pressedThumb;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Clamps into selectedMin..100 and does not call the listener. With selectedMin 30, a value of
     * 10 gives 30 and a value of 150 gives 100.
     */
    public void setSelectedMaxValue(int value) {
        selectedMax = Math.max(selectedMin, Math.min(value, ABSOLUTE_MAX));
        invalidate();
    }

    /**
     * Example: width 220 and thumbRadius 10 give a 200-pixel track, so value 25 maps to 10 + 200 *
     * 25 / 100 = 60.
     */
    private float valueToX(int value) {
        return thumbRadius + (getWidth() - 2 * thumbRadius) * (value - ABSOLUTE_MIN) / (ABSOLUTE_MAX - ABSOLUTE_MIN);
    }

    /**
     * Inverse of valueToX: x 60 on that track gives round(50 / 200 * 100) = 25. Before layout the
     * width is 0, so it returns 0. Touches beyond either end clamp to 0 or 100.
     */
    private int xToValue(float x) {
        float width = getWidth() - 2 * thumbRadius;
        if (width <= 0) {
            return ABSOLUTE_MIN;
        }
        int value = ABSOLUTE_MIN + Math.round((x - thumbRadius) / width * (ABSOLUTE_MAX - ABSOLUTE_MIN));
        return Math.max(ABSOLUTE_MIN, Math.min(value, ABSOLUTE_MAX));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                // The nearer thumb wins. With thumbs at x 60 and 160, a touch at 100 is 40 from
                // the minimum and 60 from the maximum, so it takes the minimum.
                float toMin = Math.abs(x - valueToX(selectedMin));
                float toMax = Math.abs(x - valueToX(selectedMax));
                // Thumbs on one spot: a touch left of it takes the minimum, otherwise the maximum.
                pressedThumb = toMin < toMax || toMin == toMax && x < valueToX(selectedMin) ? 1 : 2;
                // Stops a scrolling parent from taking over the horizontal drag halfway through.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // The chosen thumb jumps to the touch point on the down itself, not only on the
                // first move.
                trackTouch(event);
                break;
            case MotionEvent.ACTION_MOVE:
                trackTouch(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The release reports once in the default mode, even if the value did not change.
                // In notify-while-dragging mode, trackTouch has already reported each step.
                if (pressedThumb != 0) {
                    trackTouch(event);
                    pressedThumb = 0;
                    if (!notifyWhileDragging) {
                        notifyListener();
                    }
                }
                break;
        }
        return true;
    }

    /**
     * The thumbs cannot cross: the minimum is capped at selectedMax and the maximum is floored at
     * selectedMin. Only a real change redraws and, in notify-while-dragging mode, calls the
     * listener.
     */
    private void trackTouch(MotionEvent event) {
        int value = xToValue(event.getX());
        boolean changed;
        if (pressedThumb == 1) {
            value = Math.min(value, selectedMax);
            changed = value != selectedMin;
            selectedMin = value;
        } else {
            value = Math.max(value, selectedMin);
            changed = value != selectedMax;
            selectedMax = value;
        }
        if (changed) {
            invalidate();
            if (notifyWhileDragging) {
                notifyListener();
            }
        }
    }

    private void notifyListener() {
        if (listener != null) {
            listener.onRangeSeekBarValuesChanged(this, Integer.valueOf(selectedMin), Integer.valueOf(selectedMax));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is the thumb diameter plus vertical padding. The width comes from the
        // parent's spec.
        int height = (int) (thumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws the grey full track first, then the orange range between the thumbs, then both
        // thumbs in the same orange paint, so the thumbs cover the ends of the line.
        float centerY = getHeight() / 2f;
        paint.setStrokeWidth(thumbRadius / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(thumbRadius, centerY, getWidth() - thumbRadius, centerY, paint);
        paint.setColor(Color.rgb(0xff, 0x8a, 0x00));
        canvas.drawLine(valueToX(selectedMin), centerY, valueToX(selectedMax), centerY, paint);
        canvas.drawCircle(valueToX(selectedMin), centerY, thumbRadius, paint);
        canvas.drawCircle(valueToX(selectedMax), centerY, thumbRadius, paint);
    }
}
