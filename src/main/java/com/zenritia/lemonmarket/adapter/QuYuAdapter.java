/*
 * Shows one item_qu_yu row per region bean, with the bean's name as its only text. The inflater is
 * created once in the constructor and reused for every new row. getView looks up the title view
 * only for newly inflated rows and keeps it in a holder stored as the view's tag, so recycled rows
 * skip findViewById.
 */
package com.zenritia.lemonmarket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenritia.lemonmarket.bean.QuYuResponseBean$DataBean$ListBean;

import java.util.List;
import com.zenritia.lemonmarket.R;

/**
 * 区域适配器
 */
public class QuYuAdapter extends BaseAdapter{

    private List<QuYuResponseBean$DataBean$ListBean> listBeen;
    private Context context;
    private LayoutInflater mInflater;

    public QuYuAdapter(Context context, List<QuYuResponseBean$DataBean$ListBean> listBeen) {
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
        QuYuAdapter$ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_qu_yu, null);
            holder = new QuYuAdapter$ViewHolder(this);
            holder.title = (TextView) convertView.findViewById(R.id.tv_quyu_name);
            convertView.setTag(holder);
        } else {
            holder = (QuYuAdapter$ViewHolder) convertView.getTag();
        }
        // The name is set on every call, recycled rows included, so no row keeps an earlier
        // region's text.
        holder.title.setText(listBeen.get(position).getName());
        return convertView;
    }
}
