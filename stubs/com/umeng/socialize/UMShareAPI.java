/*
 * Stand-in for the Umeng share SDK's UMShareAPI (com.umeng.socialize, not served by Maven Central). The real
 * one hands results of platform apps back to share callbacks; the stand-in ShareAction opens no platform app
 * and reports to its callback itself, so there is never a result to hand on.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No share is ever waiting on another app's result (see the note above).
    }
}
