/*
 * Password-change screen where the user enters phone, SMS code, old password and the new password
 * twice, then submits. onClick routes taps. The verify label sends a SendVerify request and starts
 * a once-per-second countdown through ChangeActivityHandler, which shares the time field and
 * tvVerify with this class. Submit runs the validators in order and posts ModifyPassword with
 * hashed passwords and a sign over the other parameters. Results come back through the
 * ResultCallback methods keyed by request code; only the CHANGE result changes the screen. The
 * views must be injected in onCreate before any listener can fire.
 */
package com.zenritia.lemonmarket.activitys;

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
import com.zenritia.lemonmarket.bean.ChangeResponse;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.bean.VerifyResponse;
import com.zenritia.lemonmarket.utils.MD5Util;
import com.zenritia.lemonmarket.utils.Utils;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.umeng.analytics.MobclickAgent;

import org.senydevpkg.net.response.ApiResponse;
import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.RequestParams;

public class ChangeActivity extends BaseActivity implements ResultCallback, TextWatcher, View.OnClickListener, View.OnFocusChangeListener {

	ImageButton ibtnLoginBack;
	EditText etPhone;
	EditText etVerify;
	TextView tvVerify;
	EditText etOldpassword;
	EditText etPassword;
	EditText etPasswordVerify;
	Button btnSubmit;

	//handler相关
	private Handler handler = new ChangeActivityHandler(this);
	/**
	 * Seconds left in the verify countdown; ChangeActivityHandler reads and decrements it on each
	 * tick. It is set to 59 when a code is requested and forced to 0 on a verify network error so
	 * the next tick re-enables the label.
	 */
	int time;
	private ChangeResponse changeResponse;

