package com.zenritia.lemonmarket.view;

import android.os.CountDownTimer;
import android.os.Handler;

/**
 * Countdown of the "get code" button. Each tick posts message 1001 with the button text
 * ("59秒后重试") as obj; the end posts END_RUNNING.
 */
public class CodeCountDownTimer extends CountDownTimer {

    private static final int RUNNING = 1001;
    public static final int END_RUNNING = 1002;

    private final Handler handler;

    public CodeCountDownTimer(long millisInFuture, long countDownInterval, Handler handler) {
        super(millisInFuture, countDownInterval);
        this.handler = handler;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        handler.obtainMessage(RUNNING, millisUntilFinished / 1000 + "秒后重试").sendToTarget();
    }

    @Override
    public void onFinish() {
        handler.sendEmptyMessage(END_RUNNING);
    }
}
