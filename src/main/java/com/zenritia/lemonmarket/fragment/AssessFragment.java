/*
 * Collects a city, a car, a registration date and a mileage, then posts them with stored ids to
 * the Assess/GetAssessRessult endpoint. onCreateView inflates and binds the layout, and
 * onActivityCreated then keeps a LayoutInflater and wires the listeners in initView; the date
 * wheels need that inflater and every listener needs the bound views, so this order matters. City
 * and car are picked in popup windows that get this fragment, and the public setters store their
 * text and ids. The date comes from three wheels placed inside llData, and the network reply
 * returns through the ResultCallback methods.
 */
package com.zenritia.lemonmarket.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.AssessResultActivity;
import com.zenritia.lemonmarket.bean.AssessResponse;
import com.zenritia.lemonmarket.bean.GlobalResponse;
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

public class AssessFragment extends BaseFragment implements View.OnTouchListener, View.OnClickListener, ResultCallback {
    /**
     * Static, so one reply is shared by all instances and outlives this fragment;
     * onGetResponseSuccess sets it and load reads it.
     */
    public static AssessResponse assessResponse;
    Button btnSubmit;
    FrameLayout flBrand;
    FrameLayout flCity;
    FrameLayout flHead;
    RelativeLayout flMileage;
    FrameLayout flTime;
    ImageButton ibtnLoginBack;
    LinearLayout llData;
    LinearLayout llTotal;
    TextView tvCar;
    TextView tvCity;
    EditText tvMileage;
    TextView tvMonad;
    TextView tvTime;
    private View view;
    WheelView day;
    WheelView month;
    WheelView year;
    /**
     * Set in onActivityCreated and used by getDataPick, so the date wheels can't be built before
     * then.
     */
    private LayoutInflater inflater;
    /**
     * These ids are filled by the setters at the end of the class and read when the form is
     * submitted.
     */
    private int cityId;
    private int seriesId;
    private int trimId;
    private int brandId;
    private int carId;
    private String city;
    private View timeView;
    private View dataPick;
    /**
     * Today's date, refreshed each time the wheels are built; mMonth is zero-based, as Calendar
     * gives it.
     */
    private int mYear = 0;
    private int mMonth = 0;
    private int mDay = 0;

