/*
 * Feeds the my-car list, where each row shows one MyCarResponse entry: a photo sized from the
 * screen width, the name, licence date, mileage, city and valuation. getView inflates item_mycar
 * only when no recycled view is offered, and it keeps the holder in the view's tag. Every field
 * must therefore be rewritten on each call. The constructor stores the caller's list itself rather
 * than a copy.
 */
package com.zenritia.lemonmarket.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.MyCarActivity;
import com.zenritia.lemonmarket.bean.MyCarResponse;
import com.zenritia.lemonmarket.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 我的车辆列表适配器
 */
public class MyCarAdapter extends BaseAdapter {

    private final MyCarActivity mActivity;
    private final List<MyCarResponse.DataBean.ListBean> list;

    public MyCarAdapter(MyCarActivity activity, List<MyCarResponse.DataBean.ListBean> list) {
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
        MyCarAdapter$ViewHolder holder;

        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_mycar, null);
            holder = new MyCarAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyCarAdapter$ViewHolder) convertView.getTag();
        }

        // The photo is 28% of the width Utils.getwidth reports, and its height is 76% of that. For
        // example, 1080 gives 302.4, so the photo is 302 wide, and 229.824 gives a height of 229.
        double width = 0.28 * Utils.getwidth(mActivity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) width,
                (int) (0.76 * width));
        holder.ivCar.setLayoutParams(params);
        String thumbnail = list.get(position).getImageUrl();

        // Cancelling and then showing the default image first means a recycled row never keeps the
        // previous car's photo, or gets its late load, when this entry has no URL.
        Picasso.with(mActivity).cancelRequest(holder.ivCar);
        holder.ivCar.setImageResource(R.drawable.car);
        if (!TextUtils.isEmpty(thumbnail)) {
            Picasso.with(mActivity)
                    .load(thumbnail)
                    .placeholder(R.drawable.car)
                    .error(R.drawable.car)
                    .config(Bitmap.Config.RGB_565)
                    .fit()
                    .into(holder.ivCar);
        }
        holder.tvName.setText(list.get(position).getCarName());
        String date = list.get(position).getLicenseDate();
        holder.tvTime.setText(date + "/" + list.get(position).getMileage() + "万公里/"
                + list.get(position).getCityName());
        String appraisement = list.get(position).getAppraisement();
        // An empty or "0" valuation counts as not yet assessed, and the assessment time is
        // blanked, since a recycled row may still hold one.
        if (appraisement == "" || TextUtils.isEmpty(appraisement) || "0".equals(appraisement)) {
            holder.tvAppraisement.setText("尚未评估");
            holder.tvAssesstime.setText("");
        } else {
            holder.tvAppraisement.setText("估值:" + appraisement + "万");
            // The date is split on '-', so "yyyy-MM-dd" shows as "yyyy年MM月评估" (year and month
            // only). A value with no '-' is shown whole before 评估.
            String[] time = list.get(position).getAppraisementDate().split("-");
            if (time.length == 1) {
                holder.tvAssesstime.setText(time[0] + "评估");
            } else {
                holder.tvAssesstime.setText(time[0] + "年" + time[1] + "月评估");
            }
        }

        return convertView;
    }

}
