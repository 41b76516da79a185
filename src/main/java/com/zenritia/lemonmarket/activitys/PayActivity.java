/*
 * Runs the payment screen for a fuel voucher order. It reads the order number and prices from the
 * launching intent and lets the user mark one of two payment rows. On the card path it posts the
 * order to the server, then opens a web payment page and waits for its result. Every network reply
 * comes back through onGetResponseSuccess or onGetResponseError, told apart by the type constant
 * passed with each request. The web page's result picks between the success dialog, whose share
 * buttons can earn points, and the failure dialog. The back key and the cancel text both ask for
 * confirmation before closing.
 */
package com.zenritia.lemonmarket.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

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
import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.RequestParams;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.response.ApiResponse;

/**
 * description：支付页面  用来选择微信或银行卡支付
 */
public class PayActivity extends BaseActivity implements View.OnClickListener,
        ResultCallback {
    @InjectView(R.id.pay_cancel)
    TextView payCancel;
    @InjectView(R.id.pay_tips)
    TextView payTips;
    @InjectView(R.id.weixin_layout)
    RelativeLayout weixinLayout;
    @InjectView(R.id.card_layout)
    RelativeLayout cardLayout;
    @InjectView(R.id.pay_button)
    TextView payButton;
    @InjectView(R.id.weixin_check)
    ImageView weixinCheck;
    @InjectView(R.id.card_check)
    ImageView cardCheck;

    /**
     * Kept in a field because a new dialog is built on every success, and the dialog's callbacks
     * must dismiss that same instance.
     */
    PaySuccessDialog paySuccessDialog;
    /**
     * Starts as "card", so pressing pay without touching either row takes the card request path.
     * Only the two row clicks change it.
     */
    private String payType = "card";
    /**
     * Comes from the intent's "orderNumber" extra. It is sent in the card request and handed on as
     * "orderNum" when the user chooses to use the voucher.
     */
    String orderNumber;
    private IWXAPI api;
    /**
     * Set to true by any share button in the success dialog. Once set, a non-OK result from the
     * web payment page no longer shows the failure dialog.
     */
    boolean shareIsClick;
    /**
     * Shown in the tips text and recorded in the analytics event after a card payment succeeds.
     */
    private String payPrice;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled, the code goToWebPayActivity passes when it opens the web
        // payment page. Results for other codes are ignored.
        if (requestCode != 1) {
            return;
        }
        // Example: the page returns RESULT_OK, so a "zhifu" event carrying the card type and face
        // value is logged, then the success dialog opens. For RESULT_CANCELED with no share
        // tapped, the failure dialog opens instead.
        if (resultCode == RESULT_OK) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("type", "加油卡");
            map.put("payPrice", "加油卡面值:" + payPrice);
            MobclickAgent.onEvent(this, "zhifu", map);
            showPaySucessDialog();
        } else {
            if (!shareIsClick) {
                showPayFailedDialog();
            }

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so the analytics library can
        // time each visit. Both strings must stay identical.
        MobclickAgent.onPageStart("支付页面"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("支付页面");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters here. The layout must be set before inject can find the views, and
        // inject must run before initListener and getIntentData, which both dereference the bound
        // fields.
        setContentView(R.layout.activity_pay);
        ButterKnife.inject(this);
        initListener();
        getIntentData();
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");

    }

    /**
     * 拿到传值过来的数据
     */
    private void getIntentData() {
        Intent intent = getIntent();
        // A missing extra yields null, and string concatenation prints it as "null" in the tips
        // text.
        String totalPrice = intent.getStringExtra("totalPrice");
        payPrice = intent.getStringExtra("payPrice");
        orderNumber= intent.getStringExtra("orderNumber");
        String integral = intent.getStringExtra("intergral");

        payTips.setText("您购买了一张面值"+totalPrice+"元的中国石化加油券，需支付"+payPrice+"元。");

    }

    private void initListener() {
        // Clicks land on the two rows rather than on the check images. onClick then updates both
        // images by itself.
        payCancel.setOnClickListener(this);
        weixinLayout.setOnClickListener(this);
        cardLayout.setOnClickListener(this);
        payButton.setOnClickListener(this);

    }

    /**
     * Finishes first, then sets the slide animation that applies to this closing. Only the
     * positive button of the confirm dialog reaches here.
     */
    public void back() {
        finish();
        overridePendingTransition(R.anim.slide_left_in,
                R.anim.slide_right_out);
    }

    /**
     * 显示支付成功的dialog
     */
    private void showPaySucessDialog() {
        paySuccessDialog = new PaySuccessDialog(this, R.style.dialog, "使用油券");
        paySuccessDialog.show();
        // Tapping outside does not close the dialog, so the user leaves through one of its
        // buttons.
        paySuccessDialog.setCanceledOnTouchOutside(false);
        paySuccessDialog.setClicklistener(new PaySuccessDialog.ClickListenerInterface() {

            @Override
            public void doWeixinShare() {
                // Each share callback marks shareIsClick before sharing. The four differ only in
                // platform, and each builds the link from SHARE_URL plus the stored userId, which
                // is empty if none is saved.
                shareIsClick = true;
                new ShareAction(PayActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(new SharedListener())
                        .withTitle("老司机福利，你来嘛?")
                        .withText("油价猛涨不开心,星途加油钜惠速速来抢!")
                        .withTargetUrl(GlobalResponse.SHARE_URL+"FuelActivity/FuelShare?userId=" + GlobalResponse.SP.getString("userId", ""))
                        .withMedia(new UMImage(PayActivity.this, BitmapFactory.decodeResource(getResources(), R.drawable.sharedic)))
                        .share();
            }

            @Override
            public void doWeiFriendShare() {
                shareIsClick = true;
                new ShareAction(PayActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(new SharedListener())
                        .withTitle("老司机福利，你来嘛?")
                        .withText("油价猛涨不开心,星途加油钜惠速速来抢!")
                        .withTargetUrl(GlobalResponse.SHARE_URL+"FuelActivity/FuelShare?userId=" + GlobalResponse.SP.getString("userId", ""))
                        .withMedia(new UMImage(PayActivity.this, BitmapFactory.decodeResource(getResources(), R.drawable.sharedic)))
                        .share();
            }

            @Override
            public void doWeiQQShare() {
                shareIsClick = true;
                new ShareAction(PayActivity.this).setPlatform(SHARE_MEDIA.QQ).setCallback(new SharedListener())
                        .withTitle("老司机福利，你来嘛?")
                        .withText("油价猛涨不开心,星途加油钜惠速速来抢!")
                        .withTargetUrl(GlobalResponse.SHARE_URL+"FuelActivity/FuelShare?userId=" + GlobalResponse.SP.getString("userId", ""))
                        .withMedia(new UMImage(PayActivity.this, BitmapFactory.decodeResource(getResources(), R.drawable.sharedic)))
                        .share();
            }

            @Override
            public void doWeiBoShare() {
                shareIsClick = true;
                new ShareAction(PayActivity.this).setPlatform(SHARE_MEDIA.SINA).setCallback(new SharedListener())
                        .withTitle("老司机福利，你来嘛?")
                        .withText("油价猛涨不开心,星途加油钜惠速速来抢!")
                        .withTargetUrl(GlobalResponse.SHARE_URL+"FuelActivity/FuelShare?userId=" + GlobalResponse.SP.getString("userId", ""))
                        .withMedia(new UMImage(PayActivity.this, BitmapFactory.decodeResource(getResources(), R.drawable.sharedic)))
                        .share();
            }

            @Override
            public void doUse() {
                // Dismisses the dialog and broadcasts the finish action before opening the voucher
                // screen with the order number, then closes this screen.
                paySuccessDialog.dismiss();
                sendFinishBroadcast();
                Intent intent = new Intent(PayActivity.this, UsedBlockActivity.class);
                intent.putExtra("orderNum",orderNumber);
                startActivity(intent);
                overridePendingTransition(R.anim.push_up,
                        R.anim.push_down);
                finish();
            }

            @Override
            public void doCancel() {
                paySuccessDialog.dismiss();
                sendFinishBroadcast();
                // Same exit as doUse, but opens BlockActivity without passing the order.
                Intent intent = new Intent(PayActivity.this, BlockActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_up,
                        R.anim.push_down);
                finish();
            }
        });
    }


    final void sendFinishBroadcast() {
        // Sent as a broadcast with no target, so any component registered for this action receives
        // it.
        Intent intent = new Intent("com.zenritia.lemonmarket.finish");
        sendBroadcast(intent);
    }

    /**
     * 显示支付失败 的dialog
     */
    private void showPayFailedDialog() {
        final PayFailedDialog dialog = new PayFailedDialog(this, R.style.dialog);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        // Both buttons only dismiss, which leaves the user on this page, able to choose a row and
        // pay again.
        dialog.setClicklistener(new PayFailedDialog.ClickListenerInterface() {

            public void doConfirm() {
                dialog.dismiss();
            }

            public void doCancel() {
                dialog.dismiss();

            }
        });

    }

    @Override
    public void onBackPressed() {
        // The back key never closes the screen directly. It reaches back() only through the
        // confirm dialog's positive button.
        showDialog();


    }

    /**
     * 显示确认取消支付的dialog
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定取消支付?");

        builder.setPositiveButton("确定",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        back();
                    }
                });

        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.create().show();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_cancel:

                showDialog();

                break;
            case R.id.weixin_layout:
                payType = "weixin";
                // The two check images are swapped between the radiobutton_nor and radiobutton_off
                // drawables to show which row payType now holds.
                weixinCheck.setBackgroundResource(R.drawable.radiobutton_nor);
                cardCheck.setBackgroundResource(R.drawable.radiobutton_off);

                break;

            case R.id.card_layout:
                payType = "card";
                cardCheck.setBackgroundResource(R.drawable.radiobutton_nor);
                weixinCheck.setBackgroundResource(R.drawable.radiobutton_off);
                break;
            case R.id.pay_button:
                // Any payType other than "weixin" sends the card request with the order number
                // read from the intent.
                if (payType.equals("weixin")) {
                    showPaySucessDialog();
                } else {

                    cardPayRequest(orderNumber);
                }


                break;
        }

    }

    private void getPrepayByWeixin(String orderNumber, String payPrice, String orderSource, String integral) {
        RequestParams params = new RequestParams();
        Map<String, String> map = new HashMap<>();
        map.put("OrderNumber", orderNumber);
        map.put("PayPrice", payPrice);
        map.put("OrderSource", orderSource);
        map.put("Integral", integral);
        JSONObject jsonObject = new JSONObject(map);
        params.put("sign",jsonObject.toString());
        RequestManager.getInstance(this).getRequest(GlobalResponse.URL + "FuelOrder/WxPrepay", params,
                WeiXinPayResponse.class, GlobalResponse.GET_WEIXIN_PAY,this);

    }

    /**
     * 用卡支付请求
     *
     * @param orderId
     */
    private void cardPayRequest(String orderId) {
        // The waiting dialog stays up until one of the two response callbacks dismisses it.
        WaitingUtils.showWaitingDailog(this);
        RequestParams params = new RequestParams();
        params.put("orderNumber", orderId);
        params.put("clientVersion", GlobalResponse.clientVersion);
        params.put("clientSource", GlobalResponse.clientSource);
        // The sign is computed from the three params already added and only then put in, so it
        // never covers itself. Adding a param after this line would leave it outside the sign.
        String sign = Utils.sortMapByKey(params.toMap());
        params.put("sign", sign);
        // CARD_PAY tags the reply so onGetResponseSuccess and onGetResponseError can route it.
        RequestManager.getInstance(this).postRequest(GlobalResponse.URL + "YeePay/RedirectPay", params,
                PayResultBean.class, GlobalResponse.CARD_PAY, this, false);
    }

    @Override
    public void onGetResponseSuccess(int type, ApiResponse result) {
        // Dismissed first for every reply type, before any branch can open another dialog or
        // screen.
        WaitingUtils.dismissWaitingDialog();
        switch (type) {
            case GlobalResponse.CARD_PAY: // 银行卡支付
                PayResultBean payResultBean = (PayResultBean) result;
                // A null bean or a header code other than 200 counts as a failed payment. A 200
                // whose data result is false only shows the server's message and keeps the user
                // here.
                if (payResultBean != null && payResultBean.getHeader().getCode() == 200) {
                    if (payResultBean.getData().isResult()) {

                        // The server returns the payment page URL, and the outcome comes back
                        // later through onActivityResult.
                        goToWebPayActivity(payResultBean.getData().getYeePayUrl());
                    } else {

                        ToastUtils.showToast(this, payResultBean.getHeader().getMessage().toString());
                    }
                } else {
                    showPayFailedDialog();
                }


                break;
            case GlobalResponse.GET_WEIXIN_PAY: // 微信预支付
                WeiXinPayResponse weixinResponse =(WeiXinPayResponse) result;
                break;
            // The reply to the points request sent after a successful share. A header code of 200
            // leads either to a success toast or to the server's message, depending on the data
            // result.
            case GlobalResponse.ADD_USER_INTEGRAL: // 添加积分
                AddUerIntegralResonse addUerIntegralResonse = (AddUerIntegralResonse) result;
                if (addUerIntegralResonse.getHeader().getCode() == 200) {
                    if (990 == addUerIntegralResonse.getHeader().getCode() ||
                            991 == addUerIntegralResonse.getHeader().getCode()) {
                        Utils.judgeToken(this);

                    } else {
                        if (addUerIntegralResonse.getData().isResult()) {
                            ToastUtils.showToast(this, "添加积分成功");
                        } else {
                            ToastUtils.showToast(this, addUerIntegralResonse.getHeader().getMessage());
                        }

                    }
                }
                break;
        }

    }

    private void doWeixinPay(WeiXinPayResponse weixinResponse) {
        PayReq request = new PayReq();
        request.appId = weixinResponse.getData().getAppid();
        request.partnerId = weixinResponse.getData().getPartnerid();
        request.prepayId = weixinResponse.getData().getPrepayid();
        request.nonceStr = weixinResponse.getData().getNonce_str();
        request.timeStamp = weixinResponse.getData().getTimeStamp();
        request.packageValue = weixinResponse.getData().getTrade_type();
        request.sign = weixinResponse.getData().getSign();
        request.extData = "app data";
        Toast.makeText(this, "正常调起支付", Toast.LENGTH_SHORT).show();
        api.sendReq(request);
    }


    /**
     * 跳转到h5支付页面
     *
     * @param url
     */
    private void goToWebPayActivity(String url) {
        Intent intent = new Intent(PayActivity.this, WebPayActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("tag", "pay");
        // Request code 1 must match the check at the top of onActivityResult, or the payment
        // result is dropped. The "tag" extra is set to "pay".
        startActivityForResult(intent, 1);
        overridePendingTransition(R.anim.push_up,
                R.anim.push_down);


    }

    @Override
    public void onGetResponseError(int type, VolleyError error) {
        WaitingUtils.dismissWaitingDialog();
        // Only card payment errors show the failure dialog. A failed points request is silent.
        if (type == GlobalResponse.CARD_PAY) {
            showPayFailedDialog();
        }
    }

    public class SharedListener implements UMShareListener {


        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.showToast(PayActivity.this, "分享成功啦");
            // Points are requested only after the share library reports success, with source type
            // "4". userId and phone come from shared preferences and are empty strings if not
            // stored.
            shareSucessAddIntegralToUser(GlobalResponse.SP.getString("userId", ""), "4",
                    GlobalResponse.SP.getString("phone", ""));
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // Errors and cancels only show a toast and never request points.
            ToastUtils.showToast(PayActivity.this, "分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.showToast(PayActivity.this, "分享取消啦");
        }
    }

    /**
     * Signs the params the same way as cardPayRequest, with the stored user token included before
     * the sign is computed. The reply arrives tagged ADD_USER_INTEGRAL.
     */
    final void shareSucessAddIntegralToUser(String userId, String source, String phone) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("token", GlobalResponse.SP.getString("UserToken", ""));
        params.put("sourceType", source);
        params.put("phone", phone);
        //以下是标准服务参数
        params.put("clientVersion", GlobalResponse.clientVersion);
        params.put("clientSource", GlobalResponse.clientSource);
        String sign = Utils.sortMapByKey(params.toMap());
        params.put("sign", sign);
        RequestManager.getInstance(PayActivity.this).postRequest(GlobalResponse.URL + "Integral/AddUserIntegral", params,
                AddUerIntegralResonse.class, GlobalResponse.ADD_USER_INTEGRAL, this, false);
    }

}
