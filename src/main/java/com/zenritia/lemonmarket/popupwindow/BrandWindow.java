/*
 * Shows a full-screen drop-down popup for picking a car brand and then a series, and writes the
 * choice into GlobalResponse.HTTPPARAMS and the BuyFragment. The constructor inflates the layout,
 * wires three click listeners and starts two requests, one for hot brands and one for all brands.
 * onGetResponseSuccess routes each reply by its request code into load, which builds or refreshes
 * the matching adapter. The hot-brand list becomes a header row of the brand list, and a click on
 * either brand list requests that brand's series into the second list. Picking a series row sets
 * the filter and closes the window through closeView.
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
import com.zenritia.lemonmarket.adapter.BrandAdapter;
import com.zenritia.lemonmarket.adapter.CarAdapter;
import com.zenritia.lemonmarket.adapter.HotAdapter;
import com.zenritia.lemonmarket.bean.BrandResponse;
import com.zenritia.lemonmarket.bean.CarResponse;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.bean.HotResponse;
import com.zenritia.lemonmarket.bean.HotResponse$DataBean$ListBean;
import com.zenritia.lemonmarket.fragment.BuyFragment;
import com.zenritia.lemonmarket.view.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.response.ApiResponse;

/**
 * Des:品牌品系弹窗
 */

public class BrandWindow implements View.OnClickListener, BaseWindow, ResultCallback {
    /**
     * Rows of the series list: index 0 is always a locally made "不限车系" entry, followed by the
     * series from the last CAR response.
     */
    List<CarResponse.DataBean.ListBean> list;
    boolean flag = false;
    /**
     * Name and id of the brand last clicked, or of the first hot brand once hot brands load; they
     * are sent as BrandId when a series row is picked.
     */
    String brand = "", brandID;
    private PopupWindow popupWindow;
    private final Activity mActivity;
    private final TextView tvBrand;
    private final ListView lvBuyFirst;
    private final ListView lvBuyTwo;
    private View popupWindow_view;
    HotResponse hotResponse;
    private CarResponse carResponse;
    BrandResponse brandResponse;
    HotAdapter adapter;
    BrandAdapter adapter1;
    private CarAdapter adapter2;
    private final NoScrollListView hotListView;
    private final BuyFragment buyFragment;
    private final View view;
    /**
     * car and carId hold the series row picked last.
     */
    String car;
    int carId;
    private List<HotResponse$DataBean$ListBean> hotList;

