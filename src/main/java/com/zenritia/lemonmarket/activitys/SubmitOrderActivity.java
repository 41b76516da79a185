/*
 * Lets the user pick one product from a server-supplied list, optionally spend up to half its pay
 * amount in points, and place an order that leads on to PayActivity. onStart calls initData, which
 * sends the list request; onGetResponseSuccess fills the grid and calls getDefault to choose the
 * initial selection. The grid click and the points text watcher keep the available-points label,
 * the typed amount and the discount label consistent. pay_button posts the order, and on success
 * goToPayActivity passes the prices on. A broadcast receiver lets other screens close this one.
 */
package com.zenritia.lemonmarket.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.adapter.SubmitOderAdapter;
import com.zenritia.lemonmarket.bean.AddOrderResponse;
import com.zenritia.lemonmarket.bean.GetFuelCardResponse;
import com.zenritia.lemonmarket.bean.GetFuelCardResponse$DataBean$DetailBean$FuelProductsListBean;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.bean.SubmitOrderBean;
import com.zenritia.lemonmarket.utils.ToastUtils;
import com.zenritia.lemonmarket.utils.Utils;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.zenritia.lemonmarket.view.wheelview.NoScrollGridView;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.RequestParams;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.response.ApiResponse;

public class SubmitOrderActivity extends BaseActivity implements View.OnClickListener, ResultCallback {

    /**
     * True while the points-entry row is hidden. The layout_integral click flips it together with
     * the arrow image and the row's visibility.
     */
    private boolean isShow = true;

