/*
 * Splash screen that sets up crash handling, then one second after each resume either shows the
 * guide fragment, when SystemInfo says it should be shown, and records that it was shown, or
 * starts MainActivity and finishes itself. onPause drops the pending delayed task, so leaving
 * within that second cancels the switch and coming back restarts the wait.
 */
package com.zenritia.lemonmarket;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.zenritia.lemonmarket.fragment.GuidePageFragment;
import com.zenritia.lemonmarket.util.SystemInfo;
import com.zenritia.lemonmarket.util.crash.CrashManager;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.umeng.analytics.MobclickAgent;

/**
 * 开场动画，是进入App需要阅读的第一个Activity
 */

@ContentView(R.layout.fragment_splash)
public class StartUpAct extends FragmentActivity {

    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The crash handler is set up before super.onCreate, so the rest of startup is already
        // covered.
        CrashManager crashManager = CrashManager.getInstance();
        crashManager.init(getApplication().getApplicationContext());

        super.onCreate(savedInstanceState);
        ViewUtils.inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {

                if (SystemInfo.shouldShowGuidepage(StartUpAct.this)) {
                    showGuideFragment();
                    SystemInfo.saveShowedGuidePageVersion(StartUpAct.this);
                }
                else {
                    nextStep();
                }
            }
        }, 1000);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Removes every pending task on mHandler; without this the delayed task could still switch
        // screens after the user has left.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void showGuideFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment fragment = Fragment.instantiate(this, GuidePageFragment.class.getName(), null);
        // The guide fragment replaces whatever is in guide_container in the splash layout.
        ft.replace(R.id.guide_container, fragment);
        ft.commit();
    }

    public void nextStep() {
        startActivity(new Intent(this, MainActivity.class));
        this.finish();
    }
}
