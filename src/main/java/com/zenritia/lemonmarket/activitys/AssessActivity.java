/*
 * Shows the first car of the shared list GlobalResponse.MYCARLIST, lets the user edit its mileage
 * and posts a signed assessment request built from that car. The reply arrives in
 * onGetResponseSuccess and is kept in the static assessResponse. AssessResultActivity reads that
 * field after being started here, so the field is set before the start. The activity registers
 * itself in GlobalResponse.ASSESSACTIVITY so the result screen can finish it, and onDestroy clears
 * that reference together with MYCARLIST.
 */
package com.zenritia.lemonmarket.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import com.zenritia.lemonmarket.bean.AssessResponse;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.bean.MyCarResponse.DataBean.ListBean;
import com.zenritia.lemonmarket.utils.Utils;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.umeng.analytics.MobclickAgent;

import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.RequestParams;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.response.ApiResponse;

/**
 * 爱车评估
 */
public class AssessActivity extends BaseActivity implements ResultCallback {
    /**
     * Static so AssessResultActivity can read the latest reply without it being passed in the
     * Intent; it is overwritten on every successful callback, even with null.
     */
    public static AssessResponse assessResponse;
    ImageButton ibtnLoginBack;
    FrameLayout flHead;
    TextView tvCity;
    FrameLayout flCity;
    TextView tvCar;
    FrameLayout flBrand;
    TextView tvTime;
    FrameLayout flTime;
    EditText tvMileage;
    RelativeLayout flMileage;
    Button btnSubmit;
    LinearLayout llData;
    LinearLayout llTotal;
    TextView tvMonad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assess);
        // Injection must run before initView and initData, which both use the bound fields.
        ButterKnife.inject(this);
        GlobalResponse.ASSESSACTIVITY = this;
        initView();
        initData();
    }

    /**
     * 初始化View
     */
    private void initView() {
        ibtnLoginBack.setVisibility(View.VISIBLE);
        tvMileage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole current text rather than the changed range. A leading dot
                // empties the field; a second dot drops the last character, so "12.5." becomes
                // "12.5". Because setText calls this watcher again, the check repeats on the new
                // text, and an emptied field hides tvMonad.
                String info = tvMileage.getText().toString();
                int length = info.length();
                if (length != 0) {
                    tvMonad.setVisibility(View.VISIBLE);
                    if (info.indexOf(".") == 0) {
                        tvMileage.setText("");
                    } else if (info.indexOf(".") > 0 && info.indexOf(".", info.indexOf(".") + 1) > 0) {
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
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no car list the button does nothing.
                if (GlobalResponse.MYCARLIST != null) {
                    String mileage = tvMileage.getText().toString();
                    if (TextUtils.isEmpty(mileage)) {
                        Toast.makeText(AssessActivity.this, "信息不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        // Values above 100, such as 150, are refused before any request is built.
                        if (Double.parseDouble(mileage) > 100) {
                            Toast.makeText(AssessActivity.this, "行驶里程不合法", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        RequestParams httpParams = new RequestParams();
                        httpParams.put("userId", GlobalResponse.SP.getString("userId", ""));
                        httpParams.put("token", GlobalResponse.SP.getString("UserToken", ""));
                        // Only the first car in the list is sent, the same one initData displays.
                        ListBean bean = GlobalResponse.MYCARLIST.get(0);
                        httpParams.put("trimId", bean.getTrimID() + "");
                        httpParams.put("brandId", bean.getBrandID() + "");
                        httpParams.put("seriesId", bean.getSeriesID() + "");
                        httpParams.put("carName", bean.getCarName());
                        httpParams.put("regDate", bean.getLicenseDate());
                        httpParams.put("Mile", tvMileage.getText().toString() + "");
                        httpParams.put("CityName", bean.getCityName());
                        httpParams.put("cityId", bean.getCityID() + "");
                        httpParams.put("myGarageId", bean.getID() + "");
                        httpParams.put("imageurl", bean.getImageUrl() + "");
                        httpParams.put("clientVersion", GlobalResponse.clientVersion);
                        httpParams.put("clientSource", GlobalResponse.clientSource);
                        // sortMapByKey receives the map after every other field is put, so a field
                        // added after this line would not reach it.
                        httpParams.put("sign", Utils.sortMapByKey(httpParams.getParams()));
                        // Kept globally; AssessResultActivity clears it in its onDestroy.
                        GlobalResponse.HTTPPARAMSASSESS = httpParams;
                        RequestManager.getInstance(AssessActivity.this).request(GlobalResponse.URL + "Assess/GetAssessRessult", httpParams, AssessResponse.class, GlobalResponse.ASSESS, AssessActivity.this, false);
                        // The waiting dialog is closed in both onGetResponseSuccess and
                        // onGetResponseError.
                        WaitingUtils.showWaitingDailog(AssessActivity.this);
                    }
                }
            }
        });
        ibtnLoginBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Shared by the toolbar back button and the system back key, so both play the same transition.
     */
    public void back() {
        finish();
        // Called right after finish so this exit animation replaces the default one.
        overridePendingTransition(R.anim.out_from_left, R.anim.out_from_right);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ibtnLoginBack.setVisibility(View.GONE);
        // With the list cleared, a later visit that does not set a fresh list shows no car data,
        // and its submit button does nothing.
        GlobalResponse.MYCARLIST = null;
        GlobalResponse.ASSESSACTIVITY = null;
    }

    private void initData() {
        if (GlobalResponse.MYCARLIST != null) {
            ListBean bean = GlobalResponse.MYCARLIST.get(0);
            tvCity.setText(bean.getCityName());
            tvCar.setText(bean.getCarName());
            String licenseDate = bean.getLicenseDate();
            String[] split = licenseDate.split("T")[0].split("-");
            // The date is shown exactly as the car record holds it.
            tvTime.setText(licenseDate);
            tvMileage.setText(Utils.formateRate(bean.getMileage() + ""));
        }
    }

    @Override
    public void onGetResponseSuccess(int requestId, ApiResponse response) {
        WaitingUtils.dismissWaitingDialog();
        assessResponse = (AssessResponse) response;
        // A null response only closes the dialog. Header codes 990 and 991 go to Utils.judgeToken
        // instead of a result; otherwise data.isResult() decides between opening the result screen
        // and toasting the header message.
        if (assessResponse != null) {
            if (990 == assessResponse.getHeader().getCode() || 991 == assessResponse.getHeader().getCode()) {
                Utils.judgeToken(AssessActivity.this);
            } else if (assessResponse.getData().isResult()) {
                Intent intent = new Intent(AssessActivity.this, AssessResultActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.finish_push_bottom_in, R.anim.finish_push_bottom_out);
            } else {
                Toast.makeText(AssessActivity.this, assessResponse.getHeader().getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onGetResponseError(int requestId, VolleyError error) {
        // On error the dialog is closed and a message is shown.
        WaitingUtils.dismissWaitingDialog();
        Toast.makeText(this, "网络异常！！！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPageEnd and onPageStart use the same page name so the analytics library can pair them.
        MobclickAgent.onPageEnd("我的爱车-在线评估");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("我的爱车-在线评估");
    }
}
