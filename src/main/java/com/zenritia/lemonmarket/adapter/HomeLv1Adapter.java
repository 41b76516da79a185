/*
 * Feeds a ListView with car listings read straight from the caller's list, which is kept by
 * reference rather than copied. getView reuses a recycled row when it is given one, keeping the
 * ViewHolder in the row's tag. It then rewrites the image and all four texts, so no data from an
 * earlier item stays on a reused row.
 */
package com.zenritia.lemonmarket.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenritia.lemonmarket.bean.HomeResponse_01$DataBean$ListBean;
import com.zenritia.lemonmarket.utils.Utils;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.util.List;
import com.zenritia.lemonmarket.R;

/**
 * 首页列表
 */
public class HomeLv1Adapter extends BaseAdapter {

    private final Activity mActivity;
    private final List<HomeResponse_01$DataBean$ListBean> list;

    public HomeLv1Adapter(Activity mActivity, List<HomeResponse_01$DataBean$ListBean> list) {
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
        // The position doubles as the id, so an item's id shifts whenever the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        HomeLv1Adapter$ViewHolder viewHolder = null;
        // A null view means there is no row to recycle: item_car is inflated, its views are bound
        // once, and the holder is stored as the tag that later calls read back.
        if (view == null) {
            view = View.inflate(mActivity, R.layout.item_car, null);
            viewHolder = new HomeLv1Adapter$ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (HomeLv1Adapter$ViewHolder) view.getTag();
        }

        String imgUrl = list.get(i).getThumbnail();

        if (!TextUtils.isEmpty(imgUrl) && !"".equals(imgUrl)) {
            Picasso.with(mActivity).load(imgUrl).config(Bitmap.Config.RGB_565).placeholder(R.drawable.car_placeholder).error(R.drawable.car_placeholder).fit().into(viewHolder.ivHomeItem);
        } else {
            // 复用的视图不保留上一项的图片
            Picasso.with(mActivity).cancelRequest(viewHolder.ivHomeItem);
            viewHolder.ivHomeItem.setImageResource(R.drawable.car_placeholder);
        }
        viewHolder.tvName.setText(list.get(i).getCarName());
        viewHolder.tvTime.setText(list.get(i).getLicenseDate() + "/" + list.get(i).getMileage() + "万公里/" + list.get(i).getCityName());
        // The price goes through String.valueOf before BigDecimal and is rounded half-up to a
        // whole number; for example 86.5 becomes 87, giving the text 日供87元.
        viewHolder.tvDay.setText("日供" + new BigDecimal(String.valueOf(list.get(i).getPriceDate())).setScale(0, BigDecimal.ROUND_HALF_UP) + "元");
        viewHolder.firstPay.setText("首付" + Utils.formateRate("" + list.get(i).getFirstPay()) + "万");


        return view;
    }
}
