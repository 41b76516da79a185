/*
 * Shows orders from the caller's list in item_indent_finish rows and picks one of two car records
 * for each item. Order types 1 and 2 read getCarSourceInfo and show the first payment, the daily
 * price and, when it is non-zero, the monthly amount. Every other type reads getUserCarInfo,
 * blanks those texts and hides the amount block. Rows are recycled through the ViewHolder kept in
 * the view's tag, so each branch rewrites the image, the texts and the amount block's visibility.
 */
package com.zenritia.lemonmarket.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.zenritia.lemonmarket.bean.IndentingResponse;
import com.zenritia.lemonmarket.utils.Utils;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.util.List;
import com.zenritia.lemonmarket.R;

public class IndenfinishAdapter extends BaseAdapter {
    private final Activity mActivity;
    private final List<IndentingResponse.DataBean.ListBean> list;

    public IndenfinishAdapter(Activity mActivity, List<IndentingResponse.DataBean.ListBean> list) {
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

        // The position is returned as the id, so ids change when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        IndenfinishAdapter$ViewHolder viewHolder = null;
        if (view == null) {
            view = View.inflate(mActivity, R.layout.item_indent_finish, null);
            viewHolder = new IndenfinishAdapter$ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (IndenfinishAdapter$ViewHolder) view.getTag();
        }
        // The image is resized on every call from Utils.getwidth: its width is 0.28 of that value
        // and its height is 0.76 of the unrounded width. For example, 1080 gives 302 by 229 after
        // the int casts.
        double with = Utils.getwidth(mActivity)*0.28;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (with), (int) (with * 0.76));

        viewHolder.ivCar.setLayoutParams(params);
        IndentingResponse.DataBean.ListBean item = list.get(i);
        // Types 1 and 2 take their car details from getCarSourceInfo; any other type uses
        // getUserCarInfo.
        if(item.getOrderTypeId()==1||item.getOrderTypeId()==2){// 车源
            String imgUrl = list.get(i).getCarSourceInfo().getThumbUrl();

            if (!"".equals(imgUrl) && !TextUtils.isEmpty(imgUrl)) {
                    Picasso.with(mActivity).load(imgUrl).placeholder(R.drawable.car_placeholder).error(R.drawable.car_placeholder).config(Bitmap.Config.RGB_565).fit().into(viewHolder.ivCar);
            } else {
                Picasso.with(mActivity).cancelRequest(viewHolder.ivCar);
                viewHolder.ivCar.setImageResource(R.drawable.car_placeholder);
            }
            viewHolder.tvNum.setText(list.get(i).getOrderNum());
            viewHolder.tvName.setText(list.get(i).getCarSourceInfo().getCarName());
            String mileage = String.valueOf(list.get(i).getCarSourceInfo().getMileage());
            viewHolder.tvTime.setText(list.get(i).getCarSourceInfo().getLicenseDate() + "/" + Utils.formateRate(mileage) + "万公里/" + list.get(i).getCarSourceInfo().getCityName());
            // A recycled row keeps whatever visibility it last had, so both views are set visible
            // explicitly here.
            viewHolder.firstPay.setVisibility(View.VISIBLE);
            viewHolder.tvDay.setVisibility(View.VISIBLE);
            viewHolder.tvState.setText(list.get(i).getOrderStatusStr());
            viewHolder.firstPay.setText("首付" + list.get(i).getCarSourceInfo().getFirstPayAmount() + "万");
            // The daily price is rounded half-up to a whole number; for example 45.5 gives 日供46元.
            viewHolder.tvDay.setText("日供" + new BigDecimal(list.get(i).getCarSourceInfo().getPriceByDay()).setScale(0, BigDecimal.ROUND_HALF_UP) + "元");

            // The int cast drops any fraction, so a monthly amount of 1234.9 shows as ¥1234, and
            // any value that casts to 0 hides the amount block.
            int needPay = (int) list.get(i).getCarSourceInfo().getPriceByMonth();

            if(needPay!= 0){
                viewHolder.rlMoney.setVisibility(View.VISIBLE);
                viewHolder.tvMoney.setText("本月应还金额: ¥"+needPay);

            } else {
                viewHolder.rlMoney.setVisibility(View.GONE);
            }


        } else {
            String imgUrl = list.get(i).getUserCarInfo().getThumbUrl();

            if (!"".equals(imgUrl) && !TextUtils.isEmpty(imgUrl)) {
                Picasso.with(mActivity).load(imgUrl).placeholder(R.drawable.car_placeholder).error(R.drawable.car_placeholder).config(Bitmap.Config.RGB_565).fit().into(viewHolder.ivCar);
            } else {
                Picasso.with(mActivity).cancelRequest(viewHolder.ivCar);
                viewHolder.ivCar.setImageResource(R.drawable.car_placeholder);
            }
            viewHolder.tvNum.setText(list.get(i).getOrderNum());
            viewHolder.tvName.setText(item.getUserCarInfo().getCarName());
            String mileage = String.valueOf(item.getUserCarInfo().getMileage());
            String licenseDate = item.getUserCarInfo().getLicenseDate();
            viewHolder.tvTime.setText(licenseDate + "/" + Utils.formateRate(mileage) + " 万公里/" + item.getUserCarInfo().getCityName());
            viewHolder.tvState.setText(list.get(i).getOrderStatusStr());
            // The first-payment and daily texts are emptied but keep their visibility, and the
            // amount block is hidden so a recycled row shows no earlier amount.
            viewHolder.firstPay.setText("");
            viewHolder.tvDay.setText("");

            viewHolder.rlMoney.setVisibility(View.GONE);

        }

        return view;
    }
}