    public BrandWindow(BuyFragment buyFragment, final Activity mActivity, View view) {
        this.mActivity = mActivity;
        this.view = view;
        this.buyFragment = buyFragment;
        popupWindow_view = mActivity.getLayoutInflater().inflate(R.layout.popupwindow_layout, null, false);
        lvBuyFirst = (ListView) popupWindow_view.findViewById(R.id.lv_buy_first);
        lvBuyTwo = (ListView) popupWindow_view.findViewById(R.id.lv_buy_two);
        tvBrand = (TextView) popupWindow_view.findViewById(R.id.tv_brand);
        tvBrand.setOnClickListener(this);
        hotListView = new NoScrollListView(mActivity);
        // The inflated brand_content view is header position 0 of the hot list, so hot items start
        // at position 1.
        hotListView.addHeaderView(View.inflate(mActivity, R.layout.brand_content, null));
        hotListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header, so clicks on it do nothing.
                if (position == 0) {

                } else {
                    // Clears the highlight in the full brand list and highlights the hot item;
                    // position - 1 turns the list position into a hot data index, e.g. position 3
                    // selects hot item 2.
                    adapter1.setChange(-1);
                    adapter1.notifyDataSetChanged();
                    adapter.setChange(position - 1);
                    adapter.notifyDataSetChanged();
                    if (position != 0) {
                        HotResponse$DataBean$ListBean listBean = hotResponse.getData().getList().get(position - 1);
                        brand = listBean.getName();
                        // Hot ids are turned into text with + "" because brandID is a String.
                        brandID = listBean.getId() + "";
                        // Requests this brand's series; the reply comes back to
                        // onGetResponseSuccess as GlobalResponse.CAR and refills lvBuyTwo.
                        RequestManager.getInstance(mActivity).request(GlobalResponse.URL + "Common/GetSeries?id=" + listBean.getId(),
                                null, CarResponse.class, GlobalResponse.CAR, BrandWindow.this, false);
                        flag = false;
                    }
                }
            }
        });
        lvBuyFirst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // adapter is null until the hot brands load, so the hot highlight is only cleared
                // once it exists.
                if (adapter != null) {
                    adapter.setChange(-1);
                    adapter.notifyDataSetChanged();
                }
                // Positions are shifted by the header count because hotListView is added as the
                // header of this list once the hot brands arrive.
                int index = position - lvBuyFirst.getHeaderViewsCount();
                adapter1.setChange(index);
                adapter1.notifyDataSetChanged();
                // The data is read with index, not position, e.g. with one header row, position 4
                // reads brand 3.
                BrandResponse.DataBean.ListBean listBean = brandResponse.getData().getList().get(index);
                brand = listBean.getName();
                brandID = listBean.getId();
                RequestManager.getInstance(mActivity).request(GlobalResponse.URL + "Common/GetSeries?id=" + listBean.getId(),
                        null, CarResponse.class, GlobalResponse.CAR, BrandWindow.this, false);
                flag = false;
            }
        });
        lvBuyTwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // lvBuyTwo has no header, so position indexes list directly.
                car = list.get(position).getName();
                carId = list.get(position).getId();
                // Row 0 is the "不限车系" entry, so only BrandId is set; any other row also sets
                // SeriesId and adds the series label.
                if (position == 0) {
                    buyFragment.three();
                    GlobalResponse.HTTPPARAMS.put("BrandId", brandID);
                    buyFragment.addGv("BrandId", brand);
                    closeView();
                } else {
                    buyFragment.three();
                    GlobalResponse.HTTPPARAMS.put("BrandId", brandID);
                    GlobalResponse.HTTPPARAMS.put("SeriesId", carId + "");
                    buyFragment.addGv("BrandId", brand);
                    buyFragment.addGv("SeriesId", car);
                    closeView();
                }
            }
        });
        // Requests start only after every listener is in place.
        initData();
    }

    /**
     * The two requests are independent and may answer in either order; a brand click reads the
     * header count at click time, so its index stays right whether or not the hot header has been
     * added yet.
     */
    private void initData() {
        RequestManager.getInstance(mActivity).request(GlobalResponse.URL + "Common/GetHotSearch",
                null, HotResponse.class, GlobalResponse.CAR_HOT, this, false);
        RequestManager.getInstance(mActivity).request(GlobalResponse.URL + "Common/GetBrand",
                null, BrandResponse.class, GlobalResponse.BRAND, this, false);
    }

    /**
     * Builds each adapter on the first reply for its code and afterwards only notifies it; the
     * response argument is read only for CAR, and the other cases read the fields set in
     * onGetResponseSuccess.
     */
    private void load(int what, ApiResponse response) {
        switch (what) {
            case GlobalResponse.BRAND:
                if (adapter1 == null) {
                    adapter1 = new BrandAdapter(mActivity, brandResponse);
                    lvBuyFirst.setAdapter(adapter1);
                } else {
                    adapter1.notifyDataSetChanged();
                }
                break;
            case GlobalResponse.CAR:
                // series list with a leading "any series" entry
                if (adapter2 == null) {
                    list = new ArrayList<>();
                    CarResponse.DataBean.ListBean response2 = new CarResponse.DataBean.ListBean();
                    response2.setName("不限车系");
                    list.add(response2);
                    // The first reply is read from the argument, later ones from the carResponse
                    // field, which onGetResponseSuccess has already set to the same object.
                    CarResponse carResponse = (CarResponse) response;
                    list.addAll(carResponse.getData().getList());
                    adapter2 = new CarAdapter(mActivity, list);
                    lvBuyTwo.setAdapter(adapter2);
                } else {
                    // list is refilled in place rather than replaced before the adapter is
                    // notified.
                    list.clear();
                    CarResponse.DataBean.ListBean response2 = new CarResponse.DataBean.ListBean();
                    response2.setName("不限车系");
                    list.add(response2);
                    list.addAll(carResponse.getData().getList());
                    adapter2.notifyDataSetChanged();
                }
                break;
            case GlobalResponse.CAR_HOT:
                hotList = hotResponse.getData().getList();
                // brandID falls back to the first hot brand on every hot reply, so the hot list is
                // expected to hold at least one entry; brand is set only on the first reply.
                brandID = hotList.get(0).getId() + "";
                if (adapter == null) {
                    adapter = new HotAdapter(mActivity, hotList);
                    hotListView.setAdapter(adapter);
                    // hotListView becomes the first row of the brand list, which is why the brand
                    // click subtracts the header count.
                    lvBuyFirst.addHeaderView(hotListView);
                    brand = hotList.get(0).getName();
                } else {
                    adapter.notifyDataSetChanged();
                }
                break;
            // Refills list from carResponse without the leading "不限车系" row, and needs list and
            // adapter2 to exist already.
            case 11:
                list.clear();
                list.addAll(carResponse.getData().getList());
                adapter2.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void closeView() {
        // Before dismissing, calls buyFragment.initButton(4) and initData(true); the popup
        // reference is then cleared, so getView returns null until showView runs again.
        buyFragment.initButton(4);
        buyFragment.initData(true);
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
            // Tapping the brand title closes the window; initButton(4) is called here and again
            // inside closeView.
            case R.id.tv_brand:
                buyFragment.initButton(4);
                buyFragment.three();
                closeView();
                break;
            default:
                break;
        }
    }

    /**
     * A failed series request leaves only the "不限车系" entry; other failed requests are ignored.
     */
    @Override
    public void onGetResponseError(int what, VolleyError volleyError) {
        if (what == GlobalResponse.CAR && adapter2 != null) {
            list.clear();
            CarResponse.DataBean.ListBean response2 = new CarResponse.DataBean.ListBean();
            response2.setName("不限车系");
            list.add(response2);
            adapter2.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetResponseSuccess(int what, ApiResponse response) {
        // Casts the reply by request code and loads it only when it is non-null; CAR and 11 share
        // the CarResponse cast and the carResponse field.
        switch (what) {
            case GlobalResponse.CAR_HOT:
                hotResponse = (HotResponse) response;
                if (hotResponse != null) {
                    load(what, hotResponse);
                }
                break;
            case GlobalResponse.CAR:
            case 11:
                carResponse = (CarResponse) response;
                if (carResponse != null) {
                    load(what, carResponse);
                }
                break;
            case GlobalResponse.BRAND:
                brandResponse = (BrandResponse) response;
                if (brandResponse != null) {
                    load(what, brandResponse);
                }
                break;
            default:
                break;
        }
    }

    public void showView() {
        // Makes a new PopupWindow on each call, filling the screen and anchored below view; it is
        // not focusable, and the background drawable with outside-touchable lets a touch outside
        // dismiss it.
        popupWindow = new PopupWindow(popupWindow_view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        popupWindow.showAsDropDown(view, 0, 0);
    }
}
