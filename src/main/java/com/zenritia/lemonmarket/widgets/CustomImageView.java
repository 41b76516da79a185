package com.zenritia.lemonmarket.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Price bar: the image is the bar, and setTxt's labels are spread evenly along it from the left
 * edge to the right edge. A label "name@price" goes above the bar (name over price); any other
 * label goes below it.
 */
public class CustomImageView extends ImageView {

    private String[] txt = new String[0];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int lineHeight;

    public CustomImageView(Context context) {
        this(context, null);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * density);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        lineHeight = (int) (16 * density);
        // Two text lines above the bar and one below it.
        setPadding(getPaddingLeft(), 2 * lineHeight, getPaddingRight(), lineHeight);
    }

    public void setTxt(String[] txt) {
        this.txt = txt == null ? new String[0] : txt;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        float descent = paint.descent();
        for (int i = 0; i < txt.length; i++) {
            float x = txt.length == 1 ? width / 2f : width * i / (float) (txt.length - 1);
            int at = txt[i].indexOf('@');
            if (at >= 0) {
                drawLabel(canvas, txt[i].substring(0, at), x, lineHeight - descent);
                drawLabel(canvas, txt[i].substring(at + 1), x, 2 * lineHeight - descent);
            } else {
                drawLabel(canvas, txt[i], x, getHeight() - descent);
            }
        }
    }

    private void drawLabel(Canvas canvas, String text, float x, float y) {
        // Labels at the ends are kept inside the view.
        float half = paint.measureText(text) / 2;
        x = Math.max(half, Math.min(x, getWidth() - half));
        canvas.drawText(text, x, y, paint);
    }
}
