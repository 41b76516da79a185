package com.zenritia.lemonmarket.util;

import android.util.Log;

/**
 * Debug log of the old screens. Nothing is written unless ENABLE_DEBUG is set (HCHCApplication
 * sets it from the manifest's "enable_debug" meta-data).
 */
public class D {

    private static final String TAG = "hchc";

    public static boolean ENABLE_DEBUG = false;

    public static void debug(Object msg) {
        if (ENABLE_DEBUG) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void debugE(String msg) {
        if (ENABLE_DEBUG) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
