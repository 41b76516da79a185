/*
 * Stand-in for the Umeng push SDK's PushAgent (com.umeng.message, not served by Maven Central). There is no
 * push service: enable() switches push on, but the device never gets a registration id, so it stays
 * unregistered and the register callback is never called.
 */
package com.umeng.message;

import android.content.Context;
import android.util.Log;

public class PushAgent {

    private static final String TAG = "PushAgent";
    private static PushAgent instance;

    private boolean enabled;
    private boolean debugMode;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /** With debug mode on, the agent writes what it does to the Android log. */
    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void onAppStart() {
        if (debugMode) {
            Log.d(TAG, "app start");
        }
    }

    public void enable(IUmengRegisterCallback callback) {
        enabled = true;
        if (debugMode) {
            Log.d(TAG, "enabled; no push service to register with");
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isRegistered() {
        return getRegistrationId().length() > 0;
    }

    /** Empty: no push service ever hands out an id. */
    public String getRegistrationId() {
        return "";
    }
}
