/*
 * Drives the sell-a-car form: city, car model, licence date, mileage and phone, plus a submit
 * button that posts a sell order. initData decides how the form starts. When
 * GlobalResponse.MYCARFLAG is set and a userId is stored, it requests the user's garage list,
 * locks the pickers, and onGetResponseSuccess fills the form from the first car. Otherwise it
 * copies a pending GlobalResponse.BEAN into the fields or just unlocks the pickers. The licence
 * date comes from three WheelViews that getDataPick inflates into llData, and closeLL removes them
 * again on most other interactions. Submitting checks all five fields, signs the parameters and
 * sends them through RequestManager with this fragment as the ResultCallback. The reply appears in
 * a dialog whose button switches MainActivity to the home or mine tab, depending on
 * GlobalResponse.VOIDMYCAR.
 */
package com.zenritia.lemonmarket.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.MainActivity;
import com.zenritia.lemonmarket.activitys.MyCarActivity;
import com.zenritia.lemonmarket.bean.AssessResponse$DataBean$DetailBean;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.bean.MyCarResponse;
import com.zenritia.lemonmarket.bean.SellResponse;
import com.zenritia.lemonmarket.popupwindow.BrandCommonWindow;
import com.zenritia.lemonmarket.popupwindow.CityWindow;
import com.zenritia.lemonmarket.utils.Utils;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.zenritia.lemonmarket.view.wheelview.OnWheelScrollListener;
import com.zenritia.lemonmarket.view.wheelview.WheelView;
import com.zenritia.lemonmarket.view.wheelview.adapter.NumericWheelAdapter;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;

import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.RequestParams;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.response.ApiResponse;

/**
 * 卖车首页
 */
public class SellFragment extends BaseFragment implements View.OnClickListener, View.OnFocusChangeListener, ResultCallback, View.OnTouchListener {
    /**
     * Bound by SellFragment$$ViewInjector during onCreateView and set back to null by
     * ButterKnife.reset in onDestroyView, so none of these may be touched outside that span.
     */
    ImageView vpSell;
    TextView tvSell;
    TextView tvCity;
    FrameLayout flCity;
    TextView tvCar;
    FrameLayout flBrand;
    TextView tvTime;
    FrameLayout flTime;
    EditText tvMileage;
    EditText tvPhone;
    LinearLayout llPhoone;
    FrameLayout flHead;
    LinearLayout llData;
    ScrollView svSell;
    Button btnSubmit;
    TextView tvMonad;
    /**
     * The inflated layout is kept across onDestroyView and onCreateView, so the same view tree,
     * with its entered text, is returned each time the fragment's view is recreated.
     */
    private View view;
    /**
     * carId and cityId are sent as UserCarTrimId and UserCarCityId on submit. They stay 0 until
     * setCarId or setCityId stores a value, and editing the form text never changes them.
     */
    private int carId;
    private int cityId;
    /**
     * First car of the garage reply. Its ID is sent as MyGarageId when submitting in garage mode.
     * It is null until a MYCAR reply with a non-zero total arrives.
     */
    private MyCarResponse.DataBean.ListBean listBean;

