package com.zenritia.lemonmarket.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Vertical layout whose first child is a header that an upward drag collapses and a downward drag
 * opens again, above the content (the other children). While expanded, an upward drag always goes
 * to the header. A downward drag goes to it only when the listener gives the touch up (typically:
 * the content list is at its top); it is asked with the header's state, STATUS_EXPANDED or
 * STATUS_COLLAPSED. On release the header snaps fully open or shut.
 */
public class StickyLayout extends LinearLayout {

    public interface OnGiveUpTouchEventListener {
        boolean giveUpTouchEvent(MotionEvent event, int state);
    }

    public static final int STATUS_EXPANDED = 1;
    public static final int STATUS_COLLAPSED = 2;

    private OnGiveUpTouchEventListener listener;
    private int status = STATUS_EXPANDED;
    private int originalHeaderHeight = -1;
    private int headerHeight;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastY;

    public StickyLayout(Context context) {
        this(context, null);
    }

    public StickyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnGiveUpTouchEventListener(OnGiveUpTouchEventListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getChildCount() == 0) {
            return false;
        }
        if (originalHeaderHeight < 0) {
            originalHeaderHeight = getChildAt(0).getMeasuredHeight();
            headerHeight = originalHeaderHeight;
        }
        boolean intercept = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    if (status == STATUS_EXPANDED && dy < 0) {
                        intercept = true;
                    } else if (dy > 0 && listener != null && listener.giveUpTouchEvent(ev, status)) {
                        intercept = true;
                    }
                }
                break;
        }
        lastY = ev.getY();
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (originalHeaderHeight < 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                setHeaderHeight(headerHeight + (int) (ev.getY() - lastY));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean open = headerHeight > originalHeaderHeight / 2;
                setHeaderHeight(open ? originalHeaderHeight : 0);
                status = open ? STATUS_EXPANDED : STATUS_COLLAPSED;
                break;
        }
        lastY = ev.getY();
        return true;
    }

    private void setHeaderHeight(int height) {
        headerHeight = Math.max(0, Math.min(height, originalHeaderHeight));
        View header = getChildAt(0);
        header.getLayoutParams().height = headerHeight;
        header.requestLayout();
    }
}
