/*
 * Runs the second step of password recovery: the user types a new password twice, and after
 * validation it is sent with the mobile number and verification code to user/modifyUserPassword.
 * Mobile and code come from Info's static getters in initView, so they must be set before this
 * fragment's view is built. A success toasts the server message and finishes the host activity
 * with result 200; a failure toasts the error message.
 */
package com.zenritia.lemonmarket.fragment.modify;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.entity.car.DataEntity;
import com.zenritia.lemonmarket.entity.car.Header;
import com.zenritia.lemonmarket.entity.car.Info;
import com.zenritia.lemonmarket.fragment.BaseFragment;
import com.zenritia.lemonmarket.net.CallBack1;
import com.zenritia.lemonmarket.net.Network;
import com.zenritia.lemonmarket.util.MD5Util;
import com.zenritia.lemonmarket.widgets.WinToast;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.Map;
import java.util.TreeMap;

public class SearchPasswordStepTwoFragment extends BaseFragment {

    @ViewInject(R.id.search_password_new)
    private EditText newPassword;
    @ViewInject(R.id.search_password_check)
    private EditText checkPassword;
    @ViewInject(R.id.search_password_affirm_btn)
    private TextView affirm;

    private String password;
    private String phone;
    private String code;

    @Override
    protected int setLayout() {
        return R.layout.fragment_search_password_step_two;
    }

    @Override
    protected void initView() {
        setTitleText(R.string.search_password);
        getCustomActionBar().setBackgroundResource(R.color.actionbar_bg);
        getCustomActionBar().setTitleTextColor(
                mActivity.getResources().getColor(R.color.white));
        // Read once when the view is built; later changes to Info do not reach this fragment.
        phone = Info.getMobile();
        code = Info.getCode();


    }

    /**
     * Accepts 6 to 16 ASCII letters and digits with at least one of each, e.g. abc123 passes,
     * abcdef fails for lacking a digit and abc12 fails on length; null or empty returns false.
     */
    public static boolean isPasswordNO(String password) {

        String telRegex = "^(?=.*?[A-Za-z])(?=.*?[0-9])[a-zA-Z0-9]{6,16}$";

        if (TextUtils.isEmpty(password))
            return false;
        else
            return password.matches(telRegex);
    }

    /**
     * Checks run in order: empty new password, password rule, empty confirmation, then equality,
     * so the rule is applied to the first field only and the second must simply match it.
     */
    @OnClick(R.id.search_password_affirm_btn)
    public void submit(View v) {

        String newPSW = newPassword.getText().toString();
        String checkPSW = checkPassword.getText().toString();
        if (newPSW.equals("")) {
            WinToast.makeText(mActivity, getText(R.string.toast_search_psw_newpsw))
                    .show();
        } else if (!isPasswordNO(newPSW)) {
            WinToast.makeText(mActivity, getText(R.string.toast_password_isNo))
                    .show();
        } else if (checkPSW.equals("")) {
            WinToast.makeText(mActivity, getText(R.string.toast_search_psw_check))
                    .show();
        } else if (!newPSW.equals(checkPSW)) {
            WinToast.makeText(mActivity, getText(R.string.hint_entered_passwords_differ))
                    .show();
        } else {
            // Equal to newPSW at this point, since the branch is reached only when both entries
            // match.
            password = checkPassword.getText().toString();

            doNetWork();

        }

    }

    private void doNetWork() {

        Map<String, String> params = new TreeMap<String, String>();
        params.put("mobile", phone);
        params.put("verify_code", code);
        // The typed password is not sent as entered but passed through MD5Util.getMD5String first.
        params.put("password", MD5Util.getMD5String(password));
        Network.getRequest("user/modifyUserPassword", params,
                new CallBack1<DataEntity>(mActivity) {

                    @Override
                    public void doSuccess(DataEntity entity) {

                        // The message comes from the header that CallBack1 attaches to the entity
                        // on a code-200 response.
                        WinToast.toast(mActivity, entity.getHeader().getMessage());
                        mActivity.setResult(200);
                        mActivity.finish();

                    }

                    @Override
                    public void doFailure(Header entity) {
                        WinToast.toast(mActivity, entity.getMessage());
                    }

                });

    }

}
