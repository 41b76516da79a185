/*
 * Lists merchant search results, one row per entry, with company name, address, distance, image
 * and authentication badge. getView inflates a row once, fills a MearchantSearchAdapter$ViewHolder
 * through findViewById and keeps it in the view's tag for reuse. The isSameCity flag, fixed at
 * construction, decides for every row whether the distance label is shown.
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
import com.zenritia.lemonmarket.bean.MerchantSearchResponse;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MearchantSearchAdapter extends BaseAdapter {

    private List<MerchantSearchResponse.DataBean.ListBean> list;
    private LayoutInflater mInflater;
    private Context context;
    private boolean isSameCity;

    public MearchantSearchAdapter(Context context, List<MerchantSearchResponse.DataBean.ListBean> list,boolean isSameCity) {
        this.context = context;
        this.list = list;
        this.mInflater = LayoutInflater.from(context);
        this.isSameCity = isSameCity;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        MearchantSearchAdapter$ViewHolder holder = null;
        if (convertView == null) {
            // With a null parent, the layout_ attributes on the row's root are not applied when
            // inflating.
            convertView = mInflater.inflate(R.layout.item_findcar_lv, null);
            holder = new MearchantSearchAdapter$ViewHolder(MearchantSearchAdapter.this);
            holder.title = (TextView) convertView.findViewById(R.id.name_tv);
            holder.content = (TextView) convertView.findViewById(R.id.content_address_tv);
            holder.icon = (ImageView) convertView.findViewById(R.id.cat_iv);
            holder.auth = (ImageView) convertView.findViewById(R.id.auth_iv);
            holder.position = (TextView) convertView.findViewById(R.id.location_tv);
            convertView.setTag(holder);
        } else {
            holder = (MearchantSearchAdapter$ViewHolder) convertView.getTag();
        }
        // The placeholder goes into the background, not the image, so it shows beneath the picture
        // and remains alone when the image is cleared below.
        holder.icon.setBackgroundResource(R.drawable.merchant_placeholder);
        String img = list.get(position).getImg();
        if (!TextUtils.isEmpty(img) && !"".equals(img)) {
            Picasso.with(context).load(img).fit().into(holder.icon);
        } else {
            // For an entry without an image, cancel any pending load for this recycled view and
            // clear its drawable, so the previous merchant's picture does not remain.
            Picasso.with(context).cancelRequest(holder.icon);
            holder.icon.setImageDrawable(null);
        }
        holder.title.setText(list.get(position).getCompany());

        holder.content.setText(list.get(position).getAddress());
        // The distance text is set on every row, even when isSameCity hides the label.
        holder.position.setText(list.get(position).getDistance());

        // An authentication value of 0 hides the badge; every other value shows it.
        if (list.get(position).getAuthentication() == 0) {
            holder.auth.setVisibility(View.GONE);
        } else {
            holder.auth.setVisibility(View.VISIBLE);
        }
        if(isSameCity){
            holder.position.setVisibility(View.VISIBLE);
        }else {
            holder.position.setVisibility(View.GONE);
        }
        return convertView;
    }
}
