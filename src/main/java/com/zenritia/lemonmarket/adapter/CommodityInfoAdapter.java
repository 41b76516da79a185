/*
 * Lists price options, each row showing a formatted price with the 元 unit and a description. The
 * entry with isDefault 1 gets bg_rectangle_white and #FFFFFF text. Every other entry gets
 * shape_rectangle_1dp_red and #E50112 text. Rows reuse their CommodityInfoViewHolder through the
 * view tag.
 */
package com.zenritia.lemonmarket.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.CommodityInfoResponse.DataBean.PricesBean;

import java.text.DecimalFormat;
import java.util.List;

public class CommodityInfoAdapter extends BaseAdapter {

    private Activity mActivity;
    private List<PricesBean> list;

    public CommodityInfoAdapter(Activity mActivity, List<PricesBean> purchase_plan_list) {
        this.mActivity = mActivity;
        this.list = purchase_plan_list;
    }

    /**
     * 控制数据的小数的位数
     *
     * @param number：需要转换的数值
     * @return ：转换之后的结果
     */
    private String format(double number) {
        // The pattern keeps at most two decimals, drops trailing zeros and adds no grouping. So
        // 12.5 gives "12.5", 12.999 gives "13" and 1200.0 gives "1200".
        return new DecimalFormat("0.##").format(number);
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
        CommodityInfoViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_goodinfo_price, null);
            holder = new CommodityInfoViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CommodityInfoViewHolder) convertView.getTag();
        }
        //价格
        double price = list.get(position).getPrice();
        holder.tvTotal.setText(format(price) + "元");
        //描述信息
        String desc = list.get(position).getDesc();
        holder.goods_des.setText(desc);
        //默认选项
        int isDefault = list.get(position).getIsDefault();
        // Both branches set the background and both text colours, so a recycled row never keeps
        // the styling of the entry it showed before.
        if (isDefault == 1) {
            convertView.setBackgroundResource(R.drawable.bg_rectangle_white);
            holder.tvTotal.setTextColor(Color.parseColor("#FFFFFF"));
            holder.goods_des.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            convertView.setBackgroundResource(R.drawable.shape_rectangle_1dp_red);
            holder.tvTotal.setTextColor(Color.parseColor("#E50112"));
            holder.goods_des.setTextColor(Color.parseColor("#E50112"));
        }
        return convertView;
    }
}
