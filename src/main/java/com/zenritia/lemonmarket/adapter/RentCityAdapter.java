/*
 * Maps the provinces of a CityResponse onto item_brand rows, one per list entry. The list is taken
 * from the response in the constructor and never replaced, so the left-hand list stays fixed while
 * the right-hand city list changes. Each row keeps a ViewHolder in its tag, and the id of a row is
 * its position.
 */
package com.zenritia.lemonmarket.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.CityResponse;

import java.util.List;

/**
 * Province names of CityWindow's left-hand list, in the order of the response list, so a row's
 * position indexes that list.
 */
public class RentCityAdapter extends BaseAdapter {
    private final Activity mActivity;
    private final List<CityResponse.DataBean.ListBean> lists;

    public RentCityAdapter(Activity mActivity, CityResponse cityResponse) {
        this.mActivity = mActivity;
        // The response must carry data, since getData() is dereferenced directly.
        this.lists = cityResponse.getData().getList();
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
        if (view == null) {
            view = View.inflate(mActivity, R.layout.item_brand, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // item_brand's number label is hidden on every bind, so recycled rows never show it.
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
