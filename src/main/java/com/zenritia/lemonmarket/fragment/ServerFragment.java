/*
 * Shows a fragment with service category tiles, a location picker, a search box, two promotion
 * images and a list of merchants. initDada reads the saved city and coordinates, then sends two
 * requests: a merchant list and an advert image. Both results come back through
 * onGetResponseSuccess, which tells them apart by request code. The data is loaded again when the
 * fragment becomes visible, and again when the city screen returns result code 100. Tiles open
 * WashCarActivity with a numeric service id, and the merchant list opens ShopInfoActivity through
 * the shared GlobalResponse.merchantId.
 */
package com.zenritia.lemonmarket.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.JoinActivity;
import com.zenritia.lemonmarket.activitys.MerchantCityActivity;
import com.zenritia.lemonmarket.activitys.MerchantSearchActivity;
import com.zenritia.lemonmarket.activitys.ShopInfoActivity;
import com.zenritia.lemonmarket.activitys.WashCarActivity;
import com.zenritia.lemonmarket.activitys.WebViewActivity;
import com.zenritia.lemonmarket.activitys.WebViewActivity;
import com.zenritia.lemonmarket.adapter.ServiceAdapter;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.bean.ServerHomeImageResponse;
import com.zenritia.lemonmarket.bean.ServiceResponseBean;
import com.zenritia.lemonmarket.utils.ToastUtils;
import com.zenritia.lemonmarket.utils.Utils;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.zenritia.lemonmarket.view.NoScrollListView;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

import org.senydevpkg.net.response.ApiResponse;
import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.RequestParams;

/**后市场的主页面
 */
public class ServerFragment extends BaseFragment implements View.OnClickListener, ResultCallback {

    //保养
    public static final int MAINTAIN = 2;
    /**
     * These values, like MAINTAIN above, are sent to WashCarActivity as the "serviceid" extra.
     * They do not follow the order of the tiles.
     */
    public static final int COSMTOLOGY = 3;
    public static final int REPAIR = 1;
    public static final int WASH_CAR = 4;  //洗车
    public static final int PETROL = 5;    //加油
    public static final int FOURS = 6;

    /**
     * Inflated once and reused on later onCreateView calls, so the layout survives when the
     * fragment's view is rebuilt.
     */
    View view;

    /**
     * These widget fields are filled by ServerFragment$$ViewInjector during ButterKnife.inject,
     * and reset sets them to null in onDestroyView.
     */
    ImageView image_wash_car;
    ImageView image_cosmetology;
    ImageView image_maintain;
    ImageView image_repair;
    ImageView image_petrol;
    ImageView image_fours;

    NoScrollListView lv_service;
    TextView tv_serivce_join;  //入驻的按钮

    TextView text_position;  //定位的文字
    ImageView icon_position; //定位的小图标

    EditText editSearch;  //编辑栏底下的点击事件

    TableRow tableRow1;

    ImageView imageBanner;

    TextView tvTips;

    LinearLayout positionLayout;

    ScrollView scrollView;

    ImageView serverHot;
    ImageView serverHotOne;

    public SharedPreferences.Editor editor;

    private ServiceAdapter adapter;

    /**
     * The list shown by the adapter. After the first response it is the response's own list
     * object; later responses are copied into it.
     */
    private List<ServiceResponseBean.DataBean.ListBean> listBean;
    /**
     * The latest merchant response. Item clicks index into its list, which matches listBean after
     * load.
     */
    ServiceResponseBean serviceResponseBean;

    /**
     * Filled by initDada from SharedPreferences and sent as request parameters.
     */
    String cityID;
    String city;
    String lon; //经度
    String lat; //纬度

