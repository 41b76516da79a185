/*
 * Changes the password by checking the current password, the new one and its repeat, in that
 * order. It then sends the old and new passwords, both as MD5 strings, to user/updateUserPassword.
 * verifyParams is the only caller of doNetWork and stops at the first failed check, so no request
 * goes out unless the new password passes isPasswordNO and both copies match.
 */
package com.zenritia.lemonmarket.fragment.modify;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.entity.car.DataEntity;
import com.zenritia.lemonmarket.entity.car.Header;
import com.zenritia.lemonmarket.fragment.BaseFragment;
import com.zenritia.lemonmarket.net.CallBack1;
import com.zenritia.lemonmarket.net.Network;
import com.zenritia.lemonmarket.util.MD5Util;
import com.zenritia.lemonmarket.util.Utils;
import com.zenritia.lemonmarket.widgets.WinToast;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.Map;
import java.util.TreeMap;

/**
 * 类描述：修改密码
 */
public class ModifyPwdFragment extends BaseFragment {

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
     * Order of checks: blank old password, blank new password, new password format, blank
     * confirmation, then mismatch. Each failure shows a message and opens the keyboard on the
     * field concerned.
     */
    private boolean verifyParams() {
        boolean flag = false;
        String pwd0 = edt0.getText().toString().trim();
        String pwd1 = edt1.getText().toString().trim();
        String pwd2 = edt2.getText().toString().trim();
        if (Utils.isBlank(pwd0)) {
            WinToast.toast(mActivity, R.string.hint_login_password);
            Utils.showInputMethod(edt0);
        } else if (Utils.isBlank(pwd1)) {
            WinToast.toast(mActivity, R.string.hint_login_password);
            Utils.showInputMethod(edt1);
        } else if (!isPasswordNO(pwd1)) {
            WinToast.makeText(mActivity, getText(R.string.toast_password_isNo)).show();
            Utils.showInputMethod(edt1);
        } else if (Utils.isBlank(pwd2)) {
            WinToast.toast(mActivity, R.string.hint_login_password);
            Utils.showInputMethod(edt2);
        } else if (!pwd1.equals(pwd2)) {
            WinToast.toast(mActivity, R.string.hint_password_wrong);
            Utils.showInputMethod(edt2);
        } else {
            Utils.hideInputMethod(mActivity);

            // The new password comes first and the old one second, matching doNetWork's (pwd1,
            // pwd_old) parameters.
            doNetWork(pwd1, pwd0);
            flag = true;
        }
        return flag;
    }

    /**
     * The two lookaheads require at least one letter and one digit, and the character class allows
     * only 6 to 16 ASCII letters or digits. For example "abc123" passes, "abcdef" fails for lack
     * of a digit, "abc12" fails at five characters, and "abc_123" fails because of the underscore.
     * Null or empty input returns false before any matching.
     */
    public static boolean isPasswordNO(String password) {
        String telRegex = "^(?=.*?[A-Za-z])(?=.*?[0-9])[a-zA-Z0-9]{6,16}$";
        if (TextUtils.isEmpty(password)) {
            return false;
        } else
            return password.matches(telRegex);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_mine_modify;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("修改密码");
    }

    @Override
    protected void initData() {
        super.initData();

    }

    private void doNetWork(String pwd1, String pwd_old) {
        Map<String, String> params = new TreeMap<String, String>();
        params.put("password", MD5Util.getMD5String(pwd1));
        params.put("password_old", MD5Util.getMD5String(pwd_old));
        Network.getRequest("user/updateUserPassword", params, new CallBack1<DataEntity>(mActivity) {

            @Override
            public void doSuccess(DataEntity result) {
                // A null result does nothing and the screen stays open. A blank server message is
                // replaced with the default "修改成功".
                if (result != null) {
                    String msg = result.getHeader().getMessage();
                    if (Utils.isBlank(msg)) {
                        msg = "修改成功";
                    }
                    WinToast.toast(mActivity, msg);
                    mActivity.setResult(200);
                    mActivity.finish();
                }
            }

            @Override
            public void doFailure(Header header) {
                WinToast.toast(mActivity, header.getMessage());
            }
        });
    }
}
