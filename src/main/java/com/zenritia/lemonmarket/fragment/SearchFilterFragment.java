/*
 * Builds a conditional car search form from three filters: a brand picked in a popup list, a
 * maximum price from a range seek bar, and a car type from a grid. Each change writes one of the
 * string fields brand, price or car_type and calls doNetworkGetSearchCount, which queries
 * "index/getSearch" and shows the returned total on the submit button. initData loads the brand
 * list into mAdapter, which the popup also uses, and sets the starting price; the reset button
 * restores the same defaults. Submitting passes the non-blank filters in a Bundle to
 * SearchResultFragment through SubPageActivity.
 */
package com.zenritia.lemonmarket.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.SubPageActivity;
import com.zenritia.lemonmarket.adapter.CityListAdapter;
import com.zenritia.lemonmarket.adapter.FilterCarGridAdapter;
import com.zenritia.lemonmarket.entity.KeyValueEntity;
import com.zenritia.lemonmarket.entity.car.CarListEntity;
import com.zenritia.lemonmarket.entity.car.Header;
import com.zenritia.lemonmarket.entity.car.IdNameListEntity;
import com.zenritia.lemonmarket.net.CallBack1;
import com.zenritia.lemonmarket.net.Network;
import com.zenritia.lemonmarket.util.D;
import com.zenritia.lemonmarket.util.Utils;
import com.zenritia.lemonmarket.widgets.RangeSeekBar;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;

