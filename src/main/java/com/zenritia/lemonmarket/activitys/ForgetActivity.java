/*
 * Password-reset screen: the user requests an SMS code, enters it with a new password, and on
 * success is logged in with that password. onClick validates the inputs and sends signed requests
 * through RequestManager with the request codes VERIFY, FORGET or LOGIN; every reply arrives in
 * onGetResponseSuccess or onGetResponseError, which dispatch on that code. A successful FORGET
 * reply goes to load, which stores the user id and then issues the LOGIN request, whose success
 * marks the user logged in and closes this screen and the login screen. The code button's cooldown
 * runs on the handler, driven by the shared time field.
 */
package com.zenritia.lemonmarket.activitys;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.ForgetResponse;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.bean.LoginResponse;
import com.zenritia.lemonmarket.bean.VerifyResponse;
import com.zenritia.lemonmarket.utils.MD5Util;
import com.zenritia.lemonmarket.utils.Utils;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.umeng.analytics.MobclickAgent;

import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.RequestParams;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.response.ApiResponse;

public class ForgetActivity extends BaseActivity implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener, ResultCallback {

    /**
     * Seconds left on the verify-code cooldown. It is set to 59 on a code request, counted down by
     * the handler, and forced to 0 on a VERIFY network error so the next tick re-enables the
     * button.
     */
    int time;
    private String phone;
    /**
     * Raw new password captured on submit; load reuses it, hashed with MD5, for the follow-up
     * login.
     */
    private String password;
    ImageButton ibtnLoginBack;
    EditText etPhone;
    EditText etVerify;
    TextView tvVerify;
    EditText etPassword;
    EditText etPasswordVerify;
    Button btnSubmit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        ButterKnife.inject(this);
        ibtnLoginBack.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        tvVerify.setOnClickListener(this);
        etPassword.setOnFocusChangeListener(this);
        etPasswordVerify.setOnFocusChangeListener(this);
        etVerify.setOnFocusChangeListener(this);
        etPhone.addTextChangedListener(this);
    }

    private Handler handler = new Handler() {

        // Each message 0 shows the current count, then decrements it and reschedules itself one
        // second later while time is positive. With time 59 the label reads 59 first and 1 last;
        // time is then 0, and the next tick, about 60 seconds after the click, re-enables the
        // button.
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (time > 0) {
                    tvVerify.setTextColor(Color.GRAY);

                    tvVerify.setText(time-- + "秒后重试");
                    tvVerify.setEnabled(false);
                    handler.sendEmptyMessageDelayed(0, 1000);
                } else {
                    tvVerify.setEnabled(true);
                    tvVerify.setText("获取验证码");
                    // When re-enabled, the label turns to the active color only if a phone number
                    // is present; otherwise it keeps the gray set during the countdown.
                    if (etPhone.length() != 0) {
                        tvVerify.setTextColor(getResources().getColor(R.color.registered));
                    }

                }
            }
        }
    };
    private VerifyResponse verifyResponse;
    private ForgetResponse forgetResponse;


    /**
     * Handles decoded VERIFY and FORGET replies. The response argument is unused, because the
     * replies are read from the fields that onGetResponseSuccess sets just before the call.
     */
    private void load(int requestCode, ApiResponse response) {
        switch (requestCode) {
            case GlobalResponse.VERIFY: // 获取验证码
                // Both branches are empty, so a VERIFY reply has no visible effect, and the
                // cooldown keeps running either way.
                if (verifyResponse.getData().isResult()) {
                } else {
                }
                break;
            case GlobalResponse.FORGET: // 找回密码
                if (forgetResponse.getData().isResult()) {
                    // The user id and phone are stored before the follow-up login, so they persist
                    // even if that login fails. The login flag is set only when that login succeeds.
                    SharedPreferences.Editor eitdor = GlobalResponse.SP.edit();
                    eitdor.putString("userId", forgetResponse.getData().getUserId() + "");
                    eitdor.putString("phone", etPhone.getText().toString());
                    eitdor.putBoolean("login", false);
                    eitdor.commit();

                    // The login request is signed like the others: sign covers only the params
                    // already put, so any new param belongs before it.
                    RequestParams params = new RequestParams();
                    params.put("mobile", etPhone.getText().toString());
                    params.put("password", MD5Util.getMD5String(password));
                    params.put("clientVersion", GlobalResponse.clientVersion);
                    params.put("clientSource", GlobalResponse.clientSource);
                    params.put("sign", Utils.sortMapByKey(params.getParams()));
                    WaitingUtils.showWaitingDailog(this);
                    RequestManager.with(this).request(GlobalResponse.URL + "User/Login",
                            params, LoginResponse.class, GlobalResponse.LOGIN, this, false);
                } else {
                    Toast.makeText(this, forgetResponse.getHeader().getMessage(), 0).show();
                }
                break;
        }
    }

    // 判断手机号码是否输入
    private boolean judgePhone() {
        // Returns true only for a non-empty number accepted by Utils.isMobiPhoneNum. Each failure
        // shows its own toast (duration 0 is Toast.LENGTH_SHORT), so callers give feedback without
        // extra code.
        boolean isPhone = false;
        String str = etPhone.getText().toString();
        if (TextUtils.isEmpty(str)) {
            Toast.makeText(this, "手机号码不能为空", 0).show();

        } else if (Utils.isMobiPhoneNum(str)) {
            isPhone = true;
        } else {
            Toast.makeText(this, "请输入正确的手机号码", 0).show();
        }

        return isPhone;
    }

    // 判断手机密码是否输入且一致
    public boolean judgeIsEmpty() {
        // Checks that both password fields are non-empty and identical; a mismatch and an empty
        // field show different toasts.
        boolean isPassword = false;
        String str1 = etPassword.getText().toString();
        String str2 = etPasswordVerify.getText().toString();
        if (!TextUtils.isEmpty(str1) && !TextUtils.isEmpty(str2)) {
            if (str1.equals(str2)) {
                isPassword = true;
            } else {

                Toast.makeText(this, "两次密码输入不正确", 0).show();
            }
        } else {
            Toast.makeText(this, "密码不能为空", 0).show();

        }

        return isPassword;
    }

    // 判断验证码是否输入
    private boolean judgeVerofy() {
        boolean isVerify = false;
        String str = etVerify.getText().toString();
        if (TextUtils.isEmpty(str)) {
            Toast.makeText(this, "验证码不能为空", 0).show();

        } else {
            isVerify = true;
        }

        return isVerify;
    }


    private boolean judgePassWord() {
        // Both entries must pass Utils.isMobiPassword. They are not compared here; judgeIsEmpty
        // does that next on submit.
        boolean isPassword = false;
        String str1 = etPassword.getText().toString();
        String str2 = etPasswordVerify.getText().toString();
        if (!TextUtils.isEmpty(str1) && !TextUtils.isEmpty(str2)) {
            //密码为6~16位数字和字母组成
            if (Utils.isMobiPassword(str1) && Utils.isMobiPassword(str2)) {
                isPassword = true;
            } else {
                Toast.makeText(this, "请输入新密码(由6~16位数字和字母组成)", 0).show();
            }
        } else {
            Toast.makeText(this, "密码不能为空", 0).show();

        }

        return isPassword;
    }

    /**
     * Finishes with a slide transition. Used by the back button, the hardware back key and a
     * successful login.
     */
    public void back() {
        finish();
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity; back() then applies the custom exit
        // transition.
        super.onBackPressed();
        back();
    }


    @Override
    public void afterTextChanged(Editable arg0) {

    }


    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ibtnLoginBack:
                back();
                break;

            // The "sent" toast, the cooldown start and the disabled button all happen when the
            // request is issued, before the server answers. A network error later cuts the
            // cooldown short.
            case R.id.tvVerify:
                if (judgePhone()) {
                    Toast.makeText(this, "验证码已发送", 0).show();
                    time = 59;
                    tvVerify.setEnabled(false);
                    RequestParams params = new RequestParams();
                    params.put("mobile", etPhone.getText().toString());
                    params.put("clientVersion", GlobalResponse.clientVersion);
                    params.put("clientSource", GlobalResponse.clientSource);
                    // sign is computed after the other three params and covers only them.
                    params.put("sign", Utils.sortMapByKey(params.getParams()));
                    RequestManager.with(this).request(GlobalResponse.URL + "Common/SendVerify",
                            params, VerifyResponse.class, GlobalResponse.VERIFY, this, false);
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
                break;
            case R.id.btnSubmit:
                phone = etPhone.getText().toString();
                password = etPassword.getText().toString();
                String repassword = etPasswordVerify.getText().toString();
                String verify = etVerify.getText().toString();

                // && stops at the first failing check, so at most one toast appears, in this
                // order: phone, code, password format, password match.
                if (judgePhone() && judgeVerofy() && judgePassWord() && judgeIsEmpty()) {
                    RequestParams params = new RequestParams();
                    params.put("mobile", phone);
                    params.put("verifyCode", verify);
                    // Only the MD5 hash of the password is sent, here and in the later login.
                    params.put("password", MD5Util.getMD5String(password));
                    params.put("clientVersion", GlobalResponse.clientVersion);
                    params.put("clientSource", GlobalResponse.clientSource);
                    params.put("sign", Utils.sortMapByKey(params.getParams()));

                    RequestManager
                            .with(this)
                            .request(GlobalResponse.URL + "User/ForgetPassword", params, ForgetResponse.class,
                                    GlobalResponse.FORGET, this, false);
                    WaitingUtils.showWaitingDailog(this);
                }
                break;

        }

    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // Moving focus into the code field or either password field re-validates the phone, which
        // shows a toast if the number is empty or malformed.
        switch (v.getId()) {
            case R.id.etVerify:
            case R.id.etPassword:
            case R.id.etPasswordVerify:
                if (hasFocus) {
                    //其他输入框获取焦点时校验手机号码
                    judgePhone();
                }
                break;
        }

    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        int lengt = arg0.toString().length();
        // While the cooldown disables the button, its color is left alone; the handler sets it
        // when the countdown ends.
        if (tvVerify.isEnabled()) {
            if (lengt != 0) {
                tvVerify.setTextColor(getResources().getColor(R.color.registered));
            } else {
                tvVerify.setTextColor(getResources().getColor(R.color.start));
            }

        }

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("忘记密码");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("忘记密码");
    }

    @Override
    public void onGetResponseError(int arg0, VolleyError arg1) {
        WaitingUtils.dismissWaitingDialog();
        // Only a failed code request resets the cooldown. The dialog is dismissed for every
        // request, including VERIFY, which never showed it.
        if (arg0 == GlobalResponse.VERIFY) {
            time = 0;
        }
        Toast.makeText(this, "网络错误，请稍后重试", 0).show();
    }

    @Override
    public void onGetResponseSuccess(int requestCode, ApiResponse response) {
        WaitingUtils.dismissWaitingDialog();
        switch (requestCode) {
            case GlobalResponse.LOGIN: // 登录
                LoginResponse loginResponse = (LoginResponse) response;
                // A failed login shows nothing and leaves this screen open; the user id and phone
                // saved in load stay stored with login false.
                if (loginResponse != null && loginResponse.getData().isResult()) {
                    //登录成功,保存用户信息
                    SharedPreferences.Editor edit = GlobalResponse.SP.edit();
                    // The login flag, phone, user id and token are committed first. The steps
                    // after that rely on GlobalResponse.MAINACTVITY and LOGINACTIVITY being set:
                    // the main screen is switched to page 3, then the login screen and this one
                    // are closed.
                    edit.putBoolean("login", true);
                    edit.putString("phone", phone);
                    edit.putString("userId", loginResponse.getData().getUserId());
                    edit.putString("UserToken", loginResponse.getHeader().getAccessToken());
                    edit.commit();
                    //切换主界面到第3页
                    GlobalResponse.MAINACTVITY.setFlHome(3);
                    GlobalResponse.MAINACTVITY.initButton(3);
                    //关闭登入页面
					GlobalResponse.LOGINACTIVITY.finish();
                    //关闭当前页面
                    back();
                }
                break;
            case GlobalResponse.VERIFY: // 获取验证码
                verifyResponse = (VerifyResponse) response;
                if (verifyResponse != null) {
                    load(requestCode, verifyResponse);
                }
                break;
            case GlobalResponse.FORGET: // 找回密码

                forgetResponse = (ForgetResponse) response;
                if (forgetResponse != null) {
                    load(requestCode, forgetResponse);
                }
                break;
        }
    }


}
