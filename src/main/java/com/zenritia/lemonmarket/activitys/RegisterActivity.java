/*
 * Drives phone-number registration: the user asks for an SMS code, submits phone, code and
 * password, and after a successful register the screen logs in with the same credentials before
 * closing. onClick validates input and sends the SendVerify or Register request, and every reply
 * comes back through onGetResponseSuccess or onGetResponseError keyed by request id; a successful
 * register reply chains the login request from load. The countdown on the verify label is shared
 * state: time is set here and decremented by VerifyCountdownHandler, which also reads tvVerify and
 * etPhone directly. Login state is written to GlobalResponse.SP after register and again, with the
 * token, after login.
 */
package com.zenritia.lemonmarket.activitys;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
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
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.bean.LoginResponse;
import com.zenritia.lemonmarket.bean.RegisterResponse;
import com.zenritia.lemonmarket.bean.VerifyResponse;
import com.zenritia.lemonmarket.utils.MD5Util;
import com.zenritia.lemonmarket.utils.Utils;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.umeng.analytics.MobclickAgent;

import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.RequestParams;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.response.ApiResponse;

public class RegisterActivity extends BaseActivity implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener, ResultCallback {

    /**
     * Assigned by RegisterActivity$$ViewInjector during ButterKnife.inject; package-private so
     * that injector and VerifyCountdownHandler can reach them.
     */
    ImageButton ibtnLoginBack;
    EditText etPhone;
    EditText etVerify;
    EditText etPassword;
    Button btnSubmit;
    TextView tvVerify;

    /**
     * Carries the once-a-second countdown as messages with what 0; a pending message of that code
     * is also what blocks a second verify request.
     */
    private Handler handler = new VerifyCountdownHandler(this);
    /**
     * Seconds left on the countdown: set to 59 when a code is requested, decremented by the
     * handler, and forced to 0 on a verify network error so the next tick ends the countdown.
     */
    int time;

    private RegisterResponse registerResponse;
    private VerifyResponse verifyResponse;
    private SharedPreferences.Editor editor;

    /**
     * Captured on submit and reused later: phone is stored in preferences and password is hashed
     * again for the follow-up login.
     */
    private String phone;
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.inject(this);

        ibtnLoginBack.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        tvVerify.setOnClickListener(this);

        etPassword.setOnFocusChangeListener(this);
        etVerify.setOnFocusChangeListener(this);

