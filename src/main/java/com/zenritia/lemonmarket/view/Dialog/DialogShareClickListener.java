/*
 * Routes a click on any of the share dialog's four target views to the matching method of the
 * dialog's `onClickListener`, chosen by view id. Ids outside those four fall through and do
 * nothing.
 */
package com.zenritia.lemonmarket.view.Dialog;

import android.view.View;

import com.zenritia.lemonmarket.R;

class DialogShareClickListener implements View.OnClickListener {
    final DialogShare dialog;

    DialogShareClickListener(DialogShare dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The listener is read from the dialog on every click, so replacing it after the dialog is
        // shown takes effect on the next tap.
        switch (v.getId()) {
            case R.id.linearsinaweibo:
                dialog.onClickListener.weibo();
                break;
            case R.id.linearfrind:
                dialog.onClickListener.frind();
                break;
            case R.id.linearweixin:
				dialog.onClickListener.weixin();
                break;
            case R.id.linearqq:
				dialog.onClickListener.qq();
                break;
        }
    }
}
