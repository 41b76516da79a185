/*
 * Payment screen for one order whose details come from Intent extras: it shows a summary, lets the
 * user choose card or WeChat payment, and asks for confirmation before leaving through back or the
 * cancel button. Card payment posts a signed request, and the reply comes back through
 * onGetResponseSuccess keyed by request code; a successful reply opens WebPayActivity for result
 * with request code 1. onActivityResult then shows the success dialog or, unless a share was
 * started, the failure dialog. The success dialog's share buttons go through the share SDK, whose
 * success callback posts a points request answered through the same callback. Leaving through the
 * success dialog sends a finish broadcast and opens the order screen.
 */
package com.zenritia.lemonmarket.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.AddUerIntegralResonse;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.bean.PayResultBean;
import com.zenritia.lemonmarket.bean.WeiXinPayResponse;
import com.zenritia.lemonmarket.utils.ToastUtils;
import com.zenritia.lemonmarket.utils.Utils;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.zenritia.lemonmarket.view.PayFailedDialog;
import com.zenritia.lemonmarket.view.PaySuccessDialog;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.senydevpkg.net.response.ApiResponse;
import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.RequestParams;

/**
 * Function: 支付页面.
 */
public class McPayActivity extends BaseActivity implements View.OnClickListener, ResultCallback {

