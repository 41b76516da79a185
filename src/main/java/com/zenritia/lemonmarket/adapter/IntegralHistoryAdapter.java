/*
 * Fills a ListView with points-history rows, one per entry of the constructor's list. Recycled
 * rows are reused through the ViewHolder kept in each row's tag. Each row gets an icon chosen by
 * the entry's type, its title and time, and its score coloured by sign. An order-number line
 * appears only when a number exists. The divider v appears on the first row only.
 */
package com.zenritia.lemonmarket.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.IntegralHistoryResponse;
import com.squareup.picasso.Picasso;

import butterknife.ButterKnife;

import java.util.List;

public class IntegralHistoryAdapter extends BaseAdapter {

    private final Activity mActivity;
    private final List<IntegralHistoryResponse.DataBean.ListBean> list;

    public IntegralHistoryAdapter(Activity mActivity, List<IntegralHistoryResponse.DataBean.ListBean> list) {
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
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_integral_history, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        /**
         * +ic_add_integral   -ic_remove_intergal
         */
        if (position == 0) {
            viewHolder.v.setVisibility(View.VISIBLE);
        } else {
            viewHolder.v.setVisibility(View.GONE);
        }

        IntegralHistoryResponse.DataBean.ListBean listBean = list.get(position);

        // Type 1 means the remove icon; any other type, 0 included, falls to the add icon.
        if (1 == listBean.getIntegraType()) {
            Picasso.with(mActivity).load(R.drawable.ic_remove_intergal).into(viewHolder.ivIcon);
        } else {
            Picasso.with(mActivity).load(R.drawable.ic_add_integral).into(viewHolder.ivIcon);
        }

        viewHolder.tvName.setText(listBean.getTitle());
        viewHolder.tvTime.setText(listBean.getTime());

        // Null and empty order numbers both hide tvNum. It is made visible again explicitly
        // because the row may be a reused one that hid it.
        if (!TextUtils.isEmpty(listBean.getOrderNumber()) && !"".equals(listBean.getOrderNumber())) {
            viewHolder.tvNum.setVisibility(View.VISIBLE);
            viewHolder.tvNum.setText("订单号:" + listBean.getOrderNumber());
        } else {
            viewHolder.tvNum.setVisibility(View.GONE);
        }

        String score = listBean.getScore();

        // The score stays text and its sign is read by substring, so "-5" is coloured sum_down and
        // "5" red. A null score would throw here.
        if (score.contains("-")) {
            viewHolder.tvUnit.setTextColor(mActivity.getResources().getColor(R.color.sum_down));
            viewHolder.tvGrade.setTextColor(mActivity.getResources().getColor(R.color.sum_down));
        } else {
            viewHolder.tvUnit.setTextColor(mActivity.getResources().getColor(R.color.red));
            viewHolder.tvGrade.setTextColor(mActivity.getResources().getColor(R.color.red));
        }
        viewHolder.tvGrade.setText(score);
        return convertView;
    }

    static class ViewHolder {
        View v;
        ImageView ivIcon;
        TextView tvName;
        TextView tvNum;
        TextView tvTime;
        TextView tvGrade;
        TextView tvUnit;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
