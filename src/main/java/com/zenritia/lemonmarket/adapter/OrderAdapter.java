/*
 * Renders the order list, one row per order, with its number, fuel name, price, a type icon and a
 * state label above a coloured timestamp. getView inflates item_unpaidorder only when no recycled
 * view is given and reuses the holder kept in its tag, so row fields are rewritten per call. The
 * order state picks both the label and which of the bean's dates is shown.
 */
package com.zenritia.lemonmarket.adapter;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.IndentNoPayServerResponse$DataBean$ListBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 订单列表页
 */
public class OrderAdapter extends BaseAdapter {


    /**
     * Used to inflate rows, to give Picasso its context and to read the orange colour resource.
     */
    private final Activity mActivity;
    private final List<IndentNoPayServerResponse$DataBean$ListBean> list;

    public OrderAdapter(Activity mActivity, List<IndentNoPayServerResponse$DataBean$ListBean> list) {
        this.mActivity = mActivity;
        this.list = list;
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
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        OrderAdapter$ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_unpaidorder, null);
            holder = new OrderAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (OrderAdapter$ViewHolder) convertView.getTag();
        }
        IndentNoPayServerResponse$DataBean$ListBean bean = list.get(position);
        // Only order types 1 and 3 set an icon. Any other type clears the image in this call.
        switch (bean.getOrderType()) {
            case 1:
                // The icons are bundled drawables loaded through Picasso, and into() replaces any
                // earlier request on the same ImageView.
                Picasso.with(mActivity)
                        .load(R.drawable.order_fengchedai)
                        .into(holder.iv);
                break;
            case 3:
                Picasso.with(mActivity)
                        .load(R.drawable.order_huangniuyou)
                        .into(holder.iv);
                break;
            default:
                // Cancelling keeps an icon still loading for the row's previous order from
                // appearing after the image is cleared.
                Picasso.with(mActivity).cancelRequest(holder.iv);
                holder.iv.setImageDrawable(null);
                break;
        }
        holder.tvNum.setText("订单号：" + bean.getOrderNumber());
        holder.tvName.setText(bean.getFuelName());
        holder.tvPrice.setText("价格：" + bean.getPayAmt() + "元");
        // Only states 1, 2, 3 and 20 write the label and time. For any other state neither is
        // written.
        switch (bean.getOrderState()) {
            case 1:
                holder.tvState.setText("待支付");

                // The date must contain a 'T' followed by at least five characters. For example,
                // "yyyy-MM-ddTHH:mm:ss" becomes "yyyy.MM.dd HH:mm": dashes turn into dots and the
                // seconds are dropped.
                String[] dates = bean.getOrderDate().split("T");
                SpannableStringBuilder builder = new SpannableStringBuilder("下单时间: "
                        + dates[0].replace("-", ".") + " " + dates[1].substring(0, 5));
                ForegroundColorSpan span = new ForegroundColorSpan(mActivity.getResources()
                        .getColor(R.color.base_orange));
                // Index 6 skips the six-character prefix (four CJK characters, a colon and a
                // space), so only the timestamp is coloured orange.
                builder.setSpan(span, 6, builder.length(), 0);
                holder.tvTime.setText(builder);

                break;
            case 2:
                holder.tvState.setText("失效");
                // Uses the same formatting as state 1, applied to the invalidation date.
                dates = bean.getOrderInvalidDate().split("T");
                builder = new SpannableStringBuilder("失效时间: "
                        + dates[0].replace("-", ".") + " " + dates[1].substring(0, 5));
                span = new ForegroundColorSpan(mActivity.getResources()
                        .getColor(R.color.base_orange));
                builder.setSpan(span, 6, builder.length(), 0);
                holder.tvTime.setText(builder);
                break;
            case 3:
                holder.tvState.setText("预约中");
                // Uses the appointment time, formatted the same way.
                dates = bean.getAppointmentTime().split("T");
                builder = new SpannableStringBuilder("预约时间: "
                        + dates[0].replace("-", ".") + " " + dates[1].substring(0, 5));
                span = new ForegroundColorSpan(mActivity.getResources()
                        .getColor(R.color.base_orange));
                builder.setSpan(span, 6, builder.length(), 0);
                holder.tvTime.setText(builder);
                break;
            case 20:
                holder.tvState.setText("已完成");
                // Completed orders show the finish date under the payment-time label.
                dates = bean.getFinishDate().split("T");
                builder = new SpannableStringBuilder("支付时间: "
                        + dates[0].replace("-", ".") + " " + dates[1].substring(0, 5));
                span = new ForegroundColorSpan(mActivity.getResources()
                        .getColor(R.color.base_orange));
                builder.setSpan(span, 6, builder.length(), 0);
                holder.tvTime.setText(builder);
                break;
            default:
                break;
        }
        return convertView;
    }

}