	private VerifyResponse verifyResponse;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change);
		// Must follow setContentView, because the views are looked up in that layout. Every
		// listener registration below dereferences the injected fields.
		ButterKnife.inject(this);

		ibtnLoginBack.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);
		tvVerify.setOnClickListener(this);
		// Focus on any field below the phone field runs judgePhone, so a bad phone number is
		// reported as soon as the user moves on.
		etOldpassword.setOnFocusChangeListener(this);
		etPassword.setOnFocusChangeListener(this);
		etPasswordVerify.setOnFocusChangeListener(this);
		etVerify.setOnFocusChangeListener(this);
		// Only the phone field has a text watcher, and it only recolours the verify label.
		etPhone.addTextChangedListener(this);

	}

	/**
	 * overridePendingTransition right after finish applies the slide-down animation to this exit.
	 * The back button and a successful change reuse it through this method.
	 */
	public void back(){
		finish();
		overridePendingTransition(R.anim.push_up_in, R.anim.push_down_out);
	}
	/**
	 * 验证新密码合法不合法
	 */
	private boolean judgePassWord() {
		// Returns true only if both new-password fields are non-empty and each passes
		// Utils.isMobiPassword. It does not compare the two fields; judgeIsEmpty does that.
		boolean flag = false;
		String password = etPassword.getText().toString();
		String passwordVerify = etPasswordVerify.getText().toString();
		if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(passwordVerify)) {
			if (Utils.isMobiPassword(password) && Utils.isMobiPassword(passwordVerify)) {
				flag = true;
			} else {
				Toast.makeText(this, "请输入新密码(由6~16位数字和字母组成)", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
		}
		return flag;
	}

	/**
	 * 验证手机号
	 */
	private boolean judgePhone() {
		// Checks emptiness before format, so an empty field gets the "cannot be empty" toast
		// rather than the format toast.
		boolean flag = false;
		String telString = etPhone.getText().toString();
		if (TextUtils.isEmpty(telString)) {
			Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
		} else if (!Utils.isMobiPhoneNum(telString)) {
			Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
		} else {
			flag = true;
		}
		return flag;
	}

	/**
	 * 验证码是否为空
	 */
	private boolean judgeVerofy() {
		// Only checks that a code was typed; the code itself is checked by the server.
		boolean flag = false;
		if (TextUtils.isEmpty(etVerify.getText().toString())) {
			Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
		} else {
			flag = true;
		}
		return flag;
	}

	@Override
	public void onGetResponseError(int requestCode, VolleyError error) {
		WaitingUtils.dismissWaitingDialog();
		// Zeroing time makes the next pending handler tick take its reset branch, re-enabling the
		// label so the user can retry.
		if (requestCode == GlobalResponse.VERIFY) {
			time = 0;
		}
		Toast.makeText(this, "网络错误，请稍后重试", Toast.LENGTH_SHORT).show();
	}


	@Override
	public void onGetResponseSuccess(int requestCode, ApiResponse response) {
		WaitingUtils.dismissWaitingDialog();
		// 13: 发送验证码, 6: 修改密码
		switch (requestCode) {
			case GlobalResponse.VERIFY:
				// The cast relies on the VERIFY request having been issued with
				// VerifyResponse.class in onClick.
				verifyResponse = (VerifyResponse) response;
				if (verifyResponse != null) {
					// load has no VERIFY branch, so a successful send only stores the response.
					load(requestCode, verifyResponse);
				}
				break;
			case GlobalResponse.CHANGE:
				changeResponse = (ChangeResponse) response;
				if (changeResponse != null) {
					load(requestCode, changeResponse);
				}

				break;

			default:
				break;
		}
	}

	/**
	 * Reads the changeResponse field rather than response2, so onGetResponseSuccess must assign
	 * the field before calling here.
	 */
	private void load(int requestCode, ApiResponse response2) {
		switch (requestCode) {
			case GlobalResponse.CHANGE:
				// A true result shows success and leaves through back(); otherwise the server's
				// header message is shown and the form stays.
				if (changeResponse.getData().isResult()) {
					Toast.makeText(this, "密码修改成功", Toast.LENGTH_SHORT).show();
					back();
				} else {
					Toast.makeText(this, changeResponse.getHeader().getMessage(), Toast.LENGTH_SHORT).show();
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Ends the analytics page session that onResume starts, keeping the pair balanced across
		// pause and resume.
		MobclickAgent.onPageEnd("修改密码");
	}

	@Override
	public void onBackPressed() {
		// Routes the system back key through back() so it gets the same exit animation as the
		// on-screen back button.
		back();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("修改密码");
	}

	@Override
	public void onTextChanged(CharSequence text, int arg1, int arg2, int arg3) {
		// Typing the first digit gives a length of 1 and turns the label yellow; clearing the
		// field gives 0 and turns it dark yellow. During a countdown the label is disabled, so its
		// grey is left alone.
		int length = text.toString().length();
		if (tvVerify.isEnabled()) {
			if (length != 0) {
				tvVerify.setTextColor(getResources().getColor(R.color.yellow));
			} else {
				tvVerify.setTextColor(getResources().getColor(R.color.darkyellow));
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public void afterTextChanged(Editable s) {}

	@Override
	public void onClick(View v) {
		String phoneString;
		String oldpassword;
		String password;
		String verifyCode;
		switch (v.getId()) {
			case R.id.tv_verify:
				// A pending message 0 means a countdown is running, so repeated taps do not send
				// another code. judgePhone runs only when no countdown is pending, thanks to
				// short-circuit evaluation.
				if (!handler.hasMessages(0) && judgePhone()) {
					Toast.makeText(ChangeActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
					time = 59;
					RequestParams requestParams = new RequestParams();
					String phoneString2 = etPhone.getText().toString();
					requestParams.put("mobile", phoneString2);
					requestParams.put("clientVersion", GlobalResponse.clientVersion);
					requestParams.put("clientSource", GlobalResponse.clientSource);
					// The sign is computed before "sign" itself is added, so it covers only
					// mobile, clientVersion and clientSource.
					String sign = Utils.sortMapByKey(requestParams.getParams());
					requestParams.put("sign", sign);
					RequestManager.getInstance(this).request(GlobalResponse.URL + "Common/SendVerify", requestParams,
							VerifyResponse.class, GlobalResponse.VERIFY, ChangeActivity.this, false);

					// The first tick fires after one second and starts the self-reposting
					// countdown in ChangeActivityHandler.
					handler.sendEmptyMessageDelayed(0, 1000);

				}
				break;
			case R.id.btn_submit:
				phoneString = etPhone.getText().toString();
				password = etPassword.getText().toString();
				oldpassword = etOldpassword.getText().toString();
				verifyCode = etVerify.getText().toString();
				// The validators short-circuit left to right, so only the first failing check
				// shows a toast. judgePassWord checks the format before judgeIsEmpty checks that
				// the two entries match.
				if (judgePhone() && judgeVerofy() && judgePassWord() && judgeIsEmpty()) {
					RequestParams requestParams = new RequestParams();
					requestParams.put("mobile", phoneString);
					// Both passwords are sent as MD5Util.getMD5String digests, never as entered.
					requestParams.put("oldPassword", MD5Util.getMD5String(oldpassword));
					requestParams.put("newPassword", MD5Util.getMD5String(password));
					requestParams.put("verifyCode", verifyCode);
					// Falls back to an empty token when no UserToken is stored.
					requestParams.put("token", GlobalResponse.SP.getString("UserToken", ""));
					requestParams.put("clientVersion", GlobalResponse.clientVersion);
					requestParams.put("clientSource", GlobalResponse.clientSource);
					// Again signed over every parameter added so far, before "sign" is added.
					String sign = Utils.sortMapByKey(requestParams.getParams());
					requestParams.put("sign", sign);
					RequestManager.getInstance(ChangeActivity.this).request(GlobalResponse.URL + "User/ModifyPassword", requestParams,
							ChangeResponse.class, GlobalResponse.CHANGE, ChangeActivity.this, false);
					// The waiting dialog opened here is closed by whichever callback arrives.
					WaitingUtils.showWaitingDailog(ChangeActivity.this);
				}
				break;

			case R.id.ibtn_login_back:
				back();
				break;

			default:
				break;
		}
	}

	/**
	 * 判断密码不为空，和相等
	 */
	public boolean judgeIsEmpty() {
		boolean flag = false;
		String password = etPassword.getText().toString();
		String passwordVerify = etPasswordVerify.getText().toString();
		if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(passwordVerify)) {
			if (!password.equals(passwordVerify)) {
				Toast.makeText(this, "两次密码输入不正确", Toast.LENGTH_SHORT).show();
			} else {
				flag = true;
			}
		} else {
			Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
		}
		return flag;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// All four cases behave the same: gaining focus re-validates the phone field, while losing
		// focus does nothing.
		switch (v.getId()) {
			case R.id.et_oldpassword://焦点
				if (hasFocus) {
					judgePhone();
				}
				break;
			case R.id.et_password://焦点
				if (hasFocus) {
					judgePhone();
				}
				break;
			case R.id.et_password_verify://焦点
				if (hasFocus) {
					judgePhone();
				}
				break;
			case R.id.et_verify://焦点
				if (hasFocus) {
					judgePhone();
				}
				break;
			default:
				break;
		}
	}
}
