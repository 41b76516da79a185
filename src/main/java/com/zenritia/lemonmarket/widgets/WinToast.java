/*
 * Wrappers over Toast.makeText that always use LENGTH_SHORT. The toast overloads also show it, and
 * the resource one loads its text through context.getText.
 */
package com.zenritia.lemonmarket.widgets;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts of the old screens.
 */
public class WinToast {

    public static Toast makeText(Context context, CharSequence text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }

    public static void toast(Context context, String text) {
        makeText(context, text).show();
    }

    public static void toast(Context context, int resId) {
        makeText(context, context.getText(resId)).show();
    }
}
