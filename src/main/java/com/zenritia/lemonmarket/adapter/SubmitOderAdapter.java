/*
 * Feeds a list of fuel products to a list widget, with one recycled row per product showing its
 * fuel amount and pay amount. getView takes the row's holder from the view tag and restyles every
 * row on each bind, so recycled rows don't keep old colors. Binding a row whose product is flagged
 * default also records that product as the selection, which getSelectedBean reads back.
 */
package com.zenritia.lemonmarket.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.GetFuelCardResponse$DataBean$DetailBean$FuelProductsListBean;

import java.text.DecimalFormat;
import java.util.List;

public class SubmitOderAdapter extends BaseAdapter {

    private Activity mActivity;
    private List<GetFuelCardResponse$DataBean$DetailBean$FuelProductsListBean> list;
    /**
     * Null until a row with isDefault 1 has been bound. With several such rows, the last one bound
     * wins, and nothing here resets it.
     */
    public GetFuelCardResponse$DataBean$DetailBean$FuelProductsListBean selectedBean;

    public SubmitOderAdapter(Activity mActivity,
                             List<GetFuelCardResponse$DataBean$DetailBean$FuelProductsListBean> list) {
        this.mActivity = mActivity;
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

    /**
     * Pattern 0.## drops trailing zeros and keeps at most two decimals: 100.0 gives 100, 99.5
     * gives 99.5, and 3.456 gives 3.46.
     */
    private String format(double money){
        DecimalFormat decimalFormat = new DecimalFormat("0.##");
        return decimalFormat.format(money);
    }
    public GetFuelCardResponse$DataBean$DetailBean$FuelProductsListBean getSelectedBean() {
        return selectedBean;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SubmitOderAdapter$ViewHolder viewHolder;
        if (null == convertView) {
            convertView = View.inflate(mActivity, R.layout.item_tv, null);
            viewHolder = new SubmitOderAdapter$ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SubmitOderAdapter$ViewHolder) convertView.getTag();
        }
        GetFuelCardResponse$DataBean$DetailBean$FuelProductsListBean bean = list.get(position);
        viewHolder.tvTotal.setText(format(bean.getFuelAmt())+"元");
        // Unlike the fuel amount, this uses Double.toString, so 100.0 shows as 100.0 rather than
        // 100.
        viewHolder.money.setText(Double.toString(bean.getPayAmt()) + "元");
        GetFuelCardResponse$DataBean$DetailBean$FuelProductsListBean bean1 = list.get(position);
        //显示默认选中项
        if (1 == bean1.getIsDefault()) {
            selectedBean = bean1;
            convertView.setBackgroundResource(R.drawable.highlight);
            viewHolder.tvTotal.setTextColor(Color.parseColor("#FFFFFF"));
            viewHolder.money.setTextColor(Color.parseColor("#FFFFFF"));
            viewHolder.shoujia.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            convertView.setBackgroundResource(R.drawable.highlight_little);
            viewHolder.tvTotal.setTextColor(Color.parseColor("#E50112"));
            viewHolder.money.setTextColor(Color.parseColor("#E50112"));
            viewHolder.shoujia.setTextColor(Color.parseColor("#E50112"));
        }
        return convertView;
    }
}
