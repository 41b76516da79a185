/*
 * Shows a car handed in through the fragment arguments, collects details of the user's own car,
 * asks the server to assess it, and then submits a replacement order. onCreate reads the
 * arguments, and initView fills the car header and restores the earlier form from SharedPreUtils.
 * The city, model and date pickers, together with onActivityResult, fill the id fields. The assess
 * button runs verifyParams and then doNetwork, whose success stores a snapshot of the four form
 * texts. The submit button sends the order only while the form still matches that snapshot, and
 * onDestroyView writes the form state back so initView can restore it.
 */
package com.zenritia.lemonmarket.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenritia.lemonmarket.MainActivity;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.SubPageActivity;
import com.zenritia.lemonmarket.entity.KeyValueEntity;
import com.zenritia.lemonmarket.entity.car.AssessResultEntity;
import com.zenritia.lemonmarket.entity.car.DataEntity;
import com.zenritia.lemonmarket.entity.car.Header;
import com.zenritia.lemonmarket.net.CallBack1;
import com.zenritia.lemonmarket.net.Network;
import com.zenritia.lemonmarket.util.SharedPreUtils;
import com.zenritia.lemonmarket.util.Utils;
import com.zenritia.lemonmarket.widgets.WinToast;
import com.zenritia.lemonmarket.widgets.qdatepicker.MyDatePicker;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.TreeMap;

public class ReplacementFragment extends BaseFragment {
    @ViewInject(R.id.replacement_image)
    private ImageView carImage;
    @ViewInject(R.id.replacement_title)
    private TextView carTitle;
    @ViewInject(R.id.replacement_date)
    private TextView carDate;
    @ViewInject(R.id.replacement_price_tv)
    private TextView carPrice;
    @ViewInject(R.id.replacement_month_price_tv)
    private TextView carMonthPrice;
    @ViewInject(R.id.replacement_default_paper_iv)
    private ImageView defaultPaper;
    @ViewInject(R.id.replacement_data_paper)
    private LinearLayout dataPaper;
    @ViewInject(R.id.replacement_12)
    private TextView price12;
    @ViewInject(R.id.replacement_24)
    private TextView price24;
    @ViewInject(R.id.replacement_ratio)
    private TextView ratio_tv;

    @ViewInject(R.id.replacement_assessBtn)
    private TextView assessBtn;
    @ViewInject(R.id.replacement_submitBtn)
    private TextView submit;
    @ViewInject(R.id.replacement_choose)
    private TextView choose;

    @ViewInject(R.id.replacement_assess_price)
    private TextView assessPrice;

    @ViewInject(R.id.replacement_selectCityBtn)
    private TextView selectCityBtn;
    @ViewInject(R.id.replacement_selectCarTypeBtn)
    private TextView selectCarTypeBtn;
    @ViewInject(R.id.replacement_selectSPTimeBtn)
    private TextView selectSPTimeBtn;
    @ViewInject(R.id.replacement_kmEdt)
    private EditText kmEdt;
    @ViewInject(R.id.replacement_image)
    private ImageView replacementCarImage;

    /**
     * Ids and values sent with both requests; the pickers and onActivityResult set them, and
     * onDestroyView persists them.
     */
    private String brand_id;
    private String series_id;
    private String car_id;
    private String year;
    private String month;
    private String province_id;
    private String city_id;
    private String mile;
    MyDatePicker datePicker;
    PopWindowHelper popWindowHelper;
    /**
     * Values of the shown car, read once from the arguments in onCreate; price and monthPrice are
     * kept as text.
     */
    private String title;
    private String date;
    private String price, monthPrice;
    private String imgUrl;
    /**
     * The shown car's price divided by 10000; it is displayed with the 万 unit and sent as
     * evaluating_price.
     */
    private float carPriceFl;
    private String like_car_id;
    /**
     * Filled only by a successful assessment and sent unchanged with the order.
     */
    private String ratio, private_price;
    /**
     * Snapshot of the car, city, date and mileage texts taken when an assessment succeeds; both
     * buttons compare the current form against it to tell whether the form has changed since then.
     */
    private String checkCar = "";
    private String checkCity = "";
    private String checkDate = "";
    private String checkMile = "";

    /**
     * Instalment term sent with the order, switched between 12 and 24 by the two term buttons.
     */
    private int totalNumberOfMonths = 12;

    private boolean resetEdt = false;
    /**
     * Result code that makes onActivityResult wipe the form through clearData.
     */
    int clearData = 1;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();


