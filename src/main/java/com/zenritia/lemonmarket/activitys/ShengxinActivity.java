/*
 * Shows an intro page with a header image and a list of recommended car sources, loaded from the
 * server for the user's stored city. onCreate binds the views, publishes the instance in
 * GlobalResponse.SHENGXINACTIVITY (cleared in onDestroy), reads the "zhihuan" flag, wires the
 * clicks and starts the request. The response comes back through onGetResponseSuccess, is kept in
 * reaponse1 and fills the list through load. Tapping a row opens CarInfoActivity for that car. The
 * "more" row or the back paths hand control back to the main activity's tabs before finishing.
 */
package com.zenritia.lemonmarket.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.adapter.QingsongAdapter;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.bean.QingsongResponse;
import com.zenritia.lemonmarket.fragment.BuyFragment;
import com.zenritia.lemonmarket.utils.Utils;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.zenritia.lemonmarket.view.NoScrollListView;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.RequestParams;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.response.ApiResponse;

public class ShengxinActivity extends BaseActivity implements View.OnClickListener, ResultCallback {


    /**
     * Filled by ButterKnife.inject in onCreate from the ids in act_qingsong.
     */
    ImageButton ibtnLoginBack;
    TextView tvHead;
    ImageView ivHead;
    TextView tvMore;
    NoScrollListView nslvFinacia;

    ScrollView qsSv;
    RelativeLayout rlMore;


    /**
     * Latest list response, set on success and read by the row click handler, which indexes its
     * list by row position.
     */
    QingsongResponse reaponse1;
    /**
     * Taken from the launching intent, defaulting to false, and passed on both to CarInfoActivity
     * and to the buy fragment.
     */
    boolean zhihuan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_qingsong);
        // Must follow setContentView, because injection looks the views up in the inflated layout.
        ButterKnife.inject(this);
        GlobalResponse.SHENGXINACTIVITY = this;
        zhihuan = getIntent().getBooleanExtra("zhihuan", false);
        initView();
        initData();

    }

    @Override
    protected void onStart() {
        super.onStart();
        //set window to the top
        qsSv.smoothScrollTo(0, 0);
    }

    @Override
    public void onBackPressed() {
        // The hardware back key goes through the same path as the back button, so the main
        // activity's buttons are restored too.
        back();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GlobalResponse.SHENGXINACTIVITY = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume, so the analytics page time covers only the visible
        // period.
        MobclickAgent.onPageEnd("省心融介绍页");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("省心融介绍页");
    }

    //initData
    private void initData() {
        WaitingUtils.showWaitingDailog(this);
        RequestParams params = new RequestParams();
        params.put("locationNo", "B2");

        // A stored city id takes priority. Only when it is empty is the city name sent, falling
        // back to the default name.
        String cityId = GlobalResponse.SP.getString("cityId", "");
        if (!cityId.equals(""))
            params.put("cityId", cityId);
        else
            params.put("cityName", GlobalResponse.SP.getString("city", "全国"));

        params.put("clientVersion", GlobalResponse.clientVersion);
        params.put("clientSource", GlobalResponse.clientSource);
        // The sign is derived from every parameter added so far, so it must be added last. Any
        // parameter put after it would not be included.
        params.put("sign", Utils.sortMapByKey(params.getParams()));

        // The reply is parsed as QingsongResponse and delivered to this activity's callbacks
        // tagged FINANCIA_01.
        RequestManager.getInstance(this).request(GlobalResponse.URL + "CarSource/GetRCMDCarSource", params, QingsongResponse.class, GlobalResponse.FINANCIA_01, this);
    }

    //initView
    private void initView() {
        //set head image
        Picasso.with(this).load(R.drawable.qingsong_head).config(Bitmap.Config.RGB_565).into(ivHead);
        ibtnLoginBack.setOnClickListener(this);
        rlMore.setOnClickListener(this);
        nslvFinacia.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(ShengxinActivity.this, CarInfoActivity.class);
                // Position i maps directly onto reaponse1's list, because load builds the adapter
                // from that same list.
                intent.putExtra("id", reaponse1.getData().getList().get(i).getId());
                intent.putExtra("financialId", reaponse1.getData().getList().get(i).getFinancialId());
                intent.putExtra("jinrong", 1);
                intent.putExtra("zhihuan", zhihuan);

                startActivity(intent);
                overridePendingTransition(R.anim.zoomin, R.anim.zoomout);

            }
        });


    }

    //display data
    private void load(int type) {
        // Only type 22 is handled. Any other type leaves the list unchanged.
        switch (type) {
            case 22:
                nslvFinacia.setAdapter(new QingsongAdapter(this, reaponse1.getData().getList()));
                break;
        }


    }

    @Override
    public void onGetResponseSuccess(int arg0, ApiResponse apiResponse) {
        // Dismissed first, as on the error path, so the waiting dialog does not outlive the
        // request.
        WaitingUtils.dismissWaitingDialog();
        switch (arg0) {
            case GlobalResponse.FINANCIA_01:
                reaponse1 = (QingsongResponse) apiResponse;
                // A null response or a false result flag leaves the list without an adapter.
                if (reaponse1 != null) {
                    if (reaponse1.getData().isResult()) {
                        load(arg0);
                    }
                }
                break;


        }


    }

    @Override
    public void onGetResponseError(int arg0, VolleyError volleyError) {
        WaitingUtils.dismissWaitingDialog();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_login_back:
                back();
                break;
            case R.id.rl_more:
                BuyFragment buyFragment = GlobalResponse.MAINACTVITY.buyFragment;
                buyFragment.closeTag();
                // Clears the shared request map and the fragment's tags, then sets financing
                // scheme 1 and the location, so the buy tab lists matching cars.
                GlobalResponse.HTTPPARAMS.clear();
                GlobalResponse.MAINACTVITY.buyFragment.setFinancialSchemeId("1");
                GlobalResponse.MAINACTVITY.buyFragment.setPermute(zhihuan);
                GlobalResponse.HTTPPARAMS.put("FinancialSchemeId", "1");
                String city = GlobalResponse.SP.getString("city", "全国");
                String cityId = GlobalResponse.SP.getString("cityId", "");
                // The map was just cleared, so exactly one of cityId and cityName ends up in it.
                if (!cityId.equals("")) {
                    GlobalResponse.HTTPPARAMS.put("cityId", cityId);
                    GlobalResponse.HTTPPARAMS.remove("cityName");
                } else GlobalResponse.HTTPPARAMS.put("cityName", city);
                buyFragment.setCity(city);
                // Selects tab 4 on the main activity before this page finishes, so the buy list is
                // showing when control returns.
                GlobalResponse.MAINACTVITY.initButton(4);
                GlobalResponse.MAINACTVITY.setFlHome(4);
                finish();
                overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
                break;
        }


    }

    public void back() {
        // Re-applies the main activity's current tab to its buttons, then closes with the reverse
        // zoom animation.
        GlobalResponse.MAINACTVITY.initButton(GlobalResponse.MAINACTVITY.getFlHome());
        finish();
        overridePendingTransition(R.anim.zoomin1, R.anim.zoomout1);


    }
}
