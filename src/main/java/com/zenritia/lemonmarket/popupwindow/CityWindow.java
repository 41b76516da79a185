/*
 * Shows a full-screen, two-level city picker as a drop-down popup and hands the chosen city's name
 * and id back to the screen that opened it. The tag passed to the constructor decides which caller
 * field is set by casting baseFragment or mActivity, and the same tag later decides which caller
 * gets the result. The constructor requests the first list; clicking an entry there requests its
 * child list by id. Both replies are routed by request code through onGetResponseSuccess into
 * load(int), which builds or refreshes the adapters. Picking a child entry reports it and closes
 * the popup.
 */
package com.zenritia.lemonmarket.popupwindow;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.MyCarInfoActivity;
import com.zenritia.lemonmarket.activitys.PermuteInfoActivity;
import com.zenritia.lemonmarket.adapter.RentChildAdapter;
import com.zenritia.lemonmarket.adapter.RentCityAdapter;
import com.zenritia.lemonmarket.bean.CityChildResponse;
import com.zenritia.lemonmarket.bean.CityResponse;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.fragment.AssessFragment;
import com.zenritia.lemonmarket.fragment.BaseFragment;
import com.zenritia.lemonmarket.fragment.BuyFragment;
import com.zenritia.lemonmarket.fragment.RentFragment;
import com.zenritia.lemonmarket.fragment.SellFragment;
import com.zenritia.lemonmarket.utils.Utils;

import java.util.List;

import org.senydevpkg.net.HttpParams;
import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.response.ApiResponse;

/**
 * Des: 城市弹窗
 */

public class CityWindow implements View.OnClickListener, BaseWindow, ResultCallback {
    private PopupWindow popupWindow;
    private final Activity mActivity;
    private final TextView tvBrand;
    private final ListView lvBuyFirst;
    private final ListView lvBuyTwo;
    private View popupWindow_view;
    private final View view;
    private RentCityAdapter adapter;
    private RentChildAdapter rentChildAdapter;
    private List<CityChildResponse.DataBean.ListBean> list;
    /**
     * The caller as passed in; the tag-specific fields below are casts of it or of mActivity.
     */
    private final BaseFragment baseFragment;
    CityResponse cityResponse;
    CityChildResponse cityChildResponse;
    private boolean flag = false;
    /**
     * One of "rent", "sell", "buy", "permuteinfo", "mycar" or "assess" picks the caller; any other
     * value leaves every caller field null, and a child click then only closes the window.
     */
    private String tag;
    RentFragment rentFragment;
    SellFragment sellFragment;
    BuyFragment buyFragment;
    PermuteInfoActivity permuteInfoActivity;
    MyCarInfoActivity myCarInfoActivity;
    AssessFragment assessFragment;

