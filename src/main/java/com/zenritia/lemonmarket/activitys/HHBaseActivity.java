/*
 * Base activity that fixes the creation order for subclasses: no title bar, the layout from
 * getContentLayout unless it is 0, ButterKnife view binding, registration with ManageActivity,
 * then initAction and initData. It also drops startActivity calls that BaseUtils.isFastDoubleClick
 * flags, and reports pause and resume to Umeng.
 */
package com.zenritia.lemonmarket.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import butterknife.ButterKnife;

import com.hhauto.base.ManageActivity;
import com.zenritia.lemonmarket.utils.BaseUtils;
import com.zenritia.lemonmarket.utils.Logs;
import com.umeng.analytics.MobclickAgent;

public abstract class HHBaseActivity extends Activity {
    protected Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android requires window features to be
        // requested before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getContentLayout() != 0) {
            setContentView(getContentLayout());
        }
        // Injection follows setContentView so that the bound views exist when initAction and
        // initData use them.
        ButterKnife.inject(this);
        mActivity = this;
        ManageActivity.getInstanse().addActivity(mActivity);
        initAction();
        initData();
    }

    @Override
    public void startActivity(Intent intent) {
        if (BaseUtils.isFastDoubleClick()) {
            Logs.d("startActivity() 重复调用");
        } else {
            super.startActivity(intent);
        }
    }

    protected abstract int getContentLayout();

    protected abstract void initAction();

    protected abstract void initData();

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
