/*
 * Builds, signs and sends HTTP requests to the app's API server using xUtils `HttpUtils`. The
 * string constants are endpoint paths that `getRequest` and `getRequestUrl` append to
 * `DEFAULT_HOST`. `getApiSignCode` adds shared client fields to the caller's map and computes an
 * MD5 digest from it. The two URL builders then serialize that same map in the same iteration
 * order, so the query matches what was signed. `getRequest`, `uploadImg` and `postNetwork` first
 * check connectivity and show a toast instead of sending when offline. `uploadImg` and
 * `postNetwork` take full URLs rather than paths.
 */
package com.zenritia.lemonmarket.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.JsonObject;
import com.zenritia.lemonmarket.HCHCApplication;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.util.D;
import com.zenritia.lemonmarket.util.MD5Util;
import com.zenritia.lemonmarket.util.SharedPreUtils;
import com.zenritia.lemonmarket.util.SystemInfo;
import com.zenritia.lemonmarket.util.Utils;
import com.zenritia.lemonmarket.widgets.WinToast;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.entity.StringEntity;

public class Network {

    /**
     * HTTP success status code, for comparing against response codes.
     */
    public static final int RESOUT_OK = 200;
    /**
     * 商用服务器
     */
    public static final String DEFAULT_HOST = "https://www.carsite.example/api/";

    /**
     * 验证码
     */
    public static final String CAPTCHA_URL = "tool/captcha";
    /**
     * 获取服务city
     */
    public static final String CITY_T_URL = "tool/getTCity";
    /**
     * 获取二手车城市
     */
    public static final String CITY_E_URL = "tool/getECity";
    /**
     * 获取显示城市
     */
    public static final String HOT_CITY_URL = "tool/getHotCity";
    /**
     * 获取车型
     */
    public static final String CARTYPE_URL = "tool/getCar";
    /**
     * 获取二手车列表
     */
    public static final String LIST_CAR_URL = "index/index";
    /**
     * 搜索车源
     */
    public static final String SEARCH_CAR_URL = "index/getSearch";
    /**
     * 热门搜索
     */
    public static final String HOT_SEARCH_URL = "tool/getHotSearch";
    /**
     * 检查更新
     */
    public static final String UPGRADE_URL = "tool/checkUpgrade";
    /**
     * 登录
     */
    public static final String LOGIN_URL = "user/login";
    /**
     * 注册
     */
    public static final String REGISTER_URL = "user/register";
    /**
     * 获取用户信息
     */
    public static final String USER_INFO_URL = "user/getUserInfo";
    /**
     * 获取sid
     */
    public static final String SID_URL = "tool/getSID";
    /**
     * 二手车详情
     */
    public static final String CAR_DETAIL_URL = "car/getDetail";
    /**
     * 获取广告链接栏
     */
    public static final String BANNER_URL = "tool/getBanner";
    /**
     * 获取筛选品牌
     */
    public static final String BRAND_URL = "tool/getBrand";

    /**
     * 买车
     */
    public static final String BUY_CAR_URL = "user/buyCar";

    /**
     * 获取买车列表
     */
    public static final String BUY_CAR_LIST_URL = "user/buyCarList";

    /**
     * 获取贷款列表
     */
    public static final String LOAN_LIST_URL = "user/loanList";


    /**
     * 更新买车信息
     */
    public static final String UPDATE_BUY_URL = "user/updateBuyCar";


    /**
     * 卖车
     */
    public static final String SELL_CAR_URL = "user/sellCar";


    /**
     * 评估
     */
    public static final String ASSESS_URL = "assess";
    /**
     * 获取卖车列表
     */
    public static final String SELL_CAR_LIST_URL = "user/sellCarList";

    /**
     * 获取交付方式
     */
    public static final String PAYMENTS_URL = "tool/getPayments";


    /**
     * 获取服务保障
     */
    public static final String SERVICE_URL = "tool/getService";

    /**
     * 获取验证码
     */
    public static final String GET_SMS = "tool/getSms";
    /**
     * 验证验证码
     */
    public static final String CHECK_SMS = "tool/checkSms";
    /**
     * 修改密码
     */
    public static final String MODIFY_PWD_URL = "user/updateUserPassword";
    /**
     * 更新邮箱
     */
    public static final String MODIFY_EMAIL_URL = "user/updateUserEmail";
    /**
     * 更新基本信息
     */
    public static final String MODIFY_INFO_URL = "user/updateUserInfo";

    /**
     * 取消订单反馈
     */
    public static final String ADD_CANCEL_ORDER_FEEDBACK = "user/addCancelOrderFeedback";

    /**
     * 购车取消
     */
    public static final String CANCEL_BUY_URL = "user/cancelBuyCar";
    /**
     * 卖车超时取消
     */
    public static final String CANCEL_SELL_URL = "user/cancelSellCar";
    /**
     * 意见反馈
     */
    public static final String OPINION_AND_FEEDBACK = "user/addFeedback";
    /**
     * 新购车
     */
    public static final String BUY_REPLACEMENT = "user/buyReplacement";
    /**
     * 新购车列表
     */
    public static final String BUY_REPLACEMENT_LIST = "user/buyReplacementList";
    /**
     * 取消新购车
     */
    public static final String CANCEL_BUY_REPLACEMENT = "user/cancelBuyReplacement";
    /**
     * 获取新购车
     */
    public static final String GET_BUY_REPLACEMENT = "user/getBuyReplacement";

