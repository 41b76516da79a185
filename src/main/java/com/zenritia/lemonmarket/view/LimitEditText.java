/*
 * Hands the keyboard a mInputConnecttion wrapped around the usual connection, so keyboard input
 * goes through it; text set from code never passes this path.
 */
package com.zenritia.lemonmarket.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

/**
 * EditText that takes only Chinese characters from the keyboard (see mInputConnecttion).
 */
public class LimitEditText extends EditText {

    public LimitEditText(Context context) {
        super(context);
    }

    public LimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // super still fills outAttrs, so the input type and IME options come from the normal
        // EditText setup.
        return new mInputConnecttion(super.onCreateInputConnection(outAttrs), false);
    }
}
