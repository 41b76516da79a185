/*
 * Login screen: validates the phone number and password, sends the mobile number and an MD5 hash
 * of the password to the login endpoint, and stores the returned user id. The result is read in
 * the JSONObject overload of doSuccess; a non-blank userId or userid is saved with the mobile
 * number and the activity finishes, while any other response shows a failure toast. The sign-up
 * and password-recovery buttons open their screens and finish this activity.
 */
package com.zenritia.lemonmarket.fragment;

import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.SubPageActivity;
import com.zenritia.lemonmarket.entity.car.DataEntity;
import com.zenritia.lemonmarket.entity.car.Header;
import com.zenritia.lemonmarket.fragment.modify.SearchPasswordStepOneFragment;
import com.zenritia.lemonmarket.net.CallBack1;
import com.zenritia.lemonmarket.net.Network;
import com.zenritia.lemonmarket.util.MD5Util;
import com.zenritia.lemonmarket.util.RegExpUtil;
import com.zenritia.lemonmarket.util.SharedPreUtils;
import com.zenritia.lemonmarket.util.Utils;
import com.zenritia.lemonmarket.widgets.WinToast;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 登录
 */
public class LoginFragment extends BaseFragment {

	@ViewInject(R.id.phoneEdt)
	private EditText phoneEdt;
	@ViewInject(R.id.pwdEdt)
	private EditText password;
	@ViewInject(R.id.search_password)
	private TextView search;

	@Override
	protected int setLayout() {
		return R.layout.fragment_login;
	}

	@Override
	protected void initView() {
		setTitleText(R.string.btn_login);
		getCustomActionBar().setBackgroundResource(R.color.actionbar_bg);
		getCustomActionBar().setTitleTextColor(mActivity.getResources().getColor(R.color.white));
	}

	@Override
	protected void initData() {
		// Underlines the password-recovery link.
		search.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
	}

	/**
	 * 登录
	 */
	@OnClick(R.id.loginBtn)
	public void loginBtn(View view) {
		verifyParams();
	}

	/**
	 * 验证参数正确性
	 */
	private boolean verifyParams() {
		// Checks the phone number first, then the password; on the first failure it shows a hint
		// and opens the keyboard on that field, and only when both pass does it hide the keyboard
		// and send the request, returning true.
		boolean b = false;
		String phoneStr = phoneEdt.getText().toString().trim();
		// The password is trimmed, so one made only of spaces counts as blank.
		String passwordStr = password.getText().toString().trim();

		if (!RegExpUtil.isPhoneNo(phoneStr)) {
			WinToast.toast(mActivity, R.string.hint_enter_phone);
			Utils.showInputMethod(phoneEdt);
		} else if (Utils.isBlank(passwordStr)) {
			WinToast.toast(mActivity, R.string.hint_login_password);
			Utils.showInputMethod(password);
		} else {
			Utils.hideInputMethod(mActivity);
			doNetWork(phoneStr, passwordStr);
			b = true;
		}
		return b;
	}

	/**
	 * signin
	 */
	@OnClick(R.id.signinBtn)
	public void signinBtn(View view) {
		SubPageActivity.launch(mActivity, SignInFragment.class.getName());
		// Finishing removes the login screen, so going back from sign-up does not return here.
		mActivity.finish();
	}

	/**
	 * search PSW
	 */
	@OnClick(R.id.search_password)
	public void searchPSW(View view) {
		SubPageActivity.launch(mActivity, SearchPasswordStepOneFragment.class.getName());
		mActivity.finish();
	}

	/**
	 * 密码可见或隐藏
	 */
	@OnClick(R.id.eyeBtn)
	public void eyeBtn(ImageView v) {
		// Any input type other than 0x90 switches to 0x90 with the matching icon, and 0x90
		// switches to 0x81, so the button toggles between those two values.
		if (password.getInputType() != 0x90) {
			password.setInputType(0x90);
			v.setImageResource(R.drawable.icon_signin_tips_notshowpassword);
		} else {
			password.setInputType(0x81);
			v.setImageResource(R.drawable.icon_signin_tips_showpassword);
		}
	}

	/**
	 * 清空手机号输入框
	 */
	@OnClick(R.id.delBtn)
	public void delBtn(View v) {
		phoneEdt.setText("");
	}

	/**
	 * 后台登录
	 * 
	 * @param mobile
	 *            手机号码
	 * @param passwordStr
	 *            密码
	 */
	private void doNetWork(final String mobile, String passwordStr) {
		Map<String, String> params = new TreeMap<String, String>();
		params.put("mobile", mobile);
		// Only the MD5 hash of the trimmed password is sent, never the plain text.
		params.put("password", MD5Util.getMD5String(passwordStr));
		Network.getRequest("user/login", params, new CallBack1<DataEntity>(mActivity) {
			// The typed overload is left empty; the result is read from the raw JSON overload
			// below.
			@Override
			public void doSuccess(DataEntity entity) {

			}

			@Override
			public void doSuccess(JSONObject jsonObject) {
				if (jsonObject != null) {
					String userId = jsonObject.optString("userId");
					// Accepts either key spelling; optString returns an empty string for a missing
					// key, so a response with neither key reaches the failure branch.
					if (Utils.isBlank(userId)) {
						userId = jsonObject.optString("userid");
					}
					if (!userId.equals("")) {
						// Both values are written to shared preferences before finishing, so they
						// remain after this screen closes.
						SharedPreUtils.putString("userId", userId);
						SharedPreUtils.putString("mobile", mobile);
						WinToast.toast(mActivity, R.string.hint_login_succ);
						mActivity.finish();
					} else {
						WinToast.toast(mActivity, R.string.hint_login_fail);
					}
				} else {
					WinToast.toast(mActivity, R.string.hint_login_fail);
				}
			}

			@Override
			public void doFailure(Header entity) {
				// Shows the message carried in the failure header.
				WinToast.toast(mActivity,entity.getMessage());
			}
		});
	}

}
