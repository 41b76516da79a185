/*
 * Shows one used car's detail page and lets the user pick a finance plan, down-payment share and
 * term, collect the car, and start an exchange or a purchase order. onCreate reads the car id from
 * the intent and initData sends three signed requests; each reply reaches onGetResponseSuccess, is
 * cached in a field and passed by its load type to load, which fills the views. verify rebuilds
 * the option buttons from the cached finance-options reply, and load's scheme branch looks up
 * prices for the chosen plan, share and term in the cached scheme reply. A Timer posting through
 * the Handler advances the image pager every three seconds until onDestroy cancels it, and the
 * activity registers itself in GlobalResponse while alive.
 */
package com.zenritia.lemonmarket.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.adapter.CarImgAdapter;
import com.zenritia.lemonmarket.adapter.CarInfoAdapter;
import com.zenritia.lemonmarket.adapter.CarInfoHeadAdapter;
import com.zenritia.lemonmarket.adapter.DetectionAdapter;
import com.zenritia.lemonmarket.adapter.ShopAdapter;
import com.zenritia.lemonmarket.bean.AddCarResponse;
import com.zenritia.lemonmarket.bean.AllResponse;
import com.zenritia.lemonmarket.bean.AllResponse$DataBean$ListBean;
import com.zenritia.lemonmarket.bean.CarInfoResponse;
import com.zenritia.lemonmarket.bean.CarInfoResponse$DataBean$DetailBean;
import com.zenritia.lemonmarket.bean.CarMoneyResponse;
import com.zenritia.lemonmarket.bean.DeleteCarResponse;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.bean.OrderResponse;
import com.zenritia.lemonmarket.bean.SchemeResponse;
import com.zenritia.lemonmarket.bean.VerifyCarResponse;
import com.zenritia.lemonmarket.utils.Utils;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.zenritia.lemonmarket.view.NoScrollOntouchListView;
import com.zenritia.lemonmarket.view.ObservableScrollView;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.RequestParams;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.response.ApiResponse;

/**
 * Handles its own button clicks and is passed as the ResultCallback to every RequestManager call,
 * so all network replies for this page come back through its two callback methods.
 */
public class CarInfoActivity extends BaseActivity implements View.OnClickListener, ResultCallback {
    /**
     * These view fields are filled by CarInfoActivity$$ViewInjector, which writes them directly,
     * so they must stay non-private and keep these names and types.
     */
    ViewPager vpHead;
    ImageButton ibtnBack;
    TextView tvNum01;
    TextView tvNum02;
    TextView tvName;
    ImageButton ibtnHeart;
    TextView tvDay;
    TextView tvMonth;
    TextView tvFirst;
    TextView tvDeadline;
    RadioButton num1;
    RadioButton num2;
    RadioGroup rg01;
    RadioButton ratio1;
    RadioButton ratio2;
    RadioButton ratio3;
    RadioGroup rg02;
    RadioButton deadline1;
    RadioButton deadline2;
    RadioButton deadline3;
    RadioGroup rg03;
    Button btnZhihuan;
    Button btnMaiche;
    NoScrollOntouchListView nslvCarinfo;
    NoScrollOntouchListView nslvShop;
    View vTop;
    NoScrollOntouchListView nslvCardetection;
    NoScrollOntouchListView nslvCarimg;
    ObservableScrollView svCarinfo;
    ImageButton ibtnZhishang;
    ImageButton ibtnLoginBack;
    FrameLayout flHead;
    /**
     * Number of images in the current car, set by the detail branch of load; onPageSelected
     * divides by it to turn a pager position into a 1-based image number.
     */
    int num = 0;
    /**
     * Pager position last selected or set when the detail loads.
     */
    int imgnum = 1;
    /**
     * Static, so the car id is one value shared by every instance of this activity; the last
     * instance created overwrites it for all.
     */
    static int id;
    CarInfoResponse carInfoResponse;
    private List<AllResponse$DataBean$ListBean> allList;
    private OrderResponse orderResponse;
    private CarMoneyResponse carMoneyResponse;
    private DeleteCarResponse deleteCarResponse;
    private AddCarResponse addCarResponse;
    private SchemeResponse schemeResponse;
    private AllResponse allResponse;
    private VerifyCarResponse verifyCarResponse;
    private int jinrong;
    /**
     * Current down-payment percentage and term in periods; verify resets both to 0 before choosing
     * new ones, and the buy button refuses to continue while deadline is 0.
     */
    private int firstPayPercen;
    private int deadline;
    /**
     * key fixes the nine attribute labels and their order; map receives their values from the car
     * detail, and both go to CarInfoAdapter.
     */
    private Map<String, String> map;
    private List<String> key;
    private List<CarMoneyResponse.DataBean.ListBean> list;
    /**
     * 1 when the first plan (num1) is chosen and 2 for the second (num2), matched against
     * getFinancialSchemeId in the scheme lookup.
     */
    private int financial;
    /**
     * Starts as the intent extra, is sent with the detail request, and is replaced by
     * getPayFinancialId whenever a scheme matches; orders send the latest value.
     */
    private int financialId;
    private int fukuan;
    /**
     * Drives the automatic image carousel; created in the detail branch and cancelled in
     * onDestroy.
     */
    private Timer timer;
    /**
     * Built during field initialisation on the main thread, so it is bound to the main looper and
     * handleMessage updates views on the UI thread even when the Timer thread sends the message.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Message 0 copies the listing's default prices into the views and needs
                    // carInfoResponse already set.
                    tvDay.setText(carInfoResponse.getData().getDetail().getPriceByDay() + "元");
                    tvMonth.setText(carInfoResponse.getData().getDetail().getPriceByMonth() + "元");
                    // firstMoney comes from a string here; a non-numeric first-pay value makes
                    // Float.parseFloat throw on the UI thread.
                    firstMoney = Float.parseFloat(carInfoResponse.getData().getDetail().getFirstPay());
                    tvFirst.setText(Utils.formateRate(firstMoney + "") + "万");
                    tvDeadline.setText(carInfoResponse.getData().getDetail().getPeriod() + "期");
                    tvName.setText(carInfoResponse.getData().getDetail().getCarName());
                    break;
                case 1:
                    // msg.obj holds a boxed Integer from the timer task; the cast unboxes it to
                    // the next pager position.
                    vpHead.setCurrentItem((int) msg.obj);
                    break;
            }
        }
    };
    /**
     * Down payment in the unit shown with "万"; it stays 0 until message 0 or a scheme match fills
     * it, and the exchange button does nothing while it is 0.
     */
    float firstMoney = 0;
    /**
     * True when this page is opened for an exchange: the buy button is hidden, and the value is
     * passed on to buyFragment.setPermute when the user goes to pick another car.
     */
    boolean zhihuan = false;
    /**
     * True until the user taps a plan button; while true, verify lets the listing's own proportion
     * and period decide which options are checked.
     */
    private boolean tag = true;

