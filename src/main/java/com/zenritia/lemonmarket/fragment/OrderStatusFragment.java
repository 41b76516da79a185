/*
 * Shows the details of one trade-in purchase order and lets the user cancel it. onCreate reads the
 * order id from the arguments, and initView sends the detail request, whose success callback fills
 * in the order fields, both car panels and the page title. The cancel button opens a confirmation
 * dialog. Its yes button sends the cancel request, and a successful cancel opens the cancel-reason
 * page and finishes the host activity. A public static field holds the current fragment while it
 * exists.
 */
package com.zenritia.lemonmarket.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.SubPageActivity;
import com.zenritia.lemonmarket.entity.Check;
import com.zenritia.lemonmarket.entity.car.DataEntity;
import com.zenritia.lemonmarket.entity.car.Header;
import com.zenritia.lemonmarket.entity.car.OrderStatusEntity;
import com.zenritia.lemonmarket.fragment.modify.CancelReasonFragment;
import com.zenritia.lemonmarket.net.CallBack1;
import com.zenritia.lemonmarket.net.Network;
import com.zenritia.lemonmarket.util.D;
import com.zenritia.lemonmarket.widgets.WinToast;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

public class OrderStatusFragment extends BaseFragment {
    /**
     * Set to the most recently created fragment in onCreate; cleared in onDestroy if it still holds that fragment.
     */
    public static OrderStatusFragment instance = null;
    //订单号
    @ViewInject(R.id.order_status_NO)
    private TextView orderNO;
    //创建时间
    @ViewInject(R.id.order_status_submit_time)
    private TextView orderSubmitTime;
    //状态
    @ViewInject(R.id.order_status_status)
    private TextView orderStatusTv;
    //提交按钮
    @ViewInject(R.id.replacement_submitBtn)
    private TextView submitBtn;
    //运营车型
    @ViewInject(R.id.order_status_models)
    private TextView orderStatusModels;
    //上牌时间
    @ViewInject(R.id.order_status_plate_time)
    private TextView orderStatusPlateTime;
    //公里数
    @ViewInject(R.id.order_status_kilometers)
    private TextView orderStatusKilometers;
    //所在地
    @ViewInject(R.id.order_status_place)
    private TextView orderStatusPlace;
    //计价价格
    @ViewInject(R.id.order_status_price)
    private TextView orderStatusPrice;
    //每月租金
    @ViewInject(R.id.order_status_month)
    private TextView orderStatusMonth;
    //选购车型
    @ViewInject(R.id.order_status_models_me)
    private TextView orderStatusModelsMe;
    //上牌时间
    @ViewInject(R.id.order_status_plate_time_me)
    private TextView orderStatusPlateTimeMe;
    //公里数
    @ViewInject(R.id.order_status_kilometers_me)
    private TextView orderStatusKilometersMe;
    //所在地
    @ViewInject(R.id.order_status_place_me)
    private TextView orderStatusPlaceMe;
    //月供首付比例
    @ViewInject(R.id.order_status_ratio)
    private TextView orderStatusPRatio;
    //期数
    @ViewInject(R.id.order_status_stages)
    private TextView orderStatusStages;
    /**
     * Kept in a field so the button listeners created in showDialog_Layout can dismiss the dialog
     * that show() returned.
     */
    AlertDialog alertDialog;
    /**
     * Order id from the arguments, sent as the id parameter of both the detail request and the
     * cancel request.
     */
    private String  mId;
    /**
     * Status label derived in the detail callback; it stays null until that callback has run.
     */
    private String  status;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance=this;
        // getArguments() returns null when no Bundle was set, so the fragment must be created with
        // arguments; a Bundle without an id key leaves mId null.
        mId = getArguments().getString("id");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check stops an older fragment being destroyed from clearing a newer
        // fragment that has already replaced instance.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_order_status;
    }

    @Override
    protected void initView() {
        super.initView();
        doNetWork();
        // If the detail callback has not run yet, status is still null here; doSuccess calls
        // setTitleText again with the derived label.
        setTitleText(status);
    }
    @OnClick(R.id.replacement_submitBtn)
    private void submit(View view){
        // Cancelling always goes through the confirmation dialog instead of sending the request
        // directly.
        showDialog_Layout(mActivity,mId);
    }

    //秒级时间戳转为 yyyy-MM-dd HH:mm:ss
    public static String getDateToString(long milSecond) {
        // The input is in seconds, so it is scaled by 1000 to milliseconds; for example, 86400
        // becomes 86,400,000 ms, one day after the epoch, formatted in the device's default time
        // zone.
        Date date = new Date(milSecond * 1000);
        SimpleDateFormat sf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sf1.format(date);
    }
    //获取年月
    public static String getMonthToString(long milSecond) {
        Date date = new Date(milSecond * 1000);
        // Uses the same seconds-to-milliseconds scaling but keeps only the year and month, as
        // needed for the registration dates.
        SimpleDateFormat sf1 = new SimpleDateFormat("yyyy年MM月");
        return sf1.format(date);
    }
    public void showDialog_Layout(Context context, final String id) {
        Log.e("-------------",id);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.cancle_order_dilog, null);
        Button yes = (Button)view.findViewById(R.id.dilog_yes);
        Button no = (Button) view.findViewById(R.id.dilog_no);
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        // Not cancelable, so back or an outside touch does not close it; only the two buttons
        // dismiss it.
        alert.setCancelable(false);
        alert.setTitle(null);//设置标题
        alert.setView(view);//这里设置自定义的对话框布局
        // show() builds and displays the dialog in one step; the listeners attached below read the
        // field when they are clicked.
        alertDialog = alert.show();
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel request is sent first, then the dialog closes; the outcome is handled
                // in networkCancelReplacement's callback.
                networkCancelReplacement(id);
                alertDialog.dismiss();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }
    private void doNetWork() {
        Map<String, String> params = new TreeMap<>();
        params.put("id", mId);
        Network.getRequest("user/getBuyReplacement", params, new CallBack1<OrderStatusEntity>(mActivity) {
            @Override
            public void doSuccess(OrderStatusEntity entity) {
                // A null entity leaves every field unchanged. Times, mileage, price and ratio
                // arrive as numeric strings, and a non-numeric one makes its parse call throw
                // NumberFormatException, which leaves the later fields unset. Mileage uses integer
                // division, so 35000 shows as 3; the price is divided as a float, so 125000 shows
                // as 12.5; the ratio is scaled by 100 and truncated, so 0.25 shows as 25%.
                if (entity != null) {
                    //订单号
                    orderNO.setText("订单号："+entity.list.getOrder_number());
                    //创建时间
                    orderSubmitTime.setText("提交时间："+getDateToString(Long.parseLong(entity.list.getAddtime())));
                    //订单状态
                    if (entity.list.getStatus()==null){
                        // Status codes map as follows: null or any value other than 1, 2 or 3
                        // shows as processing, 1 as terminated, 2 as successful and 3 as cancelled
                        // by the user.
                        status= "订单处理中";
                    }else if (entity.list.getStatus().equals("1")){
                        status= "交易终止";
                    }else if (entity.list.getStatus().equals("2")){
                        status = "交易成功";
                    }else if (entity.list.getStatus().equals("3")){
                        status= "用户取消";
                    }else{
                        status= "订单处理中";
                    }
                    orderStatusTv.setText(status);
                    // The page title mirrors the status label, so it updates once the response
                    // arrives.
                    setTitleText(status);
                    //名称
                    orderStatusModels.setText(entity.list.like_car.getName());
                    //上牌时间
                    orderStatusPlateTime.setText(getMonthToString(Long.parseLong(entity.list.like_car.getReg_date()))+"上牌");
                    //公里数
                    orderStatusKilometers.setText(Integer.parseInt(entity.list.like_car.getMileage())/10000+"万公里");
                    //所在地
                    orderStatusPlace.setText(entity.list.like_car.getCity());
                    //计价价格
                    orderStatusPrice.setText("¥"+Float.parseFloat(entity.list.like_car.getEvaluating_price())/10000+"万");
                    //每月租金
                    orderStatusMonth.setText("¥"+entity.list.like_car.getPrice_month()+"元");

                    //名称
                    orderStatusModelsMe.setText(entity.list.replacement_car.getName());
                    //上牌时间
                    orderStatusPlateTimeMe.setText(getMonthToString(Long.parseLong(entity.list.replacement_car.getReg_date()))+"上牌");
                    //公里数
                    orderStatusKilometersMe.setText(Integer.parseInt(entity.list.replacement_car.getMileage())/10000+"万公里");
                    //所在地
                    orderStatusPlaceMe.setText(entity.list.replacement_car.getCity());
                    //首付比例
                    orderStatusPRatio.setText((int) (Float.parseFloat(entity.list.replacement_car.getRatio())*100)+"%");
                    //期数
                    orderStatusStages.setText(entity.list.replacement_car.getTotalnumberofmonths()+"期");
                }
            }

            @Override
            public void doFailure(Header entity) {
                // Shows the server's failure message in a toast.
                WinToast.toast(mActivity, entity.getMessage());
            }
        });
    }

    public void networkCancelReplacement(final String id) {
        Map<String, String> params = new TreeMap<>();
        params.put("id", ""+id);
        Network.getRequest("user/cancelBuyReplacement", params, new CallBack1<DataEntity>(mActivity) {
            @Override
            public void doSuccess(DataEntity entity) {
                // Any non-null response counts as a successful cancel; only a null one is logged
                // as bad data.
                if (entity != null) {
                    Check check = new Check();
                    check.setOrderId(""+id);
                    check.setOrder_type("4");
                    // Opens the cancel-reason page, then finishes the host activity so that back
                    // does not return to the cancelled order.
                    SubPageActivity.launch(mActivity, CancelReasonFragment.class.getName());
                    mActivity.finish();
                } else {
                    D.debug("callback data error");
                }
            }

            @Override
            public void doFailure(Header entity) {
                // Only shows a toast when a failure header is present.
                if (entity!=null)
                WinToast.toast(mActivity, ""+entity.getMessage());
            }
        });
    }
}
