/*
 * Registers a new account from a phone number, a password typed twice and the text of a captcha
 * image, checking the entries locally before sending a register request. The captcha is fetched
 * when the fragment loads its data, and again on each tap of the image, by first calling a session
 * endpoint and then loading the captcha URL into the image view. A successful register stores the
 * returned user id and phone number in shared preferences and closes the activity.
 */
package com.zenritia.lemonmarket.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.entity.car.DataEntity;
import com.zenritia.lemonmarket.entity.car.Header;
import com.zenritia.lemonmarket.net.CallBack1;
import com.zenritia.lemonmarket.net.Network;
import com.zenritia.lemonmarket.util.MD5Util;
import com.zenritia.lemonmarket.util.RegExpUtil;
import com.zenritia.lemonmarket.util.SharedPreUtils;
import com.zenritia.lemonmarket.util.Utils;
import com.zenritia.lemonmarket.widgets.WinToast;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.squareup.picasso.Picasso;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class SignInFragment extends BaseFragment {
    @ViewInject(R.id.phoneEdt)
    private EditText phoneEdt;
    @ViewInject(R.id.pwdEdt)
    private EditText password;
    @ViewInject(R.id.pwdEdt2)
    private EditText password2;
    @ViewInject(R.id.veryfiEdt)
    private EditText veryfiEdt;
    /**
     * Shows the captcha and also serves as its refresh button through the click handler below.
     */
    @ViewInject(R.id.codeIv)
    private ImageView codeIv;

    @OnClick(R.id.next_bt)
    public void buttonOnClick(View v) {
        // verifyParams sends the register request itself once every check passes, so its boolean
        // result is not used here.
        verifyParams();

    }

    @OnClick(R.id.codeIv)
    public void codeIv(View v) {
        getCode();
    }

    /**
     * Checks stop at the first failure, in this order: phone format, password present,
     * confirmation present, both equal, then password format. Each failure shows a toast, and the
     * first four also raise the keyboard on the field at fault. Values are trimmed, so surrounding
     * spaces never reach the hash.
     */
    private boolean verifyParams() {
        String phoneStr = phoneEdt.getText().toString().trim();
        String passwordStr = password.getText().toString().trim();
        String passwordStr2 = password2.getText().toString().trim();
        String veryfiStr = veryfiEdt.getText().toString().trim();
        if (!RegExpUtil.isPhoneNo(phoneStr)) {
            WinToast.toast(mActivity, R.string.hint_enter_phone);
            Utils.showInputMethod(phoneEdt);
            return false;
        }

        if (Utils.isBlank(passwordStr)) {
            WinToast.toast(mActivity, R.string.hint_login_password);
            Utils.showInputMethod(password);
            return false;
        }
        if (Utils.isBlank(passwordStr2)) {
            WinToast.toast(mActivity, R.string.hint_login_password);
            Utils.showInputMethod(password2);
            return false;
        }
        if (!passwordStr.equals(passwordStr2)) {
            WinToast.toast(mActivity, R.string.hint_password_wrong);
            Utils.showInputMethod(password2);
            return false;
        }
        if (!isPasswordNO(passwordStr2)) {

            WinToast.makeText(mActivity, getText(R.string.toast_password_isNo)).show();
            return false;
        }

        Utils.hideInputMethod(mActivity);
        doNetWork(phoneStr, passwordStr, veryfiStr);
        return true;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_register;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText(R.string.title_sign_in);
        getCustomActionBar().setBackgroundResource(R.color.actionbar_bg);
        getCustomActionBar().setTitleTextColor(mActivity.getResources().getColor(R.color.white));

    }

    /**
     * 检查是否是密码
     */
    public static boolean isPasswordNO(String password) {
        // The lookaheads require at least one letter and one digit, and the body allows only 6 to
        // 16 letters or digits: "abc123" passes, "abcdef" lacks a digit, "ab1" is too short, and
        // "abc_123" fails on the underscore.
        String telRegex = "^(?=.*?[A-Za-z])(?=.*?[0-9])[a-zA-Z0-9]{6,16}$";
        if (TextUtils.isEmpty(password)) return false;
        else return password.matches(telRegex);
    }

    @Override
    protected void initData() {
        super.initData();
        getCode();
    }

    private void getCode() {
        TreeMap<String, String> params = new TreeMap<String, String>();
        // The captcha is requested only after getSID succeeds, and on failure the image stays as
        // it was. skipMemoryCache makes Picasso fetch a fresh image each time rather than reuse
        // its copy for the same URL.
        Network.getRequest("tool/getSID", params, new CallBack1<DataEntity>() {
            @Override
            public void doSuccess(DataEntity entity) {
                String url = Network.getRequestUrl("tool/captcha", new TreeMap<String, String>());
                Picasso.with(mActivity).load(url).skipMemoryCache().fit().into(codeIv);
            }

            @Override
            public void doFailure(Header entity) {

            }
        });
    }

    private void doNetWork(String mobile, String passwordStr, String verification) {

        Map<String, String> params = new TreeMap<String, String>();
        params.put("mobile", mobile);
        // The password is sent as its MD5 hash, while the phone number and captcha text go as
        // trimmed.
        params.put("password", MD5Util.getMD5String(passwordStr));
        params.put("verify_code", verification);

        Network.getRequest("user/register", params, new CallBack1<DataEntity>(mActivity) {
            @Override
            public void doSuccess(DataEntity entity) {

            }

            @Override
            public void doSuccess(JSONObject jsonObject) {

                if (jsonObject != null) {
                    String userId = jsonObject.optString("userId");


                    if (Utils.isBlank(userId)) {
                        userId = jsonObject.optString("userid");
                    }
                    if (!userId.equals("")) {
                        SharedPreUtils.putString("userId",userId);
                        SharedPreUtils.putString("mobile", mobile);
                        WinToast.toast(mActivity, R.string.hint_register_succ);
                        mActivity.finish();
                    } else {
                        WinToast.toast(mActivity, R.string.hint_register_fail);
                        return;
                    }
                } else {

                    WinToast.toast(mActivity, R.string.hint_register_fail);
                    return;
                }
            }

            @Override
            public void doFailure(Header entity) {
                WinToast.toast(mActivity, entity.getMessage());

            }
        });
    }

}
