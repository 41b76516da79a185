/*
 * Shows one row per entry of two parallel string lists. The value at a position goes in tvCar and
 * the key at the same position goes in tvKey. The first list alone sets the row count.
 */
package com.zenritia.lemonmarket.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import com.zenritia.lemonmarket.R;

public class BuyAndScreenAdapter extends BaseAdapter {

    private final Activity mActivity;
    private final List<String> lists;
    private final List<String> list_key;

    public BuyAndScreenAdapter(Activity activity, List<String> lists, List<String> list_key) {
        mActivity = activity;
        // Only lists is checked for null. When it is null, both lists become empty. Otherwise
        // list_key is kept as given and must hold at least as many items as lists, or getView
        // throws IndexOutOfBoundsException.
        if (lists == null) {
            this.lists = new ArrayList<>();
            this.list_key = new ArrayList<>();
        } else {
            this.lists = lists;
            this.list_key = list_key;
        }
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_buy_screen, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvCar.setText(lists.get(position));
        holder.tvKey.setText(list_key.get(position));
        return convertView;
    }

    static class ViewHolder {
        TextView tvKey;
        TextView tvCar;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
