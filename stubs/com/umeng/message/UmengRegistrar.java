/*
 * Stand-in for the Umeng push SDK's UmengRegistrar (com.umeng.message, not served by Maven Central): the
 * device's push registration id, which is the stand-in PushAgent's (empty: there is no push service).
 */
package com.umeng.message;

import android.content.Context;

public class UmengRegistrar {

    public static String getRegistrationId(Context context) {
        return PushAgent.getInstance(context).getRegistrationId();
    }
}
