package com.zenritia.lemonmarket.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView type of the payment page's layout.
 */
public class SuperWebView extends WebView {

    public SuperWebView(Context context) {
        super(context);
    }

    public SuperWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
