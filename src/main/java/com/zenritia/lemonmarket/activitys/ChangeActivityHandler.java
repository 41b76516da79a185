/*
 * Drives the verify-code countdown on ChangeActivity: each message 0 shows the remaining seconds
 * on tvVerify, decrements activity.time, disables the label and reposts itself one second later.
 * When time reaches 0, the handler re-enables the label and restores its text.
 */
package com.zenritia.lemonmarket.activitys;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.zenritia.lemonmarket.R;

/**
 * 验证码倒计时，每秒刷新一次获取验证码按钮
 */
class ChangeActivityHandler extends Handler {
    final ChangeActivity activity;

    ChangeActivityHandler(ChangeActivity reference) {
        activity = reference;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            // Starting from time 59, the ticks show 59, 58 … 1, leaving time at 0. The next tick,
            // about 60 s after the tap, restores the label.
            if (activity.time > 0) {
                activity.tvVerify.setTextColor(Color.GRAY);
                activity.tvVerify.setText((activity.time--) + "秒后重试");


                activity.tvVerify.setEnabled(false);
                this.sendEmptyMessageDelayed(0, 1000);
            } else {
                activity.tvVerify.setEnabled(true);
                activity.tvVerify.setText("获取验证码");
                // With an empty phone field the label keeps the grey set during the countdown.
                if (activity.etPhone.length() != 0) {
                    activity.tvVerify.setTextColor(activity.getResources().getColor(
                            R.color.yellow));
                }
            }

        }
    }
}
