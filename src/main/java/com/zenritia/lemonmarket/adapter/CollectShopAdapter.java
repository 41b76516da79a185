/*
 * Lists collected shops, each row showing company name, address, a verification badge and a logo.
 * getView reuses the row's CollectShopViewHolder through the view tag and sizes the logo from
 * Utils.getwidth. It sets the texts and toggles the badge from the authentication value. It then
 * loads the logo through Picasso or shows img_default_yellow.
 */
package com.zenritia.lemonmarket.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.CollectShopResponse.DataBean.ListBean;
import com.zenritia.lemonmarket.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CollectShopAdapter extends BaseAdapter {

    private final Activity mActivity;
    private final List<ListBean> list;

    public CollectShopAdapter(Activity mActivity, List<ListBean> letting) {
        this.mActivity = mActivity;
        this.list = letting;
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
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CollectShopViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_collect_shop, null);
            holder = new CollectShopViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CollectShopViewHolder) convertView.getTag();
        }
        // Sizing matches the collected-car rows: 0.28 of Utils.getwidth wide and 0.76 of that
        // tall, so 1080 gives a 302 by 229 logo.
        double width = Utils.getwidth(mActivity) * 0.28;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) width, (int) (width * 0.76));
        holder.ivHomeItem.setLayoutParams(layoutParams);
        //客户的名称
        holder.tvName.setText(list.get(position).getCompany());
        //客户的地址
        holder.tvTime.setText(list.get(position).getAddress());
        //客户的验证
        int authentication = list.get(position).getAuthentication();
        // Only 0 and 1 change the badge; any other value leaves it as the recycled row last had
        // it.
        if (authentication == 0) {
            holder.ivRenzheng.setVisibility(View.GONE);
        } else if (authentication == 1) {
            holder.ivRenzheng.setVisibility(View.VISIBLE);
        }

        //客户的图标
        String url = list.get(position).getImg();
        // Null or empty paths skip the Picasso load, which rejects an empty path. The yellow default covers
        // both loading and failure.
        if (!"".equals(url) && !TextUtils.isEmpty(url)) {
            // fit() decodes the bitmap to the image view's measured size, so the layout params set
            // above govern the decoded size.
            Picasso
                    .with(mActivity)
                    .load(url)
                    .config(Bitmap.Config.RGB_565)
                    .fit()
                    .error(R.drawable.img_default_yellow)
                    .placeholder(R.drawable.img_default_yellow)
                    .into(holder.ivHomeItem);

        } else {
            // Dropping any load still pending for this recycled view keeps it from replacing the
            // default image later.
            Picasso.with(mActivity).cancelRequest(holder.ivHomeItem);
            holder.ivHomeItem.setImageResource(R.drawable.img_default_yellow);
        }

        return convertView;
    }
}
