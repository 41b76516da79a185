/*
 * SMS confirmation step for adding a bank card, tied to a requestNumber taken from the starting
 * intent. The first tap on btnCode requests a code and later taps request a resend; both start a
 * 60-second CodeCountDownTimer whose updates reach the button through mCodeHandler. Submit needs a
 * typed code and at least one prior request. onGetResponseSuccess branches on the request code and
 * either opens ResultCardActivity with a "0" or "1" result and a message, or keeps the user here
 * with a dialog.
 */
package com.zenritia.lemonmarket.activitys;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.CodeResponse;
import com.zenritia.lemonmarket.bean.CodeSubmitResponse;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.bean.ReCodeResponse;
import com.zenritia.lemonmarket.constans.Constans;
import com.zenritia.lemonmarket.utils.MessageTools;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.zenritia.lemonmarket.view.CodeCountDownTimer;

import org.senydevpkg.net.response.ApiResponse;
import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.RequestParams;

public class CheckCodeActivity extends HHBaseActivity implements
		View.OnClickListener,ResultCallback{
	ImageButton ibtnLeft;
	TextView tvTitle;
	Button btnSubmit;
	Button btnCode;
	EditText edtCode;
	TextView tvError;
	
	/**
	 * Overwritten in initData by the "requestNumber" intent extra, which is null when the extra is
	 * absent; every request sends it.
	 */
	private String requestNumber = "";
	/**
	 * Stays false until btnCode is first tapped. It then selects getReCode over getCode and allows
	 * submit.
	 */
	private boolean isReSms = false;
	private CodeCountDownTimer codeCountDownTimer;

	@Override
	protected int getContentLayout() {
		return R.layout.activity_check_code;
	}

	@Override
	protected void initAction() {
		ibtnLeft.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);
		btnCode.setOnClickListener(this);

	}

	@Override
	protected void initData() {
		tvTitle.setText("添加银行卡");
		// 60*1000 gives a 60000 ms run with a 1000 ms step; the END_RUNNING branch of mCodeHandler
		// restores the button.
		codeCountDownTimer = new CodeCountDownTimer(60*1000, 1000, mCodeHandler);
		Intent intent = getIntent();
		requestNumber = intent.getStringExtra("requestNumber");
	}

	@SuppressLint("HandlerLeak")
	Handler mCodeHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// 1001: 倒计时中，obj 为按钮显示的文字
			if (msg.what == 1001) {
				// Expects msg.obj to carry the countdown text for the button.
				btnCode.setText(msg.obj.toString());
			} else if (msg.what == CodeCountDownTimer.END_RUNNING) {
				btnCode.setEnabled(true);
				btnCode.setTextColor(getResources().getColor(R.color.code_enabled_text));
				btnCode.setText("重发");
			}
		};
	};
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnCode:
			// The timer starts before the request. If the request fails, onGetResponseError
			// cancels the timer and posts END_RUNNING to restore the button.
			codeCountDownTimer.start();
			btnCode.setEnabled(false);
			btnCode.setTextColor(getResources()
					.getColor(R.color.grayLine));
			if (isReSms) {
				getReCode();
			} else {
				getCode();
			}
			btnCode.setText("");
			// Set whatever the request's outcome, so after one tap every later tap uses the resend
			// path.
			isReSms = true;
			break;
		case R.id.btnSubmit:
			// Emptiness is checked first, so an empty code never reaches the check for a prior
			// request.
			if (!"".equals(edtCode.getText().toString())) {
				if (isReSms) {
					getSubmit();
				}else {
					MessageTools.showDialogOk(mActivity, "请先获取验证码");
				}
			}else {
				MessageTools.showDialogOk(mActivity, "验证码不能为空");
			}
			break;
		case R.id.ibtnLeft:
			finish();
			break;
		default:
			break;
		}
	}


	@Override
	public void onGetResponseError(int requestCode, VolleyError error) {
		WaitingUtils.dismissWaitingDialog();
		// Only failed code requests restore the button; a failed submit just shows the dialog.
		if (requestCode == GlobalResponse.GetYeeVerificationCode
				|| requestCode == GlobalResponse.GetYeeBankCardResendSms) {
			codeCountDownTimer.cancel();
			mCodeHandler.sendEmptyMessage(CodeCountDownTimer.END_RUNNING);
		}
		MessageTools.showDialogOk(mActivity, "网络异常，请稍后重试");
	}

	@Override
	protected void onDestroy() {
		// Cancelling the timer and clearing the handler's queue stops countdown updates to a
		// destroyed screen's button.
		codeCountDownTimer.cancel();
		mCodeHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	public void onGetResponseSuccess(int requestCode, ApiResponse response) {
		WaitingUtils.dismissWaitingDialog();
		// Built up front but started only in the branches that leave this screen.
		Intent intent = new Intent(CheckCodeActivity.this,
				ResultCardActivity.class);
		// 203: 获取验证码, 204: 提交验证码, 207: 重发验证码
		switch (requestCode) {
		case 203:
			CodeResponse codeResponse =  (CodeResponse) response;
			// With header code 200, a non-empty errormsg opens the result screen as a failure. An
			// empty errormsg means the code was sent, and the user stays here.
			if (codeResponse.getHeader().getCode() == 200) {
				String errorString = codeResponse.getData().getDetail().getErrormsg();
				if (!"".equals(errorString)) {
					intent.putExtra("result", "0");
					intent.putExtra("errormsg", errorString);
					startActivity(intent);
				}
			}
			break;
		case 204:
			CodeSubmitResponse codeSubmitResponse = (CodeSubmitResponse) response;
			if (codeSubmitResponse.getHeader().getCode() == 200) {
				String errorString = codeSubmitResponse.getData().getDetail().getErrormsg();
				// An empty errormsg is treated as success, so result "1" is passed with a success
				// message.
				if ("".equals(errorString)) {
					intent.putExtra("result", "1");
					intent.putExtra("errormsg", "成功添加银行卡");
					startActivity(intent);
				}else {
					// A wrong-code message keeps the user here in a dialog so the code can be
					// retyped. Any other error goes to the result screen as "0".
					if (errorString.contains("验证码有误")) {
						MessageTools.showDialogOk(mActivity, errorString);
					}else {
						intent.putExtra("result", "0");
						intent.putExtra("errormsg", errorString);
						startActivity(intent);
					}
					
				}
			}
			break;
		case 207:
			ReCodeResponse reCodeResponse = (ReCodeResponse) response;
			if (reCodeResponse.getHeader().getCode() == 200) {
				
				String errorString = reCodeResponse.getData().getDetail().getErrormsg();
				if (!"".equals(errorString)) {
					intent.putExtra("result", "0");
					intent.putExtra("errormsg", errorString);
					startActivity(intent);
				}
			}
			break;

		default:
			break;
		}
	}
	
	/**
	 * Sends userId, requestNumber and token, each read from GlobalResponse.SP with an empty
	 * default, showing the waiting dialog before queuing the request.
	 */
	public void getCode(){
		RequestParams requestParams = new RequestParams();
		String userId = GlobalResponse.SP.getString("userId", "");
		requestParams.put("userId", userId);
		requestParams.put("requestNumber", requestNumber);
		String token = GlobalResponse.SP.getString("UserToken","");
		requestParams.put("token", token);
		WaitingUtils.showWaitingDailog(mActivity);
		RequestManager.getInstance(mActivity).request(Constans.getPath("GetYeeVerificationCode"),
				requestParams, CodeResponse.class, GlobalResponse.GetYeeVerificationCode, this);
	}
	
	/**
	 * Same parameters as getCode, but sent to the resend path and parsed as ReCodeResponse.
	 */
	public void getReCode(){
		RequestParams requestParams = new RequestParams();
		String userId = GlobalResponse.SP.getString("userId", "");
		requestParams.put("userId", userId);
		requestParams.put("requestNumber", requestNumber);
		String token = GlobalResponse.SP.getString("UserToken","");
		requestParams.put("token", token);
		WaitingUtils.showWaitingDailog(mActivity);
		RequestManager.getInstance(mActivity).request(Constans.getPath("GetYeeBankCardResendSms"),
				requestParams, ReCodeResponse.class, GlobalResponse.GetYeeBankCardResendSms, this);
	}
	
	/**
	 * Adds the typed smsCode to the parameters that getCode sends and posts them to
	 * YeeVerificationConfirm.
	 */
	public void getSubmit(){
		RequestParams requestParams = new RequestParams();
		String userId = GlobalResponse.SP.getString("userId", "");
		requestParams.put("userId", userId);
		requestParams.put("requestNumber", requestNumber);
		requestParams.put("smsCode", edtCode.getText().toString());
		String token = GlobalResponse.SP.getString("UserToken","");
		requestParams.put("token", token);
		WaitingUtils.showWaitingDailog(mActivity);
		RequestManager.getInstance(mActivity).request(Constans.getPath("YeeVerificationConfirm"),
				requestParams, CodeSubmitResponse.class, GlobalResponse.YeeVerificationConfirm, this);
	}
}
