/*
 * Shows a dealer's details as three label/value rows: name, telephone and address. The constructor
 * builds two parallel lists once, fixed labels and the dealer's values in the same order, so
 * getView writes entry i of each list into the same row. The values are read from the dealer at
 * construction, so later changes to the bean do not show.
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenritia.lemonmarket.activitys.CarInfoActivity;
import com.zenritia.lemonmarket.bean.CarInfoResponse$DataBean$DetailBean$DealerBean;

import java.util.ArrayList;
import java.util.List;
import com.zenritia.lemonmarket.R;

public class ShopAdapter extends BaseAdapter {

    private final CarInfoActivity mActivity;
    private final List<String> list;
    private final List<String> list_info;
    private final CarInfoResponse$DataBean$DetailBean$DealerBean dealer;

    /**
     * dealer must not be null, since its getters are called right here.
     */
    public ShopAdapter(CarInfoActivity activity, CarInfoResponse$DataBean$DetailBean$DealerBean dealer) {
        this.mActivity = activity;
        this.dealer = dealer;

        list = new ArrayList<>();
        list.add("店铺名称:");
        list.add("店铺电话:");
        list.add("店铺地址:");

        list_info = new ArrayList<>();
        list_info.add(dealer.getRealName());
        list_info.add(dealer.getTelephone());
        list_info.add(dealer.getStoreAddress());
    }


    @Override
    public int getCount() {
        // Counts from the label list, which always holds three entries, so there are always three
        // rows.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShopAdapter$ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_shop, null);
            holder = new ShopAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ShopAdapter$ViewHolder) convertView.getTag();
        }
        holder.tvShop01.setText(list.get(position));
        holder.tvShop02.setText(list_info.get(position));
        return convertView;

    }
}
