/*
 * Shows the outcome of adding a bank card and sends the user onward. getContentLayout, initAction
 * and initData are HHBaseActivity hooks, and the latter two use the view fields as already bound.
 * initData picks failure or success artwork and text from the intent's result extra; the back icon
 * and the main button then both return to the card info screen on failure or the binding screen on
 * success.
 */
package com.zenritia.lemonmarket.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.hhauto.base.ManageActivity;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.utils.BaseUtils;

/**
 * 银行卡绑定结果
 */
public class ResultCardActivity extends HHBaseActivity implements View.OnClickListener {

    ImageButton ibtnLeft;
    TextView tvTitle;
    ImageView ivResult;
    TextView tvResult;
    Button btnResult;

    /**
     * Only the value "0" counts as failure; these defaults are replaced in initData by the intent
     * extras, which are null when absent.
     */
    private String result = "0";
    private String errormsg = "";

    @Override
    protected int getContentLayout() {
        return R.layout.activity_result_card;
    }

    @Override
    protected void initAction() {
        ibtnLeft.setOnClickListener(this);
        btnResult.setOnClickListener(this);
    }


    @Override
    protected void initData() {
        tvTitle.setText("添加银行卡");
        result = getIntent().getStringExtra("result");
        errormsg = getIntent().getStringExtra("errormsg");
        errormsg = BaseUtils.getChese(errormsg);
        // A missing result extra leaves result null, and since "0".equals(null) is false it takes
        // the success branch.
        if ("0".equals(result)) {
            ivResult.setBackgroundResource(R.drawable.iv_tix_failed);
            tvResult.setText(errormsg);
            btnResult.setText("继续添加");
        } else {
            ivResult.setBackgroundResource(R.drawable.iv_tx_success);
            tvResult.setText("成功添加银行卡");
            btnResult.setText("查看我的银行卡");

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_left:
                // Failure goes back to InfoCardActivity to try again, success to BindingActivity:
                // ManageActivity.popUntilActivity is called for that class, then a fresh instance
                // is started and this screen finishes.
                if ("0".equals(result)) {
                    ManageActivity.getInstanse().popUntilActivity(InfoCardActivity.class);
                    startActivity(new Intent(this, InfoCardActivity.class));
                    finish();
                } else {
                    ManageActivity.getInstanse().popUntilActivity(BindingActivity.class);
                    startActivity(new Intent(this, BindingActivity.class));
                    finish();
                }
                break;

            case R.id.btn_result:
                // Same routing as the back icon.
                if ("0".equals(result)) {
                    ManageActivity.getInstanse().popUntilActivity(InfoCardActivity.class);
                    startActivity(new Intent(this, InfoCardActivity.class));
                    finish();
                } else {
                    ManageActivity.getInstanse().popUntilActivity(BindingActivity.class);
                    startActivity(new Intent(this, BindingActivity.class));
                    finish();
                }
                break;
        }
    }
}
