/*
 * Shows one of two web pages in a WebView, with a title taken from the Intent. The title labels
 * the screen, chooses the page, and names the page for MobclickAgent in onResume and onPause. A
 * WebViewClient shows the waiting dialog while a page loads and hides it when the page finishes,
 * and a main-frame load error hides the WebView and shows a toast. The back button and the system
 * back key both close the screen through back.
 */
package com.zenritia.lemonmarket.activitys;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.utils.ToastUtils;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.umeng.analytics.MobclickAgent;

public class WebJFActivity extends BaseActivity implements OnClickListener {
	@InjectView(R.id.wv)
	WebView wv;
	@InjectView(R.id.ibtn_login_back)
	ImageButton ibtnLoginBack;
	@InjectView(R.id.tv_title)
	TextView tvTitle;
	/**
	 * Kept in a field because onResume and onPause build the analytics page name from it.
	 */
	private String title;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_web);
		ButterKnife.inject(this);

		title = getIntent().getStringExtra("title");
		tvTitle.setText(title);

		// 启用 JavaScript
		wv.getSettings().setJavaScriptEnabled(true);
		// Only an exact match of this title loads the task description path; any other title,
		// including null, loads the general description page.
		if ("积分任务说明".equals(title)) {
			wv.loadUrl(GlobalResponse.SHARE_URL
					+ "FuelActivity/ActivityTaskDesc");
		} else {
			wv.loadUrl(GlobalResponse.SHARE_URL + "FuelActivity/ActivityDesc");
		}
		initView();
	}

	private void initView() {
		ibtnLoginBack.setOnClickListener(this);
		wv.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				WaitingUtils.hideWaitingDialog();
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				WaitingUtils.showWaitingDailog(WebJFActivity.this);
			}

			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				super.onReceivedError(view, request, error);
				// Errors on sub-resources are ignored, and only a failed main page hides the view.
				if (request.isForMainFrame()) {
					wv.setVisibility(View.INVISIBLE);
					ToastUtils.showToast(WebJFActivity.this, "网络异常！！！");
				}
			}
		});
	}

	public void back() {
		// Closes the dialog before finishing, so a dialog opened by onPageStarted is closed even
		// when the page never finishes loading.
		WaitingUtils.dismissWaitingDialog();
		finish();
		overridePendingTransition(R.anim.right_in, R.anim.right_out);
	}

	@Override
	public void onBackPressed() {
		back();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.ibtn_login_back:
			back();
			break;

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		WaitingUtils.dismissWaitingDialog();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The page name is the title plus a fixed suffix. onPause ends the same name, so the title
		// must not change between the two calls.
		MobclickAgent.onPageStart(title + "页");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(title + "页");
	}

}
