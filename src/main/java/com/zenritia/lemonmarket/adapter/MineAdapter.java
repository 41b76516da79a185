/*
 * Shows car rows like LexiangAdapter, with the same item_lexiang layout and a
 * MineAdapter$ViewHolder cached in each view's tag. It also resizes the image to a share of the
 * screen width on every bind. The thumbnail and the text follow the same steps: Picasso load or
 * placeholder, name, date/mileage/city line, rounded daily amount and first-pay amount.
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
import com.zenritia.lemonmarket.bean.MineResponse;
import com.zenritia.lemonmarket.utils.Utils;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.util.List;

public class MineAdapter extends BaseAdapter {
    private final Activity mActivity;
    private final List<MineResponse.DataBean.ListBean> list;

    public MineAdapter(Activity mActivity, List<MineResponse.DataBean.ListBean> list) {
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
        MineAdapter$ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_lexiang, null);
            holder = new MineAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MineAdapter$ViewHolder) convertView.getTag();
        }

        // The image width is 0.28 of the value from Utils.getwidth and its height is 0.76 of that.
        // For 1080 this gives 302.4, so the params become 302 by 229 once the int casts truncate
        // 302.4 and 229.824.
        double width = Utils.getwidth(mActivity) * 0.28;

        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams((int) width, (int) (width * 0.76));
        holder.ivHomeItem.setLayoutParams(llp);

        String thumbnail = list.get(position).getThumbnail();
        // An empty or null thumbnail skips loading: the pending request for this recycled view is
        // cancelled and the placeholder is shown, so an earlier entry's image cannot arrive later.
        if (!TextUtils.isEmpty(thumbnail) && !("").equals(thumbnail)) {
            Picasso.with(mActivity).load(thumbnail)
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(R.drawable.place)
                    .error(R.drawable.place)
                    .fit()
                    .into(holder.ivHomeItem);
        } else {
            Picasso.with(mActivity).cancelRequest(holder.ivHomeItem);
            holder.ivHomeItem.setImageResource(R.drawable.place);
        }
        holder.tvName.setText(list.get(position).getCarName());
        holder.tvTime.setText(list.get(position).getLicenseDate() + "/" + list.get(position).getMileage() + "万公里/" + list.get(position).getCityName());
        // Rounded half-up to a whole number, so 88.5 shows as 日供89元.
        holder.tvDay.setText("日供" + new BigDecimal(String.valueOf(list.get(position).getPriceDate())).setScale(0, BigDecimal.ROUND_HALF_UP) + "元");
        holder.firstPay.setText("首付" + Utils.formateRate("" + list.get(position).getFirstPay()) + "万");
        return convertView;
    }
}