import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class SearchFilterFragment extends BaseFragment {
    @ViewInject(R.id.carType)
    private GridView carType;
    @ViewInject(R.id.rangeSeekBar)
    private RangeSeekBar rangeSeekBar;
    @ViewInject(R.id.submitBtn)
    private TextView submitBtn;
    @ViewInject(R.id.brandBtn)
    private TextView brandBtn;

    private FilterCarGridAdapter gridAdapter;
    private CityListAdapter mAdapter;
    private PopupWindow popupWindow;

    /**
     * An empty string means no filter; each of these three values is sent only when
     * Utils.isNotBlank passes, both here and in the count request.
     */
    private String brand = "";
    private String price = "";
    private String car_type = "";

    @OnClick(R.id.submitBtn)
    public void buttonOnClick(View v) {
        MobclickAgent.onEvent(mActivity, "conditionalSearch_result");
        // "className" tells SubPageActivity which fragment to host; SearchResultFragment reads
        // brand, price and car_type from its arguments under these same keys.
        Bundle bundle = new Bundle();
        bundle.putString("className", SearchResultFragment.class.getName());
        if (Utils.isNotBlank(brand)) {
            bundle.putString("brand", brand);
        }
        if (Utils.isNotBlank(price)) {
            bundle.putString("price", price);
        }
        if (Utils.isNotBlank(car_type)) {
            bundle.putString("car_type", car_type);
        }
        SubPageActivity.launch(mActivity, bundle);
    }

    @OnClick(R.id.brandBtn)
    public void brandBtnOnClick(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        // A new popup is built on every tap, but around the same mAdapter, so the loaded brands
        // and the checked row carry over between openings; it drops straight below the button with
        // no offset.
        getPopWindow(mAdapter).showAsDropDown(v, 0, 0);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_filter_search;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText(R.string.title_filter_search);
        // Reset returns to the initData state: grid selection cleared, slider at 100 with price
        // "50000" (100 × 500), brand and type empty, and the checked brand row set to
        // INVALID_POSITION so the next popup shows none checked; the count is then fetched again.
        getCustomActionBar().setBtnRListener("重置", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (gridAdapter != null)
                    gridAdapter.clearData();
                rangeSeekBar.setSelectedMaxValue(100);
                brandBtn.setText("不限");
                brand = "";
                if (mAdapter != null)
                    mAdapter.checkedPos = ListView.INVALID_POSITION;
                price = "50000";
                car_type = "";

                doNetworkGetSearchCount();
            }
        });
        // Adapters are created only once, so if the view is rebuilt the loaded brands and the grid
        // state are kept.
        if (mAdapter == null) {
            mAdapter = new CityListAdapter(mActivity);
        }
        if (gridAdapter == null) {
            gridAdapter = new FilterCarGridAdapter(mActivity, false);
            gridAdapter.setOnItemClick(new FilterCarGridAdapter.OnItemClick() {

                @Override
                public void onItemClick(String id) {
                    // Tapping the type already chosen clears it, and tapping another replaces it,
                    // so at most one car_type is ever sent.
                    car_type = car_type.equals(id) ? "" : id;
                    doNetworkGetSearchCount();
                    D.debug("car_type" + id);
                }
            });
        }

        carType.setAdapter(gridAdapter);
        // setHovered sits in a try block; an exception is only logged, so the slider setup below
        // still runs.
        try {
            rangeSeekBar.setHovered(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With notify-while-dragging on, the listener fires during a drag, so a count request can
        // go out for each intermediate value.
        rangeSeekBar.setNotifyWhileDragging(true);
        rangeSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar bar, Object minValue, Object maxValue) {
                D.debug(maxValue);
                // Only the upper thumb is used, scaled by 500: a max of 100 gives "50000", a max
                // of 20 gives "10000". The cast requires maxValue to arrive as an Integer.
                price = (500 * (int) maxValue) + "";
                doNetworkGetSearchCount();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The button shows a count of 0 until the first count response arrives.
        setBtnText(0);
        rangeSeekBar.setSelectedMaxValue(100);
        price = "50000";

        // The two requests are independent, and their callbacks may return in either order.
        doNetworkGetBrand();
        doNetworkGetSearchCount();
    }

    private void setBtnText(int text) {
        // Locale.CHINA fixes how the count is formatted into find_count, whatever the device
        // locale.
        submitBtn.setText(String.format(Locale.CHINA, mActivity.getResources().getString(R.string.find_count), text));
    }

    /**
     * 获取品牌列表
     */
    private void doNetworkGetBrand() {
        Map<String, String> params = new TreeMap<>();
        Network.getRequest("tool/getBrand", params, new CallBack1<IdNameListEntity>() {
            @Override
            public void doSuccess(IdNameListEntity result) {
                // A null result leaves the brand list as it was; failures are ignored, so the
                // popup can open with an empty list.
                if (result != null) {
                    mAdapter.updata(result.getList());
                }
            }

            @Override
            public void doFailure(Header entity) {

            }
        });
    }

    /**
     * 获取车源数量
     */
    private void doNetworkGetSearchCount() {
        Map<String, String> params = new TreeMap<>();
        // This request only serves to read getTotal(); pageSize is sent as "0", and the response's
        // list is never read.
        params.put("pageSize", "0");
        if (Utils.isNotBlank(brand)) {
            params.put("brand", brand);
        }
        if (Utils.isNotBlank(price)) {
            params.put("price", price);
        }
        if (Utils.isNotBlank(car_type)) {
            params.put("car_type", car_type);
        }
        Network.getRequest("index/getSearch", params, new CallBack1<CarListEntity>() {
            @Override
            public void doSuccess(CarListEntity result) {
                if (result != null) {
                    // On failure or a null result, the button keeps the previous count.
                    setBtnText(result.getTotal());
                }
            }

            @Override
            public void doFailure(Header entity) {

            }
        });
    }

    @SuppressLint("InflateParams")
    private PopupWindow getPopWindow(final CityListAdapter adapter) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // Inflated with no parent, which is why the lint warning is suppressed; any earlier popup
        // has already been dismissed above.
        View popWindowLayout = mInflater.inflate(R.layout.layout_pop_list, null, false);
        ListView listView = (ListView) popWindowLayout.findViewById(R.id.list0);

        listView.setAdapter(adapter);
        // Re-checks the brand chosen last time; after a reset, INVALID_POSITION leaves no row
        // checked.
        listView.setItemChecked(adapter.checkedPos, true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored on the shared adapter so the next popup can restore it.
                adapter.checkedPos = position;
                dismissPopWindow();
                // Each entry is a KeyValueEntity: its name becomes the button label, and its id
                // becomes the brand filter.
                KeyValueEntity cat = (KeyValueEntity) parent.getAdapter().getItem(position);
                brandBtn.setText(cat.getName());
                brand = cat.getId();
                doNetworkGetSearchCount();
            }
        });
        // Fixed size of 500 × 800 pixels; the popup is focusable, so it takes touches and the back
        // key while shown.
        popupWindow = new PopupWindow(popWindowLayout, 500, 800, true);
        popupWindow.setAnimationStyle(R.style.AnimationFadeIn);
        // Setting a non-null background lets a PopupWindow close on touches outside it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Touches that reach the root layout, rather than being taken by the list, close the
        // popup; returning false leaves the event unconsumed.
        popWindowLayout.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismissPopWindow();
                return false;
            }
        });
        ((TextView) popWindowLayout.findViewById(R.id.labelTv)).setText("选择品牌");
        return popupWindow;
    }

    private void dismissPopWindow() {
        // The field is cleared only after an actual dismissal, so a repeated call does nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

}
