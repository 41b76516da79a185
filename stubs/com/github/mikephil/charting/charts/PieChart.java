/*
 * Stand-in for MPAndroidChart's PieChart (the library is not served by Maven Central): a View that keeps the
 * data and settings it is given and draws the data set as plain pie slices in its colours, with a hole, a
 * translucent ring around it and centre text when enabled. A tap on a slice selects it (it moves out by the
 * data set's selection shift) and is reported to the OnChartValueSelectedListener; a tap anywhere else clears
 * the selection and reports onNothingSelected(). A drag turns the chart when rotation is enabled.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * Keeps the pie data and settings it is given, draws the slices, hole, ring, slice labels and
 * centre text in onDraw, and handles taps and drags in onTouchEvent. Unlike MPAndroidChart's
 * PieChart, this stub draws no legend and shows no "no data" message while data is null; it draws
 * only the description.
 */
public class PieChart extends View {

    private PieData data;
    private Highlight[] highlights;
    private OnChartValueSelectedListener selectionListener;
    /**
     * The legend's settings can be changed through getLegend(), but onDraw never reads them and
     * never draws a legend, unlike MPAndroidChart, which lays out and draws one beside the pie.
     */
    private final Legend legend = new Legend();

    private String description = "Description";
    private String centerText = "";
    private int centerTextColor = Color.BLACK;
    private boolean drawCenterText = true;
    private boolean centerTextWordWrap = false;
    private boolean drawSliceText = true;
    private boolean usePercentValues = false;
    private boolean drawHole = true;
    private boolean holeTransparent = false;
    /** Percent of the radius. */
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    /** Degrees, clockwise from three o'clock, where the first slice starts. */
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    /**
     * This stub stores the friction but never uses it. When the finger lifts, the chart stops
     * turning at once. In MPAndroidChart, a fling keeps the pie spinning and slows it by this
     * coefficient on each frame.
     */
    private float dragDecelerationFrictionCoef = 0.9f;

    private float downX;
    private float downY;
    private float downAngle;
    private float downRotation;
    private boolean rotating;

    /** How much of each slice is drawn, 0..1; animateY runs it up to 1. */
    private float phase = 1f;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF outerOval = new RectF();
    private final RectF innerOval = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(PieData data) {
        this.data = data;
        this.highlights = null;
        invalidate();
    }

    public void highlightValues(Highlight[] highlights) {
        this.highlights = highlights;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCenterText(String text) {
        this.centerText = text == null ? "" : text;
    }

    public void setCenterTextColor(int color) {
        this.centerTextColor = color;
    }

    public void setDrawCenterText(boolean enabled) {
        this.drawCenterText = enabled;
    }

    public void setCenterTextWordWrapEnabled(boolean enabled) {
        this.centerTextWordWrap = enabled;
    }

    public void setDrawSliceText(boolean enabled) {
        this.drawSliceText = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
    }

    public void setHoleColorTransparent(boolean enabled) {
        this.holeTransparent = enabled;
    }

    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        this.transparentCircleRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        this.transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        this.transparentCircleAlpha = alpha;
    }

    public void setRotationAngle(float angle) {
        this.rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        this.dragDecelerationFrictionCoef = coef;
    }

