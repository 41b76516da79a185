/*
 * Handles sign-in by phone and password. onCreate binds the widgets, registers this instance and
 * the caller's tag in GlobalResponse, and prefills the last phone number. Pressing login validates
 * the inputs and sends a signed request. The network callback hands a LOGIN result to load, which
 * stores the session in shared preferences and then routes to a main-screen tab, the shop screen
 * or a web page, depending on the tag. back decides where leaving without logging in goes, and
 * onDestroy clears the shared globals.
 */
package com.zenritia.lemonmarket.activitys;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.zenritia.lemonmarket.constans.Constans;
import com.zenritia.lemonmarket.utils.BaseUtils;
import com.zenritia.lemonmarket.utils.MD5Util;
import com.zenritia.lemonmarket.utils.Utils;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.umeng.analytics.MobclickAgent;

import org.senydevpkg.net.response.ApiResponse;
import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.RequestParams;

public class LoginActivity extends BaseActivity implements View.OnClickListener,
		View.OnFocusChangeListener, ResultCallback {
	/**
	 * The generated injector in this package assigns these fields during ButterKnife.inject in
	 * onCreate.
	 */
	ImageButton ibtnLoginBack;
	TextView tvRegister;
	TextView tvForget;
	EditText etPhone;
	EditText etPassword;
	Button btnLogin;

	private SharedPreferences.Editor editor;

	/**
	 * Captured when login is pressed; load stores this value rather than the field's current text.
	 */
	private String phone;

	/**
	 * Copied from GlobalResponse.LOGINTAG in onCreate and used to choose the route after login;
	 * the joinAction and shareAction branches read GlobalResponse.LOGINTAG directly instead.
	 */
	private String tag;

	/**
	 * Handles only GlobalResponse.LOGIN. On a true server result it commits the login flag, phone,
	 * user id and access token before navigating, so the next screen can read them; a false result
	 * shows a wrong-credentials toast and leaves the screen open.
	 */
	private void load(int requestCode, LoginResponse response) {
		switch (requestCode) {
		case GlobalResponse.LOGIN:
			if (response.getData().isResult()) {
				editor = GlobalResponse.SP.edit();
				editor.putBoolean("login", true);
				editor.putString("phone", phone);
				editor.putString("userId", response.getData().getUserId());
				editor.putString("UserToken", response
						.getHeader().getAccessToken());
				editor.commit();
				MobclickAgent.onProfileSignIn(phone);
				// 判断从哪一个跳转过来登录的
				if (tag == "mine") {
					// Each branch sets the main screen's content index and highlighted button,
					// which need not match: rent shows content 2 with button 4.
					GlobalResponse.MAINACTVITY.setFlHome(3);
					GlobalResponse.MAINACTVITY.initButton(3);
				} else if ("rent".equals(tag)) {
					GlobalResponse.MAINACTVITY.setFlHome(2);
					GlobalResponse.MAINACTVITY.initButton(4);
				} else if ("assess".equals(tag)) {
					GlobalResponse.MAINACTVITY.setFlHome(5);
					GlobalResponse.MAINACTVITY.initButton(5);
				} else if ("sell".equals(tag)) {
					GlobalResponse.MAINACTVITY.setFlHome(6);

					GlobalResponse.MAINACTVITY.initButton(6);
				} else if ("shopinfo".equals(tag)) {
					// The shop screen is notified through its static instance instead of switching
					// tabs.
					ShopInfoActivity.getShopInfoActivity().loginSuccess();
				} else if ("joinAction".equals(GlobalResponse.LOGINTAG)) {
					Intent intent = new Intent(LoginActivity.this,
							WebViewActivity.class);
					// The new access token, passed through BaseUtils.encryToken, is appended as
					// the sk query parameter to the pending jump URL.
					intent.putExtra("URL", (Constans.jumpUrl + "?sk="
							+ BaseUtils.encryToken(response
									.getHeader().getAccessToken())));
					startActivity(intent);
					finish();
				} else if ("shareAction".equals(GlobalResponse.LOGINTAG)) {
					Intent intent = new Intent(LoginActivity.this,
							WebViewActivity.class);
					intent.putExtra("URL", (Constans.getPath(
							GlobalResponse.SHARE_URL, "detail")
							+ "?shareAction=" + 1 + "&sk="
							+ BaseUtils.encryToken(response
									.getHeader().getAccessToken())));
					startActivity(intent);
					finish();
				}
				// 跳转完成后清空jumpUrl和LOGINTAG
				Constans.jumpUrl = "";
				GlobalResponse.LOGINTAG = "";
				finish();
				overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
			} else {
				Toast.makeText(this, "用户名/密码错误", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * When the intent extra block is "1", the share detail page always opens, with the sk token
	 * appended only if a login flag is stored. Otherwise, while logged out, the main screen is
	 * reset to content 0, and MainActivity is relaunched when the token flag is set.
	 */
	public void back() {
		if ("1".equals(getIntent().getStringExtra("block"))) {
			boolean bool = GlobalResponse.SP.getBoolean("login", false);
			String url = Constans.getPath(GlobalResponse.SHARE_URL, "detail");
			if (bool) {
				url = url
						+ "?sk="
						+ BaseUtils.encryToken(GlobalResponse.SP.getString(
								"UserToken", ""));
			}
			Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
			intent.putExtra("URL", url);
			startActivity(intent);
			finish();
			overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
		} else {
			boolean bool = GlobalResponse.SP.getBoolean("login", false);
			if (!bool) {
				if (GlobalResponse.MAINACTVITY.getFlHome() != 0) {
					GlobalResponse.MAINACTVITY.setFlHome(0);
					GlobalResponse.MAINACTVITY.initButton(0);
				}

				// onDestroy resets this flag to false.
				if (GlobalResponse.SP.getBoolean("token", false)) {
					Intent intent = new Intent(LoginActivity.this,
							MainActivity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.slide_left_in,
							R.anim.slide_right_out);
				}
			}
			finish();
			overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
		}

	}

	/**
	 * 屏蔽键盘返回键
	 */
	@Override
	public void onBackPressed() {
		back();
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.ibtn_login_back:
			back();
			break;
		case R.id.tv_register:
			intent = new Intent(LoginActivity.this, RegisterActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			break;
		case R.id.tv_forget:
			intent = new Intent(LoginActivity.this, ForgetActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			break;

		// An empty phone or password stops before any request is made. The password is sent as an
		// MD5 digest.
		case R.id.btn_login:
			phone = etPhone.getText().toString();
			String password = etPassword.getText().toString();
			if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
				Toast.makeText(LoginActivity.this, "账号或者密码不能为空",
						Toast.LENGTH_SHORT).show();
				return;
			}

			RequestParams params = new RequestParams();
			params.put("mobile", phone);
			params.put("password", MD5Util.getMD5String(password));
			params.put("clientVersion", GlobalResponse.clientVersion);
			params.put("clientSource", GlobalResponse.clientSource);
			// sign is computed from the map after the other four keys are in, so any new parameter
			// must be put before this line.
			params.put("sign", Utils.sortMapByKey(params.getParams()));
			// Both onGetResponseSuccess and onGetResponseError dismiss this dialog.
			WaitingUtils.showWaitingDailog(LoginActivity.this);
			// The result comes back through this activity's ResultCallback methods with request
			// code LOGIN.
			RequestManager.getInstance(this).request(GlobalResponse.URL + "User/Login",
					params, LoginResponse.class, GlobalResponse.LOGIN, this,
					false);

			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		ButterKnife.inject(this);

		// This static reference lets other screens reach the activity; onDestroy nulls it again.
		GlobalResponse.LOGINACTIVITY = this;
		tag = GlobalResponse.LOGINTAG;

		ibtnLoginBack.setOnClickListener(this);
		tvRegister.setOnClickListener(this);
		tvForget.setOnClickListener(this);
		btnLogin.setOnClickListener(this);
		etPassword.setOnFocusChangeListener(this);
		// Prefills the phone saved by the last successful login, or empty text.
		etPhone.setText(GlobalResponse.SP.getString("phone", ""));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the relaunch flag that back checks, along with the shared tag, so the next login
		// screen starts with no target.
		GlobalResponse.SP.edit().putBoolean("token", false).commit();
		GlobalResponse.LOGINACTIVITY = null;
		GlobalResponse.LOGINTAG = "";
		tag = null;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		switch (v.getId()) {
		case R.id.et_password:
			// 密码框获得焦点时校验已输入的手机号
			if (hasFocus) {
				String phone = etPhone.getText().toString();
				if (!TextUtils.isEmpty(phone)) {
					if (!Utils.isMobiPhoneNum(phone)) {
						Toast.makeText(LoginActivity.this, "请输入正确的手机号码",
								Toast.LENGTH_SHORT).show();
					}
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onGetResponseError(int arg0, VolleyError arg1) {
		WaitingUtils.dismissWaitingDialog();
		Toast.makeText(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onGetResponseSuccess(int requestCode,
			ApiResponse stringRequestResult) {
		WaitingUtils.dismissWaitingDialog();
		switch (requestCode) {
		case GlobalResponse.LOGIN:
			// Only a non-null response reaches load; a null one is ignored once the dialog is
			// dismissed.
			LoginResponse response = (LoginResponse) stringRequestResult;
			if (response != null) {
				load(requestCode, response);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with onPageStart in onResume so the analytics agent times this page.
		MobclickAgent.onPageEnd("用户登录");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("用户登录");
	}

}
