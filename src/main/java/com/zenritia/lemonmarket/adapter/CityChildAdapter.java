/*
 * Binds the cities in one CityChildResponse to item_city_child rows, one row per list entry. The
 * list is taken from the response once, at construction, so this adapter shows that response's
 * cities for its whole life. A new province needs a new adapter. getItem returns the bean and
 * getItemId the position.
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
 * Cities of one province, in the order of the response list. The city window reads the picked
 * name back from the row's tv_cityName.
 */
public class CityChildAdapter extends BaseAdapter {
    private final Activity mActivity;
    private final List<CityChildResponse.DataBean.ListBean> lists;

    public CityChildAdapter(Activity mActivity, CityChildResponse cityChildResponse) {
        this.mActivity = mActivity;
        // The response must carry data, since getData() is dereferenced here with no check.
        this.lists = cityChildResponse.getData().getList();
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
            view = View.inflate(mActivity, R.layout.item_city_child, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Only the name is rebound, because this adapter sets nothing else on the row that a
        // recycled view could carry over.
        holder.tvCityName.setText(lists.get(i).getName());
        return view;
    }

    static class ViewHolder {
        final TextView tvCityName;

        ViewHolder(View view) {
            tvCityName = (TextView) view.findViewById(R.id.tv_cityName);
        }
    }
}
