/*
 * Renders finished-order entries into item_indent rows, keeping each row's holder in its tag so
 * recycled rows skip inflation and lookup. getView reads the entry once, sets an icon by order
 * type, fills in the number, fuel name and price, and then sets a state label and a time line by
 * order state. The time line is a six-character label followed by the date with dashes turned into
 * dots and the first five characters of the time, colored from index 6 on. getItem returns null
 * and getItemId returns 0 for every position.
 */
package com.zenritia.lemonmarket.adapter;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.IndentFinishServerResponse$DataBean$ListBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FinishAdapter extends BaseAdapter {

    private final Activity mActivity;
    private final List<IndentFinishServerResponse$DataBean$ListBean> list;

    public FinishAdapter(Activity mActivity, List<IndentFinishServerResponse$DataBean$ListBean> list) {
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
        FinishAdapter$ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_indent, null);
            viewHolder = new FinishAdapter$ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FinishAdapter$ViewHolder) convertView.getTag();
        }

        IndentFinishServerResponse$DataBean$ListBean listBean = list.get(position);
        // Only order types 1 and 3 set an icon; other types clear it.
        switch (listBean.getOrderType()) {
            case 1:
                Picasso.with(mActivity).load(R.mipmap.icon_bujiayou).into(viewHolder.iv);
                break;
            case 3:
                Picasso.with(mActivity).load(R.mipmap.icon_quanbeijiayou).into(viewHolder.iv);
                break;
            default:
                // Cancelling before clearing keeps a late load started for this reused view from
                // replacing the empty image.
                Picasso.with(mActivity).cancelRequest(viewHolder.iv);
                viewHolder.iv.setImageDrawable(null);
                break;
        }
        viewHolder.tvNum.setText("订单号：" + listBean.getOrderNumber());
        viewHolder.tvName.setText(listBean.getFuelName());
        // A pay amount of 35.5 reads "价格：35.5元".
        viewHolder.tvPrice.setText("价格：" + listBean.getPayAmt() + "元");
        // States 10 and 20 share the completed branch and both read getFinishDate. States not
        // listed here clear the state and time text.
        switch (listBean.getOrderState()) {
            case 1://待付款--下单时间
                viewHolder.tvState.setText("待支付");
                // getOrderDate must hold a "T" with at least five characters after it, otherwise
                // indexing [1] or substring(0, 5) throws. For example, yyyy-MM-ddTHH:mm:ss becomes
                // yyyy.MM.dd HH:mm.
                String[] dateString = listBean.getOrderDate().split("T");
                SpannableStringBuilder style = new SpannableStringBuilder("下单时间: " + dateString[0].replace("-", ".") + " " + dateString[1].substring(0, 5));
                // Index 6 is the length of "下单时间: ", so the color span covers only the date and
                // time.
                style.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.text_color_second)), 6, style.length(), 0);
                viewHolder.tvTime.setText(style);
                break;
            case 10:
            case 20://已完成--完成时间
                viewHolder.tvState.setText("已完成");
                String[] finish = listBean.getFinishDate().split("T");
                // "完成时间: " is six characters long, matching the span start of 6.
                SpannableStringBuilder finishStyle = new SpannableStringBuilder("完成时间: " + finish[0].replace("-", ".") + " " + finish[1].substring(0, 5));
                finishStyle.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.text_color_second)), 6, finishStyle.length(), 0);
                viewHolder.tvTime.setText(finishStyle);
                break;
            // State 2 shows the label 失效时间 but takes its time from getFinishDate, the same field
            // the completed branch uses.
            case 2:
                viewHolder.tvState.setText("失效");
                String[] invalid = listBean.getFinishDate().split("T");
                SpannableStringBuilder invalidStyle = new SpannableStringBuilder("失效时间: " + invalid[0].replace("-", ".") + " " + invalid[1].substring(0, 5));
                invalidStyle.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.text_color_second)), 6, invalidStyle.length(), 0);
                viewHolder.tvTime.setText(invalidStyle);
                break;
            default:
                // Clearing both texts keeps a recycled row from showing the state and time of the
                // order it held before.
                viewHolder.tvState.setText("");
                viewHolder.tvTime.setText("");
                break;
        }
        return convertView;
    }
}
