/*
 * Shows a parent-sized drop-down list of fixed daily price-range labels under an anchor view and
 * reports the picked row to a BuyFragment. The list is inflated once in the constructor, and each
 * showView call wraps it in a new PopupWindow. A tap writes the row index under "DayPriceRangeId"
 * into the shared GlobalResponse.HTTPPARAMS map and hands the key and label to the fragment.
 * closeView then resets the fragment's buttons, reloads its data and dismisses the popup.
 */
package com.zenritia.lemonmarket.popupwindow;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.adapter.PaymentAdapter;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.fragment.BuyFragment;

import java.util.ArrayList;
import java.util.List;

public class DayWindow implements PopupWindow.OnDismissListener,BaseWindow {
    List<String> list = new ArrayList();
    private PopupWindow popupWindow;
    private final View view;
    private final Activity mActivity;
    private final BuyFragment buyFragment;
    private final View popupWindowView;

    public DayWindow(BuyFragment buyFragment, Activity activity, View parent) {
        this.mActivity = activity;
        this.view = parent;
        this.buyFragment = buyFragment;

        list.add("不限");
        list.add("100元以下");
        list.add("100~200元");
        list.add("200~300元");
        list.add("300~400元");
        list.add("400~500元");
        list.add("500元以上");

        popupWindowView = activity.getLayoutInflater().inflate(R.layout.view_popupwindow, null, false);
        ListView listView = (ListView) popupWindowView.findViewById(R.id.lv_popupwindow);
        listView.setAdapter(new PaymentAdapter(activity, list));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                buyFragment.two();
                // The index is sent, not the label: tapping the third row stores "2", while addGv
                // gets the label "100~200元".
                GlobalResponse.HTTPPARAMS.put("DayPriceRangeId",position+"");
                buyFragment.addGv("DayPriceRangeId",list.get(position));
                closeView();
            }
        });
        initData();
    }

    private void initData() {
    }


    /**
     * 关闭布局
     */
    @Override
    public void closeView() {
        // The fragment is updated even when no popup is showing. Nulling the field afterwards
        // makes getView return null until showView runs again.
        buyFragment.initButton(View.INVISIBLE);
        buyFragment.initData(true);
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }


    public PopupWindow getView(){
        return popupWindow;
    }


    /**
     * Runs whenever the popup is dismissed, including by an outside touch or the back key, and
     * only resets the buttons. The data reload happens only through closeView.
     */
    @Override
    public void onDismiss() {
        buyFragment.initButton(View.INVISIBLE);
    }



    /**
     * 显示布局
     */
    public void showView() {
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOnDismissListener(this);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(view, 0, 0);
    }



}