    @InjectView(R.id.ibtn_login_back)
    ImageButton ibtnLoginBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.gridview)
    NoScrollGridView gridview;
    @InjectView(R.id.tv_integral)
    TextView tvIntegral;
    @InjectView(R.id.image_integral)
    ImageView imageIntegral;
    @InjectView(R.id.layout_integral)
    RelativeLayout layoutIntegral;
    @InjectView(R.id.edit_intergral)
    EditText editIntergral;
    @InjectView(R.id.use_intergral_layout)
    LinearLayout useIntergralLayout;
    @InjectView(R.id.pay_button)
    TextView payButton;
    @InjectView(R.id.text_use_intergral)
    TextView textUseIntergral;
    @InjectView(R.id.submit_order_layout)
    LinearLayout submitOrderLayout;
    GetFuelCardResponse getFuelCardResponse;
    AddOrderResponse addOrderResponse;
    private final String TAG = "SubmitOrderActivity";
    SubmitOderAdapter adapter;
    /**
     * The product the order is placed for. It is set by getDefault after the list loads and by
     * grid clicks, and it is read by the points watcher and the pay handlers.
     */
    public GetFuelCardResponse$DataBean$DetailBean$FuelProductsListBean selectedBean;
    /**
     * The list handed to the adapter; its isDefault flags mark the highlighted product.
     */
    List<GetFuelCardResponse$DataBean$DetailBean$FuelProductsListBean> listBeen;
    List<SubmitOrderBean> list;


    /**
     * Formats with at most two decimals and drops trailing zeros: 1500.0 gives "1500" and 7.5
     * gives "7.5". Point amounts are shown through this so whole numbers carry no ".0".
     */
    final String format(double number) {
        DecimalFormat df = new DecimalFormat("0.##");
        String responseStr = df.format(number);
        return responseStr;
    }

    private void initData() {

        // The waiting dialog shown here is dismissed in onGetResponseSuccess or
        // onGetResponseError, whichever callback answers the request.
        WaitingUtils.showWaitingDailog(this);
        getFuelCard();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_order);
        ButterKnife.inject(this);
        initListener();
        // Any broadcast with this action closes the activity. The receiver is registered here and
        // unregistered in onDestroy, so both calls must stay paired across the same lifecycle.
        IntentFilter mIntentFilter = new IntentFilter("com.zenritia.lemonmarket.finish");
        registerReceiver(finishActivityReceiver, mIntentFilter);

    }

    private final BroadcastReceiver finishActivityReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(finishActivityReceiver);
    }

    private void initListener() {
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setAllDefautlToFalse();
                // Clearing every flag first leaves only the tapped item marked before
                // notifyDataSetChanged redraws the grid.
                listBeen.get(position).setIsDefault(1);
                selectedBean = listBeen.get(position);
                // The label uses the same three-way rule as getDefault. For example, with a pay
                // amount of 30 the cap is 1500: a balance of 1000 shows 1000 available, because
                // the cap exceeds the balance. A pay amount of 1.5 gives 75, which is under 100,
                // so 0 is available. Otherwise the cap itself, such as 1500, is shown.
                String str=listBeen.get(position).getPayAmt() * 50 > getFuelCardResponse.getData().getDetail().getIntegral() ? "分贝抵扣(共<font color='red'>" + getFuelCardResponse.getData().getDetail().getIntegral() + "</font>分贝，可用<font color='red'>" + getFuelCardResponse.getData().getDetail().getIntegral() + "</font>分贝)" : (listBeen.get(position).getPayAmt() * 50) < 100 ? "分贝抵扣(共<font color='red'>" + getFuelCardResponse.getData().getDetail().getIntegral() + "</font>分贝，可用<font color='red'>0</font>分贝)" : "分贝抵扣(共<font color='red'>" + getFuelCardResponse.getData().getDetail().getIntegral() + "</font>分贝，可用<font color='red'>" + format(listBeen.get(position).getPayAmt() * 50) + "</font>分贝)";
                tvIntegral.setText(Html.fromHtml(str));
                adapter.notifyDataSetChanged();
                // Clearing the field after a new selection makes any old amount be re-entered and
                // re-checked against the new product's cap.
                editIntergral.setText("");
            }
        });
        editIntergral.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // This runs before every edit, so the discount label resets to 0. An edit that
                // empties the field then leaves it at 0, because onTextChanged skips empty text.
                String str = "分贝,抵<font color='red'>0</font>元";
                textUseIntergral.setText(Html.fromHtml(str));

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals("")) {
                    // Products whose cap is below 100 points allow no spending, so any typed
                    // amount is wiped.
                    if ((selectedBean.getPayAmt() * 50) < 100) {
                        editIntergral.setText("");
                    } else if (Double.valueOf(s.toString()) / 100 > (selectedBean.getPayAmt() / 2)) {
                        editIntergral.setText("" + format(selectedBean.getPayAmt() * 50));
                        Editable cursor = editIntergral.getText();
                        // Moves the cursor to the end of the replaced text, so further typing
                        // appends.
                        Selection.setSelection(cursor, cursor.length());

                        String str = "分贝,抵<font color='red'>" + format(Double.valueOf(editIntergral.getText().toString()) / 100) + "</font>元";
                        textUseIntergral.setText(Html.fromHtml(str));
                    } else if (Double.valueOf(s.toString()) > Double.valueOf(String.valueOf(getFuelCardResponse.getData().getDetail().getIntegral()))) {
                        editIntergral.setText("" + getFuelCardResponse.getData().getDetail().getIntegral());
                        Editable cursor = editIntergral.getText();
                        Selection.setSelection(cursor, cursor.length());

                        String str = "分贝,抵<font color='red'>" + format(Double.valueOf(editIntergral.getText().toString()) / 100) + "</font>元";
                        textUseIntergral.setText(Html.fromHtml(str));
                    } else {
                        // Within both limits, the discount is the amount divided by 100, printed
                        // without format. Typing 500 therefore shows 5.0.
                        String str = "分贝,抵<font color='red'>" + Double.valueOf(s.toString()) / 100 + "</font>元";
                        textUseIntergral.setText(Html.fromHtml(str));
                    }


                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // All five clickable views share onClick, which dispatches on the view id.
        layoutIntegral.setOnClickListener(this);
        payButton.setOnClickListener(this);
        ibtnLoginBack.setOnClickListener(this);
        submitOrderLayout.setOnClickListener(this);
        useIntergralLayout.setOnClickListener(this);
    }


    final void setAllDefautlToFalse() {
        // Sets isDefault to 0 on every product.
        for (int i = 0; i < listBeen.size(); i++) {
            listBeen.get(i).setIsDefault(0);
        }
    }


    private void getFuelCard() {
        RequestParams params = new RequestParams();
        params.put("userId", GlobalResponse.SP.getString("userId", ""));
        params.put("token", GlobalResponse.SP.getString("UserToken", ""));
        params.put("clientVersion", GlobalResponse.clientVersion);
        params.put("clientSource", GlobalResponse.clientSource);
        // sign is computed from the map before it is added, so it covers only userId, token,
        // clientVersion and clientSource.
        params.put("sign", Utils.sortMapByKey(params.toMap()));
        // The reply arrives in onGetResponseSuccess or onGetResponseError under the GET_OUIL_CARD
        // request code.
        RequestManager.getInstance(this).get(GlobalResponse.URL + "FuelOrder/GetFuelProductsList", params, GetFuelCardResponse.class, GlobalResponse.GET_OUIL_CARD, this, false);
    }

    private void submitOrder(String userId, String orderPrice, String payPrice, String orderSource, String productId, String integral) {
        WaitingUtils.showWaitingDailog(this);
        RequestParams params = new RequestParams();
        params.put("UserId", userId);
        params.put("TotalPrice", orderPrice);
        params.put("PayPrice", payPrice);
        params.put("OrderSource", orderSource);
        params.put("ProductID", productId);
        params.put("Integral", integral);
        // A second parameter set holds only token, clientVersion and clientSource. Its sign goes
        // into the query string, while the order fields in params travel as the POST body and are
        // not part of that sign.
        RequestParams params1 = new RequestParams();
        params1.put("token", GlobalResponse.SP.getString("UserToken", ""));
        params1.put("clientVersion", GlobalResponse.clientVersion);
        params1.put("clientSource", GlobalResponse.clientSource);

        RequestManager.getInstance(this).post(GlobalResponse.URL + "FuelOrder/AddOrder?clientVersion=" + GlobalResponse.clientVersion + "&clientSource=" + GlobalResponse.clientSource + "&token=" + GlobalResponse.SP.getString("UserToken", "") + "&sign=" + Utils.sortMapByKey(params1.toMap()), params, AddOrderResponse.class, GlobalResponse.ADD_OUIL_ORDER, this);

        HashMap<String, String> map = new HashMap<>();
        map.put("type", "加油卡");//自定义属性类型
        map.put("money", "加油卡面额:"+orderPrice);//自定义属性金额
        // Reports an order-placed analytics event with a type and the order amount, sent as soon
        // as the request is queued rather than after it succeeds.
        MobclickAgent.onEvent(this, "xiadan", map);
    }


    private void goToPayActivity(String orderMoney, String totalPrice, String orderNumber, String intergral) {
        Intent intent = new Intent(SubmitOrderActivity.this, PayActivity.class);
        // orderMoney is sent as "totalPrice" and totalPrice as "payPrice". Callers pass the
        // product's fuel amount first and the amount left to pay second.
        intent.putExtra("totalPrice", orderMoney);
        intent.putExtra("payPrice", totalPrice);
        intent.putExtra("orderNumber", orderNumber);
        intent.putExtra("intergral", intergral);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_open, R.anim.activity_close);
    }

    private void getDefault() {
        // Starts from a blank bean so selectedBean is not null when no item is flagged. If several
        // items are flagged, the last flagged item wins.
        selectedBean = new GetFuelCardResponse$DataBean$DetailBean$FuelProductsListBean();
        for (int i = 0; i < listBeen.size(); i++) {
            if (listBeen.get(i).getIsDefault() == 1) {
                selectedBean = listBeen.get(i);
            }
        }

        // 100 分贝 make one unit, and at most half of the pay amount may be covered
        String str ;
        // With a pay amount of 20 the cap is 1000: a balance of 600 shows all 600 available, while
        // a balance of 5000 shows 1000.
        if (selectedBean.getPayAmt()* 50 > getFuelCardResponse.getData().getDetail().getIntegral()) {
            str = "分贝抵扣(共<font color='red'>" + getFuelCardResponse.getData().getDetail().getIntegral() + "</font>分贝，可用<font color='red'>" + getFuelCardResponse.getData().getDetail().getIntegral() + "</font>分贝)";
        } else if ((selectedBean.getPayAmt()* 50 ) < 100) {
            str = "分贝抵扣(共<font color='red'>" + getFuelCardResponse.getData().getDetail().getIntegral() + "</font>分贝，可用<font color='red'>0</font>分贝)";
        } else {
            str = "分贝抵扣(共<font color='red'>" + getFuelCardResponse.getData().getDetail().getIntegral() + "</font>分贝，可用<font color='red'>" + format(selectedBean.getPayAmt() * 50) + "</font>分贝)";
        }
        tvIntegral.setText(Html.fromHtml(str));
    }

    @Override
    public void onGetResponseSuccess(int what, ApiResponse response) {
        // The dialog is dismissed before any code check, so no outcome leaves it showing.
        WaitingUtils.dismissWaitingDialog();
        switch (what) {
            case GlobalResponse.GET_OUIL_CARD:
                getFuelCardResponse = (GetFuelCardResponse) response;
                // Header codes 990 and 991 go to Utils.judgeToken. Any code other than these or
                // 200 gets no handling beyond closing the dialog.
                if (getFuelCardResponse != null && (990 == getFuelCardResponse.getHeader().getCode() || 991 == getFuelCardResponse.getHeader().getCode())) {
                    Utils.judgeToken(this);
                } else if (getFuelCardResponse != null && getFuelCardResponse.getHeader().getCode() == 200) {
                    if (getFuelCardResponse.getData().isResult()) {
                        listBeen = getFuelCardResponse.getData().getDetail().getFuelProductsList();
                        // The adapter is rebuilt on every load, so each onStart replaces the grid
                        // contents with the fresh list.
                        adapter = new SubmitOderAdapter(SubmitOrderActivity.this, listBeen);
                        gridview.setAdapter(adapter);
                        // Must run after listBeen is assigned, because getDefault reads it to pick
                        // the selection and fill the points label.
                        getDefault();

                    } else {
                        ToastUtils.showToast(this, getFuelCardResponse.getHeader().getMessage().toString());
                    }
                }
                break;
            case GlobalResponse.ADD_OUIL_ORDER:
                addOrderResponse = (AddOrderResponse) response;
                if (addOrderResponse != null && (990 == addOrderResponse.getHeader().getCode() || 991 == addOrderResponse.getHeader().getCode())) {
                    Utils.judgeToken(this);
                } else if (addOrderResponse != null && addOrderResponse.getHeader().getCode() == 200) {
                    if (addOrderResponse.getData().isResult()) {
                        addOrderResponse.getData().getOrderNumber();
                        addOrderResponse.getData().getOrderID();
                        if(!android.text.TextUtils.isEmpty(editIntergral.getText())){
                            // The pay price is the pay amount minus points divided by 100,
                            // computed as float. A pay amount of 30 with 1500 points gives 15.0.
                            goToPayActivity("" + selectedBean.getFuelAmt(),"" + (Float.valueOf(String.valueOf(selectedBean.getPayAmt())) - (Float.valueOf(editIntergral.getText().toString()) / 100)), addOrderResponse.getData().getOrderNumber(), editIntergral.getText().toString());
                        }else{
                            // With no points entered the subtracted term is 0, so the pay price
                            // equals the pay amount.
                            goToPayActivity("" + selectedBean.getFuelAmt(), ""+(selectedBean.getPayAmt() - Integer.parseInt("0") / 100), addOrderResponse.getData().getOrderNumber(), editIntergral.getText().toString());
                        }
                    } else {
                        ToastUtils.showToast(this, addOrderResponse.getHeader().getMessage().toString());
                    }
                }
                break;
        }

    }

    @Override
    public void onGetResponseError(int what, VolleyError error) {
        WaitingUtils.dismissWaitingDialog();
        // Every network failure, whichever request it came from, shows the same load-error toast.
        ToastUtils.showToast(this, "加载出错");
    }

    public void back() {
        finish();
        // The reversed animations mirror the ones used when opening PayActivity.
        overridePendingTransition(R.anim.activity_open_reversed, R.anim.activity_close_reversed);
    }


    @Override
    public void onBackPressed() {
        // Routes the hardware back key through back() so it gets the same exit animation as the
        // title-bar button.
        back();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.use_intergral_layout:
            case R.id.submit_order_layout:
                hideSoftWindow(v);
                break;
            case R.id.ibtn_login_back:
                back();
                break;
            case R.id.layout_integral:
                // The keyboard is hidden even when the points row cannot be opened.
                hideSoftWindow(v);
                if (getFuelCardResponse != null) {
                    // The row toggles only when the loaded data reports IntegraState 1. Before the
                    // list has loaded, the click does nothing past hiding the keyboard.
                    if (getFuelCardResponse.getData().getDetail().getIntegraState() == 1) {
                        if (isShow) {
                            imageIntegral.setBackgroundResource(R.drawable.triyangle_down);
                            useIntergralLayout.setVisibility(View.VISIBLE);
                            isShow = false;
                        } else {
                            imageIntegral.setBackgroundResource(R.drawable.triyangle_right);
                            useIntergralLayout.setVisibility(View.GONE);
                            isShow = true;
                        }
                    } else {

                        ToastUtils.showToast(this, "分贝已被禁用");
                    }
                }
                break;
            case R.id.pay_button:
                // selectedBean stays null until the list has loaded, so pay clicks before that are
                // ignored. The order is sent with source "2" and the raw field text as the points
                // amount.
                if (selectedBean != null) {

                    submitOrder(GlobalResponse.SP.getString("userId", ""), "" + selectedBean.getFuelAmt(), "" + selectedBean.getPayAmt(), "2", "" + selectedBean.getProductId(), editIntergral.getText().toString());

                }


                break;

        }
    }


    private void hideSoftWindow(View v) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the window token of the clicked view to find the window whose keyboard to close.
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("加油卡下单页");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("加油卡下单页");
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Reloads the list each time the activity becomes visible, including on return from
        // PayActivity. The field is cleared so no earlier amount is carried into the refreshed
        // selection.
        initData();
        editIntergral.setText("");
    }
}
