/*
 * Collects the user's current car (model, first registration date, mileage, city) and submits it
 * as an order together with the purchase details passed in the launching Intent. onCreate binds
 * views, reads the extras, wires listeners in initView and then fills the form in initData.
 * initData either requests the user's garage, copies the assessment bean held in GlobalResponse,
 * or leaves every field to be chosen by hand. A date is picked through three WheelViews built
 * fresh into llData on each tap, and most other taps, plus any touch on the scroll view, remove
 * that picker and hide the keyboard. Both network requests report back through
 * onGetResponseSuccess, keyed by their sign constant, which fills the form or shows the order
 * result and steers the main screen through shared GlobalResponse fields.
 */
package com.zenritia.lemonmarket.activitys;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.AssessResponse$DataBean$DetailBean;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.bean.MyCarResponse;
import com.zenritia.lemonmarket.bean.PermuteResponse;
import com.zenritia.lemonmarket.popupwindow.BrandCommonWindow;
import com.zenritia.lemonmarket.popupwindow.CityWindow;
import com.zenritia.lemonmarket.utils.Utils;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.zenritia.lemonmarket.view.wheelview.OnWheelScrollListener;
import com.zenritia.lemonmarket.view.wheelview.WheelView;
import com.zenritia.lemonmarket.view.wheelview.adapter.NumericWheelAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;

import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.RequestParams;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.response.ApiResponse;

/**
 * 置换提交申请
 */
public class PermuteInfoActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener, View.OnTouchListener, ResultCallback {

    /**
     * Assigned by the generated injector in onCreate, and null before that or after a reset.
     * tvMileage is an EditText despite its prefix, and tvMonad is the unit label shown only while
     * mileage text exists.
     */
    ImageButton ibtnLoginBack;
    TextView tvCar;
    RelativeLayout rlName;
    TextView tvTime;
    RelativeLayout rlTime;
    EditText tvMileage;
    TextView tvMonad;
    RelativeLayout rlMileage;
    TextView tvCity;
    RelativeLayout rlCity;
    Button btnSubmit;
    ScrollView svPermute;
    LinearLayout llData;
    FrameLayout flHead;

    //系统提供，负责关闭键盘
    private InputMethodManager systemService;
    //系统提供
    private IBinder windowToken;
    //---------------------------------接收参数值
    private int carId;
    /**
     * carId and cityId stay 0 until setCarId or setCityId runs, from initData, the garage response
     * or other code calling those public setters; submit sends them as UserCarTrimId and
     * UserCarCityId.
     */
    private int cityId;
    private String goodsId;// 商品Id
    private String financialId;// 金融优惠Id
    private String firstPayPercent;// 首付比例
    private String orderTypeId; //订单状态Id
    private String firstPayAmount; // 首付金额
    //-----------------------------时间选择器组件
    WheelView year;
    WheelView month;
    WheelView day;
    //--------------------------------------------------当前表示日期的的年月日
    private int mYear = 2016;
    private int mMonth = 0;
    private int mDay = 1;
    //----------------来控制是否关闭键盘
    private boolean guard = true;

    private PermuteResponse permuteResponse;//申请响应类
    //保存时间弹出窗;块
    private View dataPick;
    private LayoutInflater inflater;//生成布局
    /**
     * Holds the same view as dataPick once getDataPick returns; only the newest picker is kept.
     */
    private View timeView; //时间选择器
    //当前获得焦点的输入框
    private TextView baseEditText;

