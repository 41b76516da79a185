/*
 * Shows a payment page in a WebView loaded from the "url" extra, and lets the page's script close
 * the screen through a bridge object. onCreate binds the views, registers a finish broadcast and
 * reads the extras before it configures and loads the WebView, because initWebView needs both the
 * bound views and the url. A waiting dialog follows page start and finish, and a progress bar
 * follows load progress. Back navigation picks a follow-up screen by the "tag" extra. The receiver
 * is registered in onCreate and unregistered in onDestroy.
 */
package com.zenritia.lemonmarket.activitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.JsResult;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.utils.ToastUtils;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.zenritia.lemonmarket.view.SuperWebView;
import com.umeng.analytics.MobclickAgent;

public class WebPayActivity extends BaseActivity implements OnClickListener{
	WebView webView;
	ProgressBar myProgressBar;
	private String url;
	private String tag;
	private SuperWebView superWebView;

	/**
	 * Any broadcast with the action registered in onCreate closes this screen.
	 */
	private final BroadcastReceiver finishActivityReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};

	/**
	 * Either extra is null if the caller left it out; url goes straight to loadUrl and tag is
	 * compared in back.
	 */
	private void getUrlData(){
		Intent intent = getIntent();
		url = intent.getStringExtra("url");
		tag = intent.getStringExtra("tag");
	}

	final void goToLoginActivity() {
		startActivity(new Intent(WebPayActivity.this,LoginActivity.class));		
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}
	
	private void initWebView(){
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		webView.getSettings().setDomStorageEnabled(true);
	    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(url);
		Contact js = new Contact();
		// Exposes Contact to page script as the global object WebViewFunc; on API 17 and above
		// only its @JavascriptInterface methods can be called from script.
		webView.addJavascriptInterface(js,"WebViewFunc");
		webView.setWebViewClient(new WebViewClient(){
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Pairs with onPageStarted, so every page start, redirects included, shows the
				// waiting dialog until its matching finish hides it.
				WaitingUtils.hideWaitingDialog();
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				WaitingUtils.showWaitingDailog(WebPayActivity.this);
			}

			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				super.onReceivedError(view, request, error);
				// Only failures of the main document hide the page and show the toast; failed
				// subresources such as images are ignored.
				if (request.isForMainFrame()) {
					webView.setVisibility(View.INVISIBLE);
					ToastUtils.showToast(WebPayActivity.this, "网络异常！！！");
				}
			}

			@Override
	        public boolean shouldOverrideUrlLoading(WebView view, String url) {
				webView.loadUrl(url);
				return true;
	        }
		});
        webView.setWebChromeClient(new WebChromeClient(){
        	@Override
			public boolean onJsAlert(WebView view, String url,String message, JsResult result) {
						return super.onJsAlert(view, url, message, result);	
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// At 100 the bar is hidden; any lower value shows it again if it was gone and sets
				// it, so a new load reporting 40 brings back a bar hidden by the previous page.
				if(newProgress == 100){
					myProgressBar.setVisibility(View.GONE);
					
				}else{	
					if(View.GONE == myProgressBar.getVisibility())
						myProgressBar.setVisibility(View.VISIBLE);
					myProgressBar.setProgress(newProgress);
				}
				super.onProgressChanged(view, newProgress);			
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
			}       	
        });
	}
	

	/**
	 * Reads the login flag from the shared preferences held in GlobalResponse.SP, giving false
	 * when it was never stored.
	 */
	final boolean isLogin() {
		SharedPreferences sp = GlobalResponse.SP;
		boolean isLogin = sp.getBoolean("login", false);
		return isLogin;
	}
	/**
	 * With web history, opens SubmitOrderActivity for tag "pay" or else CommodityInfoActivity with
	 * the goods and merchant values kept in GlobalResponse, then finishes; with no history it only
	 * finishes. The waiting dialog is dismissed first so it is not left showing over the next
	 * screen.
	 */
	public void back(){
    	WaitingUtils.dismissWaitingDialog();
    	if (webView.canGoBack()){
    		if(tag.equals("pay")){
    			Intent intent = new Intent(this, SubmitOrderActivity.class);
    			startActivity(intent);
    		}else{
    			Intent intent = new Intent(this, CommodityInfoActivity.class);
    			intent.putExtra("goodsId", GlobalResponse.goodsID);
    			intent.putExtra("merchantId", GlobalResponse.mcID);
    			intent.putExtra("merchantName", GlobalResponse.merchantName);
    			startActivity(intent);
    		}
			
        	overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
        	finish();
    	}else {
    		finish();
    		overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    	}
    }
    
    @Override
	public void onBackPressed() {
    	back();
	}
	

	/**
	 * Bridge registered as WebViewFunc; WebView calls its annotated methods on its own background
	 * thread, not the UI thread.
	 */
	final class Contact {

		@JavascriptInterface
		public void paySucessToShare() {
			// A caller that used startActivityForResult gets RESULT_OK with no data.
			WebPayActivity.this.setResult(Activity.RESULT_OK);
			WebPayActivity.this.finish();
		}
		@JavascriptInterface
		public void washCarPaySucessToShare(String shareUrl) {
			
			// The page's share URL goes back to the caller as the "shareUrl" extra together with
			// RESULT_OK.
			Intent intent = new Intent();
			intent.putExtra("shareUrl", shareUrl);
			WebPayActivity.this.setResult(Activity.RESULT_OK, intent);
			WebPayActivity.this.finish();

		}
		 public void call(String phone) {
			Toast.makeText(WebPayActivity.this, phone, Toast.LENGTH_LONG).show();
		}
		
		 public void showcontacts() {
		        WebPayActivity.this.webView.loadUrl("javascript:show('"
		                + "[{\"name\":\"sample\", \"amount\":\"9999999\", \"phone\":\"13900000000\"}]"
		                + "')");
		    }
		 @JavascriptInterface
		public void toast() {
			 Toast.makeText(WebPayActivity.this, "aaaaaaaaaaaa  --- ", Toast.LENGTH_LONG)
				.show();
			
		}
		 
		@JavascriptInterface
		public void goToSubmitOrderActivity() {
			
			// A user who is not logged in is sent to LoginActivity instead of the order screen;
			// this screen stays open in both cases.
			if(!isLogin()){
				goToLoginActivity();
			}else{
				Intent intent = new Intent(WebPayActivity.this,SubmitOrderActivity.class);
				WebPayActivity.this.startActivity(intent);
				WebPayActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			}

		}
	}


	@SuppressLint("JavascriptInterface")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_pay);
		// Injection must come before initWebView, which uses webView and myProgressBar.
		ButterKnife.inject(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.zenritia.lemonmarket.finish");
		registerReceiver(finishActivityReceiver, filter);
		// Must run before initWebView, because the WebView loads url right away.
		getUrlData();
		initWebView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the registration made in onCreate and dismisses any waiting dialog still showing.
		unregisterReceiver(finishActivityReceiver);
		WaitingUtils.dismissWaitingDialog();
	}
	@Override
	public void onPause() {
		super.onPause();
		// Ends the analytics page that onResume starts under the same page name.
		MobclickAgent.onPageEnd("加油银联支付页");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("加油银联支付页");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Does the same back navigation as the system back key.
		case R.id.btn_left:
			back();
			break;
		default:
			break;
		}
	}
}
