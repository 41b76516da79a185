/*
 * Shows a lease-back order form with fields for car model, license date, mileage, city and phone,
 * pre-fills it, and submits it as an order. onCreateView inflates the layout once and injects the
 * views. onActivityCreated wires the listeners and calls initData, which fills the form from the
 * user's first garage car (through a network request), from a stored assessment bean, or leaves it
 * blank. Model and city come from popup windows, and the license date comes from a wheel picker
 * placed inline in llData. Both requests report back through the ResultCallback methods, keyed by
 * request code. Showing the fragment again clears the form and repeats initData.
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
import android.text.TextUtils;
import android.text.TextWatcher;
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
import android.widget.RelativeLayout;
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
import com.zenritia.lemonmarket.bean.RentResponse;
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

import org.senydevpkg.net.RequestParams;
import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.response.ApiResponse;

/**
 * RentFragment 回租首页碎片.
 */
public class RentFragment extends BaseFragment implements View.OnClickListener,
        View.OnFocusChangeListener, View.OnTouchListener, ResultCallback {
    /**
     * Trim and city ids sent as UserCarTrimId and UserCarCityId. They stay 0 until setCarId or
     * setCityId is called.
     */
    private int carId;
    private int cityId;
    /**
     * Root view kept across onCreateView calls so the layout is inflated only once per fragment
     * instance.
     */
    private View view;
    /**
     * Assigned by the view injector and nulled again in onDestroyView, so they are usable only
     * between those two points.
     */
    FrameLayout rentTitle;
    ImageView rentHead;
    TextView tvName;
    RelativeLayout rlName;
    TextView tvTime;
    RelativeLayout rlTime;
    EditText tvMileage;
    RelativeLayout rlMileage;
    TextView tvCity;
    RelativeLayout rlCity;
    EditText tvPhone;
    RelativeLayout rlPhone;
    Button btnSubmit;
    ScrollView rentSv;
    LinearLayout llData;
    TextView tvMonad;

    /**
     * getDataPick overwrites these with today's date before they are read.
     */
    private int mYear = 2016;
    private int mMonth = 0;
    private int mDay = 1;
    /**
     * Taken from the activity in onActivityCreated, so getDataPick cannot run before that point.
     */
    private LayoutInflater inflater;
    private View dataPick;
    /**
     * Replaced each time getDataPick builds a new picker. scrollListener and initDay always act on
     * the most recent wheels.
     */
    WheelView year;
    WheelView month;
    WheelView day;
    private View timeView;
    private String time;
    private InputMethodManager systemService;
    /**
     * The EditText that currently has focus, tracked by onFocusChange, so closeKey knows which
     * field to defocus.
     */
    private EditText baseEditText;
    private IBinder windowToken;
    private boolean guard = true;
    /**
     * First car in the garage list. When it is set while MYCARFLAG is true, its ID goes out as
     * MyGarageId with the order.
     */
    private MyCarResponse.DataBean.ListBean listBean;

    /**
     * Shared by all three wheels, so any scroll re-validates the whole date and rewrites tvTime.
     */
    OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // The year adapter starts at 1950, so item 0 is 1950; for example, item 66 is 2016.
            int n_year = year.getCurrentItem() + 1950;//年
            int n_month = month.getCurrentItem() + 1;//月
            int n_day = day.getCurrentItem() + 1;//日
            // Rebuilds the day wheel for the chosen month, then clamps the day. Example: 31
            // January is picked and the month moves to February 2017, so getDay gives 28, 31 > 28,
            // and item 27 (day 28) is selected.
            initDay(n_year, n_month);
            int maxDay = getDay(n_year, n_month);
            if (n_day > maxDay) {
                day.setCurrentItem(maxDay - 1);
            }
            // Items are read again after the clamp so the text shows the corrected day. Month and
            // day are zero-padded, giving for example 2016年03月05日, and this text is what the order
            // sends as UserCarLicenseDate.
            String time = (year.getCurrentItem() + 1950) + "年"
                    + (month.getCurrentItem() + 1 < 10 ? "0"
                    + (month.getCurrentItem() + 1) : (month.getCurrentItem() + 1))
                    + "月"
                    + ((day.getCurrentItem() + 1) < 10 ? "0"
                    + (day.getCurrentItem() + 1) : (day.getCurrentItem() + 1))
                    + "日";
            tvTime.setText(time);// 显示时间
        }
    };

    /**
     * Clearing focus fires onFocusChange, which resets baseEditText and closes the picker. Any
     * exception is swallowed, so hiding the keyboard is best-effort. The decor view's token is used,
     * since no view has focus right after clearFocus.
     */
    private void closeKey() {
        try {
            if (baseEditText != null) {
                baseEditText.setFocusable(true);
                baseEditText.setFocusableInTouchMode(true);
                baseEditText.clearFocus();
            }
            // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
            systemService = (InputMethodManager) mActivity
                    .getSystemService("input_method");
            windowToken = mActivity.getWindow().getDecorView()
                    .getWindowToken();
            systemService.hideSoftInputFromWindow(
                    windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
    }

    /**
     * Turns the six picker controls back on after initData disabled them for the garage request.
     */
    private void enablePickers() {
        tvCity.setEnabled(true);
        tvTime.setEnabled(true);
        tvName.setEnabled(true);
        rlCity.setEnabled(true);
        rlName.setEnabled(true);
        rlTime.setEnabled(true);
    }

    /**
     * llData holds nothing but the date picker, so emptying it closes the picker. A failure, such
     * as llData already being null after reset, is ignored.
     */
    private void closeLL() {
        try {
            if (llData.getChildCount() != 0) {
                llData.removeAllViews();
            }
        } catch (Exception e) {
        }

    }

    /**
     * Builds a new picker each time it is called, set to today, with years limited to 1950 through
     * the current year. It also reassigns the year, month and day fields that scrollListener
     * reads.
     */
    private View getDataPick() {
        Calendar c = Calendar.getInstance();
        int norYear = c.get(Calendar.YEAR);// 上下界的设定
        mYear = c.get(Calendar.YEAR);// 获取系统时间当前年
        mMonth = c.get(Calendar.MONTH);// 获取系统时间当前月
        mDay = c.get(Calendar.DAY_OF_MONTH);// 获取系统时间当前日
        int curYear = mYear;
        int curMonth = mMonth + 1;
        int curDate = mDay;
        timeView = inflater.inflate(R.layout.time_picker, null);
        year = (WheelView) timeView.findViewById(R.id.year);
        NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(
                mActivity, 1950, norYear);
        numericWheelAdapter1.setLabel("");
        year.setViewAdapter(numericWheelAdapter1);
        // With cyclic scrolling, moving past the current year wraps back to 1950.
        year.setCyclic(true);// 是否可循环滑动
        year.addScrollingListener(scrollListener);
        month = (WheelView) timeView.findViewById(R.id.month);
        NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(
                mActivity, 1, 12, "%02d");
        numericWheelAdapter2.setLabel("");
        month.setViewAdapter(numericWheelAdapter2);
        month.setCyclic(true);
        month.addScrollingListener(scrollListener);

        day = (WheelView) timeView.findViewById(R.id.day);
        // initDay sets the adapter on the day field, so day must be assigned before this call.
        initDay(curYear, curMonth);

        day.setCyclic(true);
        day.addScrollingListener(scrollListener);
        // 设置单元格的个数
        year.setVisibleItems(7);
        month.setVisibleItems(7);
        day.setVisibleItems(7);
        // 设置当前显示的位置
        year.setCurrentItem(curYear - 1950);
        month.setCurrentItem(curMonth - 1);
        day.setCurrentItem(curDate - 1);
        return timeView;
    }

    /**
     * 判断闰年.以及天数的适配
     * */
    private int getDay(int year, int month) {
        // A year counts as leap when it divides by 4, with no century rule. Examples: (2016, 2)
        // gives 29, (2017, 2) gives 28, (2017, 4) gives 30. Any month outside 1 to 12 gives 30.
        int day = 30;
        boolean flag = false;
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

    /**
     * There are three paths. A logged-in user with MYCARFLAG set triggers a garage request, and
     * the pickers stay disabled until the reply. With MYCARFLAG clear, a stored assessment bean is
     * copied into the form. Otherwise the form stays blank and the pickers are enabled.
     */
    protected void initData() {
        String userId = GlobalResponse.SP.getString("userId", "");
        if (GlobalResponse.MYCARFLAG && !"".equals(userId)) {
            RequestParams requestParams = new RequestParams();
            requestParams.put("userId", userId);
            requestParams.put("token", GlobalResponse.SP.getString("UserToken", ""));
            requestParams.put("clientVersion", GlobalResponse.clientVersion);
            requestParams.put("clientSource", GlobalResponse.clientSource);
            // The sign is built from the map of parameters put so far, so it has to be the last
            // parameter added.
            requestParams.put("sign", Utils.sortMapByKey(requestParams.toMap()));
            RequestManager.with(mActivity).request(GlobalResponse.URL
                    + "MyGarage/GetMyGaragesList", requestParams, MyCarResponse.class, GlobalResponse.MYCAR, this, false);
            // Only the error path and the no-car path of the reply turn these back on. When the
            // garage supplies a car, model, date and city stay locked.
            tvCity.setEnabled(false);
            tvTime.setEnabled(false);
            tvName.setEnabled(false);
            rlCity.setEnabled(false);
            rlName.setEnabled(false);
            rlTime.setEnabled(false);
        } else if (!GlobalResponse.MYCARFLAG && GlobalResponse.BEAN != null) {
            AssessResponse$DataBean$DetailBean bean = GlobalResponse.BEAN;
            tvName.setText(bean.getCarName());
            tvPhone.setText(GlobalResponse.SP.getString("phone", ""));
            tvCity.setText(bean.getCityName());
            tvMileage.setText("" + bean.getMileage());
            tvTime.setText(bean.getLicenseDate());
            setCarId(bean.getTrimId());
            setCityId(bean.getCityId());
            // Clearing the bean makes it fill the form only once, so a later initData from
            // onHiddenChanged does not reuse it.
            GlobalResponse.BEAN = null;
            enablePickers();
        } else {
            enablePickers();
        }
    }

    /**
     * Replaces the day adapter with days 1 through the month's length. The current item is left as
     * it was, so the caller has to clamp it.
     */
    final void initDay(int arg1, int arg2) {
        NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(
                mActivity, 1, getDay(arg1, arg2), "%02d");
        numericWheelAdapter.setLabel("");
        day.setViewAdapter(numericWheelAdapter);
    }

    protected void initView() {
        // Shows the unit label tvMonad while mileage is non-empty. It clears a leading dot and
        // removes the last character when a second dot appears. Example: "12.5." finds a second
        // dot at index 4 and becomes "12.5" with the cursor at the end. Each setText fires this
        // watcher again, and the result then has at most one dot.
        tvMileage.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String s = tvMileage.getText().toString();
                if (s.length() != 0) {
                    tvMonad.setVisibility(View.VISIBLE);
                    if (s.indexOf(".") == 0) {
                        tvMileage.setText("");
                    } else if (s.indexOf(".") > 0) {
                        if (s.indexOf(".", s.indexOf(".") + 1) > 0) {
                            tvMileage.setText(tvMileage.getText().toString().substring(0, tvMileage.getText().toString().length() - 1));
                            tvMileage.setSelection(tvMileage.getText().toString().length());
                        }
                    }
                } else {
                    tvMonad.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // The row containers and the views inside them go to the same onClick cases, so tapping
        // anywhere on a row has the same effect.
        tvName.setOnClickListener(this);
        tvTime.setOnClickListener(this);
        tvPhone.setOnClickListener(this);
        tvMileage.setOnClickListener(this);
        tvCity.setOnClickListener(this);
        rentSv.setOnClickListener(this);
        rlName.setOnClickListener(this);
        rlCity.setOnClickListener(this);
        rlMileage.setOnClickListener(this);
        rlPhone.setOnClickListener(this);
        rlTime.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        // Touching the scroll view hides the keyboard and the date picker, as onTouch shows.
        rentSv.setOnTouchListener(this);
        tvMileage.setOnFocusChangeListener(this);
        tvPhone.setOnFocusChangeListener(this);
    }


    /**
     * Empties the visible fields and closes the picker. carId, cityId and listBean are left
     * untouched.
     */
    public void initialize() {
        closeLL();
        tvName.setText("");
        tvPhone.setText("");
        tvMileage.setText("");
        tvCity.setText("");
        tvTime.setText("");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // RGB_565 stores no alpha and uses half the memory of ARGB_8888 for the header image.
        Picasso.with(mActivity).load(R.drawable.rent_head).config(Bitmap.Config.RGB_565)
                .into(rentHead);
        closeLL();
        // initView runs before initData so the mileage TextWatcher is already attached when
        // initData fills in the mileage, which makes tvMonad appear.
        initView();
        initData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_name:
            case R.id.tv_name:
                // The popup is anchored on rentTitle and tagged "rent". The fragment itself is
                // passed in, so the popup can reach setCar and setCarId.
                new BrandCommonWindow(this, mActivity, rentTitle, "rent").showView();
                closeLL();
                closeKey();
                break;
            case R.id.rl_time:
            case R.id.tv_time:
                closeKey();
                closeLL();
                // closeLL runs first, so tapping again replaces the picker with a new one set to
                // today instead of stacking a second one.
                dataPick = getDataPick();
                llData.addView(dataPick);
                break;
            case R.id.rl_city:
            case R.id.tv_city:
                new CityWindow(this, mActivity, rentTitle, "rent").showView();
                closeLL();
                closeKey();
                break;
            case R.id.tv_mileage:
            case R.id.tv_phone:
                // Tapping an EditText directly only closes the picker, so its keyboard can open.
                closeLL();
                break;
            case R.id.rl_mileage:
            case R.id.rl_phone:
                closeLL();
                closeKey();
                break;
            case R.id.btn_submit:
                String city = tvCity.getText().toString();
                String time = tvTime.getText().toString();
                String mileage = tvMileage.getText().toString();
                String name = tvName.getText().toString();
                String phone = tvPhone.getText().toString();
                // All five fields must be non-empty and the phone must pass Utils.isMobiPhoneNum.
                // A failure shows one of the two toasts and sends nothing.
                if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(time) && !TextUtils.isEmpty(mileage) && !TextUtils.isEmpty(name)
                        && !TextUtils.isEmpty(phone)) {
                    if (Utils.isMobiPhoneNum(phone)) {
                        String userId = GlobalResponse.SP.getString("userId", "");
                        // A logged-in user is identified by userId and token. Without a login, the
                        // typed phone number goes as PhoneNo.
                        if (!"".equals(userId)) {
                            RequestParams requestParams = new RequestParams();
                            requestParams.put("userId", userId);
                            requestParams.put("token", GlobalResponse.SP.getString("UserToken", ""));
                            requestParams.put("orderTypeId", "3");
                            requestParams.put("UserCarMileage", mileage);
                            requestParams.put("UserCarLicenseDate", time);
                            requestParams.put("UserCarTrimId", String.valueOf(carId));
                            requestParams.put("UserCarCityId", String.valueOf(cityId));
                            if (GlobalResponse.MYCARFLAG && !"".equals(userId) && listBean != null) {
                                requestParams.put("MyGarageId", "" + listBean.getID());
                            }
                            requestParams.put("clientVersion", GlobalResponse.clientVersion);
                            requestParams.put("clientSource", GlobalResponse.clientSource);
                            requestParams.put("sign", Utils.sortMapByKey(requestParams.toMap()));
                            RequestManager.with(mActivity).request(GlobalResponse.URL
                                    + "Order/AddOrder", requestParams, RentResponse.class, GlobalResponse.RENT, this, false);
                        } else {
                            RequestParams requestParams = new RequestParams();
                            requestParams.put("orderTypeId", "3");
                            requestParams.put("PhoneNo", phone);
                            requestParams.put("UserCarMileage", mileage);
                            requestParams.put("UserCarLicenseDate", time);
                            requestParams.put("UserCarTrimId", String.valueOf(carId));
                            requestParams.put("UserCarCityId", String.valueOf(cityId));
                            requestParams.put("clientVersion", GlobalResponse.clientVersion);
                            requestParams.put("clientSource", GlobalResponse.clientSource);
                            requestParams.put("sign", Utils.sortMapByKey(requestParams.toMap()));
                            RequestManager.with(mActivity).request(GlobalResponse.URL
                                    + "Order/AddOrder", requestParams, RentResponse.class, GlobalResponse.RENT, this, false);
                        }
                        // The waiting dialog is dismissed in both response callbacks.
                        WaitingUtils.showWaitingDailog(mActivity);
                        closeKey();
                        closeLL();
                    } else {
                        Toast.makeText(mActivity, "请输入正确的手机号码", Toast.LENGTH_SHORT)
                                .show();
                    }
                } else {
                    Toast.makeText(mActivity, "信息不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated only once and then reused. A View can have only one parent, so it
        // is detached from its old container before being returned again.
        if (view == null) {
            view = View.inflate(mActivity, R.layout.fragment_rent, null);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Injection repeats on every call because onDestroyView nulled the fields.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }


    /**
     * Any focus change closes the date picker. baseEditText follows whichever of the two EditTexts
     * gained focus and is cleared when it loses focus, so closeKey defocuses the right field.
     */
    @Override
    public void onFocusChange(View view, boolean b) {
        closeLL();
        switch (view.getId()) {
            case R.id.tv_mileage:
                if (b) {
                    baseEditText = tvMileage;
                } else {
                    baseEditText = null;
                }
                break;
            case R.id.tv_phone:
                if (b) {
                    baseEditText = tvPhone;
                } else {
                    baseEditText = null;
                }
                break;
        }
        guard = true;

    }

    /**
     * Only the garage request disabled the pickers, so only that request code re-enables them
     * here.
     */
    @Override
    public void onGetResponseError(int requestCode, VolleyError error) {
        WaitingUtils.dismissWaitingDialog();
        if (requestCode == GlobalResponse.MYCAR) {
            enablePickers();
        }
        Toast.makeText(mActivity, "网络请求失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetResponseSuccess(int requestCode, ApiResponse response) {
        WaitingUtils.dismissWaitingDialog();
        switch (requestCode) {
            case GlobalResponse.RENT: // order submitted
                RentResponse rentResponse = (RentResponse) response;
                if (rentResponse != null) {
                    // Header codes 990 and 991 are handed to Utils.judgeToken, and no result
                    // dialog is shown for them.
                    if (990 == rentResponse.getHeader().getCode() ||
                            991 == rentResponse.getHeader().getCode()) {
                        Utils.judgeToken(mActivity);
                    } else {
                        // The fields are cleared only when the result is true. The server message
                        // is shown either way.
                        if (rentResponse.getData().isResult()) {
                            tvName.setText("");
                            tvPhone.setText("");
                            tvMileage.setText("");
                            tvCity.setText("");
                            tvTime.setText("");
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                        builder.setMessage(rentResponse.getHeader().getMessage())
                                .setCancelable(false)
                                .setNegativeButton("知道了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // When VOIDMYCAR is false, the dialog switches to the home
                                        // tab (initButton(0)). Otherwise it opens MyCarActivity
                                        // and switches to the mine tab (initButton(3)). The target
                                        // fragment is added on first use and shown afterwards.
                                        // Setting baseFragment makes the next switch hide the
                                        // fragment that is now visible.
                                        if (!GlobalResponse.VOIDMYCAR) {
                                            if (!MainActivity.homeFragment.isAdded()) {
                                                GlobalResponse.MAINACTVITY.getSupportFragmentManager()
                                                        .beginTransaction().hide(GlobalResponse.MAINACTVITY.baseFragment).commit();
                                                GlobalResponse.MAINACTVITY.getSupportFragmentManager()
                                                        .beginTransaction()
                                                        .add(R.id.fl_home,
                                                                MainActivity.homeFragment)
                                                        .commit();
                                            } else {
                                                GlobalResponse.MAINACTVITY.getSupportFragmentManager()
                                                        .beginTransaction().hide(GlobalResponse.MAINACTVITY.baseFragment).commit();
                                                GlobalResponse.MAINACTVITY.getSupportFragmentManager()
                                                        .beginTransaction().show(MainActivity.homeFragment)
                                                        .commit();
                                            }
                                            GlobalResponse.MAINACTVITY.baseFragment = MainActivity.homeFragment;
                                            GlobalResponse.MAINACTVITY.initButton(0);
                                            // Clearing MYCARFLAG makes the next initData skip the
                                            // garage request.
                                            GlobalResponse.MYCARFLAG = false;
                                        } else {
                                            startActivity(new Intent(mActivity, MyCarActivity.class));
                                            mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                                            if (!MainActivity.mineFragment.isAdded()) {
                                                GlobalResponse.MAINACTVITY.getSupportFragmentManager()
                                                        .beginTransaction().hide(GlobalResponse.MAINACTVITY.baseFragment).commit();
                                                GlobalResponse.MAINACTVITY.getSupportFragmentManager()
                                                        .beginTransaction()
                                                        .add(R.id.fl_home,
                                                                MainActivity.mineFragment)
                                                        .commit();
                                            } else {
                                                GlobalResponse.MAINACTVITY.getSupportFragmentManager()
                                                        .beginTransaction().hide(GlobalResponse.MAINACTVITY.baseFragment).commit();
                                                GlobalResponse.MAINACTVITY.getSupportFragmentManager()
                                                        .beginTransaction().show(MainActivity.mineFragment)
                                                        .commit();
                                            }
                                            GlobalResponse.MAINACTVITY.baseFragment = MainActivity.mineFragment;
                                            GlobalResponse.MAINACTVITY.initButton(3);
                                            GlobalResponse.MYCARFLAG = false;
                                            GlobalResponse.VOIDMYCAR = false;
                                        }
                                    }
                                });
                        builder.create().show();
                    }
                }
                break;
            case GlobalResponse.MYCAR: // garage list loaded
                MyCarResponse myCarResponse = (MyCarResponse) response;
                if (myCarResponse != null && (990 == myCarResponse.getHeader().getCode() ||
                        991 == myCarResponse.getHeader().getCode())) {
                    Utils.judgeToken(mActivity);
                    break;
                }
                // Only the first car in the list is used, and only when the total is non-zero.
                // Unlike initData, the assessment-bean fallback here does not clear
                // GlobalResponse.BEAN.
                if (myCarResponse != null && myCarResponse.getData().isResult() && (myCarResponse.getData().getTotal() != 0)) {
                    listBean = myCarResponse.getData().getList().get(0);
                    tvName.setText(listBean.getCarName());
                    tvPhone.setText(GlobalResponse.SP.getString("phone", ""));
                    tvCity.setText(listBean.getCityName());
                    tvMileage.setText("" + listBean.getMileage());
                    tvTime.setText(listBean.getLicenseDate());
                    setCarId(listBean.getTrimID());
                    setCityId(listBean.getCityID());
                } else {
                    if (GlobalResponse.BEAN != null) {
                        AssessResponse$DataBean$DetailBean bean = GlobalResponse.BEAN;
                        tvName.setText(bean.getCarName());
                        tvPhone.setText(GlobalResponse.SP.getString("phone", ""));
                        tvCity.setText(bean.getCityName());
                        tvMileage.setText("" + bean.getMileage());
                        tvTime.setText(bean.getLicenseDate());
                        setCarId(bean.getTrimId());
                        setCityId(bean.getCityId());
                    } else {
                        enablePickers();
                    }
                }
                break;
        }
    }

    /**
     * Each time the fragment becomes visible, the form is cleared, scrolled to the top and filled
     * again, so the pre-fill follows the current global flags.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            initialize();
            /**
             * 当Fragment出现的时候还原滚动隐藏
             * */
            rentSv.smoothScrollTo(0, 0);
            initData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPageEnd here pairs with the onPageStart in onResume, using the same page name.
        MobclickAgent.onPageEnd("回租首页");
    }

    @Override
    public void onResume() {
        super.onResume();
        guard = false;
        MobclickAgent.onPageStart("回租首页");
    }

    /**
     * Returns false so the ScrollView still handles the touch and scrolls.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        closeKey();
        closeLL();
        return false;
    }

    /**
     * These setters are public so other code can fill in the model and city. Each text setter and
     * its id setter are separate calls.
     */
    public void setCar(String car) {
        this.tvName.setText(car);
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public void setCity(String city) {
        this.tvCity.setText(city);
    }

    public void setCityId(int id) {
        this.cityId = id;
    }
}
