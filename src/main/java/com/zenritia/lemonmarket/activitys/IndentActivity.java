/*
 * Shows the order list, hosting one fragment at a time in the fl_indent container. It starts with
 * a ServerIndentFragment, then loads a fresh ServerIndentFragment or CarIndentFragment whenever
 * one of the two tab TextViews is tapped, and restyles both tabs to mark the choice. onCreate
 * binds views, wires clicks and loads the default fragment, then publishes the activity in
 * GlobalResponse.INDENTACTIVITY until onDestroy clears it. The back button and the system back key
 * share back(), which reopens MainActivity before finishing. onResume and onPause report session
 * timing to Umeng analytics.
 */
package com.zenritia.lemonmarket.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.fragment.CarIndentFragment;
import com.zenritia.lemonmarket.fragment.ServerIndentFragment;
import com.umeng.analytics.MobclickAgent;

/**
 * 订单列表
 */

public class IndentActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Left package-private so IndentActivity$$ViewInjector, in the same package, can assign these
     * four views.
     */
    ImageButton ibtnLoginBack;
    FrameLayout flIndent;
    TextView tvServce;
    TextView tvCar;
    private ServerIndentFragment serverIndentFragment;
    private CarIndentFragment carIndentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indent);
        // Must follow setContentView, since the injector looks the views up in the inflated
        // layout; initView next relies on these fields being set.
        ButterKnife.inject(this);
        initView();
        initData();
        GlobalResponse.INDENTACTIVITY = this;
    }

    private void initData() {
        // 默认加载ServerIndentFragment
        serverIndentFragment=new ServerIndentFragment();
        FragmentManager manager=getSupportFragmentManager();
        FragmentTransaction transaction=manager.beginTransaction();
        transaction.replace(R.id.fl_indent,serverIndentFragment).commit();
        // A tag extra of "1" makes the default fragment's goOrder(true) run; the constant-first
        // equals also covers a missing extra, where tag is null.
        String tag = getIntent().getStringExtra("tag");
        if("1".equals(tag)){
            serverIndentFragment.goOrder(true);
        }

    }

    private void initView() {
        ibtnLoginBack.setOnClickListener(this);
        tvServce.setOnClickListener(this);
        tvCar.setOnClickListener(this);
    }

    // 后退
    public void back() {
        Intent mHome = new Intent(this, MainActivity.class);
        startActivity(mHome);
        // Depends on a MainActivity instance already held in GlobalResponse.MAINACTVITY; if it is
        // null these calls throw before finish() runs.
        GlobalResponse.MAINACTVITY.setFlHome(3);
        GlobalResponse.MAINACTVITY.initButton(3);
        finish();
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);

    }
    // 返回键监听
    @Override
    public void onBackPressed() {
        back();
    }

    // 设置点击监听事件
    @Override
    public void onClick(View view) {
        FragmentManager manager = null;
        FragmentTransaction transaction = null;
        switch(view.getId()){
            case R.id.ibtnLoginBack:// 返回按钮
                back();
                break;
            case R.id.tv_servce:// 我的车服务
                // The tapped tab takes its "_true" drawable and white text, while the other takes
                // its plain drawable and true_red text; the tv_car case mirrors this.
                tvServce.setBackgroundResource(R.drawable.green_servce_left_true);
                tvServce.setTextColor(getResources().getColor(R.color.white));
                tvCar.setBackgroundResource(R.drawable.red_car_right);
                tvCar.setTextColor(getResources().getColor(R.color.true_red));
                // 将serverIndentFragment置为空后重新创建
                serverIndentFragment=null;
                // Each tap builds a new fragment instead of reusing the field, so a tab reloads
                // from scratch even when it is already shown.
                serverIndentFragment=new ServerIndentFragment();
                // 清除FrameLayout帧布局
                flIndent.removeAllViews();
                manager = getSupportFragmentManager();
                transaction = manager.beginTransaction();
                transaction.replace(R.id.fl_indent, serverIndentFragment).commit();
                break;
            case R.id.tv_car:// 我的车源
                tvCar.setBackgroundResource(R.drawable.red_car_left_true);
                tvCar.setTextColor(getResources().getColor(R.color.white));
                tvServce.setBackgroundResource(R.drawable.green_servce_right);
                tvServce.setTextColor(getResources().getColor(R.color.true_red));
                // 将carIndentFragment置为空后重新创建
                carIndentFragment=null;
                carIndentFragment=new CarIndentFragment();
                flIndent.removeAllViews();
                manager = getSupportFragmentManager();
                transaction = manager.beginTransaction();
                transaction.replace(R.id.fl_indent , carIndentFragment).commit();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GlobalResponse.INDENTACTIVITY = null;
    }
    // 友盟统计
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
