/*
 * Renders car listing rows from the list passed in. Each row gets an image sized from the screen
 * width and loaded through Picasso, the car name, a line joining license date, mileage and city, a
 * daily payment rounded to whole yuan, and a down payment. Rows are recycled through the holder
 * stored as the view's tag.
 */
package com.zenritia.lemonmarket.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenritia.lemonmarket.bean.DetailsResponse$DataBean$ListBean;
import com.zenritia.lemonmarket.utils.Utils;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.util.List;

import butterknife.ButterKnife;
import com.zenritia.lemonmarket.R;

public class BuyAdapter extends BaseAdapter {

    private final Activity mActivity;
    private List<DetailsResponse$DataBean$ListBean> list;

    public BuyAdapter(Activity activity, List<DetailsResponse$DataBean$ListBean> listBeanList) {
        mActivity = activity;
        this.list = listBeanList;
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
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(mActivity, R.layout.item_car, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The image is 28% of the width returned by Utils.getwidth, with height 0.76 of that. For
        // example, a width of 1080 gives 302.4, so the image is 302 by 229.
        double width = Utils.getwidth(mActivity) * 0.28;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) width, (int) (width * 0.76));
        holder.ivHomeItem.setLayoutParams(layoutParams);
        String thumbnailUrl = list.get(position).getThumbnail();
        // With a null or empty URL no load is started; any pending load for a recycled view is
        // cancelled and the placeholder is shown.
        if (!TextUtils.isEmpty(thumbnailUrl) && !"".equals(thumbnailUrl)) {
            Picasso.with(mActivity)
                    .load(thumbnailUrl)
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(R.drawable.car_placeholder)
                    .error(R.drawable.car_placeholder)
                    .fit()
                    .into(holder.ivHomeItem);
        } else {
            Picasso.with(mActivity).cancelRequest(holder.ivHomeItem);
            holder.ivHomeItem.setImageResource(R.drawable.car_placeholder);
        }

        holder.tvName.setText(list.get(position).getCarName());
        String licenseDate = list.get(position).getLicenseDate();
        // The mileage goes through its string form to become a float. A value whose string does
        // not parse throws NumberFormatException.
        float mileage = Float.parseFloat(String.valueOf(list.get(position).getMileage()));
        String city = list.get(position).getCityName();
        // Reads as license date / mileage in units of 10,000 km / city name.
        holder.tvTime.setText(licenseDate + "/" + Utils.formateRate(mileage + "") + "万公里/" + city);
        // Rounds half up to whole yuan, so 36.5 shows as 日供37元 and 36.49 as 日供36元.
        BigDecimal priceDate = new BigDecimal(list.get(position).getPriceDate());
        priceDate = priceDate.setScale(0, BigDecimal.ROUND_HALF_UP);
        holder.tvDay.setText("日供" + priceDate + "元");
        // The down payment is shown in units of 10,000 yuan after Utils.formateRate.
        holder.firstPay.setText("首付" + Utils.formateRate("" + list.get(position).getFirstPay()) + "万");
        return view;
    }

    static class ViewHolder {
        ImageView ivHomeItem;
        TextView tvName;
        TextView tvTime;
        TextView firstPay;
        TextView tvDay;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
