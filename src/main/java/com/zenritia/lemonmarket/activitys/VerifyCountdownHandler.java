/*
 * Runs the verify-code countdown for RegisterActivity, one what-0 message per second on the thread
 * that created it, writing straight into the activity's tvVerify, etPhone and time fields.
 */
package com.zenritia.lemonmarket.activitys;

import android.os.Handler;
import android.os.Message;

import com.zenritia.lemonmarket.R;

/**
 * 计数器
 */
class VerifyCountdownHandler extends Handler {

    private final RegisterActivity activity;

    VerifyCountdownHandler(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            // While seconds remain, show the count, disable the label and re-post; time-- shows
            // the current value before lowering it, so 59 appears first and 1 last.
            if (activity.time > 0) {
                activity.tvVerify.setTextColor(activity.getResources().getColor(R.color.common_text_gray));
                activity.tvVerify.setText(activity.time-- + "秒后重试");
                activity.tvVerify.setEnabled(false);
                sendEmptyMessageDelayed(0, 1000);
            } else {
                activity.tvVerify.setEnabled(true);
                activity.tvVerify.setText("获取验证码");
                if(activity.etPhone.length() != 0){
                    activity.tvVerify.setTextColor(activity.getResources().getColor(R.color.lemon_green));
                }
            }
        }
    }
}