    /**
     * Shows the waiting dialog and sends the scheme, finance-option and detail requests without
     * waiting for any of them, so their replies can arrive in any order and load must cope with
     * either order.
     */
    private void initData() {
        WaitingUtils.showWaitingDailog(this);
        // One parameter object, signed once, serves both the scheme and the finance-options
        // requests, since they carry the same car id and client fields.
        RequestParams params01 = new RequestParams();
        params01.put("carId", "" + id);
        params01.put("clientVersion", GlobalResponse.clientVersion);
        params01.put("clientSource", GlobalResponse.clientSource);
        // Every other parameter is put before the sign is computed from the map, and sign is added
        // last, so a parameter added after this line is not covered by the sign.
        String sign01 = Utils.sortMapByKey(params01.getParams());
        params01.put("sign", sign01);
        RequestManager.getInstance(this).request(GlobalResponse.URL + "CarSource/GetAllPayFinancial", params01, SchemeResponse.class, GlobalResponse.SCHEME, this, false);
        RequestManager.getInstance(this).request(GlobalResponse.URL + "CarSource/GetPayFinancialSelectOptions", params01, CarMoneyResponse.class, GlobalResponse.CARMONEY, this, false);
        RequestParams params = new RequestParams();
        params.put("carId", "" + id);
        params.put("financialId", "" + financialId);
        String userId = GlobalResponse.SP.getString("userId", "");
        // userId and token are sent only when a user is stored as logged in; an empty userId means
        // anonymous.
        if (!"".equals(userId)) {
            params.put("userId", "" + userId);
            params.put("token", GlobalResponse.SP.getString("UserToken", ""));
        }
        params.put("clientVersion", GlobalResponse.clientVersion);
        params.put("clientSource", GlobalResponse.clientSource);
        String sign = Utils.sortMapByKey(params.getParams());
        params.put("sign", sign);
        RequestManager.getInstance(this).request(GlobalResponse.URL + "CarSource/GetCarSourceDetail", params, CarInfoResponse.class, GlobalResponse.CARINFO, this, false);
    }

