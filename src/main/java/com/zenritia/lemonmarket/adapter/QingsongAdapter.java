/*
 * Supplies one item_car row per car listing in the list given by ShengxinActivity: a thumbnail,
 * the name, a date/mileage/city line, a daily payment and a down payment. getView inflates a row
 * only when no recycled view is passed in, and stores the new holder as the view's tag. On every
 * call it rewrites all five views, so a reused row never keeps values from its previous position.
 * The list is held by reference, so the activity's changes to it show once the adapter is
 * notified.
 */
package com.zenritia.lemonmarket.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenritia.lemonmarket.activitys.ShengxinActivity;
import com.zenritia.lemonmarket.bean.QingsongResponse;
import com.zenritia.lemonmarket.utils.Utils;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.util.List;
import com.zenritia.lemonmarket.R;

public class QingsongAdapter extends BaseAdapter {
    private final ShengxinActivity mActivity;
    private final List<QingsongResponse.DataBean.ListBean> list;

    public QingsongAdapter(ShengxinActivity activity, List<QingsongResponse.DataBean.ListBean> list) {
        this.mActivity = activity;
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

        QingsongAdapter$ViewHolder holder;

        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_car, null);
            holder = new QingsongAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (QingsongAdapter$ViewHolder) convertView.getTag();
        }
        String thumbnail = list.get(position).getThumbnail();
        // Picasso loads only a non-empty URL, and the same drawable serves as both
        // placeholder and error image.
        if (!TextUtils.isEmpty(thumbnail) && !"".equals(thumbnail)) {
            // RGB_565 stores two bytes per pixel instead of four, and fit() scales the image to
            // the ImageView's measured size.
            Picasso.with(mActivity).load(thumbnail).config(Bitmap.Config.RGB_565).placeholder(R.drawable.car_placeholder).error(R.drawable.car_placeholder).fit().into(holder.ivHomeItem);
        } else {
            // Cancelling is needed on a recycled row, because a load started for an earlier
            // position could finish later and replace the placeholder.
            Picasso.with(mActivity).cancelRequest(holder.ivHomeItem);
            holder.ivHomeItem.setImageResource(R.drawable.car_placeholder);
        }
        holder.tvName.setText(list.get(position).getCarName());
        // Joins three values with separators, e.g. a mileage of 3.5 gives "…/3.5万公里/…" with the
        // license date before it and the city name after it.
        holder.tvTime.setText(list.get(position).getLicenseDate() + "/" + list.get(position).getMileage() + "万公里/" + list.get(position).getCityName());
        // The daily price is rounded half up to a whole number: 45.5 becomes 46 and is shown as
        // 日供46元, while 45.49 becomes 45.
        holder.tvDay.setText("日供" + new BigDecimal(String.valueOf(list.get(position).getPriceDate())).setScale(0, BigDecimal.ROUND_HALF_UP) + "元");
        holder.firstPay.setText("首付" + Utils.formateRate("" + list.get(position).getFirstPay()) + "万");
        return convertView;
    }
}
