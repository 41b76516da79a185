/*
 * Lets the user edit an existing garage car, or add a new one, and posts it to the server: image,
 * car name, license date, mileage and city. initData prefills the form from the first entry of the
 * shared GlobalResponse.MYCARLIST. Trim, brand, series and city ids arrive through the public
 * setters, and the date comes from a wheel picker placed inline in llData. The image goes from
 * camera or gallery, through the system crop activity, to a background upload, and the main-thread
 * handler stores the returned URL in saveUrl. On submit, ids the user did not change fall back to
 * the stored car's values, and a successful save clears the form and closes the screen.
 */
package com.zenritia.lemonmarket.activitys;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.bean.MyCarInfoResponse;
import com.zenritia.lemonmarket.bean.MyCarResponse;
import com.zenritia.lemonmarket.bean.PicResponse;
import com.zenritia.lemonmarket.popupwindow.BrandCommonWindow;
import com.zenritia.lemonmarket.popupwindow.CityWindow;
import com.zenritia.lemonmarket.utils.PermissionsChecker;
import com.zenritia.lemonmarket.utils.Utils;
import com.zenritia.lemonmarket.view.wheelview.OnWheelScrollListener;
import com.zenritia.lemonmarket.view.wheelview.WheelView;
import com.zenritia.lemonmarket.view.wheelview.adapter.NumericWheelAdapter;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.TimerTask;

import org.senydevpkg.net.HttpUtils;
import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.RequestParams;
import org.senydevpkg.net.response.ApiResponse;

/**
 * Acts as its own click, focus, touch and network callback. onClick dispatches on view id, and the
 * save reply arrives in onGetResponseSuccess.
 */
public class MyCarInfoActivity extends BaseActivity implements View.OnClickListener,ResultCallback,View.OnFocusChangeListener,View.OnTouchListener{

    ImageButton ibtnLoginBack;

    ImageView tvImg;

    FrameLayout flImg;

    TextView tvCar;

    FrameLayout flBrand;

    TextView tvTime;

    FrameLayout flTime;

    /**
     * Bound as an EditText: this is the editable mileage input. tvMonad next to it is shown only
     * while the input holds text.
     */
    EditText tvMileage;

    TextView tvMonad;

    RelativeLayout flMileage;

    TextView tvCity;

    FrameLayout flCity;

    Button btnSubmit;

    ScrollView sv;

    LinearLayout llData;

    LinearLayout llTotal;

    FrameLayout flHead;

    private String car;

    private String city;

    /**
     * trimId, brandId, seriesId and cityId use -1 to mean "not chosen in this session". On submit
     * they fall back to the stored car's value, or are sent as "-1" when the car is new.
     */
    private int trimId = -1;

    private int brandId = -1;



    private int seriesId = -1;


    /**
     * Overwritten with today's date each time getDataPick builds a picker; these starting values
     * are not read anywhere else in this class.
     */
    private int mYear=2016;
    private int mMonth=0;
    private int mDay=1;

    private View timeView;//时间挑拣器
    private LayoutInflater inflater;

    WheelView year;

    WheelView month;

    WheelView day;

    private int cityId = -1;
    private View dataPick;
    private InputMethodManager systemService;
    private IBinder windowToken;
    private boolean guard = false;

    private boolean isRequireCheck;
    /**
     * Requested together before the camera is launched, because the capture writes image.jpg to
     * external storage. Picking from the gallery only asks for the storage permission in
     * READCONTACTS.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    //判断权限集合
    PermissionsChecker mPermissionsChecker;

    private static final String PACKAGE_URL_SCHEME = "package:";
    private static final int PERMISSION_REQUEST_CODE = 0; // 系统授权码请求码

    final static String[] READCONTACTS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static final int READCONTACTS_REQUEST_CODE = 1; // 系统授权码请求码

    private static final int REQUEST_CODE = 0;

    /**
     * URL returned by the image upload. It stays null until an upload succeeds; in that case
     * submit sends the stored image URL, or an empty string for a new car.
     */
    String saveUrl = null;