        etPhone.addTextChangedListener(this);
    }

    @Override
    public void onGetResponseSuccess(int requestId, ApiResponse result) {
        WaitingUtils.dismissWaitingDialog();

        switch (requestId) {
            case GlobalResponse.REGISTER:
                registerResponse = (RegisterResponse) result;
                if (registerResponse != null) {
                    load(requestId, registerResponse);
                }
                break;
            case GlobalResponse.VERIFY:
                verifyResponse = (VerifyResponse) result;
                if (verifyResponse != null) {
                    load(requestId, verifyResponse);
                }
                break;

            // On result true the login flag, phone, userId and access token are committed, 3 is
            // passed to the main activity's setFlHome and initButton, and both the login screen
            // and this one are finished; otherwise the server's header message is toasted.
            case GlobalResponse.LOGIN:
                LoginResponse res = (LoginResponse) result;
                if (res != null && res.getData().isResult()) {
                    SharedPreferences.Editor editor = GlobalResponse.SP.edit();
                    editor.putBoolean("login", true);
                    editor.putString("phone", phone);
                    editor.putString("userId", res.getData().getUserId());
                    editor.putString("UserToken", res.getHeader().getAccessToken());
                    editor.commit();
                    GlobalResponse.MAINACTVITY.setFlHome(3);
                    GlobalResponse.MAINACTVITY.initButton(3);
                    GlobalResponse.LOGINACTIVITY.finish();
                    back();
                } else if (res != null) {
                    Toast.makeText(RegisterActivity.this, res.getHeader().getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Reads the field registerResponse rather than its result parameter, so onGetResponseSuccess
     * must store the field before calling; the verify reply needs nothing here because the
     * countdown started on click.
     */
    private void load(int requestId, ApiResponse result) {
        switch (requestId) {
            case GlobalResponse.REGISTER:
                // Registration succeeded: persist the login flag, phone and userId, then log in
                // with the same phone and the MD5 of the remembered plain password to obtain an
                // access token.
                if (registerResponse.getData().isResult()) {
                    editor = GlobalResponse.SP.edit();
                    editor.putBoolean("login", true);
                    editor.putString("phone", phone);
                    editor.putString("userId", registerResponse.getData().getUserId());
                    editor.commit();

                    RequestParams params = new RequestParams();
                    params.put("mobile", etPhone.getText().toString());
                    params.put("password", MD5Util.getMD5String(password));
                    params.put("clientVersion", GlobalResponse.clientVersion);
                    params.put("clientSource", GlobalResponse.clientSource);
                    // sign is computed from the parameters already put, so it must be added last;
                    // any parameter put after it would not be covered by it.
                    params.put("sign", Utils.sortMapByKey(params.getParams()));
                    WaitingUtils.showWaitingDailog(RegisterActivity.this);
                    RequestManager.getInstance(RegisterActivity.this).request(GlobalResponse.URL + "User/Login", params,
                            LoginResponse.class, GlobalResponse.LOGIN, RegisterActivity.this, false);
                } else {
                    Toast.makeText(RegisterActivity.this,registerResponse.getHeader().getMessage(),Toast.LENGTH_SHORT).show();
                }
                break;
            case GlobalResponse.VERIFY:
                break;

        }
    }

    @Override
    public void onGetResponseError(int requestId, VolleyError error) {
        // A failed verify request zeroes the countdown so the next handler tick re-enables the
        // label and restores its text, letting the user retry at once.
        WaitingUtils.dismissWaitingDialog();
        if (requestId == GlobalResponse.VERIFY) {
            time = 0;
        }
        Toast.makeText(RegisterActivity.this, "网络错误，请稍后重试", Toast.LENGTH_SHORT).show();
    }

    /**
     * 判断手机号码是否正确
     */
    private boolean judgePhone() {
        // Returns false after a toast when the field is empty or fails Utils.isMobiPhoneNum; used
        // on submit, on verify, and whenever the password or code field gains focus.
        String phoneEt = etPhone.getText().toString();
        if (TextUtils.isEmpty(phoneEt)) {
            Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!Utils.isMobiPhoneNum(phoneEt)) {
            Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 判断输入密码是否正确
     */
    private Boolean judgePassWord() {
        Boolean rReeturn = true;

        String pssEt = etPassword.getText().toString();
        if (TextUtils.isEmpty(pssEt)) {
            Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
            rReeturn = false;
        } else if (!Utils.isMobiPassword(pssEt)) {
            Toast.makeText(this, "请输入新密码(由6~16位数字和字母组成)", Toast.LENGTH_SHORT).show();
            rReeturn = false;
        }
        return rReeturn;
    }

    /**
     * 判断验证码是否为空
     */
    private boolean judgeVerofy() {
        boolean flag = true;
        if (TextUtils.isEmpty(etVerify.getText().toString())) {
            Toast.makeText(RegisterActivity.this, "验证码不能为空", Toast.LENGTH_SHORT).show();
            flag = false;
        }
        return flag;
    }

    public void back() {
        // Closes with a slide-out-to-the-right animation; the back key, the back icon and a
        // successful login all leave through here.
        finish();
        overridePendingTransition(R.anim.no_anim, R.anim.slide_right_out);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_login_back: //返回上一界面
                back();
                break;

            case R.id.btn_submit:
                // Captured before validation, so phone and password hold whatever was typed even
                // when a check then fails.
                phone = etPhone.getText().toString();
                password = etPassword.getText().toString();
                String verifycode = etVerify.getText().toString();
                // The && chain stops at the first failing check, so one toast at most appears per
                // tap, checked in the order phone, code, password.
                if (judgePhone() && judgeVerofy() && judgePassWord()) {
                    RequestParams params = new RequestParams();
                    params.put("mobile", phone);
                    params.put("password", MD5Util.getMD5String(password));
                    params.put("verifyCode", verifycode);
                    params.put("clientVersion", GlobalResponse.clientVersion);
                    params.put("clientSource", GlobalResponse.clientSource);
                    params.put("sign", Utils.sortMapByKey(params.getParams()));
                    WaitingUtils.showWaitingDailog(RegisterActivity.this);
                    RequestManager.getInstance(RegisterActivity.this).request(GlobalResponse.URL + "User/Register", params,
                            RegisterResponse.class, GlobalResponse.REGISTER, RegisterActivity.this, false);
                    WaitingUtils.showWaitingDailog(RegisterActivity.this);
                }
                break;

            case R.id.tv_verify:
                // A pending what-0 message means a countdown is running, so repeated taps send no
                // second SMS request; the phone must also pass judgePhone.
                if (!handler.hasMessages(0) && judgePhone()) {
                    Toast.makeText(RegisterActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                    // Example: with 59, the first tick one second later shows 59 and leaves 58,
                    // and so on down to 1, until the tick that finds 0 restores the label about 60
                    // seconds after the tap.
                    time = 59;
                    RequestParams params = new RequestParams();
                    params.put("mobile", etPhone.getText().toString());
                    params.put("clientVersion", GlobalResponse.clientVersion);
                    params.put("clientSource", GlobalResponse.clientSource);
                    params.put("sign", Utils.sortMapByKey(params.getParams()));
                    RequestManager.getInstance(RegisterActivity.this).request(GlobalResponse.URL + "Common/SendVerify", params,
                            VerifyResponse.class, GlobalResponse.VERIFY, RegisterActivity.this, false);
                    // The countdown and the toast start right away, before any server reply
                    // arrives.
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume under the same page name, so the analytics page is
        // closed each time the screen leaves the foreground.
        MobclickAgent.onPageEnd("用户注册");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("用户注册");
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focusing the code or password field re-checks the phone and toasts if it is empty or
        // invalid; the result is ignored, so focus still moves.
        switch (v.getId()) {
            case R.id.et_password:
            case R.id.et_verify:
                if (hasFocus) {
                    judgePhone();
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int length = s.toString().length();
        // Colour follows the phone text only while the label is enabled; during a countdown the
        // handler keeps it gray, and at the end it picks the colour from etPhone itself.
        if (tvVerify.isEnabled()) {
            if (length != 0) {  //号码不为空
                tvVerify.setTextColor(getResources().getColor(R.color.lemon_green));
            } else {
                tvVerify.setTextColor(getResources().getColor(R.color.common_text_gray));
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
