/*
 * Stand-in for the Umeng share SDK's ShareCallbackActivity (com.umeng.socialize, not served by Maven Central):
 * the screen a platform app returns to after a share. No platform app is ever opened, so when it is started
 * it has nothing to hand on and closes at once.
 */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class ShareCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
