/*
 * Shows the details of one fuel-card order. onCreate reads the order state and number from the
 * launching Intent, changes labels and hides rows according to that state, then requests the order
 * from the server. The response arrives in onGetResponseSuccess, which stores it and passes it to
 * load to fill the views. The action button stays disabled until the server reports a successful
 * result. The button's handler, set in load, opens PayActivity for an order awaiting payment and
 * SubmitOrderActivity for any other, then finishes this screen. strState, chosen in onCreate,
 * drives both the status text and the button's choice.
 */
package com.zenritia.lemonmarket.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.bean.ServerInfoResponse;
import com.zenritia.lemonmarket.utils.Utils;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import org.senydevpkg.net.response.ApiResponse;
import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.RequestParams;
import org.senydevpkg.net.ResultCallback;

/**
 * 加油卡订单详情页
 */
public class ServerInfoActivity extends BaseActivity implements View.OnClickListener, ResultCallback {

    /**
     * These fields are filled by ButterKnife.inject in onCreate and are null before that call.
     */
    ImageButton ibtnLoginBack;
    ImageView ivIcon;
    TextView tvName;
    TextView tvPrice;
    TextView tvState;
    TextView tvServer;
    TextView tvNum;
    View v;
    View vLl;
    TextView tvTime;
    TextView tvTimeState;
    TextView tvPayTime;
    LinearLayout ll;
    TextView tvIndentprice;
    TextView tvPriceState;
    TextView tvReality;
    TextView tvYuan;
    Button btnGo;
    TextView tvDiscount;

    /**
     * Holds the last response received; it is set before load reads it.
     */
    private ServerInfoResponse serverInfoResponse;
    /**
     * Comes from the OrderNumber Intent extra and is null if that extra is absent.
     */
    String orderNumber;
    /**
     * Chosen from the Intent state in onCreate. For any state other than 1, 2 or 20 it stays null,
     * and string concatenation then makes the status line end in the text null.
     */
    String strState;


    /**
     * 返回
     */
    public void back() {
        this.finish();
        // Called right after finish so the closing animations apply to this exit.
        overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
    }

    @Override
    public void onBackPressed() {
        // Routes the system back key through back so both ways out use the same animation.
        back();
    }

    @Override
    public void onClick(View v) {
        // initView registers this listener only on the back button, so only that id is handled.
        switch (v.getId()) {
            case R.id.ib_login_back:
                back();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indent_info);
        ButterKnife.inject(this);
        // The button stays disabled until a successful response arrives, so it cannot be tapped
        // before load has given it a handler.
        btnGo.setEnabled(false);

         Intent mIntent = getIntent();
        // Defaults to -1 when the extra is absent; that value falls to the default case and leaves
        // the layout's labels unchanged.
        int state = mIntent.getIntExtra("state",-1);
         orderNumber = mIntent.getStringExtra("OrderNumber");
        switch(state){
            case 20://已支付
                btnGo.setText("再次下单");
                tvTimeState.setText("支付时间：");
                tvPriceState.setText("实付金额: ");
                strState = "已完成";
                break;
            // State 1 hides ll, v and vLl and keeps the layout's own button and time labels.
            case 1:
                ll.setVisibility(View.GONE);
                v.setVisibility(View.GONE);
                vLl.setVisibility(View.GONE);
                strState = "待支付";
                break;
            case 2:
                btnGo.setText("重新下单");
                tvTimeState.setText("失效时间：");
                strState = "失效";
                break;
            default:
                break;
        }

        // initView needs the injected views; initData then queues the request whose callback fills
        // them.
        initView();
        initData();
    }

    /**
     * 网络请求
     */
    private void initData() {

        //  1.request请求拼装
        RequestParams requestParams = new RequestParams();
        // Every parameter must be added before sign, because sign is computed from the map as it
        // stands at that point.
        requestParams.put("OrderNumber", orderNumber);
        // Sends an empty token when none is stored.
        requestParams.put("token", GlobalResponse.SP.getString("UserToken",""));
        // sign 安全检测码生成，参数排序，取Map的key集合
        requestParams.put("clientVersion", GlobalResponse.clientVersion);
        requestParams.put("clientSource", GlobalResponse.clientSource);
        //通过工具类自动对参数进行排序
        requestParams.put("sign", Utils.sortMapByKey(requestParams.getParams()));

        //  2.请求发送
        RequestManager.with(this)
                .request(GlobalResponse.URL + "FuelOrder/GetFuelOrderByNumber", requestParams, ServerInfoResponse.class, GlobalResponse.SERVERINDENTINFO, this, false);
        // The dialog is shown after the request is queued, and both callbacks dismiss it.
        WaitingUtils.showWaitingDailog(this);
    }

    /**
     * 初始化View
     */
    private void initView() {
        ibtnLoginBack.setOnClickListener(this);
        // Loads a fixed drawable rather than an image taken from the response.
        Picasso.with(this).load(R.drawable.icon4).into(ivIcon);
    }

    @Override
    public void onGetResponseError(int requestId, VolleyError error) {
        WaitingUtils.dismissWaitingDialog();
        // On failure the button stays disabled, so no action is offered without data.
        btnGo.setEnabled(false);
    }