    /**
     * Takes the same loadType that onGetResponseSuccess received, so each numeric case here has to
     * equal the GlobalResponse constant used for that request, or its branch never runs. Each
     * branch reads the response field cached just before it is called.
     */
    private void load(int i) {
        switch (i) {
            case 18: // car detail
                if (carInfoResponse.getData().isResult()) {
                    // An uptime of 0 is already past, so message 0 is handled as soon as the main
                    // looper reaches it, after this branch finishes.
                    handler.sendEmptyMessageAtTime(0, 0);
                    int height01 = carInfoResponse.getData().getDetail().getImages().size();
                    // Half of Integer.MAX_VALUE, trimmed down to a multiple of the image count so
                    // that position % count is 0 and the first image shows. With 5 images:
                    // 1073741823 % 5 = 3, so the pager starts at 1073741820. An empty image list
                    // makes the modulo divide by zero.
                    int m = 1073741823;
                    int firstPosition = m - m % height01;
                    vpHead.setCurrentItem(firstPosition);
                    imgnum = firstPosition;
                    // The adapter gets the image list itself; the position above is computed only
                    // from its size.
                    vpHead.setAdapter(new CarInfoHeadAdapter(this,
                            carInfoResponse.getData().getDetail().getImages()));
                    CarInfoResponse$DataBean$DetailBean
                            carDetail = carInfoResponse.getData().getDetail();
                    // Values are keyed by the same labels onCreate put in key, so a label changed
                    // in one place must change in the other.
                    map.put("行驶里程", carDetail.getMileage() + "万公里");
                    map.put("上牌时间", carDetail.getLicenseDate());
                    map.put("所在地", carDetail.getCityName());
                    map.put("排量", carDetail.getLiter());
                    map.put("车辆颜色", carDetail.getColor());
                    map.put("是否为一手车", carDetail.isIsNewCar() ? "是" : "否");
                    map.put("使用性质", carDetail.getNature());
                    map.put("车辆所有人", carDetail.getAscriptionType());
                    map.put("进口/国产", carDetail.getImported());
                    nslvCarinfo.setAdapter(new CarInfoAdapter(this, key, map));
                    // The server's collected flag seeds isCollection, which the heart button flips
                    // on each tap.
                    isCollection = carInfoResponse.getData().getDetail().isIsCollection();
                    // collected / not collected heart icon
                    if (isCollection) {
                        ibtnHeart.setImageResource(R.drawable.heart_on);
                    } else {
                        ibtnHeart.setImageResource(R.drawable.heart_off);
                    }
                    nslvShop.setAdapter(new ShopAdapter(this,
                            carInfoResponse.getData().getDetail().getDealer()));
                    // The finance options may arrive before or after the detail. Whichever of the
                    // two replies arrives second applies the listing's own plan here or in the
                    // finance-options branch, because each branch checks that the other response
                    // is already cached.
                    if (carMoneyResponse != null) {
                        if (carInfoResponse.getData().getDetail().getSchemeId() == 1) {
                            num1.setChecked(true);
                            verify(0);
                        } else {
                            num2.setChecked(true);
                            verify(1);
                        }
                        // Set after verify because verify resets these to 0 and to the first
                        // selectable options; the listing's own proportion and period then take
                        // effect.
                        firstPayPercen = carInfoResponse.getData().getDetail().getProportion();
                        deadline = carInfoResponse.getData().getDetail().getPeriod();
                    }
                    nslvCardetection.setAdapter(new DetectionAdapter(this,
                            carInfoResponse.getData().getDetail().getAssessmentReport().getAssessmentResult()));
                    CarImgAdapter carImgAdapter = new CarImgAdapter(this,
                            carInfoResponse.getData().getDetail().getImages());
                    nslvCarimg.setAdapter(carImgAdapter);
                    num = carInfoResponse.getData().getDetail().getImages().size();
                    tvNum02.setText("/" + num);
                    tvNum01.setText("1");
                    // A new Timer is created each time this branch runs; its first tick comes
                    // after 3 s and then every 3 s.
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                // Runs on the Timer's thread and only reads the current item, then
                                // hands the next position to the handler so the pager is changed
                                // on the UI thread. Any exception is swallowed, so a failed tick
                                // is skipped and the next one still runs.
                                int num = vpHead.getCurrentItem() + 1;
                                Message msg = Message.obtain();
                                msg.what = 1;
                                msg.obj = num;
                                handler.sendMessage(msg);
                            } catch (Exception e) {

                            }
                        }
                    }, 3000, 3000);
                } else {
                    // A failed detail result with header code 990 or 991 goes to Utils.judgeToken;
                    // other failure codes leave the page unfilled.
                    if (990 == carInfoResponse.getHeader().getCode() || 991 == carInfoResponse.getHeader().getCode()) {
                        Utils.judgeToken(this);
                    }
                }
                break;
            case 24: // finance options
                // Enables the order and option controls again whenever a finance-options reply
                // succeeds at the transport level, undoing what onGetResponseError disables.
                btnMaiche.setEnabled(true);
                btnZhihuan.setEnabled(true);
                num1.setEnabled(true);
                num2.setEnabled(true);
                ratio1.setEnabled(true);
                ratio2.setEnabled(true);
                ratio3.setEnabled(true);
                deadline1.setEnabled(true);
                deadline2.setEnabled(true);
                deadline3.setEnabled(true);
                // Only a header code of 200 fills list; the reply must hold at least two plans, as
                // indexes 0 and 1 are read without checks.
                if (carMoneyResponse.getHeader().getCode() == 200) {
                    list = carMoneyResponse.getData().getList();
                    num1.setText(list.get(0).getSchemeName());
                    num2.setText(list.get(1).getSchemeName());
                    if (carInfoResponse != null) {
                        if (carInfoResponse.getData().getDetail().getSchemeId() == 1) {
                            num1.setChecked(true);
                            verify(0);
                        } else {
                            num2.setChecked(true);
                            verify(1);
                        }
                        firstPayPercen = carInfoResponse.getData().getDetail().getProportion();
                        deadline = carInfoResponse.getData().getDetail().getPeriod();
                    }
                }
                break;
            // Looks up the price for the chosen plan, down-payment share and term in the cached
            // scheme reply. It runs on every option tap; if the scheme reply has not arrived or
            // its result is false, the shown prices stay as they were.
            case 25: // payment schemes
                if (schemeResponse != null) {
                    if (schemeResponse.getData().isResult()) {
                        List<SchemeResponse.DataBean.ListBean> listBeen = schemeResponse.getData().getList();
                        for (int i1 = 0; i1 < listBeen.size(); i1++) {
                            // A row matches only when all three values are equal, so after verify
                            // has reset one of them to 0 (no selectable option), no row matches.
                            if (financial == listBeen.get(i1).getFinancialSchemeId()
                                    && firstPayPercen == listBeen.get(i1).getFirstPayPercent()
                                    && deadline == listBeen.get(i1).getPeriod()) {
                                firstMoney = (float) listBeen.get(i1).getFirstPay();
                                tvFirst.setText(Utils.formateRate(firstMoney + "") + "万");
                                // Prices are rounded half-up to whole units, so 86.5 is shown as
                                // 87 and 86.4 as 86.
                                tvDay.setText(new BigDecimal(listBeen.get(i1).getPriceDate()).setScale(0, BigDecimal.ROUND_HALF_UP) + "元");
                                tvMonth.setText(new BigDecimal(listBeen.get(i1).getPriceMonth()).setScale(0, BigDecimal.ROUND_HALF_UP) + "元");
                                tvDeadline.setText(deadline + "期");
                                financialId = listBeen.get(i1).getPayFinancialId();
                                // The first matching row wins; financialId changes only on a
                                // match, so orders keep the previous id when nothing matches.
                                break;
                            }
                        }
                    }
                }
                break;
            case 26: // new order
                // The token check comes first; a code of 200 with a false result still shows the
                // server's message.
                if (990 == orderResponse.getHeader().getCode() || 991 == orderResponse.getHeader().getCode()) {
                    Utils.judgeToken(this);
                } else if (orderResponse.getHeader().getCode() == 200) {
                    if (orderResponse.getData().isResult()) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                        dialog.setMessage(orderResponse.getHeader().getMessage())
                                .setCancelable(false)
                                .setNegativeButton("知道了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Order placed: tapping the button switches the main
                                        // screen to tab 0 and closes this page through back().
                                        GlobalResponse.MAINACTVITY.setFlHome(0);
                                        GlobalResponse.MAINACTVITY.initButton(0);
                                        back();
                                    }
                                });
                        dialog.create().show();
                    } else {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                        dialog.setMessage(orderResponse.getHeader().getMessage())
                                .setCancelable(false)
                                .setPositiveButton("去选车", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Order refused: "去选车" closes this page, moves the main
                                        // screen to tab 4, finishes whichever order-related
                                        // activities are still registered, and tells buyFragment
                                        // whether an exchange was being made; "知道了" only
                                        // dismisses.
                                        back();
                                        GlobalResponse.MAINACTVITY.setFlHome(4);
                                        GlobalResponse.MAINACTVITY.initButton(4);
                                        if (GlobalResponse.INDENTACTIVITY != null) {
                                            GlobalResponse.INDENTACTIVITY.finish();
                                        }
                                        if (GlobalResponse.INDENTINFOACTIVITY != null) {
                                            GlobalResponse.INDENTINFOACTIVITY.finish();
                                        }
                                        if (GlobalResponse.SHENGXINACTIVITY != null) {
                                            GlobalResponse.SHENGXINACTIVITY.finish();
                                        }
                                        if (GlobalResponse.LEXIANGACTIVITY != null) {
                                            GlobalResponse.LEXIANGACTIVITY.finish();
                                        }
                                        GlobalResponse.MAINACTVITY.buyFragment.setPermute(zhihuan);
                                    }
                                })
                                .setNegativeButton("知道了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                        dialog.create().show();
                    }

                }
                break;
            case 44: // remove from collection
                // The icon changes only after the server confirms; isCollection was already
                // flipped when the button was tapped.
                if (990 == deleteCarResponse.getHeader().getCode() || 991 == deleteCarResponse.getHeader().getCode()) {
                    Utils.judgeToken(this);
                } else if (deleteCarResponse.getData().isResult()) {
                    Utils.showToast(this, "取消收藏");
                    ibtnHeart.setImageResource(R.drawable.heart_off);
                }
                break;
            case 43: // add to collection
                if (990 == addCarResponse.getHeader().getCode() || 991 == addCarResponse.getHeader().getCode()) {
                    Utils.judgeToken(this);
                } else if (addCarResponse.getData().isResult()) {
                    Utils.showToast(this, "收藏成功");
                    ibtnHeart.setImageResource(R.drawable.heart_on);
                }
                break;
            case 41:
                // Only stores the list from the reply.
                allList = allResponse.getData().getList();
                break;
            case 42: // order precondition check
                // Answer to CheckConditionForCreateOrder. On success, way, set when the request
                // was sent, decides whether to open the exchange form or place a purchase order
                // directly.
                if (990 == verifyCarResponse.getHeader().getCode() || 991 == verifyCarResponse.getHeader().getCode()) {
                    Utils.judgeToken(this);
                } else if (verifyCarResponse.getData().isResult()) {
                    if ("barter".equals(way)) {
                        //跳转到置换页面
                        Intent intent = new Intent(this, PermuteInfoActivity.class);
                        intent.putExtra("goodsId", id + "");
                        intent.putExtra("financialId", financialId + "");
                        intent.putExtra("firstPayPercent", firstPayPercen + "");
                        intent.putExtra("firstPayAmount", firstMoney + "");
                        // Both routes send the same car, financialId, percentage and down payment;
                        // the exchange route uses order type 2 and the purchase route 1.
                        intent.putExtra("orderTypeId", 2 + "");
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    } else if ("buy".equals(way)) {
                        RequestParams params = new RequestParams();
                        params.put("userId", "" + GlobalResponse.SP.getString("userId", ""));
                        params.put("token", GlobalResponse.SP.getString("UserToken", ""));
                        params.put("CarSourceId", id + "");
                        params.put("financialId", financialId + "");
                        params.put("firstPayPercent", firstPayPercen + "");
                        params.put("firstPayAmount", firstMoney + "");
                        params.put("orderTypeId", 1 + "");
                        params.put("clientVersion", GlobalResponse.clientVersion);
                        params.put("clientSource", GlobalResponse.clientSource);
                        String sign = Utils.sortMapByKey(params.getParams());
                        params.put("sign", sign);
                        // The reply to this AddOrder request comes back into the order branch of
                        // load.
                        RequestManager.getInstance(this).request(GlobalResponse.URL + "Order/AddOrder", params, OrderResponse.class, GlobalResponse.ORDER, this, false);
                    }


                } else {
                    // The check failed: the server's message is shown, and "去选车" opens
                    // MainActivity on tab 4 and finishes the registered order-related activities.
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage(verifyCarResponse.getHeader().getMessage()).setCancelable(false)
                            .setPositiveButton("去选车", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startActivity(new Intent(CarInfoActivity.this, MainActivity.class));
                                    overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
                                    GlobalResponse.MAINACTVITY.setFlHome(4);
                                    GlobalResponse.MAINACTVITY.initButton(4);
                                    if (GlobalResponse.INDENTACTIVITY != null) {
                                        GlobalResponse.INDENTACTIVITY.finish();
                                    }
                                    if (GlobalResponse.INDENTINFOACTIVITY != null) {
                                        GlobalResponse.INDENTINFOACTIVITY.finish();
                                    }
                                    if (GlobalResponse.SHENGXINACTIVITY != null) {
                                        GlobalResponse.SHENGXINACTIVITY.finish();
                                    }
                                    if (GlobalResponse.LEXIANGACTIVITY != null) {
                                        GlobalResponse.LEXIANGACTIVITY.finish();
                                    }
                                    GlobalResponse.MAINACTVITY.buyFragment.setPermute(zhihuan);
                                }
                            })
                            .setNegativeButton("知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    dialog.create().show();

                }
                break;
        }
    }

    /**
     * Rebuilds the share and term buttons for plan i (0 = first plan, 1 = second) from the cached
     * finance options and picks default selections. It does nothing until the finance-options
     * reply has filled list.
     */
    private void verify(int i) {
        if (list != null) {
            // Every button is enabled again first, because an earlier call may have disabled
            // options that are selectable in this plan.
            num1.setEnabled(true);
            num2.setEnabled(true);
            ratio1.setEnabled(true);
            ratio2.setEnabled(true);
            ratio3.setEnabled(true);
            deadline1.setEnabled(true);
            deadline2.setEnabled(true);
            deadline3.setEnabled(true);
            // Cleared so that a value survives only if this plan offers a selectable option for
            // it; if none is selectable the value stays 0.
            financial = 0;
            firstPayPercen = 0;
            deadline = 0;
            switch (i) {
                case 0:
                    financial = 1;
                    // The first plan needs at least three share options and two period options,
                    // since fixed indexes are read without size checks.
                    CarMoneyResponse.DataBean.ListBean money0 = list.get(0);
                    List<CarMoneyResponse.DataBean.ListBean.FirstPayPercentSelectOptionsBean> money01 = money0.getFirstPayPercentSelectOptions();
                    ratio1.setText(money01.get(0).getFirstPayPercent() + "%");
                    ratio2.setText(money01.get(1).getFirstPayPercent() + "%");
                    ratio3.setText(money01.get(2).getFirstPayPercent() + "%");
                    List<CarMoneyResponse.DataBean.ListBean.PeriodSelectOptionsBean> deadLine0 = money0.getPeriodSelectOptions();
                    // In the first plan the third term button is fixed at 12 periods and disabled,
                    // and the two option periods go to the other buttons in reverse order.
                    deadline3.setText("12期");
                    deadline3.setEnabled(false);
                    deadline2.setText(deadLine0.get(0).getPeriod() + "期");
                    deadline1.setText(deadLine0.get(1).getPeriod() + "期");
                    // Walks the share options from last to first, so the lowest-index selectable
                    // one is applied last. Options [30 off, 40 on, 50 on] check ratio3, then
                    // ratio2, and disable ratio1, leaving firstPayPercen = 40. Options past index
                    // 2 are ignored.
                    for (int j = money01.size() - 1; j >= 0; j--) {
                        if (money01.get(j).isIsSelectable()) {
                            switch (j) {
                                case 0:
                                    ratio1.setChecked(true);
                                    firstPayPercen = money01.get(0).getFirstPayPercent();
                                    break;
                                case 1:
                                    ratio2.setChecked(true);
                                    firstPayPercen = money01.get(1).getFirstPayPercent();
                                    break;
                                case 2:
                                    ratio3.setChecked(true);
                                    firstPayPercen = money01.get(2).getFirstPayPercent();
                                    break;
                            }
                        } else {
                            switch (j) {
                                case 0:
                                    ratio1.setEnabled(false);
                                    break;
                                case 1:
                                    ratio2.setEnabled(false);
                                    break;
                                case 2:
                                    ratio3.setEnabled(false);
                                    break;
                            }

                        }
                    }
                    // Walks the periods forward, so the highest-index selectable period is applied
                    // last and ends up in deadline.
                    for (int j = 0; j < deadLine0.size(); j++) {
                        if (deadLine0.get(j).isIsSelectable()) {
                            switch (j) {
                                case 0:
                                    deadline2.setChecked(true);
                                    deadline = deadLine0.get(0).getPeriod();
                                    break;
                                case 1:
                                    deadline1.setChecked(true);
                                    deadline = deadLine0.get(1).getPeriod();
                                    break;
                            }
                        } else {
                            switch (j) {
                                case 0:
                                    deadline2.setEnabled(false);
                                    break;
                                case 1:
                                    deadline1.setEnabled(false);
                                    break;
                            }
                        }
                    }
                    // While tag is true, the listing's own proportion picks the checked button:
                    // 30, 40 or 50 map to ratio1, ratio2 or ratio3 in this plan. Only the checked
                    // state changes here; load then copies the proportion into firstPayPercen.
                    if (tag && carInfoResponse != null) {
                        if (carInfoResponse.getData().getDetail().getProportion() == 30) {
                            ratio1.setChecked(true);
                        } else if (carInfoResponse.getData().getDetail().getProportion() == 40) {
                            ratio2.setChecked(true);
                        } else if (carInfoResponse.getData().getDetail().getProportion() == 50) {
                            ratio3.setChecked(true);
                        }
                    }
                    break;
                case 1:
                    // The second plan needs three share options and three period options; its
                    // percentages map one step higher (40, 50, 60) to the same three buttons
                    // below.
                    financial = 2;
                    CarMoneyResponse.DataBean.ListBean money1 = list.get(1);
                    List<CarMoneyResponse.DataBean.ListBean.FirstPayPercentSelectOptionsBean> money11 = money1.getFirstPayPercentSelectOptions();
                    ratio1.setText(money11.get(0).getFirstPayPercent() + "%");
                    ratio2.setText(money11.get(1).getFirstPayPercent() + "%");
                    ratio3.setText(money11.get(2).getFirstPayPercent() + "%");
                    List<CarMoneyResponse.DataBean.ListBean.PeriodSelectOptionsBean> deadLine1 = money1.getPeriodSelectOptions();
                    // Periods are laid out right to left: option 0 on deadline3, option 1 on
                    // deadline2, option 2 on deadline1.
                    deadline3.setText(deadLine1.get(0).getPeriod() + "期");
                    deadline2.setText(deadLine1.get(1).getPeriod() + "期");
                    deadline1.setText(deadLine1.get(2).getPeriod() + "期");

                    for (int j = money11.size() - 1; j >= 0; j--) {
                        if (money11.get(j).isIsSelectable()) {
                            switch (j) {
                                case 0:
                                    ratio1.setChecked(true);
                                    firstPayPercen = money11.get(0).getFirstPayPercent();
                                    break;
                                case 1:
                                    ratio2.setChecked(true);
                                    firstPayPercen = money11.get(1).getFirstPayPercent();
                                    break;
                                case 2:
                                    ratio3.setChecked(true);
                                    firstPayPercen = money11.get(2).getFirstPayPercent();
                                    break;
                            }
                        } else {
                            switch (j) {
                                case 0:
                                    ratio1.setEnabled(false);
                                    break;
                                case 1:
                                    ratio2.setEnabled(false);
                                    break;
                                case 2:
                                    ratio3.setEnabled(false);
                                    break;
                            }
                        }
                    }
                    for (int j = 0; j < deadLine1.size(); j++) {
                        if (deadLine1.get(j).isIsSelectable()) {
                            switch (j) {
                                case 0:
                                    deadline3.setChecked(true);
                                    deadline = deadLine1.get(0).getPeriod();
                                    break;
                                case 1:
                                    deadline2.setChecked(true);
                                    deadline = deadLine1.get(1).getPeriod();
                                    break;
                                case 2:
                                    deadline1.setChecked(true);
                                    deadline = deadLine1.get(2).getPeriod();
                                    break;
                            }
                        } else {
                            switch (j) {
                                case 0:
                                    deadline3.setEnabled(false);
                                    break;
                                case 1:
                                    deadline2.setEnabled(false);
                                    break;
                                case 2:
                                    deadline1.setEnabled(false);
                                    break;
                            }
                        }
                    }
                    if (tag && carInfoResponse != null) {
                        if (carInfoResponse.getData().getDetail().getProportion() == 40) {
                            ratio1.setChecked(true);
                        } else if (carInfoResponse.getData().getDetail().getProportion() == 50) {
                            ratio2.setChecked(true);
                        } else if (carInfoResponse.getData().getDetail().getProportion() == 60) {
                            ratio3.setChecked(true);
                        }
                    }
                    break;
            }
            // Applied for both plans while tag is true: a listing period of 36, 24 or 12 checks
            // deadline1, deadline2 or deadline3; other periods leave the loop's choice.
            if (tag && carInfoResponse != null) {
                if (carInfoResponse.getData().getDetail().getPeriod() == 36) {
                    deadline1.setChecked(true);
                } else if (carInfoResponse.getData().getDetail().getPeriod() == 24) {
                    deadline2.setChecked(true);
                } else if (carInfoResponse.getData().getDetail().getPeriod() == 12) {
                    deadline3.setChecked(true);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, which looks the views up in it.
        setContentView(R.layout.activity_car_info);
        ButterKnife.inject(this);
        // The label order set here is the row order handed to CarInfoAdapter.
        map = new HashMap<>();
        key = new ArrayList<>();
        key.add("行驶里程");
        key.add("上牌时间");
        key.add("所在地");
        key.add("排量");
        key.add("车辆颜色");
        key.add("是否为一手车");
        key.add("使用性质");
        key.add("车辆所有人");
        key.add("进口/国产");
        // Registers this instance globally so other screens can reach it; onDestroy clears it.
        GlobalResponse.CARINFOACTIVITY = this;
        // The header pager's height is 0.76 × screen width, so a 1080 px wide screen gives an 820
        // px tall pager.
        int x = getWindowManager().getDefaultDisplay().getWidth();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (x * 0.76));
        vpHead.setLayoutParams(params);
        Intent intent = getIntent();
        // Defaults: car id 0, financialId 0, and zhihuan false when the opener passes no extras.
        id = intent.getIntExtra("id", 0);
        financialId = intent.getIntExtra("financialId", 0);
        jinrong = intent.getIntExtra("jinrong", 0);
        zhihuan = intent.getBooleanExtra("zhihuan", false);
        if (zhihuan) {
            btnMaiche.setVisibility(View.GONE);
        } else {
            btnMaiche.setVisibility(View.VISIBLE);
        }
        nslvCarinfo.setFocusable(false);
        nslvShop.setFocusable(false);
        nslvCarimg.setFocusable(false);
        nslvCardetection.setFocusable(false);
        ibtnBack.setOnClickListener(this);
        ibtnLoginBack.setOnClickListener(this);
        ibtnZhishang.setOnClickListener(this);
        num1.setOnClickListener(this);
        num2.setOnClickListener(this);
        ratio1.setOnClickListener(this);
        ratio2.setOnClickListener(this);
        ratio3.setOnClickListener(this);
        deadline1.setOnClickListener(this);
        deadline2.setOnClickListener(this);
        deadline3.setOnClickListener(this);
        btnZhihuan.setOnClickListener(this);
        btnMaiche.setOnClickListener(this);
        ibtnHeart.setOnClickListener(this);
        vpHead.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                imgnum = position;
                // Shows the image number from the pager position: with 5 images, position
                // 1073741822 gives 1073741822 % 5 + 1 = 3.
                tvNum01.setText(position % num + 1 + "");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Screen height fixes two scroll thresholds: the header bar shows from one third of it and
        // the back-to-top button from 1.3 times it, so on a 1920 px screen they are 640 px and
        // 2496 px.
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        final int height = metric.heightPixels;
        svCarinfo.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(int y) {
                if (y >= height / 3) {
                    flHead.setVisibility(View.VISIBLE);
                } else {
                    flHead.setVisibility(View.GONE);
                }
                if (y >= height * 1.3) {
                    ibtnZhishang.setVisibility(View.VISIBLE);
                } else {
                    ibtnZhishang.setVisibility(View.INVISIBLE);
                }
            }
        });
        initData();
    }

    private boolean isCollection = false;

    @Override
    public void onClick(View v) {
        // An empty stored userId means no one is logged in; the collect, exchange and buy actions
        // then open LoginActivity instead.
        final String userId = GlobalResponse.SP.getString("userId", "");
        switch (v.getId()) {
            case R.id.ibtn_back:
                back();
                break;
            case R.id.ibtn_login_back:
                back();
                break;
            case R.id.ibtn_zhishang:
                svCarinfo.smoothScrollTo(0, 0);
                break;
            case R.id.ibtn_heart:
                if (!"".equals(userId)) {
                    // Taps before the detail has loaded are ignored, since the car id comes from
                    // that reply.
                    if (carInfoResponse != null) {
                        if (!isCollection) {
                            RequestParams params = new RequestParams();
                            params.put("userId", userId);
                            params.put("token", GlobalResponse.SP.getString("UserToken", ""));
                            params.put("carId", "" + carInfoResponse.getData().getDetail().getCarId());
                            params.put("clientVersion", GlobalResponse.clientVersion);
                            params.put("clientSource", GlobalResponse.clientSource);
                            String sign = Utils.sortMapByKey(params.getParams());
                            params.put("sign", sign);
                            RequestManager.getInstance(this).request(GlobalResponse.URL + "CarSource/CollectionCar", params, AddCarResponse.class, GlobalResponse.COLLECT, this, false);
                            // The flag flips as soon as the request is sent, not when it succeeds,
                            // so a failed request leaves it out of step with the icon.
                            isCollection = true;
                        } else {
                            RequestParams params = new RequestParams();
                            params.put("userId", userId);
                            params.put("token", GlobalResponse.SP.getString("UserToken", ""));
                            // The car id is also sent as the collection id when removing.
                            params.put("collectionId", "" + carInfoResponse.getData().getDetail().getCarId());
                            params.put("optionType", 0 + "");
                            params.put("clientVersion", GlobalResponse.clientVersion);
                            params.put("clientSource", GlobalResponse.clientSource);
                            String sign = Utils.sortMapByKey(params.getParams());
                            params.put("sign", sign);
                            RequestManager.getInstance(this).request(GlobalResponse.URL + "CarSource/CollectionCarDel", params, DeleteCarResponse.class, GlobalResponse.DELETECOLLECT, this, false);
                            isCollection = false;
                        }
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                break;
            case R.id.num1:
                // Picking a plan ends the listing-driven defaults (tag = false), rebuilds the
                // options for that plan and reprices it.
                num1.setChecked(true);
                tag = false;
                verify(0);
                load(25);
                break;
            case R.id.num2:
                num2.setChecked(true);
                tag = false;
                verify(1);
                load(25);
                break;
            case R.id.ratio1:
                // Drops the trailing "%" and parses the rest, so "40%" sets firstPayPercen to 40;
                // a label without a number would make parseInt throw.
                String w0 = ratio1.getText().toString();
                if (!TextUtils.isEmpty(w0)) {
                    firstPayPercen = Integer.parseInt(ratio1.getText().toString().substring(0, w0.length() - 1));
                }
                load(25);
                break;
            case R.id.ratio2:
                String w1 = ratio2.getText().toString();
                if (!TextUtils.isEmpty(w1)) {
                    firstPayPercen = Integer.parseInt(ratio2.getText().toString().substring(0, w1.length() - 1));
                }
                load(25);
                break;
            case R.id.ratio3:
                String w2 = ratio3.getText().toString();
                if (!TextUtils.isEmpty(w2)) {
                    firstPayPercen = Integer.parseInt(ratio3.getText().toString().substring(0, w2.length() - 1));
                }
                load(25);
                break;
            case R.id.deadline1:
                // Drops the trailing "期" and parses the period, so "24期" sets deadline to 24.
                String w3 = deadline1.getText().toString();
                if (!TextUtils.isEmpty(w3)) {
                    deadline = Integer.parseInt(deadline1.getText().toString().substring(0, w3.length() - 1));
                }
                load(25);
                break;
            case R.id.deadline2:
                String w4 = deadline2.getText().toString();
                if (!TextUtils.isEmpty(w4)) {
                    deadline = Integer.parseInt(deadline2.getText().toString().substring(0, w4.length() - 1));
                }
                load(25);
                break;
            case R.id.deadline3:
                String w5 = deadline3.getText().toString();
                if (!TextUtils.isEmpty(w5)) {
                    deadline = Integer.parseInt(deadline3.getText().toString().substring(0, w5.length() - 1));
                }
                load(25);
                break;
            case R.id.btn_zhihuan:
                // The exchange button does nothing until a down payment is known.
                if (0 != firstMoney) {
                    if (!"".equals(userId) && carInfoResponse != null) {
                        // Compares the stored city (default "全国") with the car's city; a mismatch
                        // asks for confirmation, and "继续" sends the same condition check.
                        if (GlobalResponse.SP.getString("city", "全国").equals(carInfoResponse.getData().getDetail().getCityName())) {
                            RequestParams params = new RequestParams();
                            params.put("UserId", userId);
                            params.put("token", GlobalResponse.SP.getString("UserToken", ""));
                            params.put("carSourceId", id + "");
                            params.put("clientVersion", GlobalResponse.clientVersion);
                            params.put("clientSource", GlobalResponse.clientSource);
                            String sign = Utils.sortMapByKey(params.getParams());
                            params.put("sign", sign);
                            RequestManager.getInstance(this).request(GlobalResponse.URL + "Order/CheckConditionForCreateOrder", params, VerifyCarResponse.class, GlobalResponse.VERIFYCAR, this, false);
                            // Remembered so the condition-check reply knows to open the exchange
                            // form.
                            way = "barter";
                        } else {
                            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                            dialog.setTitle("温馨提示：")
                                    .setMessage("您要置换的车与您自有车辆不在同一城市")
                                    .setCancelable(false)
                                    .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            RequestParams params = new RequestParams();
                                            params.put("UserId", userId);
                                            params.put("token", GlobalResponse.SP.getString("UserToken", ""));
                                            params.put("carSourceId", id + "");
                                            params.put("clientVersion", GlobalResponse.clientVersion);
                                            params.put("clientSource", GlobalResponse.clientSource);
                                            String sign = Utils.sortMapByKey(params.getParams());
                                            params.put("sign", sign);
                                            RequestManager.getInstance(CarInfoActivity.this).request(GlobalResponse.URL + "Order/CheckConditionForCreateOrder", params, VerifyCarResponse.class, GlobalResponse.VERIFYCAR, CarInfoActivity.this, false);
                                            way = "barter";
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    });
                            dialog.create().show();
                        }
                    } else {
                        startActivity(new Intent(this, LoginActivity.class));
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                }
                break;
            case R.id.btn_maiche:
                // 0 means no selectable term was found for the chosen plan, so the purchase is
                // refused with a toast.
                if (0 != deadline) {
                    if (!"".equals(userId) && carInfoResponse != null) {
                        if (GlobalResponse.SP.getString("city", "全国").equals(carInfoResponse.getData().getDetail().getCityName())) {
                            RequestParams params = new RequestParams();
                            params.put("UserId", userId);
                            params.put("token", GlobalResponse.SP.getString("UserToken", ""));
                            params.put("carSourceId", id + "");
                            params.put("clientVersion", GlobalResponse.clientVersion);
                            params.put("clientSource", GlobalResponse.clientSource);
                            String sign = Utils.sortMapByKey(params.getParams());
                            params.put("sign", sign);
                            RequestManager.getInstance(this).request(GlobalResponse.URL + "Order/CheckConditionForCreateOrder", params, VerifyCarResponse.class, GlobalResponse.VERIFYCAR, this, false);
                            // Remembered so the condition-check reply places a purchase order.
                            way = "buy";
                        } else {

                            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                            dialog.setTitle("温馨提示：")
                                    .setMessage("此车与您不在同一城市")
                                    .setCancelable(false)
                                    .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            RequestParams params = new RequestParams();
                                            params.put("UserId", userId);
                                            params.put("token", GlobalResponse.SP.getString("UserToken", ""));
                                            params.put("carSourceId", id + "");
                                            params.put("clientVersion", GlobalResponse.clientVersion);
                                            params.put("clientSource", GlobalResponse.clientSource);
                                            String sign = Utils.sortMapByKey(params.getParams());
                                            params.put("sign", sign);
                                            RequestManager.getInstance(CarInfoActivity.this).request(GlobalResponse.URL + "Order/CheckConditionForCreateOrder", params, VerifyCarResponse.class, GlobalResponse.VERIFYCAR, CarInfoActivity.this, false);
                                            way = "buy";
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    });
                            dialog.create().show();
                        }
                    } else {
                        startActivity(new Intent(this, LoginActivity.class));
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                } else {
                    Toast.makeText(this, "当前金融产品不可用", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * "barter" or "buy", set when the condition check is sent and read when its reply arrives.
     */
    String way;

    /**
     * Before closing, re-applies the main screen's current home tab to its bottom buttons when the
     * main activity is registered, then finishes with the slide-back animation.
     */
    public void back() {
        if (GlobalResponse.MAINACTVITY != null) {
            GlobalResponse.MAINACTVITY.initButton(GlobalResponse.MAINACTVITY.getFlHome());
        }
        finish();
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        GlobalResponse.CARINFOACTIVITY = null;
    }

    @Override
    public void onGetResponseError(int loadType, VolleyError error) {
        // Any failed request closes the waiting dialog; only a failed finance-options request also
        // disables the option and order controls, which a later successful reply re-enables.
        WaitingUtils.dismissWaitingDialog();
        switch (loadType) {
            case GlobalResponse.CARMONEY: // finance options failed: disable the order controls
                btnMaiche.setEnabled(false);
                btnZhihuan.setEnabled(false);
                num1.setEnabled(false);
                num2.setEnabled(false);
                ratio1.setEnabled(false);
                ratio2.setEnabled(false);
                ratio3.setEnabled(false);
                deadline1.setEnabled(false);
                deadline2.setEnabled(false);
                deadline3.setEnabled(false);
                break;
        }
    }

    @Override
    public void onGetResponseSuccess(int loadType, ApiResponse response) {
        // Dismissed on each reply, so the first of the three startup replies already closes the
        // waiting dialog.
        WaitingUtils.dismissWaitingDialog();
        switch (loadType) {
            case GlobalResponse.CARINFO:
                // Each branch caches the reply in its field before calling load, because load
                // reads the field rather than the argument.
                carInfoResponse = (CarInfoResponse) response;
                if (carInfoResponse != null) {
                    load(loadType);
                }
                break;
            case 41:
                allResponse = (AllResponse) response;
                if (allResponse != null) {
                    load(loadType);
                }
                break;
            case GlobalResponse.CARMONEY:
                carMoneyResponse = (CarMoneyResponse) response;
                if (carMoneyResponse != null) {
                    load(loadType);
                }
                break;
            case GlobalResponse.ORDER:
                orderResponse = (OrderResponse) response;
                if (orderResponse != null) {
                    load(loadType);
                }
                break;
            case GlobalResponse.DELETECOLLECT:
                deleteCarResponse = (DeleteCarResponse) response;
                if (deleteCarResponse != null) {
                    load(loadType);
                }
                break;
            case GlobalResponse.COLLECT:
                addCarResponse = (AddCarResponse) response;
                if (addCarResponse != null) {
                    load(loadType);
                }
                break;
            case GlobalResponse.SCHEME:
                // only stored; applied when the user changes an option
                schemeResponse = (SchemeResponse) response;
                break;
            case GlobalResponse.VERIFYCAR:
                verifyCarResponse = (VerifyCarResponse) response;
                if (verifyCarResponse != null) {
                    load(loadType);
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the Umeng page-tracking span that onResume starts, so the two stay paired across
        // pause and resume.
        MobclickAgent.onPageEnd("车辆详情页");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("车辆详情页");
    }
}
