/*
 * Shows a paged list of merchants for one service type, taken from the launching intent, and lets
 * the user filter it by a QuYu entry or, for service 6, by a PingPai brand. initData reads the
 * city and coordinates from shared preferences, then starts the filter-list fetch and the first
 * page fetch. onGetResponseSuccess sorts every reply by task id, either into the merchant list or
 * into the stored filter data. XListView's pull-to-refresh and load-more callbacks reissue
 * getDataRequest, and isLoadMore decides whether a reply replaces listBean or extends it. The
 * popups read the stored filter data, so they can open only after that fetch has returned.
 */
package com.zenritia.lemonmarket.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.LocationApplication;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.adapter.PingPaiAdapter;
import com.zenritia.lemonmarket.adapter.QuYuAdapter;
import com.zenritia.lemonmarket.adapter.WashCarAdapter;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.bean.PingPaiResponseBean;
import com.zenritia.lemonmarket.bean.QuYuResponseBean;
import com.zenritia.lemonmarket.bean.WashCarResponseBean;
import com.zenritia.lemonmarket.utils.Utils;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.zenritia.lemonmarket.view.XListView;
import com.zenritia.lemonmarket.view.XListView.IXListViewListener;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.RequestParams;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.response.ApiResponse;

public class WashCarActivity extends BaseActivity implements IXListViewListener, ResultCallback {
    XListView lv_washcar;
    ImageButton backButton;
    LinearLayout quyu_layout;
    TextView text_quyu;
    ImageView arraw;
    TextView tips;
    FrameLayout tipsLayout;
    View lineView;
    TextView tvTitle;
    /**
     * Service type from the intent extra. Values 1 to 5 use QuYu filtering and 6 uses brand
     * filtering; the value is also sent as the request's serviceId.
     */
    int serviceid;
    String cityId = "0";
    String currentCity;
    String positionCity;
    /**
     * areaId and brandId hold the current filter. Both start at 0, which is also the value sent
     * when nothing has been chosen.
     */
    int areaId;
    int brandId;
    /**
     * Set only by onLoadMore and read by the next merchant-list reply, which then appends instead
     * of replacing. It is cleared on that reply or on an error with task id 199.
     */
    private boolean isLoadMore;
    /**
     * True only when the stored city equals the located city. Only then are the real lon and lat
     * sent; otherwise both go out as "0".
     */
    boolean isSameCity;
    String lat;
    String lon;
    private boolean isRefresh = true;
    private View footerLayout;
    private ListView lv_group;
    WashCarAdapter adapter;
    private Handler handler = new Handler();
    /**
     * Built on the first open and then reused, so its list keeps the filter data it was first
     * given.
     */
    PopupWindow popupWindow;
    QuYuResponseBean quYuResponseBean;//区域
    PingPaiResponseBean pingPaiResponseBean;//品牌
    /**
     * Rows shown by the adapter. Once this list exists, refreshes clear and refill it rather than
     * reassigning it.
     */
    List<WashCarResponseBean.DataBean.ListBean> listBean;
    private WashCarResponseBean washCarResponseBean;
    private ProgressBar progressBar;
    /**
     * Page last requested by a filter click or load-more. Load-more works out the next page from
     * the index the server echoes back, not from this field.
     */
    int pageIndex;
    /**
     * Set after any filter pick and never cleared, so every later empty result shows the
     * selection-specific tip.
     */
    boolean areaIsClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wash_car);
        // Views must be bound before initView and setLintener use them, and initData writes to
        // tvTitle and the tip views.
        ButterKnife.inject(this);
        initView();
        setLintener();
        initData();
    }

    private void initView() {
        lv_washcar.setXListViewListener(this);
        lv_washcar.setPullLoadEnable(true);    }

    private void initData() {
        // serviceid defaults to 0 when the extra is absent. No switch case matches 0, so then no
        // title is set and no filter list is fetched.
        serviceid = getIntent().getIntExtra("serviceid", 0);
        currentCity = GlobalResponse.SP.getString("city", "全国");
        positionCity = ((LocationApplication) getApplication()).getPositionCity();
        cityId = GlobalResponse.SP.getString("cityId", "0");
        lon = GlobalResponse.SP.getString("lon", "0");
        lat = GlobalResponse.SP.getString("lat", "0");
        // equals returns false when positionCity is null, so an unknown location counts as a
        // different city.
        if (currentCity.equals(positionCity)) {
            isSameCity = true;
        } else {
            isSameCity = false;
        }
        switch (serviceid) {
            case 1:
                tvTitle.setText("维修");
                getQuYuData(currentCity);
                break;
            case 2:
                tvTitle.setText("保养");
                getQuYuData(currentCity);
                break;
            case 3:
                tvTitle.setText("美容");
                getQuYuData(currentCity);
                break;
            case 4:
                tvTitle.setText("洗车");
                getQuYuData(currentCity);
                break;
            case 5:
                tvTitle.setText("加油");
                getQuYuData(currentCity);
                break;
            // Service 6 relabels the filter control and fetches brands instead of QuYu entries.
            case 6:
                tvTitle.setText("4S店");
                text_quyu.setText("品牌");
                getPingPai();
                break;
        }
        // The filter control stays visible only for the four listed city names; any other stored
        // city hides it.
        if (!currentCity.equals("北京")
                && !currentCity.equals("上海")
                && !currentCity.equals("广州")
                && !currentCity.equals("深圳")) {
            quyu_layout.setVisibility(View.GONE);
        }
        // When the stored city equals the default that getString falls back to, no list request is
        // made and only the coverage tip is shown. Otherwise page 1 is fetched, and the waiting
        // dialog stays up until a reply or an error dismisses it.
        if (currentCity.equals("全国")) {
            quyu_layout.setVisibility(View.GONE);
            tipsLayout.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.GONE);
            tips.setText("目前的服务覆盖北京，上海，广州，深圳，您所在的城市尚未开通，我们正在努力...");
        } else {
            getData(1);
            WaitingUtils.showWaitingDailog(this);
        }
    }

    /**
     * Used only for the first load, which never carries a filter: QuYu "0" and brand 0. The
     * parameter shadows the pageIndex field, so the field is left unchanged.
     */
    private void getData(int pageIndex) {
        if (isSameCity) {
            getDataRequest(cityId, lon, lat, "0", "" + pageIndex, serviceid, 0);
        } else {
            getDataRequest(cityId, "0", "0", "0", "" + pageIndex, serviceid, 0);
        }
    }

    /**
     * Builds the signed merchant-list request. All values are strings, so numeric ids are
     * concatenated with "". wxFacBrandId is sent under the brandId key, and the reply arrives
     * tagged SERVICE_ITEM_LIST.
     */
    final void getDataRequest(String cityId, String lon, String lat, String areaId, String pageIndex, int serviceId, int wxFacBrandId) {
        RequestParams params = new RequestParams();
        params.put("lon", lon);
        params.put("lat", lat);
        params.put("pageIndex", pageIndex);
        params.put("serviceId", "" + serviceId);
        params.put("areaId", areaId);
        params.put("cityId", cityId);
        params.put("brandId", "" + wxFacBrandId);
        params.put("clientVersion", GlobalResponse.clientVersion);
        params.put("clientSource", GlobalResponse.clientSource);
        // The signature covers every parameter put so far and is added last, so it does not sign
        // itself. Any parameter added after this line would be left out of the signature.
        String sign = Utils.sortMapByKey(params.getMap());
        params.put("sign", sign);
        RequestManager.getInstance(this).request(GlobalResponse.URL + "Merchant/GetMcList", params, WashCarResponseBean.class, GlobalResponse.SERVICE_ITEM_LIST, this, false);
    }

    /**
     * Fetches the brand list for service 6. The reply is only stored, under PINGPAI_LIST, for the
     * popup to read.
     */
    private void getPingPai() {
        RequestParams params = new RequestParams();
        params.put("clientVersion", GlobalResponse.clientVersion);
        params.put("clientSource", GlobalResponse.clientSource);
        String sign = Utils.sortMapByKey(params.getMap());
        params.put("sign", sign);
        RequestManager.getInstance(this).request(GlobalResponse.URL + "Merchant/GetMerchantBrand", params, PingPaiResponseBean.class, GlobalResponse.PINGPAI_LIST, this);
    }

    /**
     * Fetches the QuYu entries for the given city name. The reply is stored under QU_YU_LIST and
     * read by showPopupWindow.
     */
    private void getQuYuData(String cityName) {
        RequestParams params = new RequestParams();
        params.put("name", cityName);
        params.put("clientVersion", GlobalResponse.clientVersion);
        params.put("clientSource", GlobalResponse.clientSource);
        String sign = Utils.sortMapByKey(params.getMap());
        params.put("sign", sign);
        RequestManager.getInstance(this).request(GlobalResponse.URL + "Merchant/GetCityArea", params, QuYuResponseBean.class, GlobalResponse.QU_YU_LIST, this);
    }

    private void setLintener() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        lv_washcar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(WashCarActivity.this, ShopInfoActivity.class);
                // listBean is indexed at position minus one, so list position 1 opens the first
                // merchant. The chosen id is handed over through GlobalResponse.merchantId, not
                // through the intent.
                GlobalResponse.merchantId = "" + listBean.get(position - 1).getMerchantId();
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        quyu_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup type follows the service: 6 gets brands, and every other value gets
                // QuYu entries.
                if (serviceid != 6) {
                    showPopupWindow(quyu_layout);
                } else {
                    showPingPaiPopupWindow(quyu_layout);
                }
            }
        });
    }

    /**
     * Brand filter popup. The first open needs pingPaiResponseBean; after that the existing window
     * is reused even if the brand data changes.
     */
    final void showPingPaiPopupWindow(View anchorView) {
        // the brand list may not have loaded yet
        if (popupWindow == null && pingPaiResponseBean == null) {
            return;
        }
        if (popupWindow == null) {
            final View contentView = ((LayoutInflater) getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_qu_yu, null);
            lv_group = (ListView) contentView.findViewById(R.id.lv_group);
            PingPaiAdapter adapter = new PingPaiAdapter(this, pingPaiResponseBean.getData().getList());
            lv_group.setAdapter(adapter);
            popupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Focus and outside touch, together with a background drawable, let a tap outside the
        // window or the back key dismiss it. The dismiss listener depends on that to restore the
        // arrow and the label colour.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        WindowManager manager = ((WindowManager) getSystemService(Context.WINDOW_SERVICE));
        popupWindow.showAsDropDown(anchorView);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                arraw.setBackgroundResource(R.drawable.arrow_down);
                text_quyu.setTextColor(Color.parseColor("#000000"));
            }
        });
        // Open state is an up arrow and a red label; onDismiss reverses both.
        arraw.setBackgroundResource(R.drawable.arrow_up);
        text_quyu.setTextColor(Color.parseColor("#E50112"));
        // The item listener is set again on each open and reads the brand at the clicked position
        // from pingPaiResponseBean.
        lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String pingpaiName = pingPaiResponseBean.getData().getList().get(position).getBrandName();
                brandId = pingPaiResponseBean.getData().getList().get(position).getBrandId();
                text_quyu.setText(pingpaiName);
                lv_washcar.setSelection(0);
                WaitingUtils.showWaitingDailog(WashCarActivity.this);
                // A brand pick always requests page 1 with QuYu "0", so a brand filter and a QuYu
                // filter are never sent together.
                if (isSameCity) {
                    getDataRequest(cityId, lon, lat, "0", "1", serviceid, brandId);
                } else {
                    getDataRequest(cityId, "0", "0", "0", "1", serviceid, brandId);
                }
                // Marks that a filter was chosen, so an empty reply shows the brand-specific tip.
                areaIsClick = true;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * QuYu filter popup. If quYuResponseBean is still null, building the adapter throws before
     * popupWindow is assigned. The catch swallows that, and the null check below then returns
     * without showing anything.
     */
    final void showPopupWindow(View anchorView) {
        try {
            if (popupWindow == null) {

                final View contentView = ((LayoutInflater) getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_qu_yu, null);
                lv_group = (ListView) contentView.findViewById(R.id.lv_group);
                QuYuAdapter adapter = new QuYuAdapter(this, quYuResponseBean.getData().getList());
                lv_group.setAdapter(adapter);
                popupWindow = new PopupWindow(contentView,
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        } catch (Exception e) {

        }
        // the area list may not have loaded yet
        if (popupWindow == null) {
            return;
        }
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        WindowManager manager = ((WindowManager) getSystemService(Context.WINDOW_SERVICE));
        popupWindow.showAsDropDown(anchorView);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                arraw.setBackgroundResource(R.drawable.arrow_down);
                text_quyu.setTextColor(Color.parseColor("#000000"));
            }
        });
        arraw.setBackgroundResource(R.drawable.arrow_up);
        text_quyu.setTextColor(Color.parseColor("#E50112"));
        lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The picked entry's id becomes areaId and pageIndex restarts at 1. Later
                // refreshes and load-more calls reuse this areaId with brand 0.
                String quyuName = quYuResponseBean.getData().getList().get(position).getName();
                areaId = quYuResponseBean.getData().getList().get(position).getId();
                text_quyu.setText(quyuName);
                pageIndex = 1;
                lv_washcar.setSelection(0);
                WaitingUtils.showWaitingDailog(WashCarActivity.this);

                if (isSameCity) {
                    getDataRequest(cityId, lon, lat, "" + areaId, "" + pageIndex, serviceid, 0);
                } else {
                    getDataRequest(cityId, "0", "0", "" + areaId, "" + pageIndex, serviceid, 0);
                }
                areaIsClick = true;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * overridePendingTransition comes after finish so that the slide animation applies to this
     * activity's exit.
     */
    public void back() {
        finish();
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }

    @Override
    public void onBackPressed() {
        // The back key goes through back() instead of the default handling, so it gets the same
        // animation.
        back();
    }

    @Override
    public void onGetResponseSuccess(int taskId, ApiResponse response) {
        WaitingUtils.dismissWaitingDialog();
        switch (taskId) {
            case GlobalResponse.SERVICE_ITEM_LIST:
                washCarResponseBean = (WashCarResponseBean) response;
                // For an empty page, the coverage tip shows if no filter was picked. After a pick,
                // the tip names the QuYu or brand choice depending on serviceid. Any non-empty
                // page hides the tip.
                if (washCarResponseBean.getData().getList().size() == 0 && !areaIsClick) {
                    tipsLayout.setVisibility(View.VISIBLE);
                    lineView.setVisibility(View.GONE);
                    tips.setText("目前的服务覆盖北京，上海，广州，深圳，您所在的城市尚未开通，我们正在努力...");
                } else if (washCarResponseBean.getData().getList().size() == 0 && areaIsClick) {
                    tipsLayout.setVisibility(View.VISIBLE);
                    lineView.setVisibility(View.GONE);
                    if (serviceid != 6) {
                        tips.setText("您选择的区域尚没有此服务，\n我们正在努力...");
                    } else {
                        tips.setText("您选择的品牌目前没有4S店加盟，\n我们正在努力...");
                    }

                } else {
                    tipsLayout.setVisibility(View.GONE);
                    lineView.setVisibility(View.VISIBLE);
                }

                // A load-more reply appends to the rows already shown. Every other reply,
                // including the first load and filter picks, replaces them.
                if (isLoadMore) {
                    isLoadMore = false;
                    lv_washcar.stopLoadMore();
                    Log.e("-----stopLoadMore----", "stopLoadMore is stoped");
                    if (listBean != null) {
                        listBean.addAll(washCarResponseBean.getData().getList());
                    } else {
                        listBean = washCarResponseBean.getData().getList();
                    }
                } else {
                    // stopRefresh is posted with a 500 ms delay on the activity's handler rather
                    // than called at once.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lv_washcar.stopRefresh();
                        }
                    }, 500);
                    Log.e("-----stopRefresh----", "stopRefresh is stoped");
                    // On a replacing reply, load-more is re-enabled only when the server reports
                    // another page. Otherwise the footer keeps whatever state onLoadMore last left
                    // it in.
                    if (washCarResponseBean.getData().isHasNext()) {
                        lv_washcar.hasLoadMore();
                    }
                    if (listBean != null) {
                        // Clearing and refilling keeps listBean the same object that was passed to
                        // WashCarAdapter.
                        listBean.clear();
                        listBean.addAll(washCarResponseBean.getData().getList());
                    } else {
                        listBean = washCarResponseBean.getData().getList();
                    }
                }
                // The adapter is created on the first merchant reply, with isSameCity and
                // serviceid fixed as they are at that moment. Later replies only notify it.
                if (adapter == null) {
                    adapter = new WashCarAdapter(this, listBean, isSameCity, serviceid);
                    lv_washcar.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                break;
            case GlobalResponse.QU_YU_LIST:
                // Filter-list replies are stored, not displayed; the popups read them when opened.
                quYuResponseBean = (QuYuResponseBean) response;
                break;
            case GlobalResponse.PINGPAI_LIST:
                pingPaiResponseBean = (PingPaiResponseBean) response;
                break;
        }
    }

    @Override
    public void onGetResponseError(int taskId, VolleyError error) {
        WaitingUtils.dismissWaitingDialog();
        if (taskId == 199) {
            isLoadMore = false;
            lv_washcar.stopLoadMore();
            lv_washcar.stopRefresh();
        }
        Toast.makeText(WashCarActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadMore() {
        Log.e("-----onLoadMore----", "onLoadMore is called");
        if (washCarResponseBean == null) {
            lv_washcar.stopLoadMore();
            return;
        }
        if (washCarResponseBean.getData().isHasNext()) {
            lv_washcar.hasLoadMore();
            isLoadMore = true;
            pageIndex = washCarResponseBean.getData().getPageIndex() + 1;
            if (serviceid == 6) {
                if (isSameCity) {
                    getDataRequest(cityId, lon, lat, "0", "" + pageIndex, serviceid, brandId);
                } else {
                    getDataRequest(cityId, "0", "0", "0", "" + pageIndex, serviceid, brandId);
                }
            } else {
                if (isSameCity) {
                    getDataRequest(cityId, lon, lat, "" + areaId, "" + pageIndex, serviceid, 0);
                } else {
                    getDataRequest(cityId, "0", "0", "" + areaId, "" + pageIndex, serviceid, 0);
                }
            }

        } else {
            // When the last reply had no next page, a toast is shown and the footer is set to its
            // no-more state.
            Toast.makeText(WashCarActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
            lv_washcar.noLoadMore();
        }
    }

    /**
     * onPageEnd here pairs with onPageStart in onResume under the same page name for MobclickAgent
     * page tracking.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("后市场列表页");
    }

    @Override
    public void onRefresh() {
        Log.e("-----onRefresh----", "onRefresh is called");
        isRefresh = true;
        if (serviceid == 6) {
            if (isSameCity) {
                getDataRequest(cityId, lon, lat, "0", "1", serviceid, brandId);
            } else {
                getDataRequest(cityId, "0", "0", "0", "1", serviceid, brandId);
            }
        } else {
            if (isSameCity) {
                getDataRequest(cityId, lon, lat, "" + areaId, "1", serviceid, 0);
            } else {
                getDataRequest(cityId, "0", "0", "" + areaId, "1", serviceid, 0);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("后市场列表页");
    }
}
