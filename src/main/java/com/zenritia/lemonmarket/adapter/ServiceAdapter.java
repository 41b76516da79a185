/*
 * Lists service merchants from ServiceResponseBean, one item_service row each, with a logo,
 * company name, address and authentication badge. getView inflates the row and looks up its four
 * views only when no recycled row is given. On every call it then rebinds all four from the item
 * at that position. Picasso loads the logos over a placeholder background.
 */
package com.zenritia.lemonmarket.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.ServiceResponseBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ServiceAdapter extends BaseAdapter {

    private List<ServiceResponseBean.DataBean.ListBean> list;
    private Context context;
    private LayoutInflater mInflater;


    public ServiceAdapter(Context context, List<ServiceResponseBean.DataBean.ListBean> list) {

        this.context = context;
        this.list = list;
        mInflater = LayoutInflater.from(context);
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
        ServiceAdapter$ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_service, null);
            holder = new ServiceAdapter$ViewHolder(this);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.auth = (ImageView) convertView.findViewById(R.id.auth);
            convertView.setTag(holder);
        } else {
            holder = (ServiceAdapter$ViewHolder) convertView.getTag();
        }

        // The placeholder is set as the background, so it shows beneath the image while the logo
        // loads and stays visible when the image drawable is cleared.
        holder.icon.setBackgroundResource(R.drawable.merchant_placeholder);
        String img = list.get(position).getImg();
        if (!TextUtils.isEmpty(img) && !"".equals(img)) {
            Picasso.with(context).load(img).fit().into(holder.icon);
        } else {
            // Cancelling stops a load started for the row's earlier position from landing after
            // the drawable is cleared; clearing it lets the background placeholder show.
            Picasso.with(context).cancelRequest(holder.icon);
            holder.icon.setImageDrawable(null);
        }
        holder.title.setText(list.get(position).getCompany());
        holder.content.setText(list.get(position).getAddress());
        // An authentication value of 0 hides the badge and any other value shows it. Both cases
        // are set because rows are recycled.
        if (list.get(position).getAuthentication()==0){
            holder.auth.setVisibility(View.GONE);
        }else {
            holder.auth.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
