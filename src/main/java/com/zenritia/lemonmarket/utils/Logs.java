package com.zenritia.lemonmarket.utils;

import android.util.Log;

import com.zenritia.lemonmarket.constans.Constans;

/**
 * Debug log of the main screens, written only while Constans.isDebug is set.
 */
public class Logs {

    private static final String TAG = "lemonmarket";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (Constans.isDebug) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