    /**
     * ButterKnife.inject must follow setContentView so the ids resolve. initView and initData must
     * follow inject because they touch the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_car);
        ButterKnife.inject(this);

        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        mPermissionsChecker = new PermissionsChecker(this);
        isRequireCheck = true;

        initView();

        initData();
    }

    /**
     * Hides the soft keyboard and drops focus from the mileage field. guard only becomes true
     * after the first focus change, so nothing is hidden before that. The decor view's token is
     * used, since no view has focus right after clearFocus.
     */
    private void closeKeyboard(){
        if (baseEditText != null) {
            baseEditText.setFocusable(true);
            baseEditText.setFocusableInTouchMode(true);
            baseEditText.clearFocus();
        }
        try {
            if (guard) {
                systemService = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                windowToken = getWindow().getDecorView().getWindowToken();
                systemService.hideSoftInputFromWindow(windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Removes the date picker from llData if one is shown, and swallows any exception. It runs
     * before a new picker is added, on every focus change and on every scroll-view touch.
     */
    private void closeLL(){
        try {
            if (llData.getChildCount() != 0) {
                llData.removeAllViews();
            }
        } catch (Exception e) {

        }
    }


    /**
     * Inflates a new three-wheel picker set to today. The year wheel runs from 1950 to the current
     * year and its index is the year minus 1950, so 2024 sits at index 74. Calendar.MONTH is
     * zero-based, so the month is shifted to 1..12 and then back to an index. The day wheel's
     * length comes from initDay for the current month.
     */
    private View getDataPick() {
        Calendar c = Calendar.getInstance();
        int norYear = c.get(Calendar.YEAR);

        mYear = c.get(Calendar.YEAR) ;
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        int seleYear = mYear;
        int seleMonth = mMonth+1;
        int seleDay = mDay;

        timeView = inflater.inflate(R.layout.date_picker, null);

        // 年
        year = (WheelView) timeView.findViewById(R.id.year);
        NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(this,
                1950, norYear);
        numericWheelAdapter1.setLabel("");
        year.setViewAdapter(numericWheelAdapter1);
        year.setCyclic(true);// 是否可循环滑动
        year.addScrollingListener(scrollListener);
        // 月
        month = (WheelView) timeView.findViewById(R.id.month);
        NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(this,
                1, 12, "%02d");
        numericWheelAdapter2.setLabel("");
        month.setViewAdapter(numericWheelAdapter2);
        month.setCyclic(true);
        month.addScrollingListener(scrollListener);

        // 日
        day = (WheelView) timeView.findViewById(R.id.day);
        // Must run after day is looked up, because initDay sets its adapter on that field.
        initDay(seleYear, seleMonth);
        day.setCyclic(true);
        day.addScrollingListener(scrollListener);// 添加滚动监听器

        year.setVisibleItems(7);// 每屏显示多少个Item
        month.setVisibleItems(7);
        day.setVisibleItems(7);

        year.setCurrentItem(seleYear - 1950);
        month.setCurrentItem(seleMonth - 1);
        day.setCurrentItem(seleDay - 1);

        return timeView;
    }

    /**
     * Fires for whichever of the three wheels stops scrolling, and always rewrites tvTime from the
     * current positions of all three.
     */
    OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            int n_year = year.getCurrentItem() + 1950;//年
            int n_month = month.getCurrentItem() + 1;//月
            int n_day = day.getCurrentItem() + 1;//日

            // Rebuilds the day wheel for the new year and month, then clamps the day. For example,
            // the 31st selected with the month moved to April gives maxDay 30, so the day index
            // becomes 29.
            initDay(n_year,n_month);
            int maxDay = getDay(n_year, n_month);
            if (n_day > maxDay) {
                day.setCurrentItem(maxDay - 1);
            }

            // Pads month and day to two digits; year 2019 with month index 2 and day index 4 gives
            // 2019年03月05日. The day wheel is read again after the clamp above.
            String time = (year.getCurrentItem() + 1950) + "年" + ((month.getCurrentItem() + 1)<10 ? ("0"+(month.getCurrentItem() + 1)):(month.getCurrentItem() + 1)) + "月" + ((day.getCurrentItem() + 1)<10 ? ("0"+(day.getCurrentItem() + 1)):(day.getCurrentItem() + 1)) + "日";

            tvTime.setText(time);
        }
    };



    /**
     * Prefills the form from the first list entry only. When MYCARLIST is null the form stays
     * empty and submit treats the car as new. The image loads only for a non-empty URL, with the
     * default icon as both placeholder and error image.
     */
    private void initData() {
        mycarlist = GlobalResponse.MYCARLIST;
        if (mycarlist != null){
            MyCarResponse.DataBean.ListBean listBean = mycarlist.get(0);

            String imageUrl = listBean.getImageUrl();
            if (!"".equals(imageUrl) && !TextUtils.isEmpty(imageUrl)){
                Picasso.with(this).load(imageUrl).placeholder(R.drawable.default_icon).error(R.drawable.default_icon).config(Bitmap.Config.RGB_565).fit().into(tvImg);
            }
            tvCar.setText(listBean.getCarName());

            String licenseDate = listBean.getLicenseDate();

            tvTime.setText(licenseDate);

            tvMileage.setText(Utils.formateRate(listBean.getMileage()));

            tvCity.setText(listBean.getCityName());

        }
    }

    private List<MyCarResponse.DataBean.ListBean> mycarlist;

    /**
     * Returns the number of days in a month numbered 1..12. Months 1, 3, 5, 7, 8, 10 and 12 get
     * 31. February gets 29 when year % 4 == 0 and 28 otherwise, so (2020,2) gives 29 and (2019,2)
     * gives 28. Any other month, including out-of-range values, gets 30.
     */
    private int getDay(int year, int month) {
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
     * Replaces the day adapter with one sized by getDay; arg1 is the year and arg2 the 1-based
     * month. The day wheel must already be bound.
     */
    final void initDay(int arg1, int arg2) {
        NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(this,
                1, getDay(arg1, arg2), "%02d");
        numericWheelAdapter3.setLabel("");
        day.setViewAdapter(numericWheelAdapter3);
    }




    /**
     * Each row's frame and its text view both get this activity as click listener, so a tap on
     * either reaches the same case in onClick.
     */
    private void initView(){
        ibtnLoginBack.setOnClickListener(this);
        flBrand.setOnClickListener(this);
        tvCar.setOnClickListener(this);
        flTime.setOnClickListener(this);
        tvTime.setOnClickListener(this);
        flCity.setOnClickListener(this);
        tvCity.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        flImg.setOnClickListener(this);
        tvMileage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field after the change rather than using s. A leading dot clears the
                // field. A second dot drops the last character, so "12.5." becomes "12.5".
                String tempt = tvMileage.getText().toString();
                if(tempt.length()==0){
                    tvMonad.setVisibility(View.GONE);
                }else{
                    tvMonad.setVisibility(View.VISIBLE);
                    if (tempt.indexOf(".") == 0) {// 这里保证最前面输入的是数字
                        tvMileage.setText("");
                    }
                    if (tempt.indexOf(".") > 0) {
                        // 保证只能输入一个点
                        if (tempt.indexOf(".",tempt.indexOf(".") + 1) > 0) {
                            // setText re-enters onTextChanged with the shortened text, which now
                            // has one dot and stops there. setSelection then moves the cursor back
                            // to the end, because setText resets it.
                            tvMileage.setText(tvMileage.getText().toString()
                                    .substring(0, tvMileage.getText().toString().length() - 1));
                            tvMileage.setSelection(tvMileage.getText().toString()
                                    .length());
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Focus changes on the mileage field keep baseEditText up to date for closeKeyboard.
        tvMileage.setOnFocusChangeListener(this);

        // Any touch on the scroll view dismisses the keyboard and the date picker.
        sv.setOnTouchListener(this);
    }




    /**
     * fl_brand, fl_time and fl_city fall through an empty statement into the matching text-view
     * case, so a frame and its text share one action.
     */
    @Override
    public void onClick(View v) {
        String carName;
        String licenseDate;
        String mileage;
        String cityName;
        switch (v.getId()){
            case R.id.ibtn_login_back:
                back();
                break;
            case R.id.fl_img:
                showPicturePicker();
                break;
            case R.id.fl_brand:
                ;
            case R.id.tv_car:{
                closeKeyboard();
                // Shows the BrandCommonWindow popup anchored at flHead with the "mycar" tag, then
                // removes any open date picker.
                new BrandCommonWindow(null, this, flHead,"mycar").showView();
                closeLL();
                break;
            }
            case R.id.fl_time:
                ;
            case R.id.tv_time:{
                closeKeyboard();
                closeLL();
                dataPick = getDataPick();
                // Each tap replaces the picker in llData with a new one.
                llData.addView(dataPick);
                break;
            }
            case R.id.fl_city:
                ;
            case R.id.tv_city:
                closeKeyboard();
                // Shows the city popup. Unlike the brand and time cases, any open date picker is
                // left in place here.
                new CityWindow(null, this, flHead,"mycar").showView();
                break;
            case R.id.btn_submit:
                carName = tvCar.getText().toString();
                licenseDate = tvTime.getText().toString();
                mileage = tvMileage.getText().toString();
                cityName = tvCity.getText().toString();

                // Submits only when all four text fields are non-empty; the image is optional.
                if (!TextUtils.isEmpty(carName)
                        && !TextUtils.isEmpty(licenseDate)
                        && !TextUtils.isEmpty(mileage)
                        && !TextUtils.isEmpty(cityName)){
                    RequestParams params = new RequestParams();
                    // Editing an existing car: ID comes from the stored entry, and each id still
                    // at -1 falls back to it. For example, brandId -1 sends listBean.getBrandID(),
                    // while a brand set through setBrandId sends that value instead.
                    if (mycarlist != null){
                        MyCarResponse.DataBean.ListBean listBean = mycarlist.get(0);
                        params.put("ID", "" + listBean.getID());
                        params.put("TrimID", -1 == trimId?"" + listBean.getTrimID():"" + trimId);
                        params.put("BrandID", -1 == brandId?"" + listBean.getBrandID():"" + brandId);
                        params.put("SeriesID", -1 == seriesId?"" + listBean.getSeriesID():"" + seriesId);
                        params.put("LicenseDate", "" + licenseDate);
                        params.put("CarName", "" + carName);
                        params.put("Mileage", "" + mileage);
                        params.put("CityID", -1 == cityId?"" + listBean.getCityID():"" + cityId);
                        params.put("CityName", "" + cityName);
                        // Keeps the stored image URL unless an upload in this session has set
                        // saveUrl.
                        params.put("ImageUrl", saveUrl == null?listBean.getImageUrl():saveUrl);
                        params.put("UserID", GlobalResponse.SP.getString("userId",""));
                        params.put("token", GlobalResponse.SP.getString("UserToken",""));
                    }else {
                        params.put("ID", "0");
                        params.put("TrimID", "" + trimId);
                        params.put("BrandID", "" + brandId);
                        params.put("SeriesID", "" + seriesId);
                        params.put("LicenseDate", "" + licenseDate);
                        params.put("CarName", "" + carName);
                        params.put("Mileage", "" + mileage);
                        params.put("CityID", "" + cityId);
                        params.put("CityName", "" + cityName);
                        params.put("ImageUrl", saveUrl == null?"":saveUrl);
                        params.put("UserID", GlobalResponse.SP.getString("userId",""));
                        params.put("token", GlobalResponse.SP.getString("UserToken",""));
                    }
                    params.put("clientVersion", GlobalResponse.clientVersion);
                    params.put("clientSource", GlobalResponse.clientSource);
                    // sortMapByKey receives the map as it stands here, so any param put after this
                    // line is left out of that input.
                    params.put("sign", Utils.sortMapByKey(params.getMap()));
                    // Posts to MyGarage/SaveMyGarage with request code SUBMITMYCAR. The reply
                    // comes back to onGetResponseSuccess or onGetResponseError on this activity.
                    RequestManager.with(this).post(GlobalResponse.URL + "MyGarage/SaveMyGarage", params, MyCarInfoResponse.class, GlobalResponse.SUBMITMYCAR,this,false);
                }else{
                    Toast.makeText(this,"信息不能为空",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }



    /**
     * Header codes 990 and 991 are handed to Utils.judgeToken. Otherwise, when the data reports a
     * result, it shows the server message, empties the form, resets the image to the add-photo
     * icon and closes. A false result or a network error leaves the form as it was.
     */
    @Override
    public void onGetResponseSuccess(int requestCode, ApiResponse apiResponse) {
        MyCarInfoResponse response = (MyCarInfoResponse) apiResponse;
        if (response != null){
            if (990 == response.getHeader().getCode() || 991 == response.getHeader().getCode()){
                Utils.judgeToken(this);
            }else{
                if(response.getData().isResult()){
                    Toast.makeText(this,response.getHeader().getMessage(),Toast.LENGTH_SHORT).show();
                    tvCar.setText("");
                    tvCity.setText("");
                    tvMileage.setText("");
                    tvTime.setText("");
                    tvImg.setBackgroundColor(0xffffffff);
                    tvImg.setImageResource(R.drawable.ic_add_photo);
                    back();
                }
            }
        }
    }

    @Override
    public void onGetResponseError(int requestCode, VolleyError volleyError) {

    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Finishes with the custom enter and exit animations. The back key is routed through here too.
     */
    public void back(){
        finish();
        overridePendingTransition(R.anim.animinfrom, R.anim.animoutto);
    }

    /**
     * Only the mileage field sets or clears baseEditText, but every focus change removes the
     * picker.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.tv_mileage: {
                if (hasFocus == true) {
                    baseEditText = tvMileage;
                } else {
                    baseEditText = null;
                }
                break;
            }
            default:
                break;
        }
        closeLL();
        guard = true;
    }

    private EditText baseEditText;

    /**
     * Returns false so the scroll view still receives the touch and scrolls.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        closeKeyboard();
        closeLL();
        return false;
    }

    /**
     * Analytics page-end here pairs with page-start in onResume and uses the same page name.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的爱车详情");
    }

    /**
     * Clears the shared car list, so a later instance opened without setting it again starts in
     * new-car mode.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        GlobalResponse.MYCARLIST = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("我的爱车详情");
    }


    /**
     * Stores a chosen id, which overrides the stored car's value at submit.
     */
    public void setTrimId(int trimId) {
        this.trimId = trimId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    /**
     * Only updates the displayed text; the matching id comes separately through setCityId.
     */
    public void setCity(String city) {
        tvCity.setText(city);
    }

    public void setCar(String car) {
        tvCar.setText(car);
    }


    /**
     * Request codes for startActivityForResult. TAKE_PICTURE (0) and CHOOSE_PICTURE (1) also serve
     * as the dialog item indexes in showPicturePicker. RETURN (4) marks the crop result.
     */
    private static final int TAKE_PICTURE = 0;

    private static final int CHOOSE_PICTURE = 1;

    private static final int SCALE = 3;

    private static final int CROP = 2;

    private static final int RETURN = 4;

    private static final int CROP_PICTURE = 3;

    /**
     * 调用系统裁剪, 结果以 Bitmap 返回
     *
     * @param picUri
     */
    public void cropImage(Uri picUri, int outputX, int outputY, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(picUri,"image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 5);// 裁剪框比例
        intent.putExtra("aspectY", 4);
        intent.putExtra("outputX", outputX);// 输出图片大小
        intent.putExtra("outputY", outputY);
        intent.putExtra("outputFormat","JPEG");
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Only RESULT_OK is handled, so a cancelled capture, pick or crop does nothing. The chain runs
     * capture or pick, then crop with request RETURN, then upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String path;
            RequestParams params = new RequestParams();
            params.put("clientVersion", GlobalResponse.clientVersion);
            params.put("clientSource", GlobalResponse.clientSource);
            switch (requestCode) {
                case TAKE_PICTURE:

                    // The camera wrote its photo to image.jpg through EXTRA_OUTPUT, so this case
                    // crops that file rather than the intent data.
                    cropImage(Uri.fromFile(new File(Environment.getExternalStorageDirectory()+"/image.jpg")), 100, 80, RETURN);
                    break;
                case CHOOSE_PICTURE:
                    // A gallery result carries a content Uri, which Utils.getPath resolves to a
                    // file path before cropping.
                    path = Utils.getPath(this,data.getData());
                    cropImage(Uri.fromFile(new File(path)), 100, 80, RETURN);
                    break;
                case RETURN:
                    if (data != null) {

                        Bundle extras = data.getExtras();
                        Bitmap bmap = extras.getParcelable("data");
                        tvImg.setImageBitmap(bmap);

                        // The cropped bitmap overwrites image.jpg, and that file is what the
                        // upload thread sends.
                        Utils.saveBitmap2file(bmap, Environment.getExternalStorageDirectory() + "/image.jpg");

                        // The upload runs off the main thread; the TimerTask here only serves as a
                        // Runnable. The sign in the query is computed from params that hold just
                        // clientVersion and clientSource. A null response posts no message, so no
                        // toast appears.
                        new Thread(new TimerTask() {
                            @Override
                            public void run() {
                                PicResponse picResponse = HttpUtils.uploadFile(new File(Environment.getExternalStorageDirectory() + "/image.jpg"), GlobalResponse.URL + "UploadFile/UploadFile?clientVersion=" + GlobalResponse.clientVersion + "&clientSource=" + GlobalResponse.clientSource + "&sign=" + Utils.sortMapByKey(params.getMap()), PicResponse.class );
                                if(picResponse != null){
                                    Message msg = Message.obtain();
                                    msg.obj = picResponse;
                                    handler.sendMessage(msg);
                                }
                            }
                        }).start();
                    }

            }
        }
    }



    /**
     * Created on the main thread with that thread's looper, so the upload result is applied and
     * toasted there. Any failure reading the first list entry, such as an empty list or missing
     * data, shows the failure toast and keeps saveUrl unchanged.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            PicResponse picResponse = (PicResponse) msg.obj;
            try {
                PicResponse.DataBean.ListBean response = picResponse.getData().getList().get(0);
                saveUrl = response.getSaveUrl();
                Log.d("MyCarInfoActivity", saveUrl);
                Toast.makeText(MyCarInfoActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
            }catch (Exception e){
                Toast.makeText(MyCarInfoActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
            }
        }
    };


    /**
     * The chosen item index picks the source: 0 matches TAKE_PICTURE and 1 matches CHOOSE_PICTURE.
     * When judgePermissions returns true, the permissions are requested and doNext starts the
     * picker once they are granted; otherwise the picker starts at once.
     */
    public void showPicturePicker() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("图片来源");
        builder.setNegativeButton("取消",null);
        builder.setItems(new String[]{"拍照","相册"}, new DialogInterface.OnClickListener() {
            int REQUEST_CODE;
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    // 手机相册
                    case CHOOSE_PICTURE:
                        if(mPermissionsChecker.judgePermissions(READCONTACTS)){
                            ActivityCompat.requestPermissions(MyCarInfoActivity.this,READCONTACTS,READCONTACTS_REQUEST_CODE);
                        }else{
                            Intent intent2 = new Intent(Intent.ACTION_GET_CONTENT);
                            REQUEST_CODE = 1;
                            intent2.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*");
                            startActivityForResult(intent2,REQUEST_CODE);
                        }
                        break;
                    // 相机拍摄
                    case TAKE_PICTURE:
                        if(mPermissionsChecker.judgePermissions(PERMISSIONS)){
                            ActivityCompat.requestPermissions(MyCarInfoActivity.this,PERMISSIONS,PERMISSION_REQUEST_CODE);
                        }else {
                            // The camera saves straight to image.jpg, which the TAKE_PICTURE
                            // result then crops.
                            Intent intent1 = new Intent("android.media.action.IMAGE_CAPTURE");
                            REQUEST_CODE = 0;
                            intent1.putExtra(MediaStore.EXTRA_OUTPUT,
                                    Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                                            "image.jpg")));
                            startActivityForResult(intent1, REQUEST_CODE);
                        }
                        break;
                }
            }
        });
        builder.create().show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    /**
     * Maps a permission request code back to its action. Code 0 opens the camera with TAKE_PICTURE
     * and code 1 opens the gallery with CHOOSE_PICTURE. A denied or empty result does nothing.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent1 = new Intent("android.media.action.IMAGE_CAPTURE");
                intent1.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                                "image.jpg")));
                startActivityForResult(intent1, TAKE_PICTURE);
            }
        }
        if (requestCode == READCONTACTS_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent2 = new Intent(Intent.ACTION_GET_CONTENT);
                intent2.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*");
                startActivityForResult(intent2,CHOOSE_PICTURE);
            }
        }
    }
}
