/*
 * Stand-in for the Umeng share SDK's Log helper (com.umeng.socialize.utils, not served by Maven Central):
 * writes to the Android log.
 */
package com.umeng.socialize.utils;

public class Log {

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
