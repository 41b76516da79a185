/*
 * Keeps the selected index in currentItem and the part of a drag not yet worth a whole item in
 * scrollOffset. onTouchEvent feeds the movement between touch events to scrollBy, which turns
 * whole item heights of offset into index steps. On release the index snaps to the nearest item.
 * onDraw draws the items around currentItem shifted by scrollOffset, so a drag moves smoothly
 * between steps. setViewAdapter and setCurrentItem both go through moveTo, which clamps or wraps
 * the index for the current item count.
 */
package com.zenritia.lemonmarket.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zenritia.lemonmarket.view.wheelview.adapter.NumericWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of the adapter's items with the current item in the middle row. Dragging moves it
 * item by item; on release it settles on the nearest item and the scrolling listeners are told.
 * Without cyclic the current item stays within 0..count-1; with cyclic it wraps around.
 */
public class WheelView extends View {

    private NumericWheelAdapter adapter;
    private int currentItem;
    /**
     * Sets both the measured height and how many rows onDraw draws around the middle.
     */
    private int visibleItems = 5;
    private boolean cyclic;
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

    private final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    /**
     * The row height is twice the text size. At 16 sp and a scaled density of 2, the text is 32 px
     * and each row 64 px.
     */
    private final int itemHeight;

    /** Pixels dragged since the current item last changed; positive is downwards. */
    private int scrollOffset;
    private float lastY;
    private boolean scrolling;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = 16 * context.getResources().getDisplayMetrics().scaledDensity;
        itemHeight = (int) (textSize * 2);
        itemPaint.setTextSize(textSize);
        itemPaint.setColor(Color.GRAY);
        itemPaint.setTextAlign(Paint.Align.CENTER);
        // Copies the anti-aliasing, size and alignment from itemPaint, so only the colour differs.
        currentPaint.set(itemPaint);
        currentPaint.setColor(Color.BLACK);
        linePaint.setColor(Color.LTGRAY);
    }

    public void setViewAdapter(NumericWheelAdapter adapter) {
        this.adapter = adapter;
        // The new items may be fewer (a shorter month), so the current item is brought into range.
        setCurrentItem(currentItem);
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // Any partial drag is dropped, so the new item is drawn exactly in the middle.
        scrollOffset = 0;
        moveTo(index);
        invalidate();
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void moveTo(int index) {
        int count = getItemsCount();
        // With no items the index is stored unchanged; it is clamped only once an adapter gives a
        // count.
        if (count > 0) {
            if (cyclic) {
                // The double modulo also wraps negative values. With a count of 12, -1 gives (-1 %
                // 12 + 12) % 12 = 11.
                index = (index % count + count) % count;
            } else {
                index = Math.max(0, Math.min(index, count - 1));
            }
        }
        currentItem = index;
    }

    private void scrollBy(int dy) {
        scrollOffset += dy;
        // Integer division truncates toward zero, so the step count has the drag's sign and the
        // remainder stays below one row. Example with 64 px rows and an offset of 150: 2 steps, 22
        // px left over, and the index goes back by 2.
        int steps = scrollOffset / itemHeight;
        if (steps != 0) {
            // Dragging down brings the earlier items to the middle.
            scrollOffset -= steps * itemHeight;
            moveTo(currentItem - steps);
        }
        // Without cyclic, the first and last items cannot be dragged past their resting place.
        if (!cyclic && (currentItem == 0 && scrollOffset > 0
                || currentItem == getItemsCount() - 1 && scrollOffset < 0)) {
            scrollOffset = 0;
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            // Returning false lets the touch pass on while the wheel is disabled or has no items.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                if (getParent() != null) {
                    // Keeps an enclosing scroll view from taking the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scrolling) {
                    scrolling = true;
                    // Listeners hear of a drag only on its first move. A tap without a move gives
                    // neither a start nor a finish.
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingStarted(this);
                    }
                }
                scrollBy((int) (event.getY() - lastY));
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A leftover offset above half a row moves one more item. With 64 px rows, 33 px
                // goes back one item and 32 px stays.
                if (scrollOffset > itemHeight / 2) {
                    moveTo(currentItem - 1);
                } else if (scrollOffset < -itemHeight / 2) {
                    moveTo(currentItem + 1);
                }
                scrollOffset = 0;
                invalidate();
                if (scrolling) {
                    scrolling = false;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingFinished(this);
                    }
                }
                break;
        }
        // Returning true for the down is what makes the later move and up events arrive here.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        for (int i = 0; i < getItemsCount(); i++) {
            // The width comes from the widest item text, plus one row height of margin.
            width = Math.max(width, (int) currentPaint.measureText(adapter.getItemText(i)));
        }
        width += itemHeight + getPaddingLeft() + getPaddingRight();
        // Five visible rows of 64 px give 320 px plus padding.
        int height = itemHeight * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        Paint.FontMetrics fm = itemPaint.getFontMetrics();
        // The shift that centres the text vertically on y, taken from the font's ascent and
        // descent.
        float baseline = -(fm.ascent + fm.descent) / 2;
        // One extra row is drawn on each side, so rows sliding in during a drag are visible. With
        // 5 visible rows, half is 3 and seven rows are drawn.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = (index % count + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight + scrollOffset;
            canvas.drawText(adapter.getItemText(index), centerX, y + baseline, i == 0 ? currentPaint : itemPaint);
        }
        // The two lines mark the top and bottom of the middle row.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
    }
}
