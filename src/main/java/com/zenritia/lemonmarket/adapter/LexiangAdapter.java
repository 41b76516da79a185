/*
 * Shows a list of car entries, one row per entry, recycling each row view together with a
 * LexiangAdapter$ViewHolder kept in its tag. Each bind loads the thumbnail with Picasso or shows a
 * placeholder. It then writes the name, a line of licence date, mileage and city, a rounded daily
 * amount and a first-pay amount.
 */
package com.zenritia.lemonmarket.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.LexiangActivity;
import com.zenritia.lemonmarket.bean.LexiangResponse;
import com.zenritia.lemonmarket.utils.Utils;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.util.List;

public class LexiangAdapter extends BaseAdapter {
    private final LexiangActivity mActivity;
    private final List<LexiangResponse.DataBean.ListBean> list;

    public LexiangAdapter(LexiangActivity mActivity, List<LexiangResponse.DataBean.ListBean> list) {
        this.mActivity = mActivity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        LexiangAdapter$ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_lexiang, null);
            holder = new LexiangAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (LexiangAdapter$ViewHolder) convertView.getTag();
        }

        String thumbnail = list.get(position).getThumbnail();
        if (!TextUtils.isEmpty(thumbnail) && thumbnail != "") {
            Picasso.with(mActivity).load(thumbnail)
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(R.drawable.place)
                    .error(R.drawable.place)
                    .fit()
                    .into(holder.ivHomeItem);
        } else {
            // Cancel any Picasso load still aimed at this recycled image view before showing the
            // placeholder; otherwise a late result for an earlier entry could replace it.
            Picasso.with(mActivity).cancelRequest(holder.ivHomeItem);
            holder.ivHomeItem.setImageResource(R.drawable.place);
        }
        holder.tvName.setText(list.get(position).getCarName());
        // Licence date, "/", the mileage followed by "万公里/", then the city name; a mileage of 3.2
        // appears as "3.2万公里".
        holder.tvTime.setText(list.get(position).getLicenseDate() + "/" + list.get(position).getMileage() + "万公里/"
                + list.get(position).getCityName());
        // The BigDecimal is built from the printed value and rounded half-up to no decimals. A
        // price of 123.5 shows as 日供124元, and 123.4 as 日供123元.
        holder.tvDay.setText("日供" + new BigDecimal(String.valueOf(list.get(position).getPriceDate())).setScale(0, BigDecimal.ROUND_HALF_UP) + "元");
        // The first pay is turned into text with "" before Utils.formateRate, and the result is
        // placed between "首付" and "万".
        holder.firstPay.setText("首付"+ Utils.formateRate(""+list.get(position).getFirstPay())+"万");
        return convertView;
    }
}
