/*
 * Lists the subcities of one city, whose id comes from the launching intent's "id" extra. onCreate
 * wires the back button and list clicks, then initData sends a signed request whose success
 * callback fills the list. Picking an entry saves its name and id in the shared preferences and
 * tells the home fragment held by GlobalResponse.MAINACTVITY to update and reload. It then
 * finishes both the CityActivity held in GlobalResponse.CITYACTIVITY and this screen.
 */
package com.zenritia.lemonmarket.activitys;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.adapter.CityChildAdapter;
import com.zenritia.lemonmarket.bean.CityChildResponse;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.utils.Utils;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.umeng.analytics.MobclickAgent;

import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.RequestParams;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.response.ApiResponse;

public class CityChildActivity extends BaseActivity{

    ListView lvCitychild;

    ImageButton back;

    /**
     * The city id read from the intent; it is -1 when no "id" extra was passed.
     */
    private int id;

    CityChildResponse cityChildResponse;

    private void  initData(){
        WaitingUtils.showWaitingDailog(this);
        RequestParams params=new RequestParams();
        // The id is sent as text, for example 12 becomes "12" and a missing extra becomes "-1".
        params.put("id", id + "");
        params.put("clientVersion", GlobalResponse.clientVersion);
        params.put("clientSource", GlobalResponse.clientSource);
        // Computed before "sign" itself is added, so it covers id, clientVersion and clientSource.
        params.put("sign", Utils.sortMapByKey(params.getParams()));

        RequestManager.with(this).request(GlobalResponse.URL + "Common/GetECity", params, CityChildResponse.class, GlobalResponse.CITYCHILD, new ResultCallback() {
            @Override
            public void onGetResponseError(int requestType, VolleyError error) {
                // On failure the dialog closes and the list stays empty, with a message shown.
                WaitingUtils.dismissWaitingDialog();
                Toast.makeText(CityChildActivity.this, "网络异常！！！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onGetResponseSuccess(int requestType, ApiResponse response) {
                WaitingUtils.dismissWaitingDialog();
                // Kept in a field because the item click handler reads each entry's id from it by
                // position.
                cityChildResponse= (CityChildResponse) response;
                lvCitychild.setAdapter(new CityChildAdapter(CityChildActivity.this,cityChildResponse));
                load();
            }
        }, false);

    }
    final void load() {
        lvCitychild.setAdapter(new CityChildAdapter(this, cityChildResponse));
    }
    public void back() {
        finish();
        overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_citychild);
        ButterKnife.inject(this);

        // Read before initData runs at the end of onCreate, since the request needs it.
        id=getIntent().getIntExtra("id",-1);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        lvCitychild.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //返回homeFragment
                Intent mIntent = new Intent();
                // The chosen name comes from the row's tv_cityName text, while its id comes from
                // the stored response at the same position.
                TextView tvCity = (TextView) view.findViewById(R.id.tv_cityName);
                mIntent.putExtra("city",tvCity.getText().toString());

                SharedPreferences.Editor editor = GlobalResponse.SP.edit();
                editor.putString("city", tvCity.getText().toString());
                editor.putString("cityId", cityChildResponse.getData().getList().get(position).getId() + "");

                editor.commit();

                // setCity runs before initData, so the home fragment updates its city before
                // reloading with it.
                GlobalResponse.MAINACTVITY.homeFragment.setCity();
                //刷新首页数据
                GlobalResponse.MAINACTVITY.homeFragment.initData();

                // 关闭选择城市页面
                GlobalResponse.CITYACTIVITY.finish();
                // 关闭选择城市的城市页面
                CityChildActivity.this.finish();
                // Called right after finish so the slide-out animation replaces the default exit
                // transition.
                CityChildActivity.this.overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
            }
        });

        initData();

    }
    @Override
    public void onPause() {
        super.onPause();
        // Matches the page name passed to onPageStart in onResume, so the pair counts as one visit
        // to this page.
        MobclickAgent.onPageEnd("选择城市市县");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("选择城市市县");
    }


}
