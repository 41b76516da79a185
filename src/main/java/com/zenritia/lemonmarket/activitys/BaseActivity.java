package com.zenritia.lemonmarket.activitys;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

/**
 * Base of the app's screens. It reports each screen's session to the analytics agent; the
 * screens report their page names themselves.
 */
public class BaseActivity extends Activity {

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