        // Each value is prefixed with "" so a missing key is stored as text rather than left as
        // null.
        if (null != bundle) {
            title = "" + bundle.getString("title");
            date = "" + bundle.getString("date");
            price = "" + bundle.getString("price");
            monthPrice = "" + bundle.getString("monthPrice");
            imgUrl = "" + bundle.getString("imgUrl");
            like_car_id = "" + bundle.getString("like_car_id");
        }
    }


    @Override
    protected void initView() {
        super.initView();

        setTitleText(R.string.exchange);


        // The price argument must parse as a float, otherwise this throws NumberFormatException;
        // for example "125000" gives 12.5, shown as "¥12.5万".
        carPriceFl = Float.parseFloat(price) / 10000;

        carTitle.setText(title.toString());
        carDate.setText(date.toString());
        carPrice.setText("¥" + carPriceFl + "万");
        carMonthPrice.setText("¥" + monthPrice.toString() + "元");
        Log.e("-------------", imgUrl);

        // A blank imgUrl loads the placeholder drawable directly instead of a remote image.
        if (Utils.isNotBlank(imgUrl)) {
            Picasso.with(mActivity)
                    .load(imgUrl)
                    .placeholder(R.drawable.pic_carbuying_defaultchart)
                    .centerCrop().fit()
                    .into(carImage);
        } else {
            Picasso.with(mActivity)
                    .load(R.drawable.pic_carbuying_defaultchart)
                    .centerCrop().fit()
                    .into(carImage);
        }

        // Restores what onDestroyView saved, so the form survives the view being destroyed and
        // rebuilt; the keys here must match those written there.
        selectCarTypeBtn.setText(SharedPreUtils.getString("select_car", null));
        selectCityBtn.setText(SharedPreUtils.getString("select_city", null));
        selectSPTimeBtn.setText(SharedPreUtils.getString("select_date", null));
        kmEdt.setText(SharedPreUtils.getString("select_km", ""));
        brand_id = SharedPreUtils.getString("brand_id", "");
        series_id = SharedPreUtils.getString("series_id", "");
        car_id = SharedPreUtils.getString("car_id", "");
        year = SharedPreUtils.getString("year", "");
        month = SharedPreUtils.getString("month", "");
        province_id = SharedPreUtils.getString("province", "");
        city_id = SharedPreUtils.getString("city", "");
        mile = SharedPreUtils.getString("mile", "");
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_replacement;
    }


    @OnClick(R.id.replacement_choose)
    private void chooseCar(View v) {
        Intent intent = new Intent(mActivity, MainActivity.class);
        HomepageFragment homepageFragment = new HomepageFragment();
        homepageFragment.setType(2);
        startActivity(intent);
    }

    @OnClick(R.id.replacement_submitBtn)
    private void submitOnclick(View v) {
        // Submitting is allowed only when all four form texts equal the snapshot from the last
        // successful assessment; after editing any of them, for example the mileage, the user gets
        // a toast and must assess again.
        if (checkCity.equals(selectCityBtn.getText().toString())
                && checkMile.equals(kmEdt.getText().toString())
                && checkDate.equals(selectSPTimeBtn.getText().toString())
                && checkCar.equals(selectCarTypeBtn.getText().toString())) {
            doSubmitNetwork();
        } else {
            WinToast.toast(mActivity,"请您重新评估后再提交订单");
        }

    }

    /**
     * 选择按钮，12期
     */
    @OnClick(R.id.replacement_12)
    private void selectPrice12(View v) {
        // The chosen term is shown in red with a border, the other one in grey;
        // totalNumberOfMonths is what the order actually sends.
        price12.setTextColor(getResources().getColor(R.color.red));
        price12.setBackgroundResource(R.drawable.shape_border);
        price24.setTextColor(getResources().getColor(R.color.actionbar_bottom_line));
        price24.setBackgroundResource(R.drawable.shape_square_gray);

        this.totalNumberOfMonths = 12;
    }

    /**
     * 选择按钮，24期
     */
    @OnClick(R.id.replacement_24)
    private void selectPrice24(View v) {
        price24.setTextColor(getResources().getColor(R.color.red));
        price24.setBackgroundResource(R.drawable.shape_border);
        price12.setTextColor(getResources().getColor(R.color.actionbar_bottom_line));
        price12.setBackgroundResource(R.drawable.shape_square_gray);

        this.totalNumberOfMonths = 24;
    }

    @OnClick(R.id.replacement_selectCityBtn)
    public void selectCityBtn(View v) {
        Bundle bundle = new Bundle();
        // The sub page hosts CitySelectFragment; its choice comes back through onActivityResult
        // with result code 218.
        bundle.putString("className", CitySelectFragment.class.getName());
        bundle.putBoolean("only", true);
        SubPageActivity.launch(this, bundle);
    }

    @OnClick(R.id.replacement_selectSPTimeBtn)
    public void selectSPTimeBtn(View v) {
        // The picker is created on first use and reused afterwards.
        datePicker = datePicker == null ? new MyDatePicker(mActivity) : datePicker;

        datePicker.show(new MyDatePicker.OnDateSelect() {
            @Override
            public void onDateSelect(String txt, int year, int month) {
                selectSPTimeBtn.setText("" + txt);
                // The qualified names are needed because the callback's year and month parameters
                // hide the fields.
                ReplacementFragment.this.year = "" + year;
                ReplacementFragment.this.month = "" + month;
            }
        });
    }

    @OnClick(R.id.replacement_selectCarTypeBtn)
    public void selectCarTypeBtn(View v) {
        // The helper is created lazily once and then reused for later selections.
        popWindowHelper = popWindowHelper == null ? new PopWindowHelper(this) : popWindowHelper;

        popWindowHelper.showSelect(new PopWindowHelper.PopItemClick() {
            @Override
            public void onItemClick(KeyValueEntity brand, KeyValueEntity series, KeyValueEntity car) {
                // The button shows "brand-series-car", and that text is what the assessment
                // snapshot compares.
                selectCarTypeBtn.setText(brand.getName() + "-" + series.getName() + "-" + car.getName());
                brand_id = brand.getId();
                series_id = series.getId();
                car_id = car.getId();
            }
        });

    }

    @OnClick(R.id.replacement_assessBtn)
    public void buttonOnClick(View button) {
        verifyParams();
    }


    /**
     * Checks in order the city, the model, the month and the mileage, and shows the hint for the
     * first blank one. When the form already matches the last assessment, only a notice appears.
     * Otherwise the keyboard is hidden, the assessment request is sent and the analytics event is
     * recorded. It returns true only when the request was sent.
     */
    private boolean verifyParams() {
        boolean success = false;
        // The mileage is re-read and trimmed on every check, so the field value always wins over
        // the restored one.
        mile = kmEdt.getText().toString().trim();
        if (Utils.isBlank(city_id)) {
            WinToast.toast(mActivity, R.string.hint_select_city);
        } else if (Utils.isBlank(brand_id)) {
            WinToast.toast(mActivity, R.string.hint_select_car_type);
        } else if (Utils.isBlank(month)) {
            WinToast.toast(mActivity, R.string.hint_select_spsj);
        } else if (Utils.isBlank(mile)) {
            WinToast.toast(mActivity, R.string.hint_input_xslc);
        } else {
            if (checkCity.equals(selectCityBtn.getText().toString())
                    && checkMile.equals(kmEdt.getText().toString())
                    && checkDate.equals(selectSPTimeBtn.getText().toString())
                    && checkCar.equals(selectCarTypeBtn.getText().toString())) {
                WinToast.makeText(mActivity, "已评估").show();

            } else {
                Utils.hideInputMethod(mActivity);
                doNetwork();
                success = true;

                MobclickAgent.onEvent(mActivity,"onlineEvaluation_start");


            }

        }

        return success;

    }


    private void doSubmitNetwork() {

        // TreeMap keeps the parameters in key order; the order carries the ids, the ratio and
        // private_price from the last assessment, and the chosen term.
        Map<String, String> params = new TreeMap<>();
        params.put("brand_id", "" + brand_id);
        params.put("series_id", "" + series_id);
        params.put("car_id", "" + car_id);
        params.put("year", "" + year);
        params.put("month", "" + month);
        params.put("province", "" + province_id);
        params.put("city", "" + city_id);
        params.put("mile", "" + mile);
        params.put("like_car_id", "" + like_car_id);
        params.put("private_price", "" + private_price);
        params.put("ratio", "" + ratio);
        params.put("totalNumberOfMonths", "" + totalNumberOfMonths);

        Network.getRequest("user/buyReplacement", params, new CallBack1<DataEntity>(mActivity) {
            @Override
            public void doSuccess(DataEntity entity) {
                // On success the server's header message is shown and MainActivity is started.
                WinToast.makeText(ReplacementFragment.this.mActivity, "" + entity.getHeader().getMessage()).show();
                Intent intent1 = new Intent(ReplacementFragment.this.mActivity, MainActivity.class);
                MineFragment mineFragment = new MineFragment();
                startActivity(intent1);

            }

            @Override
            public void doFailure(Header entity) {
                // A failure with no header shows nothing.
                if (null != entity) {
                    WinToast.toast(ReplacementFragment.this.mActivity, entity.getMessage());
                }
            }
        });


    }

    private void doNetwork() {
        Map<String, String> params = new TreeMap<>();
        params.put("brand_id", "" + brand_id);
        params.put("series_id", "" + series_id);
        params.put("car_id", "" + car_id);
        params.put("year", "" + year);
        params.put("month", "" + month);
        params.put("province", "" + province_id);
        params.put("city", "" + city_id);
        params.put("mile", "" + mile);
        params.put("evaluating_price", "" + carPriceFl);
        // Sends the same car, place and date ids as the order, plus the shown car's price in units
        // of ten thousand.
        Network.getRequest("assess", params, new CallBack1<AssessResultEntity>(mActivity) {
            @Override
            public void doSuccess(AssessResultEntity entity) {
                if (null != entity) {
                    ratio = entity.getAssess().getRatio();
                    // The ratio is a fraction; for example "0.5" becomes 50 and is shown as "50%",
                    // with any decimals truncated by the int cast.
                    int ratio_float = (int) (Float.parseFloat(ratio) * 100);
                    private_price = entity.getAssess().getPrivate_price();
                    assessPrice.setText("¥" + private_price + "万");
                    ratio_tv.setText(ratio_float + "%");
                    // The result panel replaces the default picture, and the submit button is
                    // shown.
                    dataPaper.setVisibility(View.VISIBLE);
                    defaultPaper.setVisibility(View.GONE);
                    submit.setVisibility(View.VISIBLE);
                    // The snapshot is taken only here, after a successful response, so a failed
                    // assessment leaves the submit check unchanged.
                    checkCar = selectCarTypeBtn.getText().toString();
                    checkCity = selectCityBtn.getText().toString();
                    checkDate = selectSPTimeBtn.getText().toString();
                    checkMile = kmEdt.getText().toString();
                }


            }

            @Override
            public void doFailure(Header entity) {
                if (null != entity) {
                    WinToast.toast(ReplacementFragment.this.mActivity, entity.getMessage());
                }
            }
        });

    }

    /**
     * 清除本页面记录
     */
    public void clearData() {
        // Both the id fields and the visible texts are emptied; the null checks let this run
        // before the views are injected.
        year = "";
        month = "";
        province_id = "";
        city_id = "";
        brand_id = "";
        series_id = "";
        car_id = "";
        mile = "";

        if (null != selectCityBtn) {
            selectCityBtn.setText("");
        }

        if (null != selectCarTypeBtn) {
            selectCarTypeBtn.setText("");
        }

        if (null != selectSPTimeBtn) {
            selectSPTimeBtn.setText("");
        }

        if (null != kmEdt) {
            kmEdt.setText("");
        }
        resetEdt = true;


    }

    @Override
    public void onDestroyView() {
        // Saves the visible texts and the ids so that initView can restore them the next time the
        // view is built.
        SharedPreUtils.putString("select_car", selectCarTypeBtn.getText().toString());
        SharedPreUtils.putString("select_city", selectCityBtn.getText().toString());
        SharedPreUtils.putString("select_date", selectSPTimeBtn.getText().toString());
        SharedPreUtils.putString("select_km", kmEdt.getText().toString());
        SharedPreUtils.putString("brand_id", "" + brand_id);
        SharedPreUtils.putString("series_id", "" + series_id);
        SharedPreUtils.putString("car_id", "" + car_id);
        SharedPreUtils.putString("year", "" + year);
        SharedPreUtils.putString("month", "" + month);
        SharedPreUtils.putString("province", "" + province_id);
        SharedPreUtils.putString("city", "" + city_id);
        SharedPreUtils.putString("mile", "" + mile);


        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Downloads and decodes an image with a blocking GET, so it must run off the main thread on
     * Android. The connect timeout is 5000 ms, and any response code other than 200 returns null.
     * The stream and the connection are closed in finally blocks, even when decoding throws.
     */
    public static Bitmap getBitmap(String path) throws IOException {
        URL url = new URL(path);
        HttpURLConnection conn = (HttpURLConnection) url
                .openConnection();
        conn.setConnectTimeout(5000);
        conn.setRequestMethod("GET");
        try {
            if (conn.getResponseCode() == 200) {
                InputStream inputStream = conn.getInputStream();
                try {
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    return bitmap;
                } finally {
                    inputStream.close();
                }
            }
            return null;
        } finally {
            conn.disconnect();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 218: result code of the city selection page
        if (resultCode == 218 && null != data) {
            // The city page returns the chosen city as a serialized KeyValueEntity and its
            // province id as a separate string extra.
            KeyValueEntity entity = (KeyValueEntity) data.getSerializableExtra("city_entity");
            selectCityBtn.setText("" + entity.getName());
            selectCityBtn.setTag("" + entity.getId());
            city_id = entity.getId();
            province_id = data.getStringExtra("province_id");
        } else if (resultCode == clearData) {
            clearData();
        }


    }

}