    /** Grows the slices from nothing to their full size over the given time. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private List<Entry> entries() {
        if (data == null || data.getDataSet() == null) {
            return null;
        }
        return data.getDataSet().getYVals();
    }

    private float total(List<Entry> entries) {
        float total = 0f;
        for (Entry e : entries) {
            total += Math.abs(e.getVal());
        }
        return total;
    }

    private float density() {
        return getResources().getDisplayMetrics().density;
    }

    private float radius() {
        float shift = data == null ? 0f : data.getDataSet().getSelectionShift() * density();
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0f, Math.min(w, h) / 2f - shift);
    }

    private float centerX() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    }

    private float centerY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    private boolean isHighlighted(Entry e) {
        if (highlights == null) {
            return false;
        }
        for (Highlight h : highlights) {
            if (h != null && h.getXIndex() == e.getXIndex()) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = centerX();
        float cy = centerY();
        float radius = radius();
        float holeR = drawHole ? radius * holeRadius / 100f : 0f;
        List<Entry> entries = entries();

        // With no data set, the stub leaves the pie area blank. MPAndroidChart's chart draws its
        // no-data text there instead.
        if (entries != null && radius > 0f) {
            float total = total(entries);
            PieDataSet set = data.getDataSet();
            float angle = 0f;
            for (int i = 0; i < entries.size() && total > 0f; i++) {
                Entry e = entries.get(i);
                float sweep = 360f * Math.abs(e.getVal()) / total;
                if (sweep > 0f) {
                    float gap = sweep > set.getSliceSpace() && sweep < 360f ? set.getSliceSpace() : 0f;
                    float start = rotationAngle + (angle + gap / 2f) * phase;
                    float drawn = (sweep - gap) * phase;
                    float dx = 0f;
                    float dy = 0f;
                    if (isHighlighted(e)) {
                        double mid = Math.toRadians(start + drawn / 2f);
                        float shift = set.getSelectionShift() * density();
                        dx = (float) Math.cos(mid) * shift;
                        dy = (float) Math.sin(mid) * shift;
                    }
                    slicePaint.setStyle(Paint.Style.FILL);
                    slicePaint.setColor(set.getColor(i));
                    canvas.drawPath(slicePath(cx + dx, cy + dy, radius, holeR, start, drawn), slicePaint);
                }
                angle += sweep;
            }

            if (drawHole) {
                float ringR = radius * transparentCircleRadius / 100f;
                if (ringR > holeR) {
                    slicePaint.setColor(transparentCircleColor);
                    slicePaint.setAlpha(transparentCircleAlpha);
                    canvas.drawPath(slicePath(cx, cy, ringR, holeR, 0f, 360f), slicePaint);
                }
                if (!holeTransparent) {
                    slicePaint.setColor(Color.WHITE);
                    canvas.drawCircle(cx, cy, holeR, slicePaint);
                }
            }

            drawSliceTexts(canvas, entries, total, cx, cy, radius, holeR);

            if (drawCenterText && centerText.length() > 0) {
                drawCenterText(canvas, cx, cy, drawHole ? holeR * 2f : radius);
            }
        }

        if (description != null && description.length() > 0) {
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(9f * density());
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - getPaddingRight() - 10f,
                    getHeight() - getPaddingBottom() - 10f, textPaint);
        }
    }

    /** A ring segment from inner to outer radius (a wedge when inner is 0), sweep in degrees. */
    private Path slicePath(float cx, float cy, float outer, float inner, float start, float sweep) {
        Path path = new Path();
        outerOval.set(cx - outer, cy - outer, cx + outer, cy + outer);
        innerOval.set(cx - inner, cy - inner, cx + inner, cy + inner);
        if (sweep >= 360f) {
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addCircle(cx, cy, outer, Path.Direction.CW);
            if (inner > 0f) {
                path.addCircle(cx, cy, inner, Path.Direction.CW);
            }
            return path;
        }
        path.arcTo(outerOval, start, sweep);
        if (inner > 0f) {
            path.arcTo(innerOval, start + sweep, -sweep);
        } else {
            path.lineTo(cx, cy);
        }
        path.close();
        return path;
    }