    public CityWindow(BaseFragment baseFragment, final Activity mActivity, View view, String tag) {
        this.mActivity = mActivity;
        this.view = view;
        this.baseFragment = baseFragment;
        this.tag = tag;
        // Each cast throws ClassCastException if the object is not of the type the tag names;
        // "permuteinfo" and "mycar" cast the Activity, the rest cast the fragment.
        if ("rent".equals(tag)) {
            rentFragment = (RentFragment) baseFragment;
        }
        if ("sell".equals(tag)) {
            sellFragment = (SellFragment) baseFragment;
        }
        if ("buy".equals(tag)) {
            buyFragment = (BuyFragment) baseFragment;
        }
        if ("permuteinfo".equals(tag)) {
            permuteInfoActivity = (PermuteInfoActivity) mActivity;
        }
        if ("mycar".equals(tag)) {
            myCarInfoActivity = (MyCarInfoActivity) mActivity;
        }
        if ("assess".equals(tag)) {
            assessFragment = (AssessFragment) baseFragment;
        }
        popupWindow_view = mActivity.getLayoutInflater().inflate(R.layout.popupwindow_layout, null, false);
        lvBuyFirst = (ListView) popupWindow_view.findViewById(R.id.lv_buy_first);
        lvBuyTwo = (ListView) popupWindow_view.findViewById(R.id.lv_buy_two);
        tvBrand = (TextView) popupWindow_view.findViewById(R.id.tv_brand);
        // tvBrand is hidden and gets no click listener in this class.
        tvBrand.setVisibility(View.GONE);
        lvBuyFirst.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes cityResponse's list directly, as lvBuyFirst has no header.
                HttpParams httpParams = new HttpParams();
                httpParams.put("id", cityResponse.getData().getList().get(position).getId() + "");
                httpParams.put("clientVersion", GlobalResponse.clientVersion);
                httpParams.put("clientSource", GlobalResponse.clientSource);
                // sign is built from the params already put, so it must be added after id,
                // clientVersion and clientSource; a param added later would not be part of the
                // sign.
                httpParams.put("sign", Utils.sortMapByKey(httpParams.getParams()));
                // The reply comes back as GlobalResponse.CITYCHILD and fills lvBuyTwo.
                RequestManager.getInstance(mActivity).request(GlobalResponse.URL + "Common/GetECity",
                        httpParams, CityChildResponse.class, GlobalResponse.CITYCHILD, CityWindow.this, false);
            }
        });
        lvBuyTwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the clicked entry from cityChildResponse, the last child reply that passed
                // isResult, which holds the same entries that list shows.
                if ("rent".equals(tag)) {
                    rentFragment.setCity(cityChildResponse.getData().getList().get(position)
                                    .getName()
                    );
                    rentFragment.setCityId(cityChildResponse.getData().getList().get(position)
                                    .getId()
                    );
                } else if ("sell".equals(tag)) {
                    sellFragment.setCity(cityChildResponse.getData().getList().get(position)
                                    .getName()
                    );
                    sellFragment.setCityId(cityChildResponse.getData().getList().get(position)
                                    .getId()
                    );
                } else if ("buy".equals(tag)) {
                    // For the buy screen, the choice goes into the shared
                    // GlobalResponse.HTTPPARAMS: cityName is dropped and cityId set before
                    // buyFragment reloads with initData(true).
                    GlobalResponse.HTTPPARAMS.remove("cityName");
                    GlobalResponse.HTTPPARAMS.put("cityId", cityChildResponse.getData().getList().get(position)
                                    .getId() + ""
                    );
                    buyFragment.setCity(cityChildResponse.getData().getList().get(position)
                                    .getName()
                    );
                    buyFragment.initData(true);
                } else if ("permuteinfo".equals(tag)) {
                    permuteInfoActivity.setCity(cityChildResponse.getData().getList().get(position)
                                    .getName()
                    );
                    permuteInfoActivity.setCityId(cityChildResponse.getData().getList().get(position)
                                    .getId()
                    );
                } else if ("assess".equals(tag)) {
                    assessFragment.setCity(cityChildResponse.getData().getList().get(position)
                                    .getName()
                    );
                    assessFragment.setCityId(cityChildResponse.getData().getList().get(position)
                                    .getId()
                    );
                } else if ("mycar".equals(tag)) {
                    myCarInfoActivity.setCity(cityChildResponse.getData().getList().get(position)
                                    .getName()
                    );
                    myCarInfoActivity.setCityId(cityChildResponse.getData().getList().get(position)
                                    .getId()
                    );
                }
                // Each branch, and an unmatched tag, ends by closing the popup.
                closeView();
            }
        });
        initData();
    }

    private void initData() {
        // Only the client fields and their sign are sent for the first list.
        HttpParams httpParams = new HttpParams();
        httpParams.put("clientVersion", GlobalResponse.clientVersion);
        httpParams.put("clientSource", GlobalResponse.clientSource);
        httpParams.put("sign", Utils.sortMapByKey(httpParams.getParams()));
        RequestManager.getInstance(mActivity).request(GlobalResponse.URL + "Common/GetTCity",
                httpParams, CityResponse.class, GlobalResponse.CITY, this, false);
    }

    private void load(int what, ApiResponse response) {

    }

    /**
     * Builds each adapter on the first reply for its code and afterwards only notifies it; the
     * data is read from the response fields.
     */
    private void load(int what) {
        switch (what) {
            case GlobalResponse.CITY:
                if (adapter == null) {
                    adapter = new RentCityAdapter(mActivity, cityResponse);
                    lvBuyFirst.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                break;
            case GlobalResponse.CITYCHILD:
                if (rentChildAdapter == null) {
                    // The first child reply's own list becomes the adapter's data, and later
                    // replies are copied into that same list with clear and addAll.
                    list = cityChildResponse.getData().getList();
                    rentChildAdapter = new RentChildAdapter(mActivity, list);
                    lvBuyTwo.setAdapter(rentChildAdapter);
                } else {
                    list.clear();
                    list.addAll(cityChildResponse.getData().getList());
                    rentChildAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void closeView() {
        // Only dismisses the popup; the caller was already updated by the click handler.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public PopupWindow getView() {
        return popupWindow;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_brand:
                closeView();
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetResponseError(int what, VolleyError volleyError) {

    }

    @Override
    public void onGetResponseSuccess(int what, ApiResponse response) {
        // cityResponse is stored before its isResult check, but a child reply replaces
        // cityChildResponse only when isResult is true, e.g. a failed child reply leaves the
        // previous child list shown and clickable.
        switch (what) {
            case GlobalResponse.CITY:
                cityResponse = (CityResponse) response;
                if (cityResponse != null && cityResponse.getData().isResult()) {
                    load(what);
                }
                break;
            case GlobalResponse.CITYCHILD:
                CityChildResponse childResponse = (CityChildResponse) response;
                if (childResponse != null && childResponse.getData().isResult()) {
                    cityChildResponse = childResponse;
                    load(what);
                }
                break;
            default:
                break;
        }
    }

    public void showView() {
        // Builds a fresh, focusable PopupWindow on each call, filling the screen below view;
        // closeView dismisses it and clears the reference.
        popupWindow = new PopupWindow(popupWindow_view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(view, 0, 0);
    }
}
