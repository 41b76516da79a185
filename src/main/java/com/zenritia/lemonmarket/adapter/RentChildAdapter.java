/*
 * Binds a caller-owned list of city beans to item_brand rows that show only the city name.
 * getCount, getItem and getView read the list at call time. A refill of the same list plus
 * notifyDataSetChanged is therefore enough to switch provinces. Each recycled row keeps its holder
 * in its tag, so binding only changes the label.
 */
package com.zenritia.lemonmarket.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.CityChildResponse;

import java.util.List;

/**
 * City names of CityWindow's right-hand list. The list is kept by reference: the window refills
 * it in place for each province and calls notifyDataSetChanged.
 */
public class RentChildAdapter extends BaseAdapter {
    private final Activity mActivity;
    private final List<CityChildResponse.DataBean.ListBean> lists;

    public RentChildAdapter(Activity mActivity, List<CityChildResponse.DataBean.ListBean> lists) {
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
        // Position-based ids, so ids are not tied to a city and change meaning after each refill.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // Uses the same item_brand layout as the series list, so its tv_number label must be
            // hidden here too.
            view = View.inflate(mActivity, R.layout.item_brand, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Hidden on every bind, so no row shows the layout's number label.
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
