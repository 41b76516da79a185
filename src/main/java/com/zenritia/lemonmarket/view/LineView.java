/*
 * Each setLinePoint call adds one entry to each of two parallel lists and requests a redraw.
 * onDraw draws every segment first and the dots and labels afterwards, so no line is drawn over a
 * label. Nothing is ever removed, so calling setLinePoint again extends the existing line.
 */
package com.zenritia.lemonmarket.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Price trend line: the points given by setLinePoint (x, y from the top left, in pixels) are
 * joined in order. A point with a label gets a dot with its label above it.
 */
public class LineView extends View {

    private final List<int[]> points = new ArrayList<int[]>();
    private final List<String> labels = new ArrayList<String>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Converts dp to pixels for the stroke width, dot radius, text size and label offset.
     */
    private final float density;

    public LineView(Context context) {
        this(context, null);
    }

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.rgb(0xff, 0x8a, 0x00));
        linePaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLinePoint(int x, int y, String label) {
        points.add(new int[]{x, y});
        labels.add(label);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Starting at 1 joins each point to the one before it; with fewer than two points no line
        // is drawn.
        for (int i = 1; i < points.size(); i++) {
            int[] a = points.get(i - 1);
            int[] b = points.get(i);
            canvas.drawLine(a[0], a[1], b[0], b[1], linePaint);
        }
        for (int i = 0; i < points.size(); i++) {
            // A null label skips both the dot and the text, but that point still takes part in the
            // segments.
            if (labels.get(i) == null) {
                continue;
            }
            int[] p = points.get(i);
            canvas.drawCircle(p[0], p[1], 4 * density, linePaint);
            // With TextAlign CENTER the label is centred on x, and its baseline sits 8dp above the
            // point: 16 px at density 2.
            canvas.drawText(labels.get(i), p[0], p[1] - 8 * density, textPaint);
        }
    }
}
