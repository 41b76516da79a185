/*
 * Inflates dialog_pay_failed in onCreate and wires its two buttons to doConfirm and doCancel.
 * Neither button dismisses the dialog itself. The listener is read when a button is clicked, so it
 * can be set before or after show().
 */
package com.zenritia.lemonmarket.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.zenritia.lemonmarket.R;

/**
 * Shown when a payment did not go through: confirm and cancel, reported to the listener.
 */
public class PayFailedDialog extends Dialog {

    /**
     * Null until setClicklistener is called; until then both buttons do nothing.
     */
    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        void doConfirm();

        void doCancel();
    }

    /**
     * theme is the style resource passed on to Dialog.
     */
    public PayFailedDialog(Activity activity, int theme) {
        super(activity, theme);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_failed);
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without this check a tap before setClicklistener would throw.
                if (clickListenerInterface != null) {
                    clickListenerInterface.doConfirm();
                }
            }
        });
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListenerInterface != null) {
                    clickListenerInterface.doCancel();
                }
            }
        });
    }
}
