/*
 * Lists the city names of a MerchantCityResponseBean in item_comm rows. The bean list is read from
 * the response once, at construction, and getItem returns the bean at a position, so a click
 * handler can take the picked city straight from the adapter. Each recycled row keeps its holder
 * in its tag.
 */
package com.zenritia.lemonmarket.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.MerchantCityResponseBean;

import java.util.List;

/**
 * Cities with service merchants, in the order of the response list, so a row's position indexes
 * that list.
 */
public class MerchantCityAdapter extends BaseAdapter {
    private final Activity mActivity;
    private final List<MerchantCityResponseBean.DataBean.ListBean> lists;

    public MerchantCityAdapter(Activity mActivity, MerchantCityResponseBean merchantCityResponse) {
        this.mActivity = mActivity;
        // The response must have data, since getData() is called on it with no check.
        this.lists = merchantCityResponse.getData().getList();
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
            view = View.inflate(mActivity, R.layout.item_comm, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The row shows the city name. Any other field of the bean stays reachable only through
        // getItem.
        holder.tvName.setText(lists.get(i).getCityName());
        return view;
    }

    static class ViewHolder {
        final TextView tvName;

        ViewHolder(View view) {
            tvName = (TextView) view.findViewById(R.id.text0);
        }
    }
}
