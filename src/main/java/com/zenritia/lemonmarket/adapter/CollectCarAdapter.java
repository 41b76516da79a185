/*
 * Lists collected cars, each row showing a thumbnail, name, summary line, rounded daily price and
 * down payment. getView reuses the row's CollectCarViewHolder through the view tag and sizes the
 * thumbnail from Utils.getwidth. It then loads the thumbnail with Picasso or falls back to
 * ic_home_default, and fills the texts from the same list entry.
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
import com.zenritia.lemonmarket.bean.CollectCarResponse.DataBean.ListBean;
import com.zenritia.lemonmarket.utils.Utils;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.util.List;

public class CollectCarAdapter extends BaseAdapter {

    private final Activity mActivity;
    private final List<ListBean> list;

    public CollectCarAdapter(Activity mActivity, List<ListBean> letting) {
        this.mActivity = mActivity;
        this.list = letting;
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
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CollectCarViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_collect_car, null);
            holder = new CollectCarViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CollectCarViewHolder) convertView.getTag();
        }
        // The thumbnail is 0.28 of Utils.getwidth wide and 0.76 of that tall. A value of 1080
        // gives 302.4 by 229.8, cast down to 302 by 229.
        double width = Utils.getwidth(mActivity) * 0.28;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) width, (int) (width * 0.76));
        holder.ivHomeItem.setLayoutParams(layoutParams);
        String url = list.get(position).getThumbnail();
        //设置图片
        if (!TextUtils.isEmpty(url) && !"".equals(url)) {
            Picasso
                    .with(mActivity)
                    .load(url)
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(R.drawable.ic_home_default)
                    .error(R.drawable.ic_home_default)
                    .fit()
                    .into(holder.ivHomeItem);
        } else {
            // This stops an earlier load for this recycled view from landing over the default
            // image.
            Picasso.with(mActivity).cancelRequest(holder.ivHomeItem);
            holder.ivHomeItem.setImageResource(R.drawable.ic_home_default);
        }
        holder.tvName.setText(list.get(position).getCarName());
        //车的简介
        StringBuilder builder = new StringBuilder();
        // The summary joins licence date, mileage with the 万公里 unit and city, in that order, with
        // slashes between them.
        builder.append(list.get(position).getLicenseDate()).append("/").
                append(list.get(position).getMileage()).append("万公里/").
                append(list.get(position).getCityName());
        holder.tvTime.setText(builder.toString());
        // Building the BigDecimal from String.valueOf rounds the printed value rather than its
        // binary expansion. Rounding is half up to a whole number, so 52.5 gives 53 and 52.4 gives
        // 52.
        holder.tvDay.setText("日供" + new BigDecimal(String.valueOf(list.get(position).getPriceDate()))
                .setScale(0, BigDecimal.ROUND_HALF_UP) + "元");
        holder.firstPay.setText("首付" + Utils.formateRate("" + list.get(position).getFirstPay()) + "万");
        return convertView;
    }
}
