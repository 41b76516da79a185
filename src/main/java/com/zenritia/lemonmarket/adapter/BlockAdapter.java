/*
 * Lists cards as item_block rows inside a BlockActivity. Each bind sets the name from the card
 * type and writes the number and a fixed icon. It also gives the delete button a new
 * BlockAdapter$1 for that position. The listener chain reads and edits list and calls mActivity
 * directly, so both fields stay package-visible.
 */
package com.zenritia.lemonmarket.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.BlockActivity;
import com.zenritia.lemonmarket.bean.BlockResponse$DataBean$ListBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BlockAdapter extends BaseAdapter {

    final BlockActivity mActivity;
    final List<BlockResponse$DataBean$ListBean> list;

    public BlockAdapter(Activity mActivity, List<BlockResponse$DataBean$ListBean> mList) {
        // The cast requires a BlockActivity, and any other Activity throws ClassCastException
        // here.
        this.mActivity = (BlockActivity) mActivity;
        this.list = mList;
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
        BlockAdapter$ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_block, null);
            viewHolder = new BlockAdapter$ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (BlockAdapter$ViewHolder) convertView.getTag();
        }
        // Only card type 1 sets the name. Other types show no name.
        if (1 == list.get(position).getFuelCardType()) {
            // The name is also reset in the else branch, so a recycled row never keeps a previous
            // card's name.
            viewHolder.tvName.setText("中石化加油卡");
        } else {
            viewHolder.tvName.setText("");
        }
        viewHolder.tvNum.setText(list.get(position).getCardNum());
        // Every row loads the same resource icon.
        Picasso.with(mActivity).load(R.mipmap.image_blocks).into(viewHolder.ivIcon);
        // A fresh listener replaces the one left on a recycled row, so the delete button always
        // targets the row's current position.
        viewHolder.ibtnDelete.setOnClickListener(new BlockAdapter$1(this, position));
        return convertView;
    }
}
