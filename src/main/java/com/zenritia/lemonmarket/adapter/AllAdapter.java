/*
 * Renders order beans as item_order rows and reuses recycled rows through the holder in the view
 * tag. getView picks the icon from the order type and writes the order number, fuel name and
 * price. It then uses the order state to choose which timestamp to show and under which label. The
 * list is kept as passed in, so changes to it appear after notifyDataSetChanged.
 */
package com.zenritia.lemonmarket.adapter;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.IndentAllServerResponse$DataBean$ListBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 订单
 */
public class AllAdapter extends BaseAdapter {

    private final Activity mActivity;
    private final List<IndentAllServerResponse$DataBean$ListBean> list;

    public AllAdapter(Activity mActivity, List<IndentAllServerResponse$DataBean$ListBean> datas) {
        this.mActivity = mActivity;
        this.list = datas;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AllAdapter$ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_order, null);
            viewHolder = new AllAdapter$ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AllAdapter$ViewHolder) convertView.getTag();
        }
        IndentAllServerResponse$DataBean$ListBean listBean = list.get(position);

        // Only order types 1 and 3 set an image. Other types clear the image.
        switch (listBean.getOrderType()) {
            case 1://代驾
                Picasso.with(mActivity).load(R.mipmap.image_replacedrive).into(viewHolder.iv);
                break;
            case 3://加油
                Picasso.with(mActivity).load(R.mipmap.image_gas).into(viewHolder.iv);
                break;
            default:
                // Cancelling matters on a recycled row. A Picasso load started for the row's
                // previous order could otherwise finish later and put the old icon back after it
                // was cleared.
                Picasso.with(mActivity).cancelRequest(viewHolder.iv);
                viewHolder.iv.setImageDrawable(null);
                break;
        }

        // These fields are set on every bind, so a recycled row never shows the previous order's
        // number, name or price.
        viewHolder.tvNum.setText("订单号：" + listBean.getOrderNumber());
        viewHolder.tvName.setText(listBean.getFuelName());
        viewHolder.tvPrice.setText("价格：" + listBean.getPayAmt() + "元");
        switch (listBean.getOrderState()) {
            case 1://待支付:
                viewHolder.tvState.setText("待支付");
                // The date must contain a "T" followed by at least five characters. A value shaped
                // like yyyy-MM-ddTHH:mm:ss becomes "yyyy.MM.dd HH:mm", with the seconds dropped.
                String[] split = listBean.getOrderDate().split("T");
                SpannableStringBuilder ssb = new SpannableStringBuilder("下单时间: " + split[0].replace("-", ".") + " " + split[1].substring(0, 5));
                // Start index 6 skips the four-character label plus the colon and space, so only
                // the date and time take the R.color.f colour.
                ssb.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.f)), 6, ssb.length(), 0);
                viewHolder.tvTime.setText(ssb);
                break;
            case 2://已失效
                viewHolder.tvState.setText("已失效");
                // Same formatting as the pending case, but built from the invalidation date.
                split = listBean.getOrderInvalidDate().split("T");
                ssb = new SpannableStringBuilder("失效时间: " + split[0].replace("-", ".") + " " + split[1].substring(0, 5));
                ssb.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.f)), 6, ssb.length(), 0);
                viewHolder.tvTime.setText(ssb);
                break;
            case 3://预约中:
                viewHolder.tvState.setText("预约中");
                // Same formatting again, from the appointment time.
                split = listBean.getAppointmentTime().split("T");
                ssb = new SpannableStringBuilder("预约时间: " + split[0].replace("-", ".") + " " + split[1].substring(0, 5));
                ssb.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.f)), 6, ssb.length(), 0);
                viewHolder.tvTime.setText(ssb);
                break;
            case 20://已完成
                viewHolder.tvState.setText("已完成");
                // Same formatting again, from the finish date.
                split = listBean.getFinishDate().split("T");
                ssb = new SpannableStringBuilder("完成时间: " + split[0].replace("-", ".") + " " + split[1].substring(0, 5));
                ssb.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.f)), 6, ssb.length(), 0);
                viewHolder.tvTime.setText(ssb);
                break;
            // Any other state clears both views, so a reused row does not keep the previous
            // order's state and time.
            default:
                viewHolder.tvState.setText("");
                viewHolder.tvTime.setText("");
                break;
        }
        return convertView;
    }
}
