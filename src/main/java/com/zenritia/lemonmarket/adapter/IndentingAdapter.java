/*
 * Fills a ListView with order rows, one per entry of the list handed to the constructor. getView
 * reuses a recycled row when given one, taking its ViewHolder from the view tag, or else inflates
 * item_indenting and binds a new holder. It then sizes the car image from the screen width and
 * fills the row. For order types 1 and 2 the data comes from the car-source details, and for all
 * other types from the user-car details. Because rows are reused, both branches set the image and
 * the amount row's visibility explicitly.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.IndentingResponse;
import com.zenritia.lemonmarket.utils.Utils;
import com.squareup.picasso.Picasso;

import butterknife.ButterKnife;

import java.math.BigDecimal;
import java.util.List;

public class IndentingAdapter extends BaseAdapter {
    private final Activity mActivity;
    private final List<IndentingResponse.DataBean.ListBean> list;

    public IndentingAdapter(Activity mActivity, List<IndentingResponse.DataBean.ListBean> list) {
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

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no row is available for reuse. The new row keeps its holder in
        // its tag, so later reuse skips the view lookups.
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_indenting, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The image is 28% of what Utils.getwidth returns and 0.76 times as tall. For 1080 that is
        // 302.4 by 229.8, cut to 302 by 229 by the int casts.
        double width = Utils.getwidth(mActivity) * 0.28;
        double height = width * 0.76;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) width, (int) height);
        viewHolder.ivCar.setLayoutParams(layoutParams);
        IndentingResponse.DataBean.ListBean bean = list.get(position);
        // Types 1 and 2 read every car field from getCarSourceInfo, and other types read from
        // getUserCarInfo. The chosen object must not be null, as its getters are called on it
        // directly.
        if (bean.getOrderTypeId() == 1 || bean.getOrderTypeId() == 2) {
            String trumURL = list.get(position).getCarSourceInfo().getThumbUrl();
            // With no URL, the pending Picasso load for this reused ImageView is cancelled first.
            // Otherwise an earlier row's image could arrive later and replace the placeholder.
            if (!"".equals(trumURL) && !TextUtils.isEmpty(trumURL)) {
                // RGB_565 uses two bytes per pixel instead of four, and fit scales the image to
                // the view size set above once it is measured.
                Picasso.with(mActivity).load(trumURL).placeholder(R.drawable.default_pic_16_9).error(R.drawable.default_pic_16_9).config(Bitmap.Config.RGB_565).fit().into(viewHolder.ivCar);
            } else {
                Picasso.with(mActivity).cancelRequest(viewHolder.ivCar);
                viewHolder.ivCar.setImageResource(R.drawable.default_pic_16_9);
            }
            viewHolder.tvNum.setText(list.get(position).getOrderTitle());
            viewHolder.tvName.setText(list.get(position).getCarSourceInfo().getCarName());
            String valueOf = String.valueOf(list.get(position).getCarSourceInfo().getMileage());
            viewHolder.tvTime.setText(list.get(position).getCarSourceInfo().getLicenseDate() + "/" + Utils.formateRate(valueOf) + "万公里/" + list.get(position).getCarSourceInfo().getCityName());
            viewHolder.firstPay.setVisibility(View.VISIBLE);
            viewHolder.tvDay.setVisibility(View.VISIBLE);
            viewHolder.tvState.setText(list.get(position).getOrderStatusStr());
            viewHolder.firstPay.setText("首付" + list.get(position).getCarSourceInfo().getFirstPayAmount() + "万");
            // The daily price is rounded half up to a whole number, so 85.5 shows as 日供86元.
            viewHolder.tvDay.setText("日供" + new BigDecimal(list.get(position).getCarSourceInfo().getPriceByDay()).setScale(0, BigDecimal.ROUND_HALF_UP) + "元");

            // If the monthly price has a fraction, the int cast drops it, so 3210.9 shows as 3210.
            // A result of 0 hides the amount row.
            int allMoney = (int) list.get(position).getCarSourceInfo().getPriceByMonth();
            if (allMoney != 0) {
                viewHolder.rlMoney.setVisibility(View.VISIBLE);
                viewHolder.tvMoney.setText("本月应还金额: ¥" + allMoney);
            } else {
                viewHolder.rlMoney.setVisibility(View.GONE);
            }
        } else {
            String trumURL = list.get(position).getUserCarInfo().getThumbUrl();
            if (!"".equals(trumURL) && !TextUtils.isEmpty(trumURL)) {
                Picasso.with(mActivity).load(trumURL).placeholder(R.drawable.default_pic_16_9).error(R.drawable.default_pic_16_9).config(Bitmap.Config.RGB_565).fit().into(viewHolder.ivCar);
            } else {
                Picasso.with(mActivity).cancelRequest(viewHolder.ivCar);
                viewHolder.ivCar.setImageResource(R.drawable.default_pic_16_9);
            }
            viewHolder.tvNum.setText(list.get(position).getOrderTitle());
            viewHolder.tvName.setText(bean.getUserCarInfo().getCarName());
            String Mileage = String.valueOf(bean.getUserCarInfo().getMileage());
            String date = bean.getUserCarInfo().getLicenseDate();
            viewHolder.tvTime.setText(date + "/" + Utils.formateRate(Mileage) + " 万公里/" + bean.getUserCarInfo().getCityName());
            viewHolder.tvState.setText(list.get(position).getOrderStatusStr());
            // These order types never show the monthly amount. The first-pay and daily texts are
            // emptied so a reused row shows none of the previous order's figures.
            viewHolder.firstPay.setText("");
            viewHolder.tvDay.setText("");
            viewHolder.rlMoney.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        TextView tvNum;
        TextView tvState;
        ImageView ivCar;
        TextView tvName;
        TextView tvTime;
        TextView firstPay;
        TextView tvDay;
        TextView tvMoney;
        RelativeLayout rlMoney;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
