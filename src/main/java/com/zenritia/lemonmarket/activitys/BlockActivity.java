/*
 * Hosts a discount tab and a block tab in one container, swapping a fresh DiscountFragment or
 * BlockFragment into fl_home whenever the other tab is picked. initButton updates the tab look and
 * sets flag, which the top-right button reads to open either UsedActivity or AddBlockActivity.
 * Leaving through the back button or system back goes through back(), which chooses a web view or
 * the main activity's tab 3 based on the "block" intent extra. The discount tab is shown first,
 * and views must be injected in onCreate before initView runs.
 */
package com.zenritia.lemonmarket.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.constans.Constans;
import com.zenritia.lemonmarket.fragment.BlockFragment;
import com.zenritia.lemonmarket.fragment.DiscountFragment;
import com.zenritia.lemonmarket.utils.BaseUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 折扣/小区切换Activity
 */
public class BlockActivity extends FragmentActivity implements View.OnClickListener {

    ImageButton ibtnLoginBack;
    ImageButton ibtnUsed;
    TextView tvDiscount;
    View vNum1;
    RelativeLayout rlDiscount;
    LinearLayout llDiscount;
    TextView tvBlock;
    View vNum2;
    RelativeLayout rlBlock;
    LinearLayout llBlock;
    FrameLayout flHome;

    private DiscountFragment discountFragment;
    private BlockFragment blockFragment;
    /**
     * 1 while the discount tab is shown and 2 while the block tab is shown; only initButton
     * changes it, and it starts at 1 to match the first tab.
     */
    private int flag = 1;// 用来判断ibt 是跳转到已使用界面还是添加小区界面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block);

        // Must come after setContentView and before initView, since it fills the view fields
        // through BlockActivity$$ViewInjector.
        ButterKnife.inject(this);

        initView();
        initData();
    }

    private void initView() {
        // Disabling the current tab's row stops it from firing onClick, so tapping the tab already
        // shown does not rebuild its fragment; initButton moves this disabled state between the
        // two rows.
        llDiscount.setEnabled(false);
        ibtnLoginBack.setOnClickListener(this);
        llDiscount.setOnClickListener(this);
        llBlock.setOnClickListener(this);
        ibtnUsed.setOnClickListener(this);

        discountFragment = new DiscountFragment();
        blockFragment = new BlockFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_home, discountFragment)
                .commit();

    }

    private void initData() {

    }

    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.ibtn_login_back:
                back();

                break;

            case R.id.ibtn_used:// 界面跳转激活 界面跳转进行
                if (flag == 1) {
                    Intent intent = new Intent(this, UsedActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.left_in, R.anim.left_out);
                } else if (flag == 2) {
                    Intent intent1 = new Intent(this, AddBlockActivity.class);
                    startActivity(intent1);
                    overridePendingTransition(R.anim.left_in, R.anim.left_out);
                }
                break;

            case R.id.ll_discount:

                initButton(0);
                // A new fragment is created on every switch, so the tab starts from scratch each
                // time; the old field value is discarded, and replace removes whichever fragment
                // was in fl_home.
                discountFragment = null;
                discountFragment = new DiscountFragment();
                flHome.removeAllViews();
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl_home, discountFragment).commit();

                break;

            case R.id.ll_block:
                initButton(1);
                blockFragment = null;
                blockFragment = new BlockFragment();
                flHome.removeAllViews();
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl_home, blockFragment).commit();

                break;

        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, then back() opens the next screen and finishes this
        // activity.
        super.onBackPressed();
        back();
    }

    public void back() {
        // Only an extra equal to "1" leads to the web view; a missing or any other value returns
        // to the main activity.
        String block = getIntent().getStringExtra("block");
        if ("1".equals(block)) {
            boolean wasLogin = GlobalResponse.SP.getBoolean("login", false);
            String url = Constans.getPath(GlobalResponse.SHARE_URL, "detail");
            // When logged in, the URL gets an sk query parameter holding the stored token passed
            // through BaseUtils.encryToken; otherwise it goes without one.
            if (wasLogin) {
                url = url + "?sk="
                        + BaseUtils.encryToken(GlobalResponse.SP.getString("UserToken", ""));
            }
            Intent intent = new Intent(BlockActivity.this, WebViewActivity.class);
            intent.putExtra("URL", url);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.share_in, R.anim.share_out);
        } else {
            // Switches the main activity held in GlobalResponse.MAINACTVITY to tab 3, in both its
            // container and its tab buttons, before this one closes.
            GlobalResponse.MAINACTVITY.setFlHome(3);
            GlobalResponse.MAINACTVITY.initButton(3);
            finish();
            overridePendingTransition(R.anim.share_in, R.anim.share_out);
        }
    }

    /**
     * 点击状态 状态切换 状态为 0：折扣界面 1：小区界面 目的：用来改变底部tab 的
     *
     * @param state
     */
    private void initButton(int state) {
        // State 0 gives flag 1 and the discount look, and state 1 gives flag 2 and the block look;
        // any other state changes nothing.
        switch (state) {
            case 0:
                flag = 1;
                llDiscount.setEnabled(false);
                llBlock.setEnabled(true);
                vNum1.setVisibility(View.VISIBLE);
                vNum2.setVisibility(View.GONE);
                tvDiscount.setTextColor(getResources()
                        .getColor(R.color.discount_txt_yellow));
                tvBlock.setTextColor(getResources().getColor(
                        R.color.discount_txt_blue));
                ibtnUsed.setImageResource(R.mipmap.discount_used);

                break;

            case 1:
                flag = 2;
                llDiscount.setEnabled(true);
                llBlock.setEnabled(false);
                vNum1.setVisibility(View.GONE);
                vNum2.setVisibility(View.VISIBLE);
                tvDiscount.setTextColor(getResources().getColor(
                        R.color.discount_txt_blue));
                tvBlock.setTextColor(getResources().getColor(
                        R.color.discount_txt_yellow));

                ibtnUsed.setImageResource(R.mipmap.block_add);
                break;

        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On return, the fragment of the tab shown refreshes (the other one has no activity to
        // request with).
        if (blockFragment != null && blockFragment.isAdded()) {
            blockFragment.initData();
        }

        if (discountFragment != null && discountFragment.isAdded()) {
            discountFragment.initData();
        }


    }

    /**
     * 刷新小区fragment的状态
     */
    public void state() {
        // Does nothing before initView has created blockFragment; after that, the call is
        // forwarded even when the block tab is not the one attached.
        if (blockFragment != null) {
            blockFragment.state();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        /** 友盟统计 **/
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        /** 友盟统计 **/
        MobclickAgent.onPause(this);
    }
}