    /**
     * Set from the first garage entry; when it is present at submit time, its ID is sent as
     * MyGarageId.
     */
    private MyCarResponse.DataBean.ListBean listBean;//我的车调试

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permute_info);
        // Must run after setContentView and before initView, which dereferences the bound fields.
        ButterKnife.inject(this);
        // 获得系统服务LayoutInflater
        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // The five extras are only stored here and are used unchanged in the submit request.
        Intent intent = getIntent();
        goodsId = intent.getStringExtra("goodsId");
        financialId = intent.getStringExtra("financialId");
        firstPayPercent = intent.getStringExtra("firstPayPercent");
        orderTypeId = intent.getStringExtra("orderTypeId");
        firstPayAmount = intent.getStringExtra("firstPayAmount");
        // initView runs first, so text that initData puts into tvMileage already passes through
        // the mileage TextWatcher and shows the unit label.
        initView();
        initData();
    }

    private void initData() {

        // An empty userId means no login; it decides between the garage request and the local
        // fallbacks below.
        String uid = GlobalResponse.SP.getString("userId", "");
        //从我的车进入且已登录时，请求车库信息
        if (GlobalResponse.MYCARFLAG && !"".equals(uid)) {
            //请求的信息
            RequestParams params = new RequestParams();
            params.put("userId", uid);
            params.put("token", GlobalResponse.SP.getString("UserToken", ""));
            params.put("clientVersion", GlobalResponse.clientVersion);
            params.put("clientSource", GlobalResponse.clientSource);
            // sign is derived from the parameter map as it stands at this point, so any parameter
            // put after this line is not part of it.
            String sortMapByKey = Utils.sortMapByKey(params.getParams());
            params.put("sign", sortMapByKey);
            //请求网络
            RequestManager.getInstance(PermuteInfoActivity.this).request(GlobalResponse.URL+ "MyGarage/GetMyGaragesList",
                    params, MyCarResponse.class, GlobalResponse.MYCAR, PermuteInfoActivity.this, false);
            // The reply arrives in onGetResponseSuccess under GlobalResponse.MYCAR. Car, date and
            // city are locked because the garage entry supplies them, while mileage stays
            // editable.
            tvCity.setEnabled(false);
            tvTime.setEnabled(false);
            tvCar.setEnabled(false);
            rlCity.setEnabled(false);
            rlName.setEnabled(false);
            rlTime.setEnabled(false);
        } else if (!GlobalResponse.MYCARFLAG && GlobalResponse.BEAN != null) {
            //使用评估详情中传来的车辆信息
            AssessResponse$DataBean$DetailBean detailBean = GlobalResponse.BEAN;
            // Clearing BEAN after copying means the assessment data fills the form for one opening
            // only.
            tvCar.setText(detailBean.getCarName());
            tvCity.setText(detailBean.getCityName());
            tvMileage.setText(detailBean.getMileage()+"");
            tvTime.setText(detailBean.getLicenseDate());
            setCarId(detailBean.getTrimId());
            setCityId(detailBean.getCityId());
            GlobalResponse.BEAN = null;
        } else {
            //正常情况下，全部可点击
            tvCity.setEnabled(true);
            // The car, date and city fields and their rows are enabled so each can be chosen by
            // hand.
            tvTime.setEnabled(true);
            tvCar.setEnabled(true);
            rlCity.setEnabled(true);
            rlName.setEnabled(true);
            rlTime.setEnabled(true);
        }

    }


    private void initView() {
        // rlName and rlCity get no click listener, so only tvCar and tvCity open the car and city
        // windows; tvTime and rlTime share one case in onClick.
        ibtnLoginBack.setOnClickListener(this);
        tvCar.setOnClickListener(this);
        tvTime.setOnClickListener(this);
        tvMileage.setOnClickListener(this);
        tvCity.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        rlTime.setOnClickListener(this);
        //给里程修改监听
        tvMileage.addTextChangedListener(new TextWatcher() {
            @Override    //变化前
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override   //变化过程
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s; the setText calls below re-enter this watcher,
                // which stops changing the text once it holds at most one dot.
                String trin = tvMileage.getText().toString();
                if (trin.length() != 0) {
                    tvMonad.setVisibility(View.VISIBLE);
                    // A leading dot empties the field, so ".5" becomes "".
                    if (trin.indexOf(".") == 0) {
                        tvMileage.setText("");
                    } else if (trin.indexOf(".") > 0 && trin.indexOf(".",trin.indexOf(".")+1) > 0){
                        // A second dot removes the last character, taking it to be the one just
                        // typed: "12.." has dots at 2 and 3, so it becomes "12.", and the cursor
                        // is moved back to the end.
                        tvMileage.setText(tvMileage.getText().toString().substring(0,tvMileage.getText().toString().length()-1));
                        //搞定光标
                        tvMileage.setSelection(tvMileage.getText().toString().length());
                    }
                } else {
                    // An empty field hides the unit label.
                    tvMonad.setVisibility(View.GONE);
                }
            }

            @Override   //变化后
            public void afterTextChanged(Editable s) {

            }
        });

        //给里程编辑文本添加焦点监听
        tvMileage.setOnFocusChangeListener(this);
        //给全部界面安上监听
        svPermute.setOnTouchListener(this);
    }


    //返回上个界面
    public void back() {
        // overridePendingTransition is called right after finish, which is when Android applies
        // the exit animation.
        this.finish();
        overridePendingTransition(R.anim.hold, R.anim.horizontal_out);
    }

    // 返回键点击事件
    @Override
    public void onBackPressed() {
        // The system back key follows the same finish-and-animate path as the header button.
        back();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_login_back:
                // closeKey runs after finish; it hides the keyboard if some view still has focus
                // and otherwise does nothing.
                back();
                closeKey();
                break;
            case R.id.btn_submit:
                //表单提交数据
                String city = tvCity.getText().toString();
                String time = tvTime.getText().toString();
                String mileage = tvMileage.getText().toString();
                String car = tvCar.getText().toString();
                // All four displayed values must be non-empty, or a toast is shown and nothing is
                // sent.
                if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(time)
                        && !TextUtils.isEmpty(mileage) && !TextUtils.isEmpty(car)
                        ){
                    String uid = GlobalResponse.SP.getString("userId", "");
                    // A logged-out user gets neither a request nor a toast.
                    if ("".equals(uid)) return;
                    RequestParams params = new RequestParams();
                    params.put("userId", GlobalResponse.SP.getString("userId", ""));
                    params.put("token", GlobalResponse.SP.getString("UserToken", ""));
                    params.put("CarSourceId", goodsId);//商品Id
                    params.put("FinancialId", financialId);//金融优惠Id
                    params.put("FirstPayPercent", firstPayPercent + "");// 首付比例
                    params.put("FirstPayAmount", firstPayAmount + "");// 首付金额
                    params.put("orderTypeId", orderTypeId);//订单类型;
                    params.put("UserCarMileage", mileage);//里程数
                    params.put("UserCarLicenseDate", time);//上牌时间
                    params.put("UserCarTrimId", String.valueOf(carId));//车型Id
                    params.put("UserCarCityId", String.valueOf(cityId));//城市Id
                    // uid is already known to be non-empty here; MyGarageId is added only when the
                    // form was filled from the garage.
                    if (GlobalResponse.MYCARFLAG && !"".equals(uid) && listBean != null) {
                        params.put("MyGarageId", listBean.getID() + "");
                    }
                    params.put("clientVersion", GlobalResponse.clientVersion);
                    params.put("clientSource", GlobalResponse.clientSource);
                    // Same signing step as in initData, so sign must stay the last parameter
                    // added.
                    String sortMapByKey = Utils.sortMapByKey(params.getParams());
                    params.put("sign", sortMapByKey);
                    // The result comes back under GlobalResponse.PERMUTE; the waiting dialog shown
                    // next is dismissed in both the success and error callbacks.
                    RequestManager.getInstance(PermuteInfoActivity.this).request(GlobalResponse.URL+
                                    "Order/AddOrder", params, PermuteResponse.class,
                            GlobalResponse.PERMUTE, PermuteInfoActivity.this, false);
                    //置换弹出等待框
                    WaitingUtils.showWaitingDailog(PermuteInfoActivity.this);
                    closeKey();
                    closeLL();
                }else {
                    Toast.makeText(this,"信息不能为空",Toast.LENGTH_SHORT).show();
                }
                break;
            // Clearing mileage focus and removing any old picker before adding the new one keeps
            // at most one picker in llData.
            case R.id.tv_time:
            case R.id.rl_time:
                closeMileage();
                closeLL();
                dataPick = getDataPick();
                // Each tap replaces the picker with a freshly built one.
                llData.addView(dataPick);
                closeKey();
                break;
            case R.id.tv_mileage:
                //点击里程时关闭时间选择器
                closeLL();
                break;
            case R.id.tv_city:
                // Opens the city chooser with this activity and flHead, then closes the date
                // picker, mileage focus and keyboard so none stay open beneath it.
                CityWindow cityWindow = new CityWindow(null, this, flHead, "permuteinfo");
                cityWindow.showView();
                closeLL();
                closeMileage();
                closeKey();
                break;
            case R.id.tv_car:
                BrandCommonWindow brandAssessWindow = new BrandCommonWindow(null, this, flHead, "permuteinfo");
                brandAssessWindow.showView();
                closeLL();
                closeMileage();
                closeKey();
                break;
        }
    }


    //------------------------------------------处理时间选择器代理------------------------
    // 时间选择器
    private View getDataPick() {
        // Each opening resets the wheels to today's date and discards any earlier pick; tvTime
        // keeps its old text until the next scroll finishes.
        Calendar c = Calendar.getInstance();
        int norYear = c.get(Calendar.YEAR);
        mYear = c.get(Calendar.YEAR); // 获取当前年份
        mMonth = c.get(Calendar.MONTH);// 获取当前月份
        mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
        // curMonth converts Calendar's zero-based month to the range 1 to 12.
        int curMonth = mMonth + 1;
        int curDate = mDay;

        timeView = inflater.inflate(R.layout.time_wheel, null);
        year = (WheelView) timeView.findViewById(R.id.year);
        // Year items run from 1950 to the current year, so item i is year 1950 + i; setCurrentItem
        // below uses mYear - 1950 to select today.
        NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(this,
                1950, norYear);
        numericWheelAdapter1.setLabel("");
        year.setViewAdapter(numericWheelAdapter1);
        // Cyclic wheels wrap around, so scrolling past the last item lands on the first.
        year.setCyclic(true);// 可循环
        year.addScrollingListener(scrollListener);

        month = (WheelView) timeView.findViewById(R.id.month);
        // Months are shown as two digits from 01 to 12; the item index is the month minus 1.
        NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(this,
                1, 12, "%02d");
        numericWheelAdapter2.setLabel("");
        month.setViewAdapter(numericWheelAdapter2);
        month.setCyclic(true);
        month.addScrollingListener(scrollListener);

        day = (WheelView) timeView.findViewById(R.id.day);
        // day must be assigned on the line above, because initDay sets its adapter; it starts
        // sized for today's month.
        initDay(mYear, curMonth);
        day.setCyclic(true);
        day.addScrollingListener(scrollListener);

        year.setVisibleItems(7);// 设置显示行数
        month.setVisibleItems(7);
        day.setVisibleItems(7);

        // Indexes use the same offsets as the adapters, for example day 15 is item 14.
        year.setCurrentItem(mYear - 1950);// 初始化时间
        month.setCurrentItem(curMonth - 1);
        day.setCurrentItem(curDate - 1);
        return timeView;
    }

    // 滑动初始化天数监听器
    OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // Maps item indexes back to values with the offsets from getDataPick.
            int n_year = year.getCurrentItem() + 1950;
            int n_month = month.getCurrentItem() + 1;
            int n_day = day.getCurrentItem() + 1;

            // The day wheel is resized for the chosen month, and a day past its end is clamped:
            // day 31 with month 4 gives maxDay 30, so item 29 is selected.
            initDay(n_year, n_month);
            int maxDay = getDay(n_year, n_month);
            if (n_day > maxDay) {
                day.setCurrentItem(maxDay - 1);
            }

            // Month and day are zero-padded by hand, so month 3 and day 7 produce "03" and "07"
            // between the year and the 年月日 markers.
            String format_month = "";
            String format_day = "";

            if (month.getCurrentItem() + 1 < 10) {
                format_month = "0" + (month.getCurrentItem() + 1);
            } else {
                format_month = (month.getCurrentItem() + 1) + "";
            }

            // The day is read after clamping, so the text matches what the wheel shows.
            if (day.getCurrentItem() + 1 < 10) {
                format_day = "0" + (day.getCurrentItem() + 1);
            } else {
                format_day = (day.getCurrentItem() + 1) + "";
            }
            tvTime.setText((year.getCurrentItem() + 1950) + "年" + format_month
                    + "月" + format_day + "日");
        }
    };

    //设置day中的天数适配器
    final void initDay(int arg1, int arg2) {
        // arg1 is the year and arg2 the month from 1 to 12; each call replaces the day adapter
        // with a new one.
        NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(this,
                1, getDay(arg1, arg2), "%02d");
        numericWheelAdapter.setLabel("");
        day.setViewAdapter(numericWheelAdapter);
    }

    //返回指定年月的天数
    private int getDay(int year, int month) {
        //闰平年
        int day_num = 30;
        boolean flag = false;

        // Any year divisible by 4 counts as leap: 1996 gives February 29 days and 1997 gives 28.
        switch (year % 4) {
            case 0:
                flag = true;
                break;
            default:
                flag = false;
                break;
        }

        // Months 4, 6, 9 and 11, and any value outside 1 to 12, fall to default and give 30.
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                //大月
                day_num = 31;
                break;
            case 2:
                day_num = flag ? 29 : 28;
                break;

            default:
                day_num = 30;
        }
        return day_num;
    }


    //--------------------------------------时间弹出器代理结束------------

    //关闭键盘的方法
    private void closeKey() {
        try {
            // 关闭键盘
            systemService = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus returns null when nothing has focus; the resulting exception is
            // caught and ignored, so the keyboard is left as it is.
            windowToken = this.getCurrentFocus().getWindowToken();
            systemService.hideSoftInputFromWindow(windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {

        }
    }

    //关闭全部数据弹出框
    private void closeLL() {
        try {
            //移除已添加的视图
            if (llData.getChildCount() != 0) {
                // Removes the date picker if one is shown; with llData already empty the call
                // changes nothing.
                llData.removeAllViews();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the mileage field registers this listener. Gaining focus records the field for
        // onTouch and removes the date picker, and losing focus forgets it.
        switch (v.getId()) {
            case R.id.tv_mileage://里程编辑文本
                if (hasFocus) {
                    baseEditText = tvMileage;
                    closeLL();
                } else {
                    baseEditText = null;
                }
                break;
        }
        guard = true;
    }


    //关闭里程editText的焦点
    private void closeMileage() {
        // clearFocus moves focus away, which fires onFocusChange and resets baseEditText to null.
        if (tvMileage.isFocusable()) {
            tvMileage.setFocusable(true);
            tvMileage.setFocusableInTouchMode(true);
            tvMileage.clearFocus();
        }
    }

    //监听全界面的触摸事件
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //清除输入框焦点
        if (baseEditText != null) {
            // Clears the field recorded by onFocusChange, so a touch anywhere on the scroll view
            // drops mileage focus before the keyboard is hidden.
            baseEditText.setFocusable(true);
            baseEditText.setFocusableInTouchMode(true);
            baseEditText.clearFocus();
        }
        try {
            if (guard) {
                // 关闭键盘
                systemService = (InputMethodManager) this
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // The decor view's token is used, since no view has focus right after clearFocus.
                windowToken = this.getWindow().getDecorView().getWindowToken();
                systemService.hideSoftInputFromWindow(windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {

        }
        // Returning false lets the ScrollView still handle the touch and scroll.
        closeLL();
        return false;
    }

    //设置品牌车型
    public void setCar(String s) {
        // Public so other code can set the displayed car name; the matching id is set separately
        // through setCarId, as setCity pairs with setCityId.
        tvCar.setText(s);
    }

    public void setCarId(int id) {
        this.carId = id;
    }

    public void setCity(String c) {
        tvCity.setText(c);
    }

    public void setCityId(int id) {
        this.cityId = id;
    }

    @Override
    public void onGetResponseSuccess(int sign, ApiResponse apiResponse) {
        // Runs for every reply before the sign is checked.
        WaitingUtils.dismissWaitingDialog();
        switch (sign) {
            case GlobalResponse.PERMUTE://提交置换申请
                permuteResponse = (PermuteResponse) apiResponse;
                if (permuteResponse != null) {
                    // Header codes 990 and 991 are passed to Utils.judgeToken and end handling
                    // here, with no dialog.
                    if (990 == permuteResponse.getHeader().getCode() || 991 == permuteResponse.getHeader().getCode()){
                        //token无效
                        Utils.judgeToken(this);
                        return;
                    }
                    // isResult picks the dialog: success offers only 知道了, while failure adds 去选车.
                    // Both show the server's header message and cannot be cancelled.
                    if (permuteResponse.getData().isResult()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage(permuteResponse.getHeader().getMessage())
                                .setCancelable(false)
                                .setNegativeButton("知道了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // When VOIDMYCAR is false, the main screen switches to tab
                                        // 0. When it is true, MyCarActivity opens, the main screen
                                        // switches to tab 3 and VOIDMYCAR is reset. Both paths
                                        // finish CARINFOACTIVITY and reset MYCARFLAG before this
                                        // screen closes.
                                        if (!GlobalResponse.VOIDMYCAR) {
                                            GlobalResponse.MAINACTVITY
                                                    .setFlHome(0);
                                            GlobalResponse.MAINACTVITY
                                                    .initButton(0);
                                            GlobalResponse.CARINFOACTIVITY
                                                    .finish();
                                            GlobalResponse.MYCARFLAG =false;

                                        } else {
                                            PermuteInfoActivity.this
                                                    .startActivity(new Intent(
                                                            PermuteInfoActivity.this,
                                                            MyCarActivity.class));
                                            PermuteInfoActivity.this
                                                    .overridePendingTransition(
                                                            R.anim.horizontal_in,
                                                            R.anim.horizontal_hold);
                                            GlobalResponse.MAINACTVITY
                                                    .setFlHome(3);
                                            GlobalResponse.MAINACTVITY
                                                    .initButton(3);
                                            GlobalResponse.CARINFOACTIVITY
                                                    .finish();
                                            GlobalResponse.MYCARFLAG =false;
                                            GlobalResponse.VOIDMYCAR = false;
                                        }
                                        back();
                                    }
                                });
                        builder.create().show();

                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage(permuteResponse.getHeader().getMessage())
                                .setCancelable(false)
                                .setPositiveButton("去选车", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // Finishes and clears the car detail screen if one is
                                        // held, then closes this screen and moves the main screen
                                        // to tab 4.
                                        if (GlobalResponse.CARINFOACTIVITY != null) {
                                            GlobalResponse.CARINFOACTIVITY
                                                    .finish();
                                            GlobalResponse.CARINFOACTIVITY = null;
                                        }
                                        back();
                                        GlobalResponse.MAINACTVITY.setFlHome(4);
                                        GlobalResponse.MAINACTVITY.initButton(4);
                                    }
                                })
                                .setNegativeButton("知道了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {

                                        // Only closes this screen.
                                        back();
                                    }
                                });
                        builder.create().show();
                    }
                }
                break;
            //-------------------------------------------------请求我的车调试---------------------------------
            case GlobalResponse.MYCAR:
                MyCarResponse myCarResponse = (MyCarResponse) apiResponse;
                if (null != myCarResponse) {
                    if (990 == myCarResponse.getHeader().getCode() || 991 == myCarResponse.getHeader().getCode()){
                        Utils.judgeToken(this);
                        return;
                    }
                }
                // The first garage entry fills the form, on the assumption that the list has at
                // least one entry whenever total is non-zero. A failed reply or a total of 0 falls
                // back to the assessment bean, which, unlike in initData, stays in GlobalResponse.
                if (null != myCarResponse && myCarResponse.getData().isResult() &&
                        0 != myCarResponse.getData().getTotal()) {
                    //把数据赋值给界面
                    listBean = myCarResponse.getData().getList().get(0);
                    tvCar.setText(listBean.getCarName());
                    tvCity.setText(listBean.getCityName());
                    tvMileage.setText(listBean.getMileage()+"");
                    tvTime.setText(listBean.getLicenseDate());
                    setCarId(listBean.getTrimID());
                    setCityId(listBean.getCityID());
                } else if(GlobalResponse.BEAN != null){
                    //--------------使用评估详情中传来的车辆信息
                    AssessResponse$DataBean$DetailBean detailBean = GlobalResponse.BEAN;
                    tvCar.setText(detailBean.getCarName());
                    tvCity.setText(detailBean.getCityName());
                    tvMileage.setText(detailBean.getMileage()+"");
                    tvTime.setText(detailBean.getLicenseDate());
                    setCarId(detailBean.getTrimId());
                    setCityId(detailBean.getCityId());
                }
                break;
        }
    }
    @Override
    public void onGetResponseError(int sign, VolleyError volleyError) {
        // An error only closes the waiting dialog; the form stays as it was and no message is
        // shown.
        WaitingUtils.dismissWaitingDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause and onResume use the same page name, so each analytics start has a matching end.
        MobclickAgent.onPageEnd("置换提交申请");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("置换提交申请");
    }
}