    /**
     * Set from the first advert item when the image request succeeds, and opened by the server_hot
     * image. It stays null until that response arrives.
     */
    private String hot_url1;
    private String hot_url2;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation happens only the first time; after that the cached view is reused.
        if(view == null){
            view = View.inflate(mActivity, R.layout.fragment_server, null);
        }
        // An Android view can have only one parent. The cached view is detached from its old
        // container before being returned again.
        ViewGroup parent = (ViewGroup) view.getParent();
        if(parent != null){
            parent.removeView(view);
        }
        // Must run on every call so the widget fields point at the returned view again after reset
        // has cleared them.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Listeners and data loading need the views bound in onCreateView, so they are set up
        // here.
        super.onActivityCreated(savedInstanceState);
        image_petrol.setOnClickListener(this);
        image_repair.setOnClickListener(this);
        image_fours.setOnClickListener(this);
        image_maintain.setOnClickListener(this);
        image_cosmetology.setOnClickListener(this);
        image_wash_car.setOnClickListener(this);

        tv_serivce_join.setOnClickListener(this);
        positionLayout.setOnClickListener(this);

        serverHot.setOnClickListener(this);
        serverHotOne.setOnClickListener(this);


        Picasso.with(mActivity).load(R.drawable.tab_01).into(imageBanner);
        //商家搜索的界面
        editSearch.setOnTouchListener(new View.OnTouchListener() {
            int touchFlag = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Search opens when an up event follows a down event, so one tap or drag opens it
                // once; move events are not counted. The counter lives in this listener instance.
                int action = event.getActionMasked();
                if(action == MotionEvent.ACTION_DOWN){
                    touchFlag = 1;
                }else if(action == MotionEvent.ACTION_UP){
                    touchFlag++;
                }
                if(touchFlag == 2){
                    touchFlag = 0;
                    Intent intent = new Intent(mActivity, MerchantSearchActivity.class);
                    startActivity(intent);
                    mActivity.overridePendingTransition(R.anim.intentright, R.anim.intentleft);
                }
                // Returning false leaves the event unconsumed, so the EditText still handles it
                // normally.
                return false;
            }
        });
        // Position i indexes the latest serviceResponseBean list. ShopInfoActivity receives the
        // merchant id through the static GlobalResponse.merchantId rather than the intent, plus a
        // fixed "serviceid" of 1.
        lv_service.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mActivity, ShopInfoActivity.class);
                GlobalResponse.merchantId = "" + serviceResponseBean.getData().getList().get(i).getMerchantId();
                intent.putExtra("serviceid", 1);
                startActivity(intent);
                mActivity.overridePendingTransition(R.anim.intentright, R.anim.intentleft);
            }
        });
        lv_service.setFocusable(false);
        // Loads the data on first display; onHiddenChanged and onActivityResult call the same
        // method for later refreshes.
        initDada();
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any screen returning 100 triggers a reload. The city
        // picker is started with request code 1.
        if(resultCode==100){
            initDada();
        }
    }

    //初始化数据
    private void initDada() {
        // Missing preferences fall back to "全国" for the city and "0" for the city id, longitude
        // and latitude.
        String city = GlobalResponse.SP.getString("city", "全国");
        text_position.setText(city);
        cityID = GlobalResponse.SP.getString("cityId", "0");
        lon = GlobalResponse.SP.getString("lon", "0");
        lat = GlobalResponse.SP.getString("lat", "0");
        // Always asks for page "1". The image request is sent alongside it, and the two responses
        // may arrive in either order.
        getDataRequest(cityID, lon, lat, "1");
        getImageRequest();
        // 让scrollerView 自动滚到头部
        scrollView.scrollTo(0,0);
    }


    //点击事件
    @Override
    public void onClick(View view) {
        // Each category tile maps to one service constant. For example, a tap on image_maintain
        // sends serviceid 2 to WashCarActivity.
        switch (view.getId()){
            case R.id.image_wash_car:  //洗车
                goToWashCarActivity(WASH_CAR);
                break;

            case R.id.image_cosmetology:  //美容
                 goToWashCarActivity(COSMTOLOGY);
                break;

            case R.id.image_maintain: //保养
                goToWashCarActivity(MAINTAIN);
                break;

            case R.id.image_repair: //维修
                goToWashCarActivity(REPAIR);
                break;

            case R.id.image_petrol: //加油
                goToWashCarActivity(PETROL);
                break;

            case R.id.image_fours:
                goToWashCarActivity(FOURS);
                break;

            case R.id.tv_serivce_join:  // 申请入驻
                Intent intent = new Intent(mActivity, JoinActivity.class);
               startActivity(intent);
                mActivity.overridePendingTransition(R.anim.intentright, R.anim.intentleft);
                break;

            case R.id.position_layout:
                Intent mtentIntent = new Intent(mActivity, MerchantCityActivity.class);
                // The city picker is started for a result, so its return reaches onActivityResult,
                // where result code 100 reloads the data.
                startActivityForResult(mtentIntent, 1);
                mActivity.overridePendingTransition(R.anim.intentright, R.anim.intentleft);
                break;
            case R.id.server_hot:
                goWebActivity();
                break;

            case R.id.serverHotOne:
                Intent intent1 = new Intent(mActivity, WebViewActivity.class);
                intent1.putExtra("URL", hot_url2);
                startActivity(intent1);
                break;
        }
    }

    //洗车
    public void goToWashCarActivity(int serviceId){
        Intent intent = new Intent(mActivity, WashCarActivity.class);
        intent.putExtra("serviceid", serviceId);
        startActivity(intent);
        mActivity.overridePendingTransition(R.anim.intentright, R.anim.intentleft);
    }

    //点击进入活动页
    public void goWebActivity(){
        // Logs an analytics event "huodong" with one "type" attribute before opening the activity
        // page.
        HashMap<String,String> map = new HashMap<>();
        map.put("type","点击进入活动页");
        MobclickAgent.onEvent(mActivity, "huodong", map);
        Intent intent = new Intent(mActivity, WebViewActivity.class);
        intent.putExtra("URL", hot_url1);
        startActivity(intent);
        mActivity.overridePendingTransition(R.anim.intentright, R.anim.intentleft);
    }



    private void getImageRequest(){
        RequestParams params = new RequestParams();
        params.put("clientVersion", GlobalResponse.clientVersion);
        params.put("clientSource", GlobalResponse.clientSource);
        // The sign is computed from the parameters before "sign" itself is added, so it covers
        // only clientVersion and clientSource.
        String str = Utils.sortMapByKey(params.getParams());
        params.put("sign", str);
        RequestManager.getInstance(mActivity).sendRequest(GlobalResponse.URL + "Adver/GetAdvList", params,
                ServerHomeImageResponse.class, GlobalResponse.SERVICE_HOME_IMAGE, this);
    }

    //获取商家的数据
    private void getDataRequest(String cityId, String lon, String lat, String page){
        // The waiting dialog opened here is closed by whichever callback runs next, success or
        // error.
        WaitingUtils.showWaitingDailog(mActivity);
        RequestParams params = new RequestParams();
        params.put("lon",lon);
        params.put("lat",lat);
        params.put("cityId",cityId);
        params.put("pageIndex",page);
        params.put("clientVersion", GlobalResponse.clientVersion);
        params.put("clientSource", GlobalResponse.clientSource);
        String str = Utils.sortMapByKey(params.getParams());
        params.put("sign", str);
        RequestManager.getInstance(mActivity).sendRequest(GlobalResponse.URL + "Merchant/GetHomeMcList", params,
                ServiceResponseBean.class, GlobalResponse.SERVICE_HOME_PAGE, this);
    }

    @Override
    public void onGetResponseError(int requestCode, VolleyError volleyError) {
        // A failure of either request closes the dialog and shows the same network error toast.
        WaitingUtils.dismissWaitingDialog();
        ToastUtils.showToast(mActivity, "网络异常！！！");
    }

    @Override
    public void onGetResponseSuccess(int requestCode, ApiResponse apiResponse) {
        WaitingUtils.dismissWaitingDialog();
        // reset in onDestroyView nulls the widgets, so a response that arrives after the view is
        // gone is dropped here. The dialog is dismissed before this check.
        if(lv_service == null){
            return;
        }
        switch (requestCode){
            case GlobalResponse.SERVICE_HOME_PAGE:
                try{
                    serviceResponseBean =  (ServiceResponseBean) apiResponse;
                    if(serviceResponseBean != null){
                        // An empty merchant list hides the ListView and shows a tip instead. Any
                        // exception while handling the response, such as a null data object, is
                        // caught and printed below.
                        if(serviceResponseBean.getData().getList().size() == 0){
                            lv_service.setVisibility(View.GONE);
                            tvTips.setVisibility(View.VISIBLE);
                            // The tip depends on the saved city. For example, "深圳" or the default
                            // "全国" gets the first message, and any other city gets the coverage
                            // message.
                            if(isInTheCity()){
                                tvTips.setText("此城市尚没有服务，\n我们正在努力...");
                            }else{
                                tvTips.setText("目前的服务覆盖北京，上海，广州，深圳，\n您所在的城市尚未开通，我们正在努力...");

                            }
                        }else{
                            lv_service.setVisibility(View.VISIBLE);
                            tvTips.setVisibility(View.GONE);
                            load();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case GlobalResponse.SERVICE_HOME_IMAGE:
                ServerHomeImageResponse response = (ServerHomeImageResponse) apiResponse;
                // Only code 200 is used. The image and link come from the first item of the first
                // nested list, and are used only when both lists hold at least one item.
                if(response.getHeader().getCode() == 200){
                    if(response.getData().getList().size() > 0 && response.getData().getList().get(0).size() > 0){
                        String image_url = response.getData().getList().get(0).get(0).getImage();
                        hot_url1 = response.getData().getList().get(0).get(0).getUrl();
                        Picasso.with(mActivity).load(image_url).into(serverHot);
                    }
                }else {
                    // A non-200 header shows the server's message as a toast, and the banner keeps
                    // its previous image.
                    ToastUtils.showToast(mActivity, response.getHeader().getMessage().toString());
                }
                break;
        }

    }

    //判断是否在开通的城市内
    private boolean isInTheCity() {
        // Reads the saved city again rather than using the city field. A missing value counts as
        // "全国", which is treated as covered.
        String cityName = GlobalResponse.SP.getString("city", "全国");
        // Exact string matches only. The default "全国" is included alongside the four named cities,
        // so a user with no saved city gets the first tip.
        if(cityName.equals("北京") || cityName.equals("深圳") || cityName.equals("广州") || cityName.equals("上海") || cityName.equals("全国")){
            return true;
        }
        return false;
    }

    /**
     * Takes its data from serviceResponseBean and is called only when that list is non-empty.
     */
    private void load(){
        //如果没有数据就加载数据
        if(listBean != null){
            //                如果有数据就更新数据，同时adapter也需要更新数据
            listBean.clear();
            // listBean is the list object from the first response, so later responses empty and
            // refill it. For example, 10 items then 5 leaves listBean holding the 5 new ones.
            listBean.addAll(serviceResponseBean.getData().getList());
        }else{
            // On first use, the response's own list becomes listBean.
            listBean = serviceResponseBean.getData().getList();
        }
        //                新new一个adapter并且把数据添加到adapter里面去
        adapter = new ServiceAdapter(mActivity, listBean);
        //                添加完数据后将adapter设置给listview
        lv_service.setAdapter(adapter);
        // A new adapter is built and attached on every load, so the whole list is redrawn each
        // time.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the widget fields through ServerFragment$$ViewInjector.reset. The cached view
        // field is kept, so onCreateView can reuse it.
        ButterKnife.reset(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one passed to onPageStart in onResume for the page visit to
        // be paired.
        MobclickAgent.onPageEnd("后市场首页");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("后市场首页");
    }

    /**
     * 界面重新显示时刷新数据
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again reloads the saved city and repeats both requests. Hiding it
        // does nothing.
        if(hidden == false){
            initDada();
        }
    }
}
