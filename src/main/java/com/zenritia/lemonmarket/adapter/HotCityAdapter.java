/*
 * Turns the hot-city list of a HotCityResponse into grid cells inflated from item_hot_city. The
 * list is read from the response once, in the constructor, and the cell count follows its size.
 * Recycled cells keep their holder in the view tag, so only the name text changes on a rebind.
 */
package com.zenritia.lemonmarket.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.HotCityResponse;

import java.util.List;

/**
 * Hot-city grid of CityActivity, in the order of the response list. The activity reads the picked
 * name back from the cell's tvLocatedCity.
 */
public class HotCityAdapter extends BaseAdapter {
    private final Activity mActivity;
    private final List<HotCityResponse.DataBean.ListBean> lists;

    public HotCityAdapter(Activity mActivity, HotCityResponse hotCityResponse) {
        this.mActivity = mActivity;
        // A response without data fails here, because getData() is dereferenced directly.
        this.lists = hotCityResponse.getData().getList();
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
            view = View.inflate(mActivity, R.layout.item_hot_city, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tvCity.setText(lists.get(i).getName());
        return view;
    }

    static class ViewHolder {
        final TextView tvCity;

        ViewHolder(View view) {
            // The holder field is named tvCity but points at the view with id tvLocatedCity.
            tvCity = (TextView) view.findViewById(R.id.tvLocatedCity);
        }
    }
}