    /** The value (when the data set draws values) and the x label (when slice text is on) in each slice. */
    private void drawSliceTexts(Canvas canvas, List<Entry> entries, float total, float cx, float cy,
                                float radius, float holeR) {
        boolean values = data.getDataSet().isDrawValuesEnabled();
        if ((!values && !drawSliceText) || total <= 0f) {
            return;
        }
        List<String> xVals = data.getXVals();
        textPaint.setColor(data.getValueTextColor());
        textPaint.setTextSize(data.getValueTextSize() * density());
        textPaint.setTextAlign(Paint.Align.CENTER);
        float lineHeight = textPaint.getTextSize() * 1.2f;
        float textR = holeR > 0f ? (radius + holeR) / 2f : radius * 0.7f;
        float angle = 0f;
        for (Entry e : entries) {
            float sweep = 360f * Math.abs(e.getVal()) / total;
            double mid = Math.toRadians(rotationAngle + (angle + sweep / 2f) * phase);
            float x = cx + (float) Math.cos(mid) * textR;
            float y = cy + (float) Math.sin(mid) * textR;
            String label = e.getXIndex() >= 0 && e.getXIndex() < xVals.size() ? xVals.get(e.getXIndex()) : null;
            if (values) {
                float shown = usePercentValues ? Math.abs(e.getVal()) / total * 100f : e.getVal();
                canvas.drawText(data.getValueFormatter().getFormattedValue(shown), x, y, textPaint);
                y += lineHeight;
            }
            if (drawSliceText && label != null) {
                canvas.drawText(label, x, y, textPaint);
            }
            angle += sweep;
        }
    }

    private void drawCenterText(Canvas canvas, float cx, float cy, float boxWidth) {
        textPaint.setColor(centerTextColor);
        textPaint.setTextSize(12f * density());
        textPaint.setTextAlign(Paint.Align.LEFT);
        int width;
        if (centerTextWordWrap) {
            width = Math.max(1, (int) (boxWidth * 0.9f));
        } else {
            float widest = 0f;
            for (String line : centerText.split("\n")) {
                widest = Math.max(widest, textPaint.measureText(line));
            }
            width = Math.max(1, (int) Math.ceil(widest));
        }
        StaticLayout layout = new StaticLayout(centerText, textPaint, width, Layout.Alignment.ALIGN_CENTER,
                1f, 0f, false);
        canvas.save();
        canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downAngle = angleAt(downX, downY);
                downRotation = rotationAngle;
                rotating = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (rotationEnabled && (rotating || Math.hypot(event.getX() - downX, event.getY() - downY) > slop)) {
                    rotating = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    // The turn follows the finger only while it is down. There is no momentum
                    // after ACTION_UP, unlike MPAndroidChart's drag deceleration.
                    rotationAngle = downRotation + angleAt(event.getX(), event.getY()) - downAngle;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!rotating) {
                    select(event.getX(), event.getY());
                    performClick();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void select(float x, float y) {
        Entry touched = entryAt(x, y);
        if (touched != null) {
            Highlight h = new Highlight(touched.getXIndex());
            highlightValues(new Highlight[] { h });
            if (selectionListener != null) {
                // The data set index is always 0 here. A pie chart has one data set, which matches
                // what MPAndroidChart reports.
                selectionListener.onValueSelected(touched, 0, h);
            }
        } else {
            highlightValues(null);
            if (selectionListener != null) {
                selectionListener.onNothingSelected();
            }
        }
    }

    /** Degrees clockwise from three o'clock of the point around the centre. */
    private float angleAt(float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - centerY(), x - centerX()));
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** The entry whose slice is under the point, or null outside the slices (beyond the edge or in the hole). */
    private Entry entryAt(float x, float y) {
        List<Entry> entries = entries();
        if (entries == null) {
            return null;
        }
        float radius = radius();
        float dx = x - centerX();
        float dy = y - centerY();
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        float holeR = drawHole ? radius * holeRadius / 100f : 0f;
        float total = total(entries);
        if (distance > radius || distance < holeR || total <= 0f) {
            return null;
        }
        float angle = angleAt(x, y) - rotationAngle;
        angle = ((angle % 360f) + 360f) % 360f;
        float end = 0f;
        for (Entry e : entries) {
            end += 360f * Math.abs(e.getVal()) / total;
            if (angle < end) {
                return e;
            }
        }
        return null;
    }
}
