/*
 * Lists bank cards. Each row loads the bank background and icon through Picasso, shows the bank
 * name and masks the card number down to its last four characters. The list starts empty and
 * setData replaces it whole. Rows reuse their CardViewHolder through the view tag.
 */
package com.zenritia.lemonmarket.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.ListCardResponse.DataBean.LisCardtBean;
import com.zenritia.lemonmarket.utils.Logs;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CardAdapter extends BaseAdapter {

    private Activity mActivity;
    /**
     * Starting with an empty list lets the adapter report zero rows before setData is called.
     */
    private List<LisCardtBean> lists = new ArrayList<>();

    public CardAdapter(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CardViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_card, null);
            holder = new CardViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (CardViewHolder) convertView.getTag();
        }

        //拿到data
        LisCardtBean data = lists.get(position);
        //用picasso框架加载银行logo和卡片背景
        Picasso.with(mActivity).load(data.getBankBackgroundUrl()).into(holder.ivBankBg);
        Picasso.with(mActivity).load(data.getBankIconUrl()).into(holder.ivBank);
        holder.tvBankName.setText(data.getBankName());

        String number = data.getBankCardNumber();
        // 只记录长度，不把完整卡号写入日志
        Logs.d("number length==" + (number == null ? 0 : number.length()));

        // For example, "12345678" becomes "**** **** **** 5678". A null or shorter number gets
        // empty text, so a recycled row never keeps the previous card's digits.
        if (number != null && number.length() >= 4) {
            //截取四位卡号
            holder.tvCardNum.setText("**** **** **** " + number.substring(number.length() - 4, number.length()));
        } else {
            holder.tvCardNum.setText("");
        }
        return convertView;
    }

    /**
     * Only swaps the reference and notifies no observers, so the caller has to call
     * notifyDataSetChanged for the list to redraw.
     */
    public void setData(List<LisCardtBean> data) {
        this.lists = data;
    }
}
