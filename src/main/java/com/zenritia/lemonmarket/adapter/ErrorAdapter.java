/*
 * Renders order entries into item_indent rows, reusing recycled rows through the holder kept in
 * the tag. For each row, getView reads the entry once, sets an icon by order type, and fills in
 * the number, fuel name and price. It then picks the state label and a time line by order state.
 * Each time line is a label, the date with dashes turned into dots, and the first five characters
 * of the time, with everything after the label colored. getItem and getItemId give null and 0 for
 * every position.
 */
package com.zenritia.lemonmarket.adapter;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.IndentErrorServerResponse$DataBean$ListBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ErrorAdapter extends BaseAdapter {

    private final Activity mActivity;
    private final List<IndentErrorServerResponse$DataBean$ListBean> list;

    public ErrorAdapter(Activity mActivity, List<IndentErrorServerResponse$DataBean$ListBean> list) {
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
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ErrorAdapter$ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_indent, null);
            viewHolder = new ErrorAdapter$ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ErrorAdapter$ViewHolder) convertView.getTag();
        }

        IndentErrorServerResponse$DataBean$ListBean listBean = list.get(position);
        // Only order types 1 and 3 load an icon; other types clear it.
        switch (listBean.getOrderType()) {
            case 1:
                Picasso.with(mActivity).load(R.mipmap.icon_bujiayou).into(viewHolder.iv);
                break;
            case 3:
                Picasso.with(mActivity).load(R.mipmap.icon_quanbeijiayou).into(viewHolder.iv);
                break;
            default:
                // Cancelling first stops a load started for the row's previous use from landing
                // after the image is cleared.
                Picasso.with(mActivity).cancelRequest(viewHolder.iv);
                viewHolder.iv.setImageDrawable(null);
                break;
        }
        viewHolder.tvNum.setText("订单号：" + listBean.getOrderNumber());
        viewHolder.tvName.setText(listBean.getFuelName());
        // A pay amount of 35.5 reads "价格：35.5元".
        viewHolder.tvPrice.setText("价格：" + listBean.getPayAmt() + "元");
        // Each state reads a different date field. States other than 1, 20 and 2 clear the state
        // and time text.
        switch (listBean.getOrderState()) {
            case 1://待付款--下单时间
                viewHolder.tvState.setText("待支付");
                // The date must contain a "T" followed by at least five characters, or
                // dateString[1] or substring(0, 5) throws. A value shaped yyyy-MM-ddTHH:mm:ss
                // becomes yyyy.MM.dd HH:mm.
                String[] dateString = listBean.getOrderDate().split("T");
                SpannableStringBuilder style = new SpannableStringBuilder("下单时间: " + dateString[0].replace("-", ".") + " " + dateString[1].substring(0, 5));
                // The label "下单时间: " is four characters plus a colon and a space, so index 6 is
                // where the date starts and only the date and time get the second text color.
                style.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.text_color_second)), 6, style.length(), 0);
                viewHolder.tvTime.setText(style);
                break;
            case 20://已完成--支付时间
                viewHolder.tvState.setText("已完成");
                String[] finish = listBean.getFinishDate().split("T");
                SpannableStringBuilder finishStyle = new SpannableStringBuilder("支付时间: " + finish[0].replace("-", ".") + " " + finish[1].substring(0, 5));
                // "支付时间: " is also six characters long, so index 6 again starts the span at the
                // date.
                finishStyle.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.text_color_second)), 6, finishStyle.length(), 0);
                viewHolder.tvTime.setText(finishStyle);
                break;
            case 2://已失效--失效时间
                viewHolder.tvState.setText("已失效");
                // This branch reads getOrderInvalidDate, whereas FinishAdapter's state 2 reads
                // getFinishDate.
                String[] invalid = listBean.getOrderInvalidDate().split("T");
                SpannableStringBuilder invalidStyle = new SpannableStringBuilder("失效时间: " + invalid[0].replace("-", ".") + " " + invalid[1].substring(0, 5));
                invalidStyle.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.text_color_second)), 6, invalidStyle.length(), 0);
                viewHolder.tvTime.setText(invalidStyle);
                break;
            default:
                // Both texts are cleared so that a recycled row does not keep the previous order's
                // state and time.
                viewHolder.tvState.setText("");
                viewHolder.tvTime.setText("");
                break;
        }
        return convertView;
    }
}