    @Override
    public void onGetResponseSuccess(int requestId, ApiResponse response) {
        WaitingUtils.dismissWaitingDialog();
        // The cast holds because the request was made with ServerInfoResponse.class. A null
        // response skips load.
        serverInfoResponse = (ServerInfoResponse) response;

        if (serverInfoResponse != null) {
            load(requestId);
        }
    }

    /**
     * 填充数据
     * @param requestId
     */
    private void load(int requestId) {
        // Only the order-detail request id is handled; any other id does nothing.
        switch (requestId) {
            case GlobalResponse.SERVERINDENTINFO:
                // When isResult is false, the button stays disabled and the views keep their
                // layout text.
                if(serverInfoResponse.getData().isResult()){
                    btnGo.setEnabled(true);
                    final ServerInfoResponse.DataBean.DetailBean detail = serverInfoResponse.getData().getDetail();
                    tvName.setText(detail.getFuelName());
                    String strPrice = "价格:  " + detail.getPayAmt() + "元";
                    SpannableStringBuilder style = new SpannableStringBuilder(strPrice);
                    // The span runs from index 4 to the end. For "价格:  100元" (length 9) it colours
                    // characters 4 to 8, which are the second space, 100 and 元.
                    style.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.price)), 4, strPrice.length(), 0);
                    tvPrice.setText(style);

                    String state = "订单状态:  " + strState;
                    SpannableStringBuilder style6 = new SpannableStringBuilder(state);
                    // The prefix is 7 characters long, so the span starts exactly at strState. For
                    // "订单状态:  已完成" (length 10) it colours characters 7 to 9.
                    style6.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.mine_color)), 7, state.length(), 0);
                    tvState.setText(style6);

                    tvServer.setText("示例车服");
                    tvNum.setText(detail.getOrderNumber());

                    // Turns a server timestamp of the form YYYY-MM-DDThh:mm:ss into YYYY.MM.DD
                    // hh:mm. A value with no T, or with fewer than 5 characters after the T,
                    // throws here.
                    String time =detail.getOrderDate().split("T")[0].replace("-",".") +" "+detail.getOrderDate().split("T")[1].substring(0,5);
                    SpannableStringBuilder style2 = new SpannableStringBuilder(time);
                    // For a 10-character date part, index 10 is the joining space, so only the
                    // hh:mm part is coloured.
                    style2.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.shop_color)), 10, time.length(), 0);
                    tvTime.setText(style2);

                    // The second timestamp follows the server's order state, not the Intent state.
                    // State 2 shows the invalid date, 20 shows the finish date, and any other
                    // state leaves tvPayTime as laid out.
                    if(detail.getOrderState()==2){
                        String payTime =detail.getOrderInvalidDate().split("T")[0].replace("-",".") +" "+detail.getOrderInvalidDate().split("T")[1].substring(0,5);
                        SpannableStringBuilder style3 = new SpannableStringBuilder(payTime);
                        style3.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.shop_color)), 10, payTime.length(), 0);
                        tvPayTime.setText(style3);
                    }else if(detail.getOrderState()==20){
                        String payTime =detail.getFinishDate().split("T")[0].replace("-",".") +" "+detail.getFinishDate().split("T")[1].substring(0,5);
                        SpannableStringBuilder style3 = new SpannableStringBuilder(payTime);
                        style3.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.shop_color)), 10, payTime.length(), 0);
                        tvPayTime.setText(style3);
                    }

                    // tvIndentprice repeats the PayAmt shown in the price line. tvReality shows
                    // PayPrice without a unit, which tvYuan supplies as separate text.
                    tvIndentprice.setText(detail.getPayAmt() +"元");
                    tvDiscount.setText(detail.getIntegralPrice()+"元");//积分抵扣
                    tvReality.setText(""+detail.getPayPrice());//实付款
                    tvYuan.setText("元");

                    // The handler is attached only after a successful result. It captures detail,
                    // so a tap reads this response's values.
                    btnGo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                           // The branch follows the Intent-derived strState: an order awaiting
                           // payment goes to payment, and any other state starts a new order.
                           if ("待支付".equals(strState)){
                                    Intent mIntent = new Intent(ServerInfoActivity.this,PayActivity.class);
                                // Amounts are passed as strings by concatenating them onto an
                                // empty string.
                                mIntent.putExtra("totalPrice",""+detail.getTotalPrice());
                                mIntent.putExtra("payPrice",""+detail.getPayPrice());
                                mIntent.putExtra("orderNumber",orderNumber);
                                mIntent.putExtra("intergral",""+detail.getIntegralPrice());
                                startActivity(mIntent);
                                overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
                                // Finishing this screen removes it from the back stack, so going
                                // back from the next screen skips it.
                                ServerInfoActivity.this.finish();
                            }else{
                                Intent mIntent2 = new Intent(ServerInfoActivity.this,SubmitOrderActivity.class);
                                startActivity(mIntent2);
                                overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
                                ServerInfoActivity.this.finish();
                            }
                        }
                    });
                }else{
                    btnGo.setEnabled(false);
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The analytics page end in onPause pairs with the start in onResume to bracket the time
        // this page is visible.
        MobclickAgent.onPageEnd("加油卡订单详情页");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("加油卡订单详情页");
    }
}
