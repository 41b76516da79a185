/*
 * Shows a merchant item's price options and lets the user pick one, an appointment time and a
 * number of points to spend, then places an order and opens McPayActivity. onCreate binds the
 * views, puts the current minute in the time field and wires the listeners; each onStart reads the
 * item and merchant ids from the intent and requests the item details. Replies arrive in
 * onGetResponseSuccess, told apart by request code. The item reply sets commodityInfoResponse,
 * listBean and selectedBean, which the grid click handler, the points text watcher and the pay
 * button all read. A successful order reply works out the amount left after points and passes it
 * to the pay screen.
 */
package com.zenritia.lemonmarket.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.bigkoo.pickerview.TimePickerView;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.adapter.CommodityInfoAdapter;
import com.zenritia.lemonmarket.bean.AddGoodsResponse;
import com.zenritia.lemonmarket.bean.CommodityInfoResponse;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.utils.ToastUtils;
import com.zenritia.lemonmarket.utils.Utils;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.zenritia.lemonmarket.view.wheelview.NoScrollGridView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.senydevpkg.net.response.ApiResponse;
import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.RequestParams;

public class CommodityInfoActivity extends BaseActivity implements View.OnClickListener,ResultCallback
{
    /**
     * Package-private so CommodityInfoActivity$$ViewInjector can assign it and the other view
     * fields during ButterKnife.inject.
     */
    ImageButton ibtnLoginBack;
    TextView tvTitle;
    TextView commondityName;
    NoScrollGridView gridview;
    TextView commodityNum;
    TextView commodityTime;
    TextView commodityDes;
    TextView tvIntegral;
    ImageView imageIntegral;
    RelativeLayout layoutIntegral;
    EditText editIntergral;
    TextView textUseIntergral;
    LinearLayout useIntergralLayout;
    TextView payButton;
    LinearLayout submitOrderLayout;
    ScrollView scrollView;
    /**
     * Date-and-time picker built in initTimePicker; its selection is written to commodityTime.
     */
    private TimePickerView pvTime;
    /**
     * True while the points panel is hidden, so the next click on layout_integral shows it.
     */
    private boolean isShow = true;
    /**
     * Created during field initialisation on the main thread and used only to post the deferred
     * scroll.
     */
    private Handler hadler = new Handler();
    /**
     * goodsID, mcID and merchantName are filled from the intent in getIntentData on each onStart.
     */
    private String goodsID;
    private String mcID;
    private String merchantName;
    /**
     * Null until the first successful item reply, or longer if that reply has no prices; the pay
     * button checks it before ordering.
     */
    public CommodityInfoResponse.DataBean.PricesBean selectedBean;