    public SellFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate only on first use; later creations reuse the cached tree.
        if (view == null) {
            view = View.inflate(mActivity, R.layout.fragment_sell, null);

        }
        // A reused view can still be attached to the container from the previous creation. A View
        // may have only one parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup)
                view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Injection runs on every creation because onDestroyView resets the fields to null.
        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDataPick inflates the wheel layout with this inflater, so it must be set before any
        // date picker can be opened.
        inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // closeLL clears any picker left in the reused llData. initView then wires the listeners
        // before initData may start a request whose reply writes into these views.
        closeLL();//初始化线性布局
        initView();
        initData();//初始化数据
    }

    protected void initData() {
        // An empty userId means nobody is logged in. It also sends control to the final else
        // branch even when MYCARFLAG is set: MYCARFLAG true with userId "" just unlocks the
        // pickers.
        String userId = GlobalResponse.SP.getString("userId", "");
        if (GlobalResponse.MYCARFLAG && !"".equals(userId)) {//判断是否从我的车库进来
            RequestParams requestParams = new RequestParams();
            requestParams.put("userId", userId);
            requestParams.put("token", GlobalResponse.SP.getString("UserToken", ""));
            requestParams.put("clientVersion", GlobalResponse.clientVersion);
            requestParams.put("clientSource", GlobalResponse.clientSource);
            // The signature covers only the params present at this point, so sign must be the last
            // key added.
            String sign = Utils.sortMapByKey(requestParams.getParams());
            requestParams.put("sign", sign);
            // The reply arrives in onGetResponseSuccess under action GlobalResponse.MYCAR. The six
            // controls below stay disabled until that handler or onGetResponseError decides
            // whether to unlock them.
            RequestManager.getInstance(mActivity).request(GlobalResponse.URL + "MyGarage/GetMyGaragesList", requestParams, MyCarResponse.class, GlobalResponse.MYCAR, this, false);
            //从我的车库进来的时候设置按钮不可点击
            tvCity.setEnabled(false);
            tvTime.setEnabled(false);
            tvCar.setEnabled(false);
            flCity.setEnabled(false);
            flBrand.setEnabled(false);
            flTime.setEnabled(false);
        } else if (!GlobalResponse.MYCARFLAG && GlobalResponse.BEAN != null) {//判断是否从车款进来
            AssessResponse$DataBean$DetailBean bean = GlobalResponse.BEAN;
            tvCar.setText(bean.getCarName());
            tvPhone.setText(GlobalResponse.SP.getString("phone", ""));
            tvCity.setText(bean.getCityName());
            tvMileage.setText(bean.getMileage() + "");
            tvTime.setText(bean.getLicenseDate());
            this.setCarId(bean.getTrimId());
            this.setCityId(bean.getCityId());
            GlobalResponse.BEAN = null;
            enablePickers();
        } else {
            //初始化按钮可以点击
            enablePickers();
        }
    }

    /**
     * Re-enables the six controls that initData disables in garage mode.
     */
    private void enablePickers() {
        tvCity.setEnabled(true);
        tvTime.setEnabled(true);
        tvCar.setEnabled(true);
        flCity.setEnabled(true);
        flBrand.setEnabled(true);
        flTime.setEnabled(true);
    }

    /**
     * Removes the date-wheel view from llData, so at most one picker is ever attached. An empty
     * llData is left alone. Any exception, such as llData still being null before injection, is
     * swallowed.
     */
    private void closeLL() {
        //关闭粘贴布局
        try {
            if (llData.getChildCount() != 0) {
                llData.removeAllViews();
            }
        } catch (Exception e) {
        }
    }

    protected void initView() {
        //实现输入框小数点的限制
        tvMileage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text shows the tvMonad unit label, and empty text hides it.
                String t = tvMileage.getText().toString();
                if (t.length() != 0) {
                    tvMonad.setVisibility(View.VISIBLE);
                    // A leading dot clears the field. setText re-enters this watcher with empty
                    // text, which then hides tvMonad. Example: typing "." first leaves "".
                    if (t.indexOf(".") == 0) {
                        tvMileage.setText("");
                    } else if (t.indexOf(".") > 0 && t.indexOf(".", t.indexOf(".") + 1) > 0) {
                        // A second dot drops the last character and moves the cursor to the end.
                        // Because setText re-enters the watcher, trimming repeats until one dot is
                        // left, e.g. "12.5." becomes "12.5".
                        tvMileage.setText(tvMileage.getText().toString().substring(0, tvMileage.getText().toString().length() - 1));
                        tvMileage.setSelection(tvMileage.getText().toString().length());
                    }
                } else {
                    tvMonad.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //按钮的点击事件，焦点事件，触摸事件的监听
        flBrand.setOnClickListener(this);
        // Clicks on the two EditTexts and touches on the ScrollView only dismiss the date picker
        // (touches also hide the keyboard). The focus listeners record which EditText closeKey
        // must unfocus.
        flCity.setOnClickListener(this);
        flTime.setOnClickListener(this);
        tvMileage.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        tvPhone.setOnClickListener(this);
        tvMileage.setOnFocusChangeListener(this);
        tvPhone.setOnFocusChangeListener(this);
        svSell.setOnTouchListener(this);
        //设置卖车提示语句中的  人数等
        ForegroundColorSpan red = new ForegroundColorSpan(getResources().getColor(R.color.red_theme));
        ForegroundColorSpan gray = new ForegroundColorSpan(getResources().getColor(R.color.tv_gray));
        // Span ends are exclusive indices into this 16-character string: 0 to 2 colours "已经" red,
        // 3 to 9 colours "167784" gray, and 10 to 16 colours "车主提交信息" red. "有" and "位" keep the
        // TextView's own colour.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("已经有167784位车主提交信息");
        spannableStringBuilder.setSpan(red, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(gray, 3, 9, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_theme)), 10, 16, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvSell.setText(spannableStringBuilder);
        load();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs when the fragment is shown again after being hidden. The form is wiped and scrolled
        // to the top, then initData refills it or unlocks the pickers. carId and cityId keep their
        // last values.
        if (hidden == false) {
            //重置卖车页面
            tvCity.setText("");
            tvMileage.setText("");
            tvPhone.setText("");
            tvTime.setText("");
            tvCar.setText("");
            svSell.smoothScrollTo(0, 0);
            initData();//重新初始化数据
            closeLL();
        }
    }

    private void load() {
        // RGB_565 uses half the memory per pixel of ARGB_8888 for this banner, at the cost of
        // transparency.
        Picasso.with(mActivity).load(R.drawable.sell2).config(Bitmap.Config.RGB_565).into(vpSell);//加载图片
    }

    //重置城市按钮
    public void setCity(String city) {
        // Changes only the shown city text. The id that submit sends comes from setCityId.
        tvCity.setText(city);
    }

    //重置品牌型号按钮
    public void setCar(String car) {
        tvCar.setText(car);
    }

    //存储车辆Id
    public void setCarId(int carId) {
        // The stored ids are what submit sends. Nothing here checks that they match the texts set
        // through setCity and setCar.
        this.carId = carId;
    }

    //存储城市Id
    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    @Override
    public void onClick(View v) {
        // The city, brand and time branches each close the date picker and the keyboard before
        // opening their own input, so only one of these aids is shown at a time.
        switch (v.getId()) {
            case R.id.fl_city://点击此区域弹出城市选择窗口
                CityWindow cityWindow = new CityWindow(this, mActivity, flHead, "sell");
                cityWindow.showView();
                closeLL();
                closeKey();
                break;
            case R.id.fl_brand://点击此区域弹出品牌选择窗口
                BrandCommonWindow brandAssessWindow = new BrandCommonWindow(this, mActivity, flHead, "sell");
                brandAssessWindow.showView();
                closeLL();
                closeKey();
                break;
            case R.id.tv_time:
            case R.id.fl_time://点击此区域弹出时间选择窗口
                closeKey();
                closeLL();
                // closeLL has just run, so llData holds only this freshly built picker. Its wheels
                // start at today's date, and each finished scroll writes the chosen date into
                // tvTime.
                dataPick = getDataPick();
                llData.addView(dataPick);
                break;
            case R.id.tv_phone://点击输入框弹出键盘
            case R.id.tv_mileage://点击输入框弹出键盘
                //关闭线性布局
                closeLL();
                break;
            case R.id.btn_submit://点击提交按钮
                // All five texts must be non-empty and the phone must pass Utils.isMobiPhoneNum
                // before anything is sent. Otherwise a toast is shown and no request goes out.
                String city = tvCity.getText().toString();//获取城市
                String time = tvTime.getText().toString();//获取时间
                String mileage = tvMileage.getText().toString();//获取里程
                String car = tvCar.getText().toString();//获取车款
                String phone = tvPhone.getText().toString();//获取手机号码
                //判断所有项是否填写
                if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(time) && !TextUtils.isEmpty(mileage) && !TextUtils.isEmpty(car) && !TextUtils.isEmpty(phone)) {
                    //判断手机号码是否合法
                    if (Utils.isMobiPhoneNum(phone)) {
                        //获取保存的userId
                        String userId = GlobalResponse.SP.getString("userId", "");
                        // Logged in: the order is tied to UserId and the stored token, and the
                        // typed phone is not sent. Not logged in: the typed phone goes as PhoneNo
                        // instead.
                        if (!"".equals(userId)) {//用户已登陆的时候点击网络请求
                            RequestParams requestParams = new RequestParams();
                            requestParams.put("UserId", userId);
                            requestParams.put("token", GlobalResponse.SP.getString("UserToken", ""));
                            requestParams.put("orderTypeId", "4");//orderTypeId:4,卖车订单
                            requestParams.put("UserCarMileage", mileage);
                            requestParams.put("UserCarLicenseDate", time);
                            // carId and cityId come from the setters, not from the shown texts. If
                            // nothing was stored, both go out as "0".
                            requestParams.put("UserCarTrimId", String.valueOf(carId));
                            requestParams.put("UserCarCityId", String.valueOf(cityId));
                            // MyGarageId is added only in garage mode after a MYCAR reply has set
                            // listBean. The userId test repeats the enclosing check and is always
                            // true here.
                            if (GlobalResponse.MYCARFLAG && !"".equals(userId) && listBean != null) {//当选择我的车库中的车时进入
                                requestParams.put("MyGarageId", listBean.getID() + "");
                            }
                            requestParams.put("clientVersion", GlobalResponse.clientVersion);
                            requestParams.put("clientSource", GlobalResponse.clientSource);
                            //按参数排序生成签名
                            String sign = Utils.sortMapByKey(requestParams.getParams());
                            // sign is put after being computed over every other parameter, so it
                            // is not part of its own input.
                            requestParams.put("sign", sign);
                            //发送网络请求
                            RequestManager.getInstance(mActivity).request(GlobalResponse.URL + "Order/AddOrder", requestParams, SellResponse.class, GlobalResponse.SELL, this, false);
                        } else {//用户未登陆的时候进入
                            RequestParams requestParams = new RequestParams();
                            requestParams.put("PhoneNo", phone);
                            requestParams.put("orderTypeId", "4");//orderTypeId:4,卖车订单
                            requestParams.put("UserCarMileage", mileage);
                            requestParams.put("UserCarLicenseDate", time);
                            requestParams.put("UserCarTrimId", String.valueOf(carId));
                            requestParams.put("UserCarCityId", String.valueOf(cityId));
                            requestParams.put("clientVersion", GlobalResponse.clientVersion);
                            requestParams.put("clientSource", GlobalResponse.clientSource);
                            //按参数排序生成签名
                            String sign = Utils.sortMapByKey(requestParams.getParams());
                            requestParams.put("sign", sign);
                            //发送网络请求
                            RequestManager.getInstance(mActivity).request(GlobalResponse.URL + "Order/AddOrder", requestParams, SellResponse.class, GlobalResponse.SELL, this, false);
                        }
                        // Shown after the request is queued. onGetResponseSuccess and
                        // onGetResponseError both dismiss it.
                        WaitingUtils.showWaitingDailog(mActivity);
                        closeKey();
                        closeLL();
                    } else {
                        Toast.makeText(mActivity, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mActivity, "信息不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Used only by getDataPick; assigned in onActivityCreated.
     */
    private LayoutInflater inflater;
    private View timeView;
    /**
     * Latest date-picker view (the same object as timeView), rebuilt each time the time area is
     * clicked.
     */
    private View dataPick;
    /**
     * The current three wheels. getDataPick replaces them on each call, and scrollListener reads
     * these fields, so it follows the newest picker.
     */
    WheelView year, month, day;
    /**
     * Defaults only. getDataPick overwrites all three with today's date, keeping mMonth 0-based as
     * Calendar.MONTH returns it.
     */
    private int mYear = 2016;
    private int mMonth = 0;
    private int mDay = 1;

    //实现年月日时间选取选择
    private View getDataPick() {
        // The local int year shadows the WheelView field year, which is why the wheel is reached
        // through this.year below.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DATE);
        timeView = inflater.inflate(R.layout.wheel_time, null);
        this.year = (WheelView) timeView.findViewById(R.id.year);
        // The year wheel runs from 1950 to the current year, so item index = year - 1950; e.g.
        // 1980 is item 30.
        NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(mActivity, 1950, year);
        numericWheelAdapter1.setLabel("");
        this.year.setViewAdapter(numericWheelAdapter1);
        // Cyclic wheels wrap around, so scrolling past the current year lands on 1950.
        this.year.setCyclic(true);
        this.year.addScrollingListener(scrollListener);

        month = (WheelView) timeView.findViewById(R.id.month);
        // Months 1 to 12, shown as two digits; item index = month - 1.
        NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(mActivity, 1, 12, "%02d");
        numericWheelAdapter2.setLabel("");
        this.month.setViewAdapter(numericWheelAdapter2);
        this.month.setCyclic(true);
        this.month.addScrollingListener(scrollListener);

        day = (WheelView) timeView.findViewById(R.id.day);
        // initDay sets the adapter on day, so day must be assigned just before this call. The
        // range comes from getDay for today's year and month.
        initDay(mYear, mMonth + 1);
        day.setCyclic(true);
        day.addScrollingListener(scrollListener);
        this.year.setVisibleItems(7);//设置内容显示条目
        this.month.setVisibleItems(7);
        this.day.setVisibleItems(7);
        // Preselects today. Calendar.MONTH is 0-based, so mMonth + 1 - 1 equals mMonth; e.g. March
        // gives MONTH 2, item 2, shown as "03".
        this.year.setCurrentItem(mYear - 1950);
        this.month.setCurrentItem(mMonth + 1 - 1);
        this.day.setCurrentItem(mDay - 1);
        return timeView;
    }

    //监听wheel的滚动
    OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // Item indices are turned back into values with the same offsets the adapters use:
            // year + 1950, month + 1, day + 1.
            int n_year = year.getCurrentItem() + 1950;//获取年份
            int n_month = month.getCurrentItem() + 1;//获取月份
            int n_day = day.getCurrentItem() + 1;//获取日期
            // The day adapter is rebuilt for the chosen month, and a selected day past its end is
            // moved to the last day. E.g. day 31, then scrolling to February 2021, gives maxDay 28
            // and item 27, shown as "02月28日".
            initDay(n_year, n_month);
            int maxDay = getDay(n_year, n_month);
            if (n_day > maxDay) {
                day.setCurrentItem(maxDay - 1);
            }
            //滑动的同时格式化时间显示输出
            String data = "" + (year.getCurrentItem() + 1950) + "年" + (month.getCurrentItem() + 1 < 10 ? "0" + (month.getCurrentItem() + 1) : month.getCurrentItem() + 1) + "月"
                    + (day.getCurrentItem() + 1 < 10 ? "0" + (day.getCurrentItem() + 1) : day.getCurrentItem() + 1) + "日";
            // tvTime gets text such as "2021年02月28日", with month and day padded to two digits.
            // That exact text is what submit sends as UserCarLicenseDate.
            tvTime.setText(data);
        }
    };

    /**
     * Returns the number of days in a 1-based month. Any year divisible by 4 counts as leap, so
     * February 2020 has 29 days and February 2021 has 28. The seven listed months get 31 days, and
     * every other month gets 30.
     */
    private int getDay(int year, int month) {
        int day;
        boolean flag;
        switch (year % 4) {
            case 0:
                flag = true;
                break;
            default:
                flag = false;
                break;
        }
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 2:
                day = flag ? 29 : 28;
                break;
            default:
                day = 30;
                break;
        }
        return day;
    }

    final void initDay(int arg1, int arg2) {
        // Replaces the day wheel's adapter with 1 to getDay(arg1, arg2), padded to two digits,
        // where arg1 is the year and arg2 the 1-based month.
        NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(mActivity, 1, getDay(arg1, arg2), "%02d");
        numericWheelAdapter.setLabel("");
        day.setViewAdapter(numericWheelAdapter);
    }

    @Override
    public void onGetResponseSuccess(int action, ApiResponse response) {
        // Dismissed before the action is examined, so it closes on any successful reply.
        WaitingUtils.dismissWaitingDialog();
        switch (action) {
            case GlobalResponse.SELL:
                // A null reply is ignored. Header codes 990 and 991 go to Utils.judgeToken, and
                // any other code shows the server message in a dialog.
                SellResponse sellResponse = (SellResponse) response;
                if (sellResponse != null) {
                    //判断是否过期,过期则重新登陆
                    if (990 == sellResponse.getHeader().getCode() || 991 == sellResponse.getHeader().getCode()) {
                        Utils.judgeToken(mActivity);
                    } else {
                        // The form is wiped only when the server reports a true result. The dialog
                        // is shown either way.
                        if (sellResponse.getData().isResult()) {
                            tvCar.setText("");
                            tvPhone.setText("");
                            tvCity.setText("");
                            tvMileage.setText("");
                            tvTime.setText("");
                        }
                        // Not cancelable, so the dialog can only be closed with its button, which
                        // always runs the navigation below.
                        AlertDialog.Builder abuilder = new AlertDialog.Builder(mActivity);
                        abuilder.setMessage(sellResponse.getHeader().getMessage()).setCancelable(false).setNegativeButton("知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // VOIDMYCAR false: switch the main screen to homeFragment (button
                                // 0) and leave garage mode. VOIDMYCAR true: start MyCarActivity,
                                // switch to mineFragment (button 3) and clear both flags. Each
                                // hide and each add or show is committed as its own transaction.
                                if (!GlobalResponse.VOIDMYCAR) {
                                    if (!MainActivity.homeFragment.isAdded()) {
                                        // The isAdded check decides whether homeFragment still has
                                        // to be placed into fl_home. baseFragment is
                                        // then pointed at it so the next switch starts from the
                                        // tab shown now.
                                        GlobalResponse.MAINACTVITY.getSupportFragmentManager().beginTransaction().hide(GlobalResponse.MAINACTVITY.baseFragment).commit();
                                        GlobalResponse.MAINACTVITY.getSupportFragmentManager().beginTransaction().add(R.id.fl_home, MainActivity.homeFragment).commit();
                                    } else {
                                        GlobalResponse.MAINACTVITY.getSupportFragmentManager().beginTransaction().hide(GlobalResponse.MAINACTVITY.baseFragment).commit();
                                        GlobalResponse.MAINACTVITY.getSupportFragmentManager().beginTransaction().show(MainActivity.homeFragment).commit();
                                    }
                                    GlobalResponse.MAINACTVITY.baseFragment = MainActivity.homeFragment;
                                    GlobalResponse.MAINACTVITY.initButton(0);
                                    //重置从我的车库进入的标记
                                    GlobalResponse.MYCARFLAG = false;
                                } else {
                                    startActivity(new Intent(mActivity, MyCarActivity.class));
                                    mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                                    if (!MainActivity.mineFragment.isAdded()) {
                                        GlobalResponse.MAINACTVITY.getSupportFragmentManager().beginTransaction().hide(GlobalResponse.MAINACTVITY.baseFragment).commit();
                                        GlobalResponse.MAINACTVITY.getSupportFragmentManager().beginTransaction().add(R.id.fl_home, MainActivity.mineFragment).commit();
                                    } else {
                                        GlobalResponse.MAINACTVITY.getSupportFragmentManager().beginTransaction().hide(GlobalResponse.MAINACTVITY.baseFragment).commit();
                                        GlobalResponse.MAINACTVITY.getSupportFragmentManager().beginTransaction().show(MainActivity.mineFragment).commit();
                                    }
                                    GlobalResponse.MAINACTVITY.baseFragment = MainActivity.mineFragment;
                                    GlobalResponse.MAINACTVITY.initButton(3);
                                    //恢复设置
                                    GlobalResponse.MYCARFLAG = false;
                                    GlobalResponse.VOIDMYCAR = false;
                                }
                            }
                        });
                        abuilder.create().show();
                    }
                }
                break;
            case GlobalResponse.MYCAR:
                MyCarResponse myCarResponse = (MyCarResponse) response;
                // Expired-token codes are checked first. A reply with a true result and a non-zero
                // total is used next. Anything else falls through to the last branch.
                if (myCarResponse != null && (990 == myCarResponse.getHeader().getCode() || 991 == myCarResponse.getHeader().getCode())) {
                    Utils.judgeToken(mActivity);
                } else if (myCarResponse != null && myCarResponse.getData().isResult() && myCarResponse.getData().getTotal() != 0) {//判断是否有车源
                    // Only the first garage car is used. It is kept in listBean for MyGarageId,
                    // and the pickers stay disabled as initData left them.
                    listBean = myCarResponse.getData().getList().get(0);
                    tvCar.setText(listBean.getCarName());
                    tvPhone.setText(GlobalResponse.SP.getString("phone", ""));
                    tvCity.setText(listBean.getCityName());
                    tvMileage.setText(listBean.getMileage() + "");
                    tvTime.setText(listBean.getLicenseDate());
                    this.setCarId(listBean.getTrimID());
                    this.setCityId(listBean.getCityID());
                } else {
                    // No usable garage car: prefill from a pending assessment bean if one exists,
                    // otherwise unlock the pickers for manual entry.
                    if (GlobalResponse.BEAN != null) {//判断是否从车款进来
                        AssessResponse$DataBean$DetailBean bean = GlobalResponse.BEAN;
                        tvCar.setText(bean.getCarName());
                        tvPhone.setText(GlobalResponse.SP.getString("phone", ""));
                        tvCity.setText(bean.getCityName());
                        tvMileage.setText(bean.getMileage() + "");
                        tvTime.setText(bean.getLicenseDate());
                        this.setCarId(bean.getTrimId());
                        this.setCityId(bean.getCityId());
                    } else {
                        enablePickers();
                    }
                }
                break;
        }
    }

    @Override
    public void onGetResponseError(int action, VolleyError volleyError) {
        // Failures close the waiting dialog and show a message. The form keeps its input.
        WaitingUtils.dismissWaitingDialog();
        // Only the garage request locks the pickers, so only its failure unlocks them. A failed
        // SELL leaves them as they are.
        if (action == GlobalResponse.MYCAR) {
            enablePickers();
        }
        Toast.makeText(mActivity, "网络请求失败", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // baseEditText tracks which of the two inputs has focus so closeKey knows which one to
        // unfocus. Losing focus resets it to null.
        switch (v.getId()) {
            case R.id.tv_mileage://里程输入框锁定控制输入法的显示
                if (hasFocus) baseEditText = tvMileage;
                else baseEditText = null;
                break;
            case R.id.tv_phone://电话输入框锁定控制输入法的显示
                if (hasFocus) baseEditText = tvPhone;
                else baseEditText = null;
                break;
        }
        // Any focus change on either input also removes the date picker.
        closeLL();
        guard = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every injected view field. The cached view is kept and rebound in the next
        // onCreateView.
        ButterKnife.reset(this);
    }

    //点击页面其它部分关闭输入法和填充的View
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the event to the ScrollView, so scrolling still works while the
        // picker and keyboard are dismissed.
        closeLL();
        closeKey();
        return false;
    }

    /**
     * Clears focus from the tracked EditText and hides the soft keyboard. Any exception is
     * swallowed, in which case the keyboard simply stays open.
     */
    private void closeKey() {
        //关闭输入法
        try {
            if (baseEditText != null) {
                baseEditText.setFocusable(true);
                baseEditText.setFocusableInTouchMode(true);
                baseEditText.clearFocus();
            }
            // Both values are fetched again on every call. They are held in fields but only read
            // here.
            systemService = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The decor view's token is used, since no view has focus right after clearFocus.
            windowToken = mActivity.getWindow().getDecorView().getWindowToken();
            systemService.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
    }

    private InputMethodManager systemService;
    private IBinder windowToken;
    /**
     * Set by onFocusChange; null when neither input has focus.
     */
    private EditText baseEditText;
    private boolean guard = false;

    @Override
    public void onResume() {
        super.onResume();
        // Umeng analytics page timing: onPageStart here pairs with onPageEnd in onPause under the
        // same page name.
        MobclickAgent.onPageStart("卖车首页");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("卖车首页");
    }
}
