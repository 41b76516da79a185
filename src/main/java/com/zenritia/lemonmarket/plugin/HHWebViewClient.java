package com.zenritia.lemonmarket.plugin;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenritia.lemonmarket.utils.WaitingUtils;

/**
 * Keeps links inside the web view, shows the waiting dialog while a page loads and puts the
 * page's title in the title bar through the plugin.
 */
public class HHWebViewClient extends WebViewClient {

    private final Activity activity;
    private final NativePlugin nativePlugin;

    public HHWebViewClient(Activity activity, NativePlugin nativePlugin) {
        this.activity = activity;
        this.nativePlugin = nativePlugin;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        WaitingUtils.showWaitingDailog(activity);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        WaitingUtils.dismissWaitingDialog();
        if (view.getTitle() != null) {
            nativePlugin.setTitle(view.getTitle());
        }
    }
}
