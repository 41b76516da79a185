/*
 * Collects a merchant join application from a form, checks the contact name and phone, and posts
 * all five fields with a signature to the Merchant/AddMerchantJoin endpoint. The submit listener
 * calls commitRequest, which opens a waiting dialog; both network callbacks close it. A success
 * reply with an empty header message shows a confirmation dialog that closes the screen when
 * confirmed, while a non-empty message is shown in a dialog that keeps the form open. The toolbar
 * back button and system back both finish through back().
 */
package com.zenritia.lemonmarket.activitys;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.bean.JoinResponseBean;
import com.zenritia.lemonmarket.utils.ToastUtils;
import com.zenritia.lemonmarket.utils.Utils;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.zenritia.lemonmarket.view.LimitEditText;
import com.umeng.analytics.MobclickAgent;

import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.RequestParams;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.response.ApiResponse;

public class JoinActivity extends BaseActivity implements ResultCallback {

	@InjectView(R.id.button_back)
	ImageButton button_back;
	@InjectView(R.id.tv_commit)
	TextView tv_commit;
	
	@InjectView(R.id.et_company)
	EditText et_company;
	@InjectView(R.id.et_address)
	EditText et_address;
	@InjectView(R.id.et_jinying)
	EditText et_jinying;
	@InjectView(R.id.et_name)
	LimitEditText et_name;
	@InjectView(R.id.et_phone)
	EditText et_phone;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_join);
		ButterKnife.inject(this);
		// Listeners are attached after ButterKnife.inject, because the injected view fields are
		// still null before it runs.
		initLinstener();
	}
	
	private void initLinstener() {
		button_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				back();
			}
		});
		tv_commit.setOnClickListener(new OnClickListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				// Checks run in order: empty name, empty phone, non-Chinese name, invalid mobile
				// number, and only the first failure is toasted. Company, address and business
				// fields are never checked and may be sent empty.
				if(TextUtils.isEmpty(et_name.getText().toString())){
					ToastUtils.showToast(JoinActivity.this, "请您输入姓名");
				}else if(TextUtils.isEmpty(et_phone.getText().toString())){
					ToastUtils.showToast(JoinActivity.this, "请您输入手机");
				}else if(!Utils.checkNameChese(et_name.getText().toString())){
					ToastUtils.showToast(JoinActivity.this, "请输入中文名");
				}else if(!Utils.isMobiPhoneNum(et_phone.getText().toString())){
					ToastUtils.showToast(JoinActivity.this, "请输入正确的手机");
				}else{
					commitRequest(et_company.getText().toString(), et_address.getText().toString(), et_jinying.getText().toString(), 
							et_name.getText().toString(),et_phone.getText().toString());
				}
			}
		});
	}
	
	/**
	 * Parameter names differ from the field names: manage is sent as project and name as contacts.
	 */
	final void commitRequest(String company ,String address,String manage, String name,String phone){
		WaitingUtils.showWaitingDailog(this);
		RequestParams params = new RequestParams();
		params.put("company", company);
		params.put("address", address);
		params.put("project", manage);
		params.put("contacts",name);
		params.put("phone", phone);
		
		params.put("clientVersion", GlobalResponse.clientVersion);
		params.put("clientSource", GlobalResponse.clientSource);
		
		// The signature is built from every parameter added so far, including clientVersion and
		// clientSource, and before sign itself is added. Any parameter put after this line would
		// be left out of the signature.
		String sign = Utils.sortMapByKey(params.getParams());
		
		params.put("sign", sign);
		// The reply is parsed as JoinResponseBean and delivered to onGetResponseSuccess or
		// onGetResponseError of this activity under the MERCHANT id.
		RequestManager.getInstance(this).requestWithFlag(GlobalResponse.URL+"Merchant/AddMerchantJoin", params, JoinResponseBean.class,GlobalResponse.MERCHANT, this, false);
	}

	@Override
	public void onGetResponseSuccess(int id, ApiResponse response) {
		WaitingUtils.dismissWaitingDialog();
		// An empty header message counts as acceptance. Any text the server returns is shown to
		// the user as-is.
		String msg = ((JoinResponseBean)response).getHeader().getMessage();
		if(TextUtils.isEmpty(msg)){
			showDialog("您的申请已经提交，示例商城会尽快与您联系", true);
		}else{
			showDialog(msg, false);
		}
	}
	@SuppressWarnings("deprecation")
	private void showDialog(String message,final boolean isActivityFinish){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(message);
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// isActivityFinish is final so the anonymous button listener can read it; only the
				// success dialog closes the screen.
				if(isActivityFinish){
					finish();
				}
			}
		});
		builder.create().show();
	}
	
	@Override
	public void onGetResponseError(int id, VolleyError error) {
		WaitingUtils.dismissWaitingDialog();
		ToastUtils.showToast(JoinActivity.this, "提交失败，请检查网络后重试");
	}
	@Override
	public void onPause() {
		super.onPause();
		// Paired with onPageStart in onResume, so the page's analytics time covers only the
		// periods it is in the foreground.
		MobclickAgent.onPageEnd("加盟");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("加盟");
	}
	@Override
	public void onBackPressed() {
		back();
	}
	/**
	 * 返回界面
	 */
	public void back()
	{
		finish();
		// Called right after finish so the slide-out animation replaces the default exit
		// transition.
		overridePendingTransition (R.anim.slide_left_in, R.anim.slide_right_out);
	}
}