    /**
     * 修改用户密码
     */
    public static final String MODIFY_USER_PASSWORD = "user/modifyUserPassword";
    /**
     * Ten seconds in milliseconds, the same value `getRequest` passes as its socket timeout.
     */
    public final static int TIME_OUT = 10 * 1000;


    /**
     * 退出登陆
     */
    public static final String LOGOUT_URL = "user/logout";


    /**
     * 版本号
     */
    private final static String API_VERSION = "1.0.0";

    /**
     * 签名秘钥
     */
    private static final String APP_SECRET = "YOUR_APP_SECRET";

    /**
     * Counts only Wi-Fi and mobile networks as connected. `getNetworkInfo` yields null for a type
     * the device lacks, hence the null checks before `isConnected()`.
     */
    public static boolean isNetConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo three = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if ((wifi != null && wifi.isConnected()) || (three != null && three.isConnected())) {
            return true;
        }
        return false;
    }

    /**
     * Mutates `params`, so the caller must pass a modifiable map, and callers read the added
     * fields back out of it. A null map adds nothing and returns null, and then no digest is
     * appended. The signed string is the secret, then each key immediately followed by its raw,
     * unencoded value in map iteration order, then the secret again. For `{page=1}` plus the added
     * fields, it starts with the secret followed by `page1`.
     */
    public static String getApiSignCode(Map<String, String> params) {
        String md5 = null;
        if (params != null) {
            params.put("clientVersion", Utils.getVersionName());
            params.put("clientSource", "android");
            params.put("apiVersion", "1.0.0");
            params.put("token", SystemInfo.getDeviceId(HCHCApplication.getInstance()));
            // The millisecond timestamp makes each digest different even for identical parameters.
            params.put("t", System.currentTimeMillis() + "");
            // Falls back to "全国" when no city has been stored.
            params.put("cityName", SharedPreUtils.getString("city_name", "全国"));
            // `sid`, `accessToken` and `userId` are added only when non-blank, so with no login
            // state they appear in neither the signature nor the query.
            String sid = SharedPreUtils.getString("sid");
            if (Utils.isNotBlank(sid)) {
                params.put("sid", sid);
            }
            String accessToken = SharedPreUtils.getString("accessToken");
            if (Utils.isNotBlank(accessToken)) {
                params.put("accessToken", accessToken);
            }
            String userId = SharedPreUtils.getString("userId");
            if (Utils.isNotBlank(userId)) {
                params.put("userId", userId);
            }

            StringBuilder sb = new StringBuilder();
            Iterator<?> it = params.entrySet().iterator();
            // The secret wraps both ends of the concatenation but is never itself placed in the
            // query.
            sb.append(APP_SECRET);
            while (it.hasNext()) {
                Map.Entry<String, String> entry = (Map.Entry<String, String>) it.next();
                sb.append(entry.getKey()).append(entry.getValue());
            }
            sb.append(APP_SECRET);

            md5 = MD5Util.getMD5String(sb.toString());
        }
        return md5;
    }

    /**
     * `url` is a path relative to `DEFAULT_HOST`. When offline, only a `CallBack1` callback is
     * told, through `onNetError`; any other callback receives nothing.
     */
    public static void getRequest(String url, Map<String, String> params,
                                  RequestCallBack<String> callback) {
        if (!Network.isNetConnected(HCHCApplication.getInstance())) {
            WinToast.toast(HCHCApplication.getInstance(), R.string.net_remind);
            if (callback instanceof CallBack1) {
                ((CallBack1) callback).onNetError();
            }
            return;
        }

        StringBuilder requestURL = new StringBuilder();
        requestURL.append(Network.DEFAULT_HOST).append(url);
        // With null params, no query string is built and `getApiSignCode` is not called, so the
        // shared client fields are not sent either.
        if (params != null) {
            // Must run before the iterator is taken, because it inserts the shared fields into
            // `params`; those fields then become part of the query.
            String digest = getApiSignCode(params);
            StringBuilder url_sb = new StringBuilder();
            Iterator<?> it = params.entrySet().iterator();
            try {
                // The Java platform always supports UTF-8, so the catch below is not expected to
                // run. If it did, the URL would be sent with a partial query.
                requestURL.append("?");
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = (Map.Entry<String, String>) it.next();
                    url_sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                    // `&` goes only between pairs, so there is no trailing separator before the
                    // digest.
                    if (it.hasNext()) {
                        url_sb.append('&');
                    }
                }
                requestURL.append(url_sb.toString());
                // The digest is appended last and is not itself part of the signed string.
                if (Utils.isNotBlank(digest)) {
                    requestURL.append('&').append("digest").append('=').append(digest);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                D.debug("URL:UnsupportedEncodingException" + requestURL.toString());
            }
        }
        D.debug("URL:" + requestURL.toString());
        HttpUtils http = new HttpUtils();
        RequestParams rp = new RequestParams("UTF-8");
        // The stored session id is also sent as the PHPSESSID cookie, so the server sees the same
        // session as the `sid` query field.
        String sid = SharedPreUtils.getString("sid");
        if (Utils.isNotBlank(sid)) {
            rp.addHeader("Cookie", "PHPSESSID=" + sid);
        }
        // Two retries, a 10 s socket timeout, and a cache expiry of zero, so a cached GET response
        // is not reused.
        http.configRequestRetryCount(2);
        http.configSoTimeout(10 * 1000);
        http.configDefaultHttpCacheExpiry(0);
        http.send(HttpRequest.HttpMethod.GET, requestURL.toString(), rp,
                callback);
    }


    /**
     * Same URL building and signing as `getRequest`, but it neither checks connectivity nor sends.
     * It only returns the full signed URL.
     */
    public static String getRequestUrl(String url, Map<String, String> params) {

        StringBuilder requestURL = new StringBuilder();
        requestURL.append(Network.DEFAULT_HOST).append(url);
        if (params != null) {
            String digest = getApiSignCode(params);
            StringBuilder url_sb = new StringBuilder();
            Iterator<?> it = params.entrySet().iterator();
            try {
                requestURL.append("?");
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = (Map.Entry<String, String>) it.next();
                    url_sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                    if (it.hasNext()) {
                        url_sb.append('&');
                    }
                }
                requestURL.append(url_sb.toString());
                if (Utils.isNotBlank(digest)) {
                    requestURL.append('&').append("digest").append('=').append(digest);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        D.debug("URL:" + requestURL.toString());
        return requestURL.toString();

    }


    /**
     * `requestURL` is used as given, without `DEFAULT_HOST`. When offline it shows a toast and
     * returns without invoking the callback.
     */
    public static void uploadImg(String requestURL, Map<String, String> paramsMap,
                                 Map<String, String> imgPath, RequestCallBack<String> callback) {

        if (!Network.isNetConnected(HCHCApplication.getInstance())) {
            WinToast.toast(HCHCApplication.getInstance(), R.string.net_remind);
            return;
        }

        // The returned digest is discarded. The call is kept for its side effect of adding the
        // shared client fields to `paramsMap` before they are copied into the body.
        Network.getApiSignCode(paramsMap);

        RequestParams rp = new RequestParams("UTF-8");

        if (paramsMap != null && paramsMap != null) {
            for (Map.Entry<String, String> ent : paramsMap.entrySet()) {
                rp.addBodyParameter(ent.getKey(), ent.getValue());
                D.debug(ent.getKey() + ": " + ent.getValue());
            }
        }

        if (imgPath != null && imgPath != null) {
            // Each value of `imgPath` is a file path, sent as a file part under its key.
            for (Map.Entry<String, String> ent : imgPath.entrySet()) {
                rp.addBodyParameter(ent.getKey(), new File(ent.getValue()));
                D.debug(ent.getKey() + ": " + ent.getValue());
            }
        }

        // The device id and model go in headers rather than the body.
        rp.addHeader("appid", SystemInfo.getDeviceId(HCHCApplication.getInstance()));
        rp.addHeader("device", SystemInfo.getDeviceModel());


        HttpUtils httpUtils = new HttpUtils();
        // Five-minute connect and socket timeouts, for large uploads.
        httpUtils.configTimeout(5 * 60 * 1000); //5分钟
        httpUtils.configSoTimeout(5 * 60 * 1000); //5分钟
        httpUtils.send(HttpRequest.HttpMethod.POST, requestURL, rp, callback);
    }


    /**
     * `jo` must not be null, since it is serialized with `toString()` before delegating.
     */
    public static void postNetwork(String url, JsonObject jo, RequestCallBack<String> callback) {
        postNetwork(url, jo.toString(), callback);
    }

    /**
     * 参数和HEADER  都json
     *
     * @param url 请求地址
     * @param s   参数
     * @param callback
     */
    public static void postNetwork(String url, String s,
                                   RequestCallBack<String> callback) {
        // `url` is used as given. Unlike `getRequest`, nothing is signed, no shared fields are
        // added and no session cookie is set. The body is the raw JSON string.
        if (!Network.isNetConnected(HCHCApplication.getInstance())) {
            WinToast.toast(HCHCApplication.getInstance(), R.string.net_remind);
            return;
        }
        D.debug("post_url:" + url);

        RequestParams rp = new RequestParams();
        rp.addHeader("Content-Type", "application/json");

        D.debug("post_params:" + s);

        StringEntity stringEntity;
        try {
            // If the encoding fails, the method returns without sending and without invoking the
            // callback.
            stringEntity = new StringEntity(s, "UTF-8");
            rp.setBodyEntity(stringEntity);
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
            D.debug("post_params:UnsupportedEncodingException");
            return;
        }

        HttpUtils http = new HttpUtils();
        // 50 s connect and socket timeouts.
        http.configTimeout(50 * 1000);
        http.configSoTimeout(50 * 1000);
        http.send(HttpRequest.HttpMethod.POST, url, rp, callback);
    }

}
