/*
 * Lists brand names from the caller's list in item_brand rows and marks one position through the
 * change field. setChange only stores the index. A row shows the new marking only when getView
 * runs for it again.
 */
package com.zenritia.lemonmarket.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenritia.lemonmarket.bean.HotResponse$DataBean$ListBean;

import java.util.List;
import com.zenritia.lemonmarket.R;

public class HotAdapter extends BaseAdapter {
    private final Activity mActivity;
    private final List<HotResponse$DataBean$ListBean> lists;
    /**
     * The value -1 matches no position, so at first every row gets the item_selected_bg colour and
     * none is white.
     */
    private int change = -1;

    public HotAdapter(Activity mActivity, List<HotResponse$DataBean$ListBean> lists) {
        this.mActivity = mActivity;
        this.lists = lists;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int i) {
        return lists.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        HotAdapter$ViewHolder viewHolder;
        if (view == null) {
            view = View.inflate(mActivity, R.layout.item_brand, null);
            viewHolder = new HotAdapter$ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (HotAdapter$ViewHolder) view.getTag();
        }

        // The number view is hidden on every row, whether new or recycled.
        viewHolder.tvNumber.setVisibility(View.GONE);
        // The row whose position equals change gets a white background and every other row gets
        // item_selected_bg; for example, with change set to 2 only row 2 is white.
        if (change != i) {
            viewHolder.tvCar.setBackgroundColor(mActivity.getResources().getColor(R.color.item_selected_bg));
        } else {
            viewHolder.tvCar.setBackgroundColor(Color.WHITE);
        }
        viewHolder.tvCar.setText(lists.get(i).getName());


        return view;
    }

    public void setChange(int change) {
        this.change = change;
    }
}
