/*
 * Loads the page named by the "URL" extra into a WebView whose script reaches native code through
 * a NativePlugin, which is also given the title and right-side header views. onCreate binds the
 * views, sets the global Constans.isLoadUrl flag, wires the WebView and then loads the page. Back
 * presses walk the web history before the activity closes. Coming back to the screen can post a
 * request to the integral endpoint, and activity results are forwarded to the Umeng share API.
 */
package com.zenritia.lemonmarket.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.adapter.AddIntegralResponse;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.constans.Constans;
import com.zenritia.lemonmarket.plugin.HHWebViewClient;
import com.zenritia.lemonmarket.plugin.NativePlugin;
import com.zenritia.lemonmarket.utils.Logs;
import com.zenritia.lemonmarket.utils.ShareDialogUtil;
import com.zenritia.lemonmarket.utils.Utils;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.umeng.socialize.UMShareAPI;

import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.RequestParams;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.response.ApiResponse;
import com.zenritia.lemonmarket.R;

public class WebViewActivity extends BaseActivity{
	public WebView webView;
	public ImageButton ibtnLeft;
	public TextView tvTitle;
	public RelativeLayout rlRight;
	public TextView tvRight;

	public NativePlugin nativePlugin;
	private int judge = 0;

	private void initWebView(){
		// The plugin gets the WebView and the header views; this one instance is exposed to script
		// and also handed to HHWebViewClient.
		nativePlugin = new NativePlugin(this,webView,tvTitle,rlRight,tvRight);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Visible to page script as the global object AndroidJs.
        webView.addJavascriptInterface(nativePlugin,"AndroidJs");
        webView.setWebViewClient(new HHWebViewClient(this,nativePlugin));
	}
	
	
    public void initData() {
    	ibtnLeft.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				goBack();
			}	
    	});
		
		
        Intent intent = getIntent();
        // The extra key is upper-case "URL", unlike the "url" key that WebPayActivity reads.
        String URL = intent.getStringExtra("URL");
        Logs.d("webview加载路径=="+URL);
        webView.loadUrl(URL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    	// Forwarding results to UMShareAPI lets the Umeng share SDK finish the share flows opened
    	// from showShareDialog.
    	UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    
    public void showShareDialog(){
    	ShareDialogUtil shareDialogUtil = new ShareDialogUtil(this);
    	shareDialogUtil.showShareDialog();
    }
    
    public void hideRlRight(){
    	rlRight.setVisibility(View.INVISIBLE);
    }

	@Override
	public void onBackPressed() {
		goBack();
	}

	/**
	 * A step back in web history switches the cache mode to LOAD_NO_CACHE, and it stays that way
	 * for later loads in this WebView; with no history the activity finishes.
	 */
	public void goBack(){
    	WaitingUtils.dismissWaitingDialog();
    	if (webView.canGoBack()){
        	webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        	webView.goBack();
    	}else {
    		finish();
    	}
    }
    @Override
   	protected void onCreate(Bundle savedInstanceState) {
       	super.onCreate(savedInstanceState);
       	setContentView(R.layout.activity_web_view);
       	ButterKnife.inject(this);  	
       	Constans.isLoadUrl=true;
       	initWebView();
       	initData();
       }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    	// Dismisses the waiting dialog so it is not left showing after this activity closes.
    	WaitingUtils.dismissWaitingDialog();
    }
    
	@Override
	public void onPause() {
		super.onPause();
		// judge counts onRestart calls since the last onPause, and is reset here.
		judge = 0;
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		judge++;
		// The integral request is sent only when the count equals exactly 2; any other count sends
		// nothing.
		if(judge == 2){
			RequestParams params = new RequestParams();
			params.put("userId", GlobalResponse.SP.getString("userId", ""));
			params.put("token", GlobalResponse.SP.getString("UserToken", ""));
			params.put("sourceType", "4");
			params.put("phone", GlobalResponse.SP.getString("phone", ""));
			params.put("clientVersion", GlobalResponse.clientVersion);
			params.put("clientSource", GlobalResponse.clientSource);
			// The sign is built from the parameter map as it stands here, after the six other
			// entries have been put.
			params.put("sign", Utils.sortMapByKey(params.getParams()));
			RequestManager
					.get(this)
					.request(GlobalResponse.URL+"/Integral/AddUserIntegral", params,
							AddIntegralResponse.class,GlobalResponse.ALLINTEGRAL, new ResultCallback() {

								// Both callbacks are empty, so success or failure of the request
								// changes nothing on screen.
								@Override
								public void onGetResponseError(int requestCode, VolleyError error) {
								}
								@Override
								public void onGetResponseSuccess(int requestCode,ApiResponse response) {

								}
							}, false);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	

}
