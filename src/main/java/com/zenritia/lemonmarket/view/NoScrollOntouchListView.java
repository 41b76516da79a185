package com.zenritia.lemonmarket.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Full-height list that ignores touches on itself, so a drag over it scrolls the enclosing
 * ScrollView. Views inside its rows still get their own clicks.
 */
public class NoScrollOntouchListView extends NoScrollListView {

    public NoScrollOntouchListView(Context context) {
        super(context);
    }

    public NoScrollOntouchListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
