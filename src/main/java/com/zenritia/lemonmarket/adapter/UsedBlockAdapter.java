/*
 * Shows a list of saved cards, one recycled row each, with a name, card number, fixed logo and a
 * status image. The row holder is created once per inflated view and kept in its tag for reuse.
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.UsedBlockActivity;
import com.zenritia.lemonmarket.bean.BlockResponse$DataBean$ListBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class UsedBlockAdapter extends BaseAdapter {

    private final UsedBlockActivity mActivity;
    private final List<BlockResponse$DataBean$ListBean> list;

    public UsedBlockAdapter(UsedBlockActivity mActivity, List<BlockResponse$DataBean$ListBean> list) {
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
        UsedBlockAdapter$ViewHolder viewHolder;
        if (null == convertView) {
            convertView = View.inflate(mActivity, R.layout.item_myblock, null);
            viewHolder = new UsedBlockAdapter$ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (UsedBlockAdapter$ViewHolder) convertView.getTag();
        }
        // Only type 1 gets a name. Other types get an empty string, so a recycled row doesn't keep
        // the previous card's name.
        if (1 == list.get(position).getFuelCardType()) {
            viewHolder.tvName.setText("中石化加油卡");
        } else {
            viewHolder.tvName.setText("");
        }
        viewHolder.tvNum.setText(list.get(position).getCardNum());
        // The logo is the same drawable for every card, loaded through Picasso whatever the card
        // type.
        Picasso.with(mActivity).load(R.drawable.block_zhong).into(viewHolder.ivIcon);


        //显示不同状态
        if (list.get(position).isState()) {
            viewHolder.ivState.setImageResource(R.drawable.state_ok);
        } else {
            viewHolder.ivState.setImageResource(R.drawable.state_not);
        }


        return convertView;
    }
}