    /**
     * View fields are package-private so McPayActivity$$ViewInjector can assign them; they are
     * null until ButterKnife.inject runs.
     */
    TextView payCancel;
    TextView payTips;
    RelativeLayout weixinLayout;
    RelativeLayout cardLayout;
    TextView payButton;
    ImageView weixinCheck;
    ImageView cardCheck;
    /**
     * Read from the "orderNumber" extra; it is sent with the card request and passed on to the
     * order screen.
     */
    String orderNumber;
    /**
     * Set only when the web pay screen returns RESULT_OK; every share target URL is built from it.
     */
    String shareUrl;
    /**
     * Set to true by any of the four share buttons and never reset; once true, a non-OK result in
     * onActivityResult no longer shows the failure dialog.
     */
    boolean shareIsClick;
    /**
     * Kept in a field so the anonymous listener can dismiss the dialog; each showPaySucessDialog
     * call replaces it.
     */
    PaySuccessDialog paySuccessDialog;
    private String payPrice;
    /**
     * Starts as "card"; any value other than "weixin" sends the pay button down the card request
     * path.
     */
    private String payType = "card";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mc_pay);
        // Must run before initListener and getIntentData, since both use the injected views.
        ButterKnife.inject(this);
        initListener();
        getIntentData();
        // The WeChat API object is only used by doWeixinPay when a pay request is sent.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    }

    /**
     * @Description: 初始化控件监听器
     */
    private void initListener() {
        payCancel.setOnClickListener(this);
        weixinLayout.setOnClickListener(this);
        cardLayout.setOnClickListener(this);
        payButton.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one goToWebPayActivity uses; on RESULT_OK the returned data is
        // expected to carry "shareUrl".
        if (requestCode == 1 && resultCode == RESULT_OK) {
            shareUrl = data.getStringExtra("shareUrl");
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("type", "加油卡");
            map.put("payPrice", "加油卡面值:" + payPrice);
            // Records the "zhifu" analytics event, with type and price attributes, before the
            // success dialog opens.
            MobclickAgent.onEvent(McPayActivity.this, "zhifu", map);
            showPaySucessDialog();
        } else if (!shareIsClick) {
            showPayFailedDialog();
        }

    }

    //获取意图数据
    private void getIntentData() {
        Intent intent = getIntent();
        String totalPrice = intent.getStringExtra("totalPrice");
        payPrice = intent.getStringExtra("payPrice");
        orderNumber = intent.getStringExtra("orderNumber");
        Log.e("--orderNumber---", orderNumber);
        String intergral = intent.getStringExtra("intergral");
        String merchantName = intent.getStringExtra("merchantName");
        String mcName = intent.getStringExtra("mcName");
        // Builds the summary sentence from the merchant name, the service name and the payment
        // amount.
        payTips.setText("您购买了由" + merchantName + "提供的" + mcName + "服务，本次需支付" + payPrice + "元。");
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the screen directly; only the positive button of the confirm dialog
        // calls back().
        showDialog();
    }

    @Override
    public void onClick(View v) {
        // The two layout clicks set payType and swap the check backgrounds, so only one option
        // shows as selected at a time.
        switch (v.getId()) {
            case R.id.card_layout:  //选择卡支付
                payType = "card";
                cardCheck.setBackgroundResource(R.drawable.pay_type_selected);
                weixinCheck.setBackgroundResource(R.drawable.pay_type_unselect);
                break;
            case R.id.weixin_layout: //选择微信支付
                payType = "weixin";
                weixinCheck.setBackgroundResource(R.drawable.pay_type_selected);
                cardCheck.setBackgroundResource(R.drawable.pay_type_unselect);
                break;
            case R.id.payCancel:  //取消支付
                showDialog();
                break;
            case R.id.payButton: //确认支付
                // The WeChat choice opens the success dialog straight away; every other payType
                // starts the card request.
                if (payType.equals("weixin")) {//微信支付
                    showPaySucessDialog();
                } else { //加油卡支付
                    cardPayRequest(orderNumber);
                }
                break;
            default:
                break;
        }
    }

    /**
     * @param orderNumber
     * @Description:获取加油卡可以支付订单号请求
     */
    private void cardPayRequest(String orderNumber) {
        // The waiting dialog shown here is dismissed at the start of both response callbacks.
        WaitingUtils.showWaitingDailog(this);
        RequestParams params = new RequestParams();
        params.put("orderNumber", orderNumber);
        params.put("clientVersion", GlobalResponse.clientVersion);
        params.put("clientSource", GlobalResponse.clientSource);
        // The sign is computed from the map after the other three fields are put, so it must stay
        // last; a field added after this line is not covered by it.
        params.put("sign", Utils.sortMapByKey(params.getMap()));
        // GlobalResponse.CARD_PAY is the request code that routes the reply to the matching case
        // in onGetResponseSuccess.
        RequestManager.with(this).postRequest(GlobalResponse.URL + "YeePay/McRedirectPay", params, PayResultBean.class, GlobalResponse.CARD_PAY, this,
                false);
    }

    /**
     * @param bean 支付地址
     * @Description:跳转到网页支付页面
     */
    private void goToWebPayActivity(String bean) {
        Intent intent = new Intent(this, WebPayActivity.class);
        intent.putExtra("url", bean);
        intent.putExtra("tag", "mcpay");
        // Request code 1 is what onActivityResult checks to handle the web payment outcome.
        startActivityForResult(intent, 1);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);


    }

    /**
     * @Description: 返回时确认是否取消支付
     */
    private void showDialog() {
        // Confirm dialog used by both back and the cancel button; only its positive button leaves
        // the screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定取消支付?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Dismisses before back() so the dialog does not stay attached to a finishing
                // activity.
                back();
            }
        });
        builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    public void back() {
        finish();
        // Called after finish() so the slide animation applies to the exit transition.
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }

    private void showPayFailedDialog() {
        // Both of its buttons only dismiss it; it cannot be closed by touching outside, and the
        // user stays on this screen.
        final PayFailedDialog dialog = new PayFailedDialog(this, R.style.mystyle);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setClicklistener(new PayFailedDialog.ClickListenerInterface() {

            @Override
            public void doConfirm() {
                dialog.dismiss();
            }

            @Override
            public void doCancel() {
                dialog.dismiss();
            }

        });
    }

    private void showPaySucessDialog() {
        // A new dialog is made on each call and stored in the field that the listener below
        // dismisses.
        paySuccessDialog = new PaySuccessDialog(this, R.style.mystyle, "查看订单");
        paySuccessDialog.show();
        paySuccessDialog.setCanceledOnTouchOutside(false);
        paySuccessDialog.setClicklistener(new PaySuccessDialog.ClickListenerInterface() {

            @Override
            public void doUse() {//立即使用
                paySuccessDialog.dismiss();
                // doUse and doCancel do the same three things: dismiss, broadcast, then open the
                // order screen, which also finishes this activity.
                sendFinishBroadcast();
                goToWashCarIndentActicity();
            }

            @Override
            public void doCancel() {//查看订单
                paySuccessDialog.dismiss();
                sendFinishBroadcast();
                goToWashCarIndentActicity();
            }

            @Override
            public void doWeiBoShare() {
                // Set before sharing, so that a later non-OK onActivityResult skips the failure
                // dialog.
                shareIsClick = true;
                //友盟分享 对应 新浪微博
                new ShareAction(McPayActivity.this).setPlatform(SHARE_MEDIA.SINA)
                        .setCallback(new SharedListener(McPayActivity.this))
                        .withTitle("如何让爱车看起来更美？")
                        .withText("蓝鲸车服，天天向尚。让爱车有面儿更有范儿！")
                        .withTargetUrl(shareUrl + "?userId=" + GlobalResponse.SP.getString("userId", ""))
                        .withMedia(new UMImage(McPayActivity.this, BitmapFactory.decodeResource(getResources(), R.drawable.logo)))
                        .share();
            }

            @Override
            public void doWeiQQShare() {
                // Same builder as the other share buttons; only the platform differs. For example,
                // shareUrl "u" and stored userId "42" give the target "u?userId=42".
                shareIsClick = true;
                //友盟分享 对应 QQ好友
                new ShareAction(McPayActivity.this).setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(new SharedListener(McPayActivity.this))
                        .withTitle("如何让爱车看起来更美？")
                        .withText("蓝鲸车服，天天向尚。让爱车有面儿更有范儿！")
                        .withTargetUrl(shareUrl + "?userId=" + GlobalResponse.SP.getString("userId", ""))
                        .withMedia(new UMImage(McPayActivity.this, BitmapFactory.decodeResource(getResources(), R.drawable.logo)))
                        .share();
            }

            @Override
            public void doWeiFriendShare() {
                // Same share content, sent to the WeChat moments platform.
                shareIsClick = true;
                //友盟分享 对应 微信朋友圈
                new ShareAction(McPayActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(new SharedListener(McPayActivity.this))
                        .withTitle("如何让爱车看起来更美？")
                        .withText("蓝鲸车服，天天向尚。让爱车有面儿更有范儿！")
                        .withTargetUrl(shareUrl + "?userId=" + GlobalResponse.SP.getString("userId", ""))
                        .withMedia(new UMImage(McPayActivity.this, BitmapFactory.decodeResource(getResources(), R.drawable.logo)))
                        .share();
            }

            @Override
            public void doWeixinShare() {
                // Same share content, sent to a WeChat contact.
                shareIsClick = true;
                //友盟分享 对应 微信好友
                new ShareAction(McPayActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(new SharedListener(McPayActivity.this))
                        .withTitle("如何让爱车看起来更美？")
                        .withText("蓝鲸车服，天天向尚。让爱车有面儿更有范儿！")
                        .withTargetUrl(shareUrl + "?userId=" + GlobalResponse.SP.getString("userId", ""))
                        .withMedia(new UMImage(McPayActivity.this, BitmapFactory.decodeResource(getResources(), R.drawable.logo)))
                        .share();
            }
        });
    }

    //分享成功，添加积分到用户账户
    final void shareSucessAddIntegralToUser(String userId, String sourceType, String phone) {
        // Sends the stored userId, token and phone with the source type; the reply is handled
        // under GlobalResponse.ADD_USER_INTEGRAL.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("token", GlobalResponse.SP.getString("UserToken", ""));
        params.put("sourceType", sourceType);
        params.put("phone", phone);
        params.put("clientVersion", GlobalResponse.clientVersion);
        params.put("clientSource", GlobalResponse.clientSource);
        // As in cardPayRequest, the sign is taken over all fields put before it, so it has to be
        // put last.
        params.put("sign", Utils.sortMapByKey(params.getMap()));
        RequestManager.with(this).postRequest(GlobalResponse.URL + "Integral/AddUserIntegral",
                params, AddUerIntegralResonse.class, GlobalResponse.ADD_USER_INTEGRAL, McPayActivity.this, false);
    }

    /**
     * Static nested class holding the activity explicitly; a new instance is made for each share
     * call.
     */
    public static class SharedListener implements UMShareListener {

        final McPayActivity activity;

        public SharedListener(McPayActivity mcPayActivity) {
            activity = mcPayActivity;
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // A successful share shows a toast, then asks for points with source type "4" and the
            // userId and phone from shared preferences.
            ToastUtils.showToast(activity, "分享成功啦");
            //分享成功，添加积分
            activity.shareSucessAddIntegralToUser(GlobalResponse.SP.getString("userId", ""),
                    "4", GlobalResponse.SP.getString("phone", ""));
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // Failure and cancel only show a toast; no points request is made.
            ToastUtils.showToast(activity, "分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.showToast(activity, "分享取消啦");
        }
    }

    //跳转到洗车订单页面
    final void goToWashCarIndentActicity() {
        Intent intent = new Intent(this, WashCarIndentActicity.class);
        intent.putExtra("tag", "1");
        // The extra keys differ in case from the incoming ones: "OrderNumber" here, "orderNumber"
        // in getIntentData; state is put as an int.
        intent.putExtra("state", 3);
        intent.putExtra("OrderNumber", orderNumber);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        // Finishing after startActivity removes this payment screen from the back stack.
        finish();
    }

    //付款完成，发送结束广播
    final void sendFinishBroadcast() {
        Intent intent = new Intent("com.zenritia.lemonmarket.finish");
        // Sends an implicit broadcast with this action string; every receiver registered for the
        // action gets it.
        sendBroadcast(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPageEnd pairs with onPageStart in onResume, so analytics time only the visible period
        // of the page.
        MobclickAgent.onPageEnd("支付页面");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("支付页面");
    }

    @Override
    public void onGetResponseSuccess(int requestCode, ApiResponse apiResponse) {
        // Dismisses the waiting dialog for every request code, including the points request, which
        // never showed it.
        WaitingUtils.dismissWaitingDialog();
        switch (requestCode) {
            case GlobalResponse.CARD_PAY:
                PayResultBean bean7 = (PayResultBean) apiResponse;
                // Only header code 200 goes on: a true result opens the web pay page with the
                // returned URL, and a false result toasts the server message. Any other code does
                // nothing.
                if (bean7 != null && bean7.getHeader().getCode() == 200) {
                    if (bean7.getData().isResult()) {
                        Log.e("1111111", bean7.getData().getYeePayUrl());
                        goToWebPayActivity(bean7.getData().getYeePayUrl());
                    } else {
                        ToastUtils.showToast(this, bean7.getHeader().getMessage().toString());
                    }
                }

                break;
            case GlobalResponse.ADD_USER_INTEGRAL:
                AddUerIntegralResonse resonse3 = (AddUerIntegralResonse) apiResponse;
                // 990、991 表示登录信息失效
                if (990 == resonse3.getHeader().getCode()
                        || 991 == resonse3.getHeader()
                        .getCode()) {
                    Utils.judgeToken(this);
                } else if (resonse3.getHeader().getCode() == 200) {
                    // With code 200, a true result confirms the points were added; otherwise the
                    // server message is shown.
                    if (resonse3.getData().isResult()) {
                        ToastUtils.showToast(this, "添加积分成功");
                    } else {
                        ToastUtils.showToast(this, resonse3.getHeader().getMessage());
                    }
                }

                break;
            case GlobalResponse.GET_WEIXIN_PAY:
                // The reply is cast to WeiXinPayResponse, and no further step runs for this code.
                WeiXinPayResponse getWeiXinPayResponse = (WeiXinPayResponse) apiResponse;

                break;
            default:
                break;
        }
    }


    @Override
    public void onGetResponseError(int requestCode, VolleyError volleyError) {
        // Any request error, whatever its code, dismisses the waiting dialog and shows one generic
        // retry message.
        WaitingUtils.dismissWaitingDialog();
        ToastUtils.showToast(this, "网络请求失败，请稍后重试");
    }

    private void doWeixinPay(WeiXinPayResponse weixinPayResponse) {
        // Copies each PayReq field from the response data; packageValue takes the trade type, and
        // extData is a fixed string.
        PayReq request = new PayReq();
        request.appId = weixinPayResponse.getData().getAppid();
        request.partnerId = weixinPayResponse.getData().getPartnerid();
        request.prepayId = weixinPayResponse.getData().getPrepayid();
        request.nonceStr = weixinPayResponse.getData().getNonce_str();
        request.timeStamp = weixinPayResponse.getData().getTimeStamp();
        request.packageValue = weixinPayResponse.getData().getTrade_type();
        request.sign = weixinPayResponse.getData().getSign();
        request.extData = "app data";
        Toast.makeText(McPayActivity.this, "正常调起支付", Toast.LENGTH_SHORT).show();
        // Relies on api having been created in onCreate.
        api.sendReq(request);
    }

    /**
     * Assigned once in onCreate with the app id.
     */
    private IWXAPI api;

    /**
     * @Description:获取微信预支付信息
     */
    private void getPrepayByWeixin(String orderNumber, String PayPrice, String OrderSource,
                                   String Integral) {
        RequestParams params = new RequestParams();
        Map map = new HashMap();
        map.put("OrderNumber", orderNumber);
        map.put("PayPrice", PayPrice);
        map.put("OrderSource", OrderSource);
        map.put("Integral", Integral);
        // The four values are not sent as separate parameters; the whole map is serialized as JSON
        // into the single "sign" parameter.
        params.put("sign", new JSONObject(map).toString());
        // The reply comes back under GlobalResponse.GET_WEIXIN_PAY in onGetResponseSuccess.
        RequestManager.with(this).request(GlobalResponse.URL + "FuelOrder/WxPrepay", params,
                WeiXinPayResponse.class, GlobalResponse.GET_WEIXIN_PAY, this);
    }

}
