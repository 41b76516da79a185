/*
 * Overrides onScrollChanged and forwards only the new top offset to a single listener; the
 * horizontal position and the old offset are dropped.
 */
package com.zenritia.lemonmarket.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its vertical scroll position to a listener on every scroll change.
 */
public class ObservableScrollView extends ScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(int y);
    }

    /**
     * Only one listener is kept, and setting null stops the reports.
     */
    private ScrollViewListener scrollViewListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The ScrollView's own handling runs first, so the listener hears of a scroll only after
        // it has been applied.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(t);
        }
    }
}
