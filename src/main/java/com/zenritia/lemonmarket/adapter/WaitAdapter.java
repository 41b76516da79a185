/*
 * Shows a list of orders, one recycled row each, with number, fuel name and price, an icon chosen
 * by order type, and a state label with a time chosen by order state. Every branch of both
 * switches sets or clears the row's views, so a recycled row shows nothing from the order it
 * showed before. The time line is a label followed by a reformatted timestamp, and only the
 * timestamp is colored with R.color.red.
 */
package com.zenritia.lemonmarket.adapter;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.IndentWaitServerResponse$DataBean$ListBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class WaitAdapter extends BaseAdapter {

    private final Activity mActivity;
    private final List<IndentWaitServerResponse$DataBean$ListBean> list;

    public WaitAdapter(Activity mActivity, List<IndentWaitServerResponse$DataBean$ListBean> list) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        WaitAdapter$ViewHolder viewHolder;
        if (null == convertView) {
            convertView = View.inflate(mActivity, R.layout.item_orderlist, null);
            viewHolder = new WaitAdapter$ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (WaitAdapter$ViewHolder) convertView.getTag();
        }

        IndentWaitServerResponse$DataBean$ListBean bean = list.get(position);// 获取当前项数据

        // 订单图标
        switch (bean.getOrderType()) {
            case 1:
                Picasso.with(mActivity).load(R.drawable.order_zhong).into(viewHolder.iv);
                break;
            case 3:
                Picasso.with(mActivity).load(R.drawable.block_zhong_china_petrolum).into(viewHolder.iv);
                break;
            default:
                Picasso.with(mActivity).cancelRequest(viewHolder.iv);
                viewHolder.iv.setImageDrawable(null);
                break;
        }
        // 订单号
        viewHolder.tvNum.setText("订单号：" + bean.getOrderNumber());
        // 卡名
        viewHolder.tvName.setText(bean.getFuelName());
        // 金额
        viewHolder.tvPrice.setText("价格：" + bean.getPayAmt() + "元");

        // 订单状态
        switch (bean.getOrderState()) {
            case 1:
                viewHolder.tvState.setText("待支付");
                String noPayTime = bean.getOrderDate();
                // The date must hold a T separator with at least five characters after it. A value
                // shaped like yyyy-MM-ddTHH:mm:ss becomes yyyy.MM.dd HH:mm, keeping hours and
                // minutes only.
                String[] split = noPayTime.split("T");
                SpannableStringBuilder builderNoPay = new SpannableStringBuilder("下单时间: " + split[0].replace("-", ".") + " " + split[1].substring(0, 5));
                //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                ForegroundColorSpan greenSpanNoOay = new ForegroundColorSpan(mActivity.getResources().getColor(R.color.red));
                // Index 6 is the length of the four-character label plus its colon and space, so
                // the span covers only the timestamp.
                builderNoPay.setSpan(greenSpanNoOay, 6, builderNoPay.length(), 0);
                viewHolder.tvTime.setText(builderNoPay);
                break;
            case 2:
                //失效
                viewHolder.tvState.setText("失效");
                String invalidTime = bean.getOrderInvalidDate();
                // Same split as the state 1 case, so the invalid date needs the same T and a time
                // part of at least five characters.
                String[] split1 = invalidTime.split("T");
                SpannableStringBuilder builderInvalid = new SpannableStringBuilder("失效时间: " + split1[0].replace("-", ".") + " " + split1[1].substring(0, 5));
                //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                ForegroundColorSpan greenSpanInvalid = new ForegroundColorSpan(mActivity.getResources().getColor(R.color.red));
                builderInvalid.setSpan(greenSpanInvalid, 6, builderInvalid.length(), 0);
                viewHolder.tvTime.setText(builderInvalid);
                break;
            case 20:
                //已完成
                viewHolder.tvState.setText("已完成");
                String payTime = bean.getFinishDate();
                // Same parsing rule again, applied to the finish date.
                String[] split2 = payTime.split("T");
                SpannableStringBuilder builderPay = new SpannableStringBuilder("支付时间: " + split2[0].replace("-", ".") + " " + split2[1].substring(0, 5));
                //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                ForegroundColorSpan greenSpanPay = new ForegroundColorSpan(mActivity.getResources().getColor(R.color.red));
                // Start 6 again skips the six-character label before the colored time.
                builderPay.setSpan(greenSpanPay, 6, builderPay.length(), 0);
                viewHolder.tvTime.setText(builderPay);
                break;
            default:
                viewHolder.tvState.setText("");
                viewHolder.tvTime.setText("");
                break;
        }
        return convertView;
    }
}
