/*
 * Collects the current password and a new email address, checks them in order, and sends them to
 * the user/updateUserEmail endpoint with the password hashed by MD5Util. The submit button calls
 * verifyParams, which reaches doNetWork only once every check passes. The server's reply decides
 * whether the hosting activity closes with result 200 or stays open and shows the server's
 * message.
 */
package com.zenritia.lemonmarket.fragment.modify;

import android.view.View;
import android.widget.EditText;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.entity.car.DataEntity;
import com.zenritia.lemonmarket.entity.car.Header;
import com.zenritia.lemonmarket.fragment.BaseFragment;
import com.zenritia.lemonmarket.net.CallBack1;
import com.zenritia.lemonmarket.net.Network;
import com.zenritia.lemonmarket.util.MD5Util;
import com.zenritia.lemonmarket.util.RegExpUtil;
import com.zenritia.lemonmarket.util.Utils;
import com.zenritia.lemonmarket.widgets.WinToast;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.Map;
import java.util.TreeMap;

/**
 * 类描述：绑定邮箱
 */
public class BindEmailFragment extends BaseFragment {

    @ViewInject(R.id.edt0)
    private EditText edt0;

    @ViewInject(R.id.edt1)
    private EditText edt1;

    @ViewInject(R.id.edt2)
    private EditText edt2;

    @OnClick(R.id.sub_btn)
    public void doClick(View v) {
        verifyParams();
    }

    /**
     * Checks run in a fixed order and stop at the first failure: blank password, blank email, then
     * email format through RegExpUtil. Each failure shows a hint and reopens the keyboard on the
     * field that needs fixing. The returned flag is true only when the request was actually sent.
     */
    private boolean verifyParams() {
        boolean flag = false;
        String pwd0 = edt0.getText().toString().trim();
        String email = edt1.getText().toString().trim();
        if (Utils.isBlank(pwd0)) {
            WinToast.toast(mActivity, R.string.hint_enter_curr_pwd);
            Utils.showInputMethod(edt0);
        } else if (Utils.isBlank(email)) {
            WinToast.toast(mActivity, R.string.hint_enter_email);
            Utils.showInputMethod(edt1);
        } else if (!RegExpUtil.isEmail(email)) {
            WinToast.toast(mActivity, R.string.hint_enter_email2);
            Utils.showInputMethod(edt1);
        } else {
            Utils.hideInputMethod(mActivity);
            doNetWork(email, pwd0);
            flag = true;
        }
        return flag;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_mine_email;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("绑定邮箱");
    }

    @Override
    protected void initData() {
        super.initData();

    }

    private void doNetWork(String email, String password) {
        Map<String, String> params = new TreeMap<String, String>();
        params.put("email", email);
        // Only the MD5 string of the password goes into the request, never the typed text. The
        // TreeMap keeps keys sorted, so "email" is iterated before "password".
        params.put("password", MD5Util.getMD5String(password));
        Network.getRequest("user/updateUserEmail", params, new CallBack1<DataEntity>(mActivity) {

            @Override
            public void doSuccess(DataEntity result) {
                WinToast.toast(mActivity, result.getHeader().getMessage());
                // Result code 200 tells the launching screen that the email changed. On failure
                // the screen stays open so the user can try again.
                mActivity.setResult(200);
                mActivity.finish();
            }

            @Override
            public void doFailure(Header header) {
                WinToast.toast(mActivity, header.getMessage());
            }

        });
    }
}
