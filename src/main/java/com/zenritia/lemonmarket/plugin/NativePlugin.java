package com.zenritia.lemonmarket.plugin;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenritia.lemonmarket.LocationApplication;
import com.zenritia.lemonmarket.activitys.LoginActivity;
import com.zenritia.lemonmarket.activitys.WebViewActivity;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.constans.Constans;
import com.zenritia.lemonmarket.utils.BaseUtils;

/**
 * The "AndroidJs" object of the web pages: sets the title bar, shows the share button and sends a
 * page that needs a login through LoginActivity, which comes back by GlobalResponse.LOGINTAG
 * ("joinAction" reopens Constans.jumpUrl, "shareAction" the detail page).
 */
public class NativePlugin {

    private final Activity activity;
    private final WebView webView;
    private final TextView tvTitle;
    private final RelativeLayout rlRight;
    private final TextView tvRight;

    public NativePlugin(Activity activity, WebView webView, TextView tvTitle, RelativeLayout rlRight, TextView tvRight) {
        this.activity = activity;
        this.webView = webView;
        this.tvTitle = tvTitle;
        this.rlRight = rlRight;
        this.tvRight = tvRight;
    }

    @JavascriptInterface
    public void setTitle(final String title) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvTitle.setText(title);
            }
        });
    }

    /** Shows the right button with text; a click opens the share dialog. */
    @JavascriptInterface
    public void showShare(final String text) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvRight.setText(text);
                rlRight.setVisibility(View.VISIBLE);
                rlRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareAction();
                    }
                });
            }
        });
    }

    /**
     * Opens url with the user's token, or logs in first and comes back to it; a url off the app's
     * own H5 server (GlobalResponse.SHARE_URL) is opened as it is, without the token.
     */
    @JavascriptInterface
    public void joinAction(String url) {
        boolean own = ownPage(url);
        if (GlobalResponse.SP.getBoolean("login", false) || !own) {
            final String page = own ? url + "?sk=" + BaseUtils.encryToken(GlobalResponse.SP.getString("UserToken", "")) : url;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(page);
                }
            });
        } else {
            Constans.jumpUrl = url;
            login("joinAction");
        }
    }

    @JavascriptInterface
    public void shareAction() {
        if (!GlobalResponse.SP.getBoolean("login", false)) {
            login("shareAction");
        } else if (activity instanceof WebViewActivity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((WebViewActivity) activity).showShareDialog();
                }
            });
        }
    }

    /** Whether url has the scheme, host and port of GlobalResponse.SHARE_URL. */
    private static boolean ownPage(String url) {
        return TextUtils.equals(LocationApplication.serverRoot(url), LocationApplication.serverRoot(GlobalResponse.SHARE_URL));
    }

    private void login(String tag) {
        GlobalResponse.LOGINTAG = tag;
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }
}