    CommodityInfoAdapter adapter;
    /**
     * The same list object as the reply's prices, so isDefault flags changed here show in the
     * adapter after notifyDataSetChanged.
     */
    List<CommodityInfoResponse.DataBean.PricesBean> listBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_info);
        ButterKnife.inject(this);
        // initListener registers a listener on pvTime, so initTimePicker must run first or pvTime
        // is still null.
        initView();
        initTimePicker();
        initListener();
    }

    private void initView()
    {
        commodityTime.setText(getCurentTime());
    }

    private String getCurentTime()
    {
        // Formats to the minute with the same pattern as getTime, so the default and a picked time
        // look alike when sent as appoinTime.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date curDate = new Date(System.currentTimeMillis());
        return format.format(curDate);
    }

    /**
     * Hands the order figures to McPayActivity as string extras; the fade_in/hold pair replaces
     * the default transition.
     */
    private void goToPayActivity(String mcName,String company,String totalPrice,String payPrice,String orderNumber,String intergral)
    {
        Intent intent = new Intent(this,McPayActivity.class);
        intent.putExtra("totalPrice",totalPrice);
        intent.putExtra("payPrice",payPrice);
        intent.putExtra("orderNumber",orderNumber);
        intent.putExtra("intergral",intergral);
        // The merchantName extra carries the company argument, which callers fill from the
        // intent's merchantName.
        intent.putExtra("merchantName",company);
        intent.putExtra("mcName",mcName);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.hold);
    }
    private void initListener()
    {
        payButton.setOnClickListener(this);
        ibtnLoginBack.setOnClickListener(this);
        commodityTime.setOnClickListener(this);
        layoutIntegral.setOnClickListener(this);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The picked date overwrites the field text that the pay button later sends as the
                // appointment time.
                commodityTime.setText(getTime(date));
            }
        });
        //GridView条目的点击事件
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Exactly one option ends up flagged: all flags are cleared, then the tapped one
                // is set and becomes selectedBean.
                setAllDefautlToFalse();
                listBean.get(position).setIsDefault(1);
                selectedBean = listBean.get(position);
                canUseIntegral(selectedBean);
                adapter.notifyDataSetChanged();
                // Clearing the field runs the text watcher with empty text, so the deduction label
                // falls back to 0 for the new option.
                editIntergral.setText("");
            }
        });
        //限制输入积分的值
        editIntergral.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before every edit and resets the label to 0; onTextChanged overwrites it
                // unless the field has become empty.
                textUseIntergral.setText(Html.fromHtml("分贝,抵<font color='red'>0</font>元"));
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!s.toString().equals("")) {

                    // The cap is price*50 points, which is half the price at 100 points per yuan;
                    // a cap under 100, meaning a price under 2, allows no points, so price 1.5
                    // gives 75 and the entry is wiped.
                    if (selectedBean.getPrice()*50 < 100) {
                            editIntergral.setText("");
                    } else {

                        // An entry above the user's points balance is replaced by the balance;
                        // setText runs this watcher again with the new value, which then lands in
                        // a later branch.
                        if (Double.valueOf(s.toString()) > Double.valueOf(String.valueOf(commodityInfoResponse.getData().getIntegral()))) {
                            editIntergral.setText(""+commodityInfoResponse.getData().getIntegral());
                            Editable e = editIntergral.getText();
                            // Moves the cursor to the end so typing continues after the replaced
                            // text.
                            Selection.setSelection(e, e.length());
                            String str2 = "分贝,抵<font color='red'>"+format(Double.valueOf(editIntergral.getText().toString())/100)+"</font>元";
                            textUseIntergral.setText(Html.fromHtml(str2));
                        } else if (Double.valueOf(s.toString()) / 100 > Double.valueOf(String.valueOf(selectedBean.getPrice())) / 2) {

                            Log.e("111111", "1111111");
                            Log.e("111111", "1111111_" + Double.valueOf(s.toString()) / 100);
                            Log.e("111111", "1111111+" + Double.valueOf(String.valueOf(selectedBean.getPrice() / 2)));
                            editIntergral.setText(""+format(selectedBean.getPrice()*50));
                            Editable e = editIntergral.getText();
                            Selection.setSelection(e, e.length());
                            String str2 = "分贝,抵<font color='red'>"+format(Double.valueOf(editIntergral.getText().toString())/100)+"</font>元";
                            textUseIntergral.setText(Html.fromHtml(str2));
                        } else {
                            Log.e("333333", "3333333");
                            // Within both limits, so the entry is only converted for the label,
                            // e.g. 250 points shows 2.5 yuan.
                            String str2 = "分贝,抵<font color='red'>"+Double.valueOf(s.toString()) / 100+"</font>元";
                            textUseIntergral.setText(Html.fromHtml(str2));
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //根据redio的选择，来判断可以使用的积分数
    final void canUseIntegral(CommodityInfoResponse.DataBean.PricesBean bean)
    {
        // Sets the points-available label for one price option and expects commodityInfoResponse
        // to be loaded. With balance 300 and price 10, the cap of 500 exceeds the balance, so 300
        // is usable; with balance 800 the cap of 500 applies.
        String str;
        if (bean.getPrice()*50>commodityInfoResponse.getData().getIntegral() && bean.getPrice()*50>=100){
            str = "分贝抵扣(共<font color='red'>"+commodityInfoResponse.getData().getIntegral()+"</font>分贝，可用<font color='red'>"
                    +commodityInfoResponse.getData().getIntegral()+"</font>分贝)";

        }else if (bean.getPrice()*50<100){
            // Any price under 2 makes the cap fall below 100, and then 0 is shown whatever the
            // balance.
            str = "分贝抵扣(共<font color='red'>"+commodityInfoResponse.getData().getIntegral()+"</font>分贝，可用<font color='red'>0</font>分贝)";
        }else {
            // Reached when the cap is at least 100 and no more than the balance, so the cap itself
            // is shown.
            str = "分贝抵扣(共<font color='red'>"+commodityInfoResponse.getData().getIntegral()+"</font>分贝，可用<font color='red'>"+format(bean.getPrice()*50) +"</font>分贝)";
        }
        tvIntegral.setText(Html.fromHtml(str));
    }

    private void srcollToBottom()
    {
        // Posting defers the scroll to a later pass of the main looper, after the panel just made
        // visible has been laid out, so FOCUS_DOWN reaches its new bottom.
        hadler.post(new Runnable() {
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    final String format(double d)
    {
        // At most two decimals and no trailing zeros: 7.5 gives "7.5" and 1500.0 gives "1500".
        return new DecimalFormat("0.##").format(d);
    }

    private void hideSoftWindow(View v)
    {
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the clicked view's window token, which the input method needs in order to close the
        // keyboard.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    private void initTimePicker() {

        // Type ALL lets the user pick both date and time; the picker starts at the current moment,
        // does not wrap, and can be dismissed.
        pvTime = new TimePickerView(this, TimePickerView.Type.ALL);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
    }
    /**
     * 格式化时间选择器选中的时间
     */
    public String getTime(Date date) {
        // Uses the same pattern as getCurentTime, so a picked time replaces the default in the
        // same format.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    public void back() {
        finish();
        // The slide pair plays as this screen closes and gives the exit animation.
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }

    @Override
    public void onBackPressed() {
        // Sends the system back key through back() so it uses the same exit animation as the
        // title-bar button.
        back();
    }


    /**
     * Null until the first item reply arrives; the layout_integral click checks for that, and the
     * other readers rely on the reply having come.
     */
    CommodityInfoResponse commodityInfoResponse;
    /**
     * 默认所有的红点都为不选中的
     */
    final void setAllDefautlToFalse(){
        // Clears every flag so the caller can then mark a single option.
        for (int i=0;i<listBean.size();i++) listBean.get(i).setIsDefault(0);
    }

    /**
     * 根据返回数据来设置默认数据
     */
    private void setFirstDefault(CommodityInfoResponse res)
    {
        // Marks the first price as default and selects it; with an empty list nothing changes and
        // selectedBean keeps its previous value.
        List<CommodityInfoResponse.DataBean.PricesBean> list = res.getData().getPrices();
        for (int i=0;i<list.size();i++){
            if (i==0){
                this.selectedBean = list.get(i);
                res.getData().getPrices().get(i).setIsDefault(1);
            }else {
                res.getData().getPrices().get(i).setIsDefault(0);
            }
        }
    }




    private void getGoodsRequest(String userId, String mcId, String goodsId)
    {
        // The waiting dialog stays up until one of the two callbacks dismisses it.
        WaitingUtils.showWaitingDailog(this);
        //集合
        RequestParams collectionParams = new RequestParams();
        collectionParams.put("userId", userId);
        collectionParams.put("mcId", mcId);
        collectionParams.put("goodsId", goodsId);
        //sign
        RequestParams signParams = new RequestParams();
        // The token goes into the body parameters, while the sign parameters hold only client
        // version and source; the query string repeats version, source and token and appends the
        // sign value returned by Utils.sortMapByKey.
        collectionParams.put("token", GlobalResponse.SP.getString("UserToken", ""));
        signParams.put("clientVersion", GlobalResponse.clientVersion);
        signParams.put("clientSource", GlobalResponse.clientSource);
        String param="";
        param+="clientVersion="+GlobalResponse.clientVersion+
                "&clientSource="+GlobalResponse.clientSource+"&token="+GlobalResponse.SP.getString("UserToken", "");
        param+="&sign="+Utils.sortMapByKey(signParams.build());
        // COMMODITY_INFO tags the reply so onGetResponseSuccess parses it as
        // CommodityInfoResponse.
        RequestManager.with(this)
                .request(GlobalResponse.URL+ "Merchant/BuyGoods"+"?"+param, collectionParams, CommodityInfoResponse.class, GlobalResponse.COMMODITY_INFO, this);

    }

    private void addGoodsOrder(String goodsId, String priceId, String userId, String Integral, String OrderPrice, String payPrice, String apointTime)
    {
        // Uses the same body, token and sign scheme as getGoodsRequest, tagged
        // COMMODITY_ADD_ORDER.
        WaitingUtils.showWaitingDailog(this);
        //集合
        RequestParams collectionParams = new RequestParams();
        collectionParams.put("goodsId", goodsId);
        collectionParams.put("priceId", priceId);
        collectionParams.put("userId", userId);
        collectionParams.put("Integral", Integral);
        collectionParams.put("OrderPrice", OrderPrice);
        collectionParams.put("payPrice", payPrice);
        // The appointment time is sent under the key appoinTime.
        collectionParams.put("appoinTime", apointTime);
        //sign
        RequestParams signParams = new RequestParams();
        collectionParams.put("token", GlobalResponse.SP.getString("UserToken", ""));
        signParams.put("clientVersion", GlobalResponse.clientVersion);
        signParams.put("clientSource", GlobalResponse.clientSource);
        String param="";
        param+="clientVersion="+GlobalResponse.clientVersion+
                "&clientSource="+GlobalResponse.clientSource+"&token="+GlobalResponse.SP.getString("UserToken", "");
        param+="&sign="+Utils.sortMapByKey(signParams.build());
        RequestManager.with(this)
                .request(GlobalResponse.URL+ "Merchant/AddGoodsOrder"+"?"+param, collectionParams, AddGoodsResponse.class, GlobalResponse.COMMODITY_ADD_ORDER, this);

    }


    private AddGoodsResponse addGoodsResponse;
    @Override
    public void onGetResponseSuccess(int requestCode, ApiResponse response) {

        // Dismissed first so the dialog closes whatever the reply holds.
        WaitingUtils.dismissWaitingDialog();
        switch (requestCode)
        {
            case GlobalResponse.COMMODITY_INFO:
                commodityInfoResponse = (CommodityInfoResponse) response;
                // Codes 990 and 991 go to Utils.judgeToken; a code other than these and 200 leads
                // to no further action.
                if (commodityInfoResponse != null && (990 == commodityInfoResponse.getHeader().getCode() || 991 == commodityInfoResponse.getHeader().getCode()))
                {
                    Utils.judgeToken(this);
                }
                else if (commodityInfoResponse != null && commodityInfoResponse.getHeader().getCode() == 200)
                {
                    if (commodityInfoResponse.getData().isResult()) {

                        // Selection is set before the adapter is built, so the grid first draws
                        // with the first option marked, and canUseIntegral gets a non-null bean.
                        setFirstDefault(commodityInfoResponse);
                        listBean = commodityInfoResponse.getData().getPrices();
                        adapter = new CommodityInfoAdapter(CommodityInfoActivity.this,listBean);
                        gridview.setAdapter(adapter);
                        canUseIntegral(selectedBean);
                        // The goods count is shown with the unit suffix appended.
                        commodityNum.setText(commodityInfoResponse.getData().getGoodsNumber()+"次");
                        commondityName.setText(commodityInfoResponse.getData().getMcName());
                        commodityDes.setText(commodityInfoResponse.getData().getGoodsDesc());

                    } else {

                        ToastUtils.showToast(CommodityInfoActivity.this, commodityInfoResponse.getHeader().getMessage().toString());
                    }
                }
                break;
            case GlobalResponse.COMMODITY_ADD_ORDER:

                addGoodsResponse = (AddGoodsResponse) response;
                if (addGoodsResponse != null && (990 == addGoodsResponse.getHeader().getCode() || 991 == addGoodsResponse.getHeader().getCode()))
                {
                    Utils.judgeToken(this);
                }
                else if (addGoodsResponse != null && addGoodsResponse.getHeader().getCode() == 200)
                {
                    if (addGoodsResponse.getData().isResult()) {

                        // With no points entered, Integer.parseInt("0") / 100 is integer 0, so the
                        // pay price equals the full price.
                        if (TextUtils.isEmpty(editIntergral.getText())) {
                            goToPayActivity(commodityInfoResponse.getData().getMcName(),
                                    merchantName,""
                                    + selectedBean.getPrice(), ""
                                    + (selectedBean.getPrice() - Integer.parseInt("0") / 100),
                                    addGoodsResponse.getData().getOrderNumber(),
                                    editIntergral.getText().toString());

                        } else {

                            // The pay price is the price minus points/100 in float arithmetic:
                            // price 30 and 1500 points give 15.0.
                            goToPayActivity(commodityInfoResponse.getData().getMcName(),
                                    merchantName, ""
                                            + selectedBean.getPrice(), ""
                                            + (Float.valueOf(String.valueOf(selectedBean.getPrice())) - Float.valueOf(editIntergral.getText().toString()) / 100),
                                    addGoodsResponse.getData().getOrderNumber(),
                                    editIntergral.getText().toString());
                        }
                    } else {

                        ToastUtils.showToast(CommodityInfoActivity.this, addGoodsResponse.getHeader().getMessage().toString());
                    }
                }
                break;
        }
    }

    @Override
    public void onGetResponseError(int requestCode, VolleyError error) {
        // Any network failure of either request closes the dialog and shows the same toast.
        WaitingUtils.dismissWaitingDialog();
        ToastUtils.showToast(CommodityInfoActivity.this, "网络请求失败");
    }

    /**
     * 获取上级传递过来的商品和商家信息
     */
    private void getIntentData()
    {
        // Runs on each onStart, so the ids are read again every time the screen becomes visible.
        Intent intent = getIntent();
        this.goodsID = intent.getStringExtra("goodsId");
        this.mcID = intent.getStringExtra("merchantId");
        this.merchantName = intent.getStringExtra("merchantName");
        //全局变量获取值
        GlobalResponse.goodsID = goodsID;
        // The ids and merchant name are also copied into static fields of GlobalResponse.
        GlobalResponse.mcID = mcID;
        GlobalResponse.merchantName = merchantName;

        // Without both a goods id and a merchant id, no request is sent and only a toast is shown.
        if (goodsID == null || mcID == null)
        {
            ToastUtils.showToast(CommodityInfoActivity.this," 商品为空");
        }
        else
        {
           getGoodsRequest(GlobalResponse.SP.getString("userId", ""),mcID,goodsID);
        }

    }

    @Override
    protected void onStart()
    {
        // Reloads the item each time the screen comes into view and clears any points left from an
        // earlier visit.
        super.onStart();
        getIntentData();
        editIntergral.setText("");
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ibtnLoginBack:
                back();
                break;

            case R.id.payButton:
                // Ignores taps until an item reply has selected a price.
                if (selectedBean == null) {
                    break;
                }
                // The order price is always the full price; only the pay price drops by points/100
                // when points are entered.
                if (TextUtils.isEmpty(editIntergral.getText())) {

                    addGoodsOrder(goodsID, "" + selectedBean
                            .getPriceId(), GlobalResponse.SP.getString("userId", ""), editIntergral.getText().toString(),
                            ""+selectedBean.getPrice(),
                            ""+selectedBean.getPrice(),
                            commodityTime.getText().toString());

                } else {
                    addGoodsOrder(goodsID, "" + selectedBean
                            .getPriceId(), GlobalResponse.SP.getString("userId", ""), editIntergral.getText().toString(),
                            ""+selectedBean.getPrice(),
                            ""+(Float.valueOf(String.valueOf(selectedBean.getPrice())) - Float.valueOf(editIntergral.getText().toString()) / 100),
                            commodityTime.getText().toString());
                }
                break;
            case R.id.commodityTime:
                pvTime.show();
                break;
            case R.id.layout_integral:
                // Hides the keyboard first so it does not cover the points panel as it opens.
                hideSoftWindow(v);
                if (commodityInfoResponse == null) {
                    break;
                }
                // The panel opens only when the reply's integral state is 1; any other value gives
                // a toast instead.
                if (commodityInfoResponse.getData().getIntegraState() == 1) {

                    // Toggles the panel and swaps the s5/s4 icon; isShow holds which state the
                    // next click switches to.
                    if (isShow) {
                        imageIntegral.setBackgroundResource(R.drawable.s5);
                        useIntergralLayout.setVisibility(View.VISIBLE);
                        srcollToBottom();
                        isShow = false;
                    } else {
                        imageIntegral.setBackgroundResource(R.drawable.s4);
                        useIntergralLayout.setVisibility(View.GONE);
                        isShow = true;
                    }
                } else {

                    ToastUtils.showToast(CommodityInfoActivity.this, "分贝已被禁用");
                }
                break;

        }

    }
}
