/*
 * Stand-in for the Umeng analytics SDK (com.umeng.analytics, not served by Maven Central): there is no
 * analytics service, so each call only writes what it is given to the Android log (tag "MobclickAgent").
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "event " + eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        Log.d(TAG, "event " + eventId + " " + attributes);
    }

    public static void onPageStart(String page) {
        Log.d(TAG, "page start " + page);
    }

    public static void onPageEnd(String page) {
        Log.d(TAG, "page end " + page);
    }

    public static void onResume(Context context) {
        Log.d(TAG, "resume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "pause " + context.getClass().getName());
    }

    public static void onProfileSignIn(String userId) {
        Log.d(TAG, "sign in " + userId);
    }

    public static void onProfileSignOff() {
        Log.d(TAG, "sign off");
    }
}
