/*
 * Shares the API session with WebView pages by writing a PHPSESSID cookie, built from the stored
 * sid, into the WebView `CookieManager` for a URL's host. It also reads that host's cookies back,
 * re-syncing them first. The string constants are key and value names for device and channel
 * identification.
 */
package com.zenritia.lemonmarket.net;

import android.text.TextUtils;
import android.webkit.CookieManager;

import com.zenritia.lemonmarket.util.D;
import com.zenritia.lemonmarket.util.SharedPreUtils;
import com.zenritia.lemonmarket.util.Utils;

import java.net.URL;

public class NetworkTools {

    public static final String VALUE_DEVICE = "android";
    public static final String KEY_DEVICE = "device";
    public static final String KEY_CHANNEL = "channel";
    public static final String KEY_VERSION = "version";
    public static final String KEY_DEVICE_ID = "device_id";
    public static final String KEY_APPID = "appid";
    public static final String VALUE_APPID_BD = "APPID_NORMAL";
    /**
     * 向cookiestore添加cookie
     */
    public static void syncCookie(String url) {
        if (TextUtils.isEmpty(url)){
            return;
        }

        // Both the empty-URL and empty-host cases return without touching the cookie store.
        String domain = getDomainOfUrl(url);

        if (TextUtils.isEmpty(domain)){
            return;
        }

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(domain, "PHPSESSID=" + SharedPreUtils.getString("sid"));

    }

    /**
     * 获取对应url的cookie
     */
    public static String getCookieOfUrl(String url){
        // Syncs before reading, so the returned string carries the current sid. A blank host
        // yields an empty string.
        String domain = getDomainOfUrl(url);
        String cookieString = "";
        if (Utils.isBlank(domain)){
            return cookieString;
        }
        syncCookie(url);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieString = cookieManager.getCookie(domain);
        D.debug("cookieString:" + cookieString);
        return cookieString;
    }

    /**
     * 获取url所属域名，解析失败时返回默认服务器地址
     */
    public static String getDomainOfUrl(String url){
        String result = Network.DEFAULT_HOST;
        try {
            URL u = new URL(url);
            result = u.getHost();
        } catch (Exception e) {
        }
        return result;
    }

}
