/*
 * Supplies the rows of a home-page car list built from HomeResponse_02 entries, using the same
 * item_homepage layout as the first list. Each row shows a screen-width-sized photo, the name,
 * licence date, mileage and city, a daily payment rounded to whole units and a down payment.
 * getView inflates only when no recycled view is given and reuses the holder kept in its tag, so
 * every field is set again on each call.
 */
package com.zenritia.lemonmarket.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.HomeResponse_02$DataBean$ListBean;
import com.zenritia.lemonmarket.utils.Utils;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.util.List;

/**
 * 首页车辆列表适配器
 */
public class PermuteLv2Adapter extends BaseAdapter {
    private final Activity mActivity;
    private final List<HomeResponse_02$DataBean$ListBean> list;

    public PermuteLv2Adapter(Activity mActivity, List<HomeResponse_02$DataBean$ListBean> list) {
        this.mActivity = mActivity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PermuteLv2Adapter$ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_homepage, null);
            holder = new PermuteLv2Adapter$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PermuteLv2Adapter$ViewHolder) convertView.getTag();
        }
        // The photo width is 28% of Utils.getwidth and its height is 76% of that width. For
        // example, 1080 gives 302.4 and 229.824, truncated to 302 by 229. The inner and outer int
        // casts give the same result as a single cast.
        double width = 0.28 * Utils.getwidth(mActivity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) width,
                (int) ((int) (0.76 * width)));
        holder.ivHomeItem.setLayoutParams(params);
        String thumbnail = list.get(position).getThumbnail();

        // With no URL nothing is loaded; any pending load is cancelled and the placeholder is shown.
        if (!TextUtils.isEmpty(thumbnail) && !"".equals(thumbnail)) {
            Picasso.with(mActivity)
                    .load(thumbnail)
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(R.drawable.car)
                    .error(R.drawable.car)
                    .fit()
                    .into(holder.ivHomeItem);
        } else {
            Picasso.with(mActivity).cancelRequest(holder.ivHomeItem);
            holder.ivHomeItem.setImageResource(R.drawable.car);
        }
        holder.tvName.setText(list.get(position).getCarName());
        // Reads as licence date / mileage 万公里 / city.
        holder.tvTime.setText(list.get(position).getLicenseDate() + "/" + list.get(position)
                .getMileage() + "万公里/" + list.get(position).getCityName());
        // The value goes through String.valueOf into BigDecimal, and setScale(0, 4) rounds half
        // up, since mode 4 is ROUND_HALF_UP. So 88.5 shows as 日供89元 and 88.4 as 日供88元.
        holder.tvDay.setText("日供" + new BigDecimal(String.valueOf(list.get(position).getPriceDate())).setScale(0, 4) + "元");
        // The down payment is turned into a string with "" + value and passed to
        // Utils.formateRate, and then the 万 unit is added.
        holder.firstPay.setText("首付" + Utils.formateRate("" + list.get(position).getFirstPay()) + "万");
        return convertView;
    }
}
