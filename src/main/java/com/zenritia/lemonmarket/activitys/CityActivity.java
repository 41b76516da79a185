/*
 * Shows a city picker with a grid of hot cities and a list of all cities. onCreate shows the
 * stored city, wires the click handlers, then sends two requests: one for hot cities and one for
 * the city list. Both answers return through onGetResponseSuccess, which keeps each response and
 * lets load attach the matching adapter. Tapping a hot city saves it and returns it as result code
 * 1. Tapping a listed city opens a HomeCityWindow for it over the header. While alive, the
 * activity is held in GlobalResponse.CITYACTIVITY so another screen can finish it.
 */
package com.zenritia.lemonmarket.activitys;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.adapter.CityAdapter;
import com.zenritia.lemonmarket.adapter.HotCityAdapter;
import com.zenritia.lemonmarket.bean.CityResponse;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.bean.HotCityResponse;
import com.zenritia.lemonmarket.popupwindow.HomeCityWindow;
import com.zenritia.lemonmarket.utils.Utils;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.zenritia.lemonmarket.view.NoScrollListView;
import com.zenritia.lemonmarket.view.wheelview.NoScrollGridView;
import com.umeng.analytics.MobclickAgent;

import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.RequestParams;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.response.ApiResponse;

public class CityActivity extends BaseActivity implements ResultCallback, View.OnClickListener {
    ImageButton back;

    TextView tvLocatedCity;

    LinearLayout layoutLocate;

    NoScrollGridView gvHot;

    NoScrollListView lvCity;

    FrameLayout mFlHead;

    //城市
    CityResponse cityResponse;
    //热门城市
    HotCityResponse hotCityResponse;

    //城市弹出框
    HomeCityWindow mWindow;

    /**
     * 请求服务器
     */
    private void initData() {
        // One dialog serves both requests, and each callback dismisses it, so it closes on
        // whichever answer arrives first.
        WaitingUtils.showWaitingDailog(this);

        RequestParams params = new RequestParams();
        params.put("clientVersion", GlobalResponse.clientVersion);
        params.put("clientSource", GlobalResponse.clientSource);
        // The sign is derived from the map as it stands at this point, so it covers only
        // clientVersion and clientSource; a parameter put after this line is left out of it.
        params.put("sign", Utils.sortMapByKey(params.getParams()));

        // Both requests share the same params and this activity as callback; the HOTCITY and CITY
        // type constants are what route each answer in onGetResponseSuccess.
        RequestManager.with(this).request(GlobalResponse.URL + "Common/GetHotCity", params, HotCityResponse.class, GlobalResponse.HOTCITY, this, false);
        RequestManager.with(this).request(GlobalResponse.URL + "Common/GetTCity", params, CityResponse.class, GlobalResponse.CITY, this, false);
    }

    /**
     * 加载数据
     * @param requestType
     */
    private void load(int requestType) {
        // Any type other than the two handled is ignored, and each case reads the response field
        // stored just before the call.
        switch (requestType) {
            case GlobalResponse.HOTCITY://热门城市
                gvHot.setAdapter(new HotCityAdapter(this, hotCityResponse));
                break;
            case GlobalResponse.CITY://城市
                lvCity.setAdapter(new CityAdapter(this, cityResponse));
                break;
        }
    }

    @Override
    public void onGetResponseError(int requestType, VolleyError error) {
        // On failure the dialog closes and the error's text is shown, and the grid or list for
        // that request stays without an adapter.
        WaitingUtils.dismissWaitingDialog();
        Toast.makeText(this, "error:" + error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetResponseSuccess(int requestType, ApiResponse response) {
        WaitingUtils.dismissWaitingDialog();
        switch (requestType) {
            case GlobalResponse.HOTCITY:
                // The cast relies on the request type, since each type was requested with its own
                // response class; a null response leaves the view untouched.
                hotCityResponse = (HotCityResponse) response;
                if (hotCityResponse != null)
                    load(requestType);
                break;
            case GlobalResponse.CITY:
                cityResponse = (CityResponse) response;
                if (cityResponse != null)
                    load(requestType);
                break;
        }
    }

    public void back() {
        // overridePendingTransition must follow finish for the slide-out animation to replace the
        // default exit transition.
        finish();
        overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public void onClick(View v) {
        // Both branches only close the screen and set no result, so the caller keeps its current
        // city.
        switch (v.getId()) {
            case R.id.back:
                back();
                break;
            case R.id.tvLocatedCity://当前点击地址
                back();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        ButterKnife.inject(this);

        // Shows the city saved under "city", or 全国 when none has been saved yet.
        tvLocatedCity.setText(GlobalResponse.SP.getString("city","全国"));

        // Cleared again in onDestroy, so the static field only refers to a live instance.
        GlobalResponse.CITYACTIVITY = this;

        back.setOnClickListener(this);
        tvLocatedCity.setOnClickListener(this);

        //热门城市点击事件
        gvHot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //返回选择结果
                Intent mIntent = new Intent();
                // The city name is read from the tapped cell's own text view rather than from the
                // response.
                TextView tvCity = (TextView) view.findViewById(R.id.tvLocatedCity);
                mIntent.putExtra("city", tvCity.getText().toString());

                SharedPreferences.Editor editor = GlobalResponse.SP.edit();
                editor.putString("city", tvCity.getText().toString());
                // The id is taken from hotCityResponse at the same position, which assumes the
                // grid shows the response's list in order.
                editor.putString("cityId", hotCityResponse.getData().getList().get(position).getId() + "");
                editor.commit();

                // 设置结果，并进行传送
                setResult(1,mIntent);
                finish();
                overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
            }
        });

        //城市点击事件
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //点击城市显示下级城市弹出框
                if (mWindow != null)
                    mWindow.dissWindow();
                // The window gets the tapped city's id for its lookup and the tapped row view
                // along with the header anchor.
                mWindow = new HomeCityWindow(CityActivity.this, mFlHead, cityResponse.getData().getList().get(position).getId(), view);
                mWindow.showWindow();
                view.setBackgroundResource(R.color.white);
            }

        });

        // Requests start only after the listeners are set, so both views are wired before any
        // adapter arrives.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the window here keeps it from outliving the activity it was created with.
        if (mWindow != null)
            mWindow.dissWindow();
        GlobalResponse.CITYACTIVITY = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPageEnd and onPageStart use the same page name, so each visible period is counted as
        // one visit to this page.
        MobclickAgent.onPageEnd("选择城市");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("选择城市");
    }
}
