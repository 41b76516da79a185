/*
 * Backs the brand list: each row is a pingpai_list view whose title TextView shows one entry's
 * brand name. getView inflates and looks up the title only for new rows, then stores the holder in
 * the tag so recycled rows skip the lookup.
 */
package com.zenritia.lemonmarket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.PingPaiResponseBean;

import java.util.List;

/**
 * 品牌列表适配
 */
public class PingPaiAdapter extends BaseAdapter {

    private List<PingPaiResponseBean.DataBean.ListBean> listBeen;
    private Context context;
    /**
     * Created once from the context in the constructor and reused for every row.
     */
    private LayoutInflater mInflater;

    public PingPaiAdapter(Context context, List<PingPaiResponseBean.DataBean.ListBean> listBeen) {
        this.context = context;
        this.listBeen = listBeen;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return listBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PingPaiAdapter$ViewHolder holder;
        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.pingpai_list, null);
            holder = new PingPaiAdapter$ViewHolder(this);
            // The title lookup happens only here, for new rows. Recycled rows get it back from the
            // tag below.
            holder.title = (TextView) convertView.findViewById(R.id.title);
            convertView.setTag(holder);
        } else {
            holder = (PingPaiAdapter$ViewHolder) convertView.getTag();
        }

        /** 品牌名称 */
        holder.title.setText(listBeen.get(position).getBrandName());


        return convertView;
    }
}
