/*
 * Lets the user pick the city for merchant listings: it shows the stored city (default "全国"),
 * requests the city list from the server and fills the list when the response arrives. Tapping a
 * row writes the chosen city name and id to the shared preferences, sets result code 100 and
 * closes with a slide animation. The row handler reads merchantCityResponse, which is set only in
 * onGetResponseSuccess. The back button, system back and row tap all close through back().
 */
package com.zenritia.lemonmarket.activitys;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.adapter.MerchantCityAdapter;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.bean.MerchantCityResponseBean;
import com.zenritia.lemonmarket.utils.Utils;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.umeng.analytics.MobclickAgent;

import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.RequestParams;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.response.ApiResponse;
import com.zenritia.lemonmarket.R;

//后市场城市选择界面
public class MerchantCityActivity extends BaseActivity implements ResultCallback {
    ImageButton back;
    TextView tvLocatedCity;
    LinearLayout layoutLocate;
    ListView lvCity;

    MerchantCityResponseBean merchantCityResponse;
    private MerchantCityResponseBean cityResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_city);
        ButterKnife.inject(this);

        // The "city" key is the one the row click writes; before any choice the default "全国" is
        // shown.
        String currentCity = GlobalResponse.SP.getString("city", "全国");
        tvLocatedCity.setText(currentCity);

        getCityRequest();
        initListener();
    }

    private void getCityRequest() {
        RequestParams params = new RequestParams();
        params.put("clientVersion", GlobalResponse.clientVersion);
        params.put("clientSource", GlobalResponse.clientSource);
        // The sign is built from the params map as it stands here, so it must follow the other
        // puts; a parameter added after this line is left out of it.
        params.put("sign", Utils.sortMapByKey(params.getParams()));
        RequestManager.getInstance(this).request(
                GlobalResponse.URL + "Merchant/GetCity",
                params,
                MerchantCityResponseBean.class,
                GlobalResponse.SEVICE_MERCHANT_CITY,
                this
        );
        // The dialog is dismissed in both the success and the error callback.
        WaitingUtils.showWaitingDailog(this);
    }

    private void initListener() {
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same response list the adapter was built from, so row 0 is
                // list element 0.
                String cityName = merchantCityResponse.getData().getList().get(position).getCityName();
                int cityId = merchantCityResponse.getData().getList().get(position).getCityId();
                SharedPreferences.Editor editor = GlobalResponse.SP.edit();
                editor.putString("city", cityName);
                // The id is stored as text, e.g. 12 becomes "12"; the search screen reads it back
                // with getString and a default of "0".
                editor.putString("cityId", cityId + "");
                // commit writes synchronously, so both values are saved before the activity
                // finishes.
                editor.commit();

                /**
                 * 回退跳转到前一个Activity
                 */
                Intent intent = new Intent();
                // The intent is empty; the chosen city travels through the preferences, not
                // through the result.
                setResult(100, intent);
                back();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }


    /**
     * 点击返回键
     */
    public void back() {
        finish();
        // Called after finish so the closing transition uses these animations.
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }

    @Override
    public void onBackPressed() {
        // System back closes the same way but sets no result, so the caller gets the default
        // canceled result.
        back();
    }

    @Override
    public void onGetResponseSuccess(int service, ApiResponse response) {
        WaitingUtils.dismissWaitingDialog();
        // The cast holds because the only request sent here asks for MerchantCityResponseBean;
        // service is not checked.
        merchantCityResponse = (MerchantCityResponseBean) response;
        MerchantCityAdapter adapter = new MerchantCityAdapter(this, merchantCityResponse);
        lvCity.setAdapter(adapter);
    }

    @Override
    public void onGetResponseError(int service, VolleyError error) {
        // On failure the list keeps no adapter and stays empty.
        WaitingUtils.dismissWaitingDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page tracking name must match the one passed to onPageStart for the pair to close.
        MobclickAgent.onPageEnd("后市场选择城市");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("后市场选择城市");
    }
}
