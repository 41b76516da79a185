/*
 * Shows each list entry's name in an item_brand row, reading the names straight from the held list
 * on each bind.
 */
package com.zenritia.lemonmarket.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.CarResponse;

import java.util.List;

/**
 * Series (or trim) names of the brand pickers' right-hand list. The list is kept by reference, so
 * the windows refill it in place and call notifyDataSetChanged.
 */
public class CarAdapter extends BaseAdapter {
    private final Activity mActivity;
    /**
     * getCount and getView read this list at call time, so a refill is shown only after
     * notifyDataSetChanged.
     */
    private final List<CarResponse.DataBean.ListBean> lists;

    public CarAdapter(Activity mActivity, List<CarResponse.DataBean.ListBean> lists) {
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
        ViewHolder holder;
        // A new row is inflated only when none is recycled; the holder saves the two findViewById
        // calls on later binds.
        if (view == null) {
            view = View.inflate(mActivity, R.layout.item_brand, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The shared item_brand layout has a number text; this list hides it on every bind, so a
        // recycled row never shows it.
        holder.tvNumber.setVisibility(View.GONE);
        holder.tvCar.setText(lists.get(i).getName());
        return view;
    }

    static class ViewHolder {
        final TextView tvNumber;
        final TextView tvCar;

        ViewHolder(View view) {
            tvNumber = (TextView) view.findViewById(R.id.tv_number);
            tvCar = (TextView) view.findViewById(R.id.tv_car);
        }
    }
}
