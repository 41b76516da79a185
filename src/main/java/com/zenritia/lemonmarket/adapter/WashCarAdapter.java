/*
 * Shows nearby shops, one recycled row each, with company, address, distance, an optional badge
 * and a logo loaded from a URL. The holder's views are looked up once per inflated row and kept in
 * its tag. Two settings fixed at construction apply to every row: serviceId picks the placeholder
 * drawn behind the logo, and isSameCity decides whether the distance is shown.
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
import com.zenritia.lemonmarket.bean.WashCarResponseBean.DataBean.ListBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 洗车附近商家列表
 */
public class WashCarAdapter extends BaseAdapter {
    private Context context;
    private List<ListBean> list;
    private LayoutInflater mInflater;
    private boolean isSameCity;
    private int serviceId;

    public WashCarAdapter(Context context, List<ListBean> list,
                          boolean isSameCity, int serviceId) {
        this.context = context;
        this.list = list;
        this.mInflater = LayoutInflater.from(context);
        this.isSameCity = isSameCity;
        this.serviceId = serviceId;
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
        WashCarAdapter$ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_maintain, null);
            viewHolder = new WashCarAdapter$ViewHolder(this);
            viewHolder.title = (TextView) convertView
                    .findViewById(R.id.ad_text);
            viewHolder.content = (TextView) convertView
                    .findViewById(R.id.adapter_sunbtitle_text);
            viewHolder.icon = (ImageView) convertView
                    .findViewById(R.id.iv_icon);
            viewHolder.auth = (ImageView) convertView
                    .findViewById(R.id.adapter_auth_img);
            viewHolder.position = (TextView) convertView
                    .findViewById(R.id.adapter_position_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (WashCarAdapter$ViewHolder) convertView.getTag();
        }

        // The placeholder goes on the background, so it stays visible behind the image when no
        // logo is loaded. Ids 5 and 6 have their own drawables; all others get the default.
        if (serviceId == 5) {
            viewHolder.icon
                    .setBackgroundResource(R.drawable.ic_wash_default);

        } else if (serviceId == 6) {
            viewHolder.icon
                    .setBackgroundResource(R.drawable.ic_maintain_default);
        } else {
            viewHolder.icon
                    .setBackgroundResource(R.drawable.default_logo);
        }
        String img = list.get(position).getImg();

        // A null or empty img skips loading. Otherwise fit() waits for the view's size and scales
        // the image to it.
        if (!TextUtils.isEmpty(img) && !"".equals(img)) {

            Picasso.with(context).load(img).fit()
                    .into(viewHolder.icon);
        } else {
            // Cancelling first stops an earlier row's pending load from filling this reused view.
            // Clearing the old drawable then leaves only the placeholder showing.
            Picasso.with(context).cancelRequest(viewHolder.icon);
            viewHolder.icon.setImageDrawable(null);
        }
        viewHolder.title.setText(list.get(position).getCompany());
        viewHolder.content.setText(list.get(position).getAddress());
        viewHolder.position.setText(list.get(position).getDistance());
        // Authentication 0 hides the badge and any other value shows it; GONE also removes the
        // space the badge takes up.
        if (list.get(position).getAuthentication() == 0) {
            viewHolder.auth.setVisibility(View.GONE);
        } else {
            viewHolder.auth.setVisibility(View.VISIBLE);
        }

        if (isSameCity) {
            viewHolder.position.setVisibility(View.VISIBLE);
        } else {
            viewHolder.position.setVisibility(View.GONE);
        }
        return convertView;
    }

}
