/*
 * In onCreate, inflates dialog_pay_success, puts the constructor's text on btn_use, and registers
 * the dialog itself as the click listener of six buttons. A single onClick then switches on the
 * view id and calls the matching listener method. No button dismisses the dialog here.
 */
package com.zenritia.lemonmarket.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zenritia.lemonmarket.R;

/**
 * Shown after a paid order: a button labelled by the caller (doUse), a cancel button and four
 * share buttons. The listener is read at click time, so it may be set after show().
 */
public class PaySuccessDialog extends Dialog implements View.OnClickListener {

    /**
     * Only applied in onCreate and there is no setter, so the label has to be given at
     * construction.
     */
    private final String useText;
    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        void doUse();

        void doCancel();

        void doWeiBoShare();

        void doWeiQQShare();

        void doWeiFriendShare();

        void doWeixinShare();
    }

    public PaySuccessDialog(Activity activity, int theme, String useText) {
        super(activity, theme);
        this.useText = useText;
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_success);
        ((Button) findViewById(R.id.btn_use)).setText(useText);
        // Every id here needs a view in the layout, or findViewById returns null and onCreate
        // fails; it also needs a matching case below, or taps on it do nothing.
        int[] ids = {R.id.btn_use, R.id.btn_cancel, R.id.btn_weibo, R.id.btn_qq, R.id.btn_friend, R.id.btn_weixin};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // With no listener every tap is ignored, cancel included.
        if (clickListenerInterface == null) {
            return;
        }
        // Only the six ids registered in onCreate can reach this switch.
        switch (v.getId()) {
            case R.id.btn_use:
                clickListenerInterface.doUse();
                break;
            case R.id.btn_cancel:
                clickListenerInterface.doCancel();
                break;
            case R.id.btn_weibo:
                clickListenerInterface.doWeiBoShare();
                break;
            case R.id.btn_qq:
                clickListenerInterface.doWeiQQShare();
                break;
            case R.id.btn_friend:
                clickListenerInterface.doWeiFriendShare();
                break;
            case R.id.btn_weixin:
                clickListenerInterface.doWeixinShare();
                break;
        }
    }
}
