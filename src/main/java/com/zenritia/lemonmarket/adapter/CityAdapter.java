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
 * Province list of CityActivity, in the order of the response list. A tapped row is turned white
 * by the activity and back to city_window_bg when its city window closes; binding a row also sets
 * city_window_bg, so a recycled row does not keep the white.
 */
public class CityAdapter extends BaseAdapter {
    private final Activity mActivity;
    private final List<CityResponse.DataBean.ListBean> lists;

    public CityAdapter(Activity mActivity, CityResponse cityResponse) {
        this.mActivity = mActivity;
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
            view = View.inflate(mActivity, R.layout.item_comm, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        view.setBackgroundResource(R.color.city_window_bg);
        holder.tvName.setText(lists.get(i).getName());
        return view;
    }

    static class ViewHolder {
        final TextView tvName;

        ViewHolder(View view) {
            tvName = (TextView) view.findViewById(R.id.text0);
        }
    }
}