    /**
     * Removes the date wheels from llData if any are shown. Exceptions are swallowed, so a call
     * before binding or after reset has no visible effect.
     */
    final void closeLL() {
        try {
            if (llData.getChildCount() != 0) {
                llData.removeAllViews();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Takes focus away from the mileage field and hides the soft keyboard; any exception is
     * swallowed.
     */
    private void closeMileage() {
        try {
            if (tvMileage.isFocusable()) {
                tvMileage.setFocusable(true);
                tvMileage.setFocusableInTouchMode(true);
                tvMileage.clearFocus();
            }
            // The decor view's token is used, since no view has focus right after clearFocus.
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(
                    mActivity.getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
    }

    /**
     * Builds the year, month and day wheels from a freshly inflated layout and starts them on
     * today's date; the caller adds the returned view to llData. Each call replaces the wheel
     * fields, so the shared scroll listener always reads the newest wheels.
     */
    private View getDataPick() {
        Calendar c = Calendar.getInstance();
        int curYear = c.get(Calendar.YEAR);
        this.mYear = c.get(Calendar.YEAR);
        this.mMonth = c.get(Calendar.MONTH);
        this.mDay = c.get(Calendar.DATE);
        int year = this.mYear;
        int month = this.mMonth + 1;
        int day = this.mDay;
        this.timeView = inflater.inflate(R.layout.time_choose_layout, null);

        this.year = (WheelView) this.timeView.findViewById(R.id.year);
        // Year items run from 1950 to the current year, so an index is the year minus 1950; 2024
        // is index 74.
        NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(mActivity, 1950, curYear);
        numericWheelAdapter1.setLabel("");
        this.year.setViewAdapter(numericWheelAdapter1);
        this.year.setCyclic(true);
        this.year.addScrollingListener(this.scrollListener);

        this.month = (WheelView) this.timeView.findViewById(R.id.month);
        // Months show as two digits, 01 to 12, and an index is the month minus 1.
        NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(mActivity, 1, 12, "%02d");
        numericWheelAdapter2.setLabel("");
        this.month.setViewAdapter(numericWheelAdapter2);
        this.month.setCyclic(true);
        this.month.addScrollingListener(this.scrollListener);

        this.day = (WheelView) this.timeView.findViewById(R.id.day);
        // The day range depends on year and month, so initDay supplies the adapter, and it has to
        // be set before setCurrentItem below selects today.
        this.initDay(year, month);
        this.day.setCyclic(true);
        this.day.addScrollingListener(this.scrollListener);

        this.year.setVisibleItems(7);
        this.month.setVisibleItems(7);
        this.day.setVisibleItems(7);

        this.year.setCurrentItem(year - 1950);
        this.month.setCurrentItem(month - 1);
        this.day.setCurrentItem(day - 1);
        return this.timeView;

    }

    /**
     * Runs when any wheel stops. It rebuilds the day range for the chosen year and month, pulls
     * the day back if it now passes the month's end, then writes the date into tvTime.
     */
    OnWheelScrollListener scrollListener = new OnWheelScrollListener() {

        public void onScrollingFinished(WheelView wheel) {
            int n_year = year.getCurrentItem() + 1950;
            int n_month = month.getCurrentItem() + 1;
            int n_day = day.getCurrentItem() + 1;
            initDay(n_year, n_month);
            int maxDay = getDay(n_year, n_month);
            // Example: day 31 is selected and the month is scrolled to April; getDay returns 30,
            // so the day moves to index 29, which is day 30.
            if (n_day > maxDay) {
                day.setCurrentItem(maxDay - 1);
            }
            // Read again from the wheels so a clamped day is shown. Month and day are zero-padded:
            // year index 74, month index 2 and day index 4 give 2024年03月05日.
            String date = (year.getCurrentItem() + 1950) + "年" + ((month.getCurrentItem() + 1) < 10 ? "0" + (month.getCurrentItem() + 1) : (month.getCurrentItem() + 1)) + "月" + ((day.getCurrentItem() + 1) < 10 ? "0" + (day.getCurrentItem() + 1) : (day.getCurrentItem() + 1)) + "日";
            tvTime.setText(date);

        }

        public void onScrollingStarted(WheelView wheel) {
        }
    };


    /**
     * Gives the number of days in a month. February has 29 when year % 4 is 0 and 28 otherwise, so
     * 2024 gives 29 and 2023 gives 28. A month outside 1 to 12 falls back to 30.
     */
    private int getDay(int year, int month) {
        boolean isLeap = false;
        int tmp = year % 4;
        switch (tmp) {
            case 0:
                isLeap = true;
                break;
            case 1:
                isLeap = false;
                break;
            case 2:
                isLeap = false;
                break;
            case 3:
                isLeap = false;
                break;
        }
        int day = 30;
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
                day = isLeap ? 29 : 28;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                day = 30;
                break;
        }
        return day;
    }


    /**
     * Gives the day wheel a new 01-to-N adapter, with N taken from getDay. The day field must
     * already hold a wheel.
     */
    final void initDay(int arg1, int arg2) {
        NumericWheelAdapter numericWheelAdapter =
                new NumericWheelAdapter(mActivity, 1, this.getDay(arg1, arg2), "%02d");
        numericWheelAdapter.setLabel("");
        day.setViewAdapter(numericWheelAdapter);
    }

    /**
     * Wires the click, focus, touch and text listeners; it needs the views bound in onCreateView.
     */
    protected void initView() {
        this.flCity.setOnClickListener(this);
        this.flBrand.setOnClickListener(this);
        this.flTime.setOnClickListener(this);
        this.flMileage.setOnClickListener(this);
        this.tvCar.setOnClickListener(this);
        this.tvCity.setOnClickListener(this);
        this.tvMileage.setOnClickListener(this);
        this.tvTime.setOnClickListener(this);

        // Fires both when the mileage field gains focus and when it loses it, and either way the
        // date wheels are hidden.
        this.tvMileage.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                closeLL();
            }
        });

        this.btnSubmit.setOnClickListener(this);
        this.llTotal.setOnTouchListener(this);
        this.tvMileage.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            //输入的内容变化的监听
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Shows the unit label only while the field has text.
                String content = tvMileage.getText().toString();
                if (content.length() == 0) {
                    tvMonad.setVisibility(View.GONE);
                } else {
                    tvMonad.setVisibility(View.VISIBLE);
                    // A leading dot clears the field. A second dot is cut off by dropping the last
                    // character, so 1.5. becomes 1.5. Each setText runs this watcher again, and
                    // that second pass leaves the text as it is.
                    if (content.indexOf(".") == 0) {
                        tvMileage.setText("");
                    } else if (content.indexOf(".") > 0 && content.indexOf(".", content.indexOf(".") + 1) > 0) {
                        //屏蔽第二个。号及以后的输入
                        tvMileage.setText(tvMileage.getText().toString().substring(0, tvMileage.getText().toString().length() - 1));
                        // Moves the cursor back to the end after the text is replaced.
                        tvMileage.setSelection(tvMileage.getText().toString().length());
                    }
                }
            }

            //输入后的内容变化的监听
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Routes the stored reply. Header codes 990 and 991 go to Utils.judgeToken, a true data result
     * opens AssessResultActivity with a slide animation, and anything else shows the header
     * message as a toast.
     */
    private void load(int arg1) {
        int code = assessResponse.getHeader().getCode();
        if (990 == code || 991 == code) {
            Utils.judgeToken(mActivity);
        } else if (assessResponse.getData().isResult()) {
            Intent intent = new Intent(mActivity, AssessResultActivity.class);
            intent.putExtra("void", true);
            startActivity(intent);
            mActivity.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
        } else {
            Toast.makeText(mActivity, assessResponse.getHeader().getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Clears the four inputs and hides the wheels; the stored ids keep their values.
     */
    public void initialize() {
        closeLL();
        tvCar.setText("");
        tvCity.setText("");
        tvTime.setText("");
        tvMileage.setText("");
    }

    @Override
    public void onActivityCreated(Bundle arg5) {
        super.onActivityCreated(arg5);
        // Kept for getDataPick, and stored before initView adds the click listener that can call
        // it.
        LayoutInflater inflater = ((LayoutInflater) mActivity.getSystemService(mActivity.LAYOUT_INFLATER_SERVICE));
        this.inflater = inflater;
        initView();
    }

    @Override
    public void onClick(View v) {
        // A text view and an image view share each branch. Opening a picker window also closes the
        // wheels and the keyboard, so only one input is active at a time.
        switch (v.getId()) {
            case R.id.assess_car:
            case R.id.assess_car_img:
                new BrandCommonWindow(AssessFragment.this, mActivity, this.flHead, "assess").showView();
                this.closeLL();
                this.closeMileage();
                break;
            case R.id.assess_city:
            case R.id.assess_city_img:
                new CityWindow(AssessFragment.this, mActivity, this.flHead, "assess").showView();
                this.closeLL();
                this.closeMileage();
                break;
            case R.id.assess_datetime:
            case R.id.assess_datetime_img:
                this.closeMileage();
                this.closeLL();
                // The wheels are removed first, so repeated taps never stack a second picker in
                // llData.
                this.dataPick = this.getDataPick();
                this.llData.addView(this.dataPick);
                break;
            case R.id.assess_mileage:
            case R.id.assess_mileage_text:
                this.closeLL();
                break;
            case R.id.assess_btn:
                String mile = tvMileage.getText().toString();
                String time = tvTime.getText().toString();
                String cityName = tvCity.getText().toString();
                String carName = tvCar.getText().toString();
                RequestParams params;
                // All four texts must be non-empty before anything is sent.
                if (TextUtils.isEmpty(mile)
                        || TextUtils.isEmpty(time)
                        || TextUtils.isEmpty(cityName)
                        || TextUtils.isEmpty(carName)) {
                    Toast.makeText(mActivity, "信息不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // Mileage above 100 is refused: 120 shows a toast and returns, while 100
                    // passes.
                    if (Double.parseDouble(mile) > 100) {
                        Toast.makeText(mActivity, "行驶里程不合法", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String id = GlobalResponse.SP.getString("userId", "");
                    params = new RequestParams();
                    // userId and token are added only when a userId is stored.
                    if (!id.equals("")) {
                        params.put("userId", GlobalResponse.SP.getString("userId", ""));
                        params.put("token", GlobalResponse.SP.getString("UserToken", ""));
                    }
                    params.put("trimId", "" + this.carId);
                    params.put("brandId", "" + this.brandId);
                    params.put("seriesId", "" + this.seriesId);
                    params.put("carName", tvCar.getText().toString());
                    params.put("regDate", tvTime.getText().toString());
                    params.put("Mile", tvMileage.getText().toString());
                    params.put("CityName", tvCity.getText().toString());
                    params.put("cityId", "" + this.cityId);
                    params.put("clientVersion", GlobalResponse.clientVersion);
                    params.put("clientSource", GlobalResponse.clientSource);
                    // The sign is computed over every param put so far, so it has to be added
                    // last; a param put after this line would not be covered by it.
                    String str = Utils.sortMapByKey(params.toMap());
                    params.put("sign", str);
                    // The finished params are stored in GlobalResponse as well as sent.
                    GlobalResponse.HTTPPARAMSASSESS = params;
                    // The reply comes back in onGetResponseSuccess or onGetResponseError, tagged
                    // with GlobalResponse.ASSESS. Both of them close the waiting dialog opened on
                    // the next line.
                    RequestManager.getInstance(mActivity).request(GlobalResponse.URL + "Assess/GetAssessRessult", params, AssessResponse.class, GlobalResponse.ASSESS, this, false);
                    WaitingUtils.showWaitingDailog(mActivity);
                    this.closeLL();
                }

                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated once per instance; later calls reuse the same view tree, along with any values
        // already entered in it.
        if (this.view == null) {
            this.view = View.inflate(mActivity, R.layout.layout_assess, null);
        }
        // 缓存的rootView需要判断是否已经被加过parent，
        // 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) this.view.getParent();
        if (parent != null) {
            parent.removeView(this.view);
        }

        // Binds the fields on every call, because onDestroyView nulls them.
        ButterKnife.inject(this, view);

        return this.view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields but keeps the cached root view, so the next onCreateView rebinds
        // the same views.
        ButterKnife.reset(this);
    }

    @Override
    public void onGetResponseError(int arg2, VolleyError arg3) {
        WaitingUtils.dismissWaitingDialog();
    }

    @Override
    public void onGetResponseSuccess(int arg2, ApiResponse arg3) {
        WaitingUtils.dismissWaitingDialog();
        // Stored in the static field before load runs, because load reads it from there; a null
        // reply skips load.
        this.assessResponse = (AssessResponse)arg3;
        if (this.assessResponse != null) {
            load(arg2);
        }
    }

    @Override
    public void onHiddenChanged(boolean hide) {
        // Clears the form when the fragment comes back into view; becoming hidden does nothing.
        if (!hide) {
            initialize();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("在线评估");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics timing for this page runs from onResume to onPause.
        MobclickAgent.onPageStart("在线评估");
    }

    /**
     * Touch handler for the page root. It hides the keyboard and wheels, then returns false so the
     * touch still reaches the views under it.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        closeMileage();
        closeLL();
        return false;
    }

    /**
     * Setters for values chosen outside this fragment. The id setters only store numbers read on
     * submit, while setCar and setCity write straight into views and so need them bound.
     */
    public void setBrandId(int id) {
        this.brandId = id;
    }

    public void setCar(String car) {
        this.tvCar.setText(car);
    }

    public void setCarId(int id) {
        this.carId = id;
    }

    public void setCity(String city) {
        this.tvCity.setText(city);
    }

    public void setCityId(int id) {
        this.cityId = id;
    }

    public void setSeriesId(int id) {
        this.seriesId = id;
    }

    public void setTrimId(int id) {
        this.trimId = id;
    }
}
