/*
 * Renders discount entries into item_discount rows, reusing recycled rows through the holder kept
 * in the view tag. Each bind shows either the used mark or the check text, chosen by the status
 * string. When the adapter was built with isfreeze, the lock bar shows for quan states 3 and 4.
 * Each bind also picks a colored image by source type and fills in the amount and the end date.
 * getItem and getItemId return null and 0 for every row.
 */
package com.zenritia.lemonmarket.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.DiscountResponse$DataBean$ListBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DiscountAdapter extends BaseAdapter {

    private final Activity mActivity;
    private final List<DiscountResponse$DataBean$ListBean> list;
    /**
     * When this is false, getView never touches llLock, so the lock bar keeps whatever visibility
     * the layout or a recycled row gave it.
     */
    private final boolean isfreeze;

    public DiscountAdapter(Activity mActivity, List<DiscountResponse$DataBean$ListBean> list, boolean isfreeze) {
        this.mActivity = mActivity;
        this.list = list;
        this.isfreeze = isfreeze;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        DiscountAdapter$ViewHolder viewHolder = null;
        if (convertView == null){
            convertView = View.inflate(mActivity, R.layout.item_discount, null);
            viewHolder =new DiscountAdapter$ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DiscountAdapter$ViewHolder) convertView.getTag();
        }
        // Putting the literal first means a null status falls to the used branch instead of
        // throwing.
        if ("未使用".equals(list.get(position).getStatusStr())){
            viewHolder.ivUsed.setVisibility(View.GONE);
            viewHolder.tvCheck.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivUsed.setVisibility(View.VISIBLE);
            viewHolder.tvCheck.setVisibility(View.GONE);
        }
        if (isfreeze){
            // getQuanState must not be null here, since a switch on a null String throws
            // NullPointerException.
            switch (list.get(position).getQuanState()){
                case "3":
                case "4":
                    viewHolder.llLock.setVisibility(View.VISIBLE);
                    viewHolder.tvLock.setText(list.get(position).getQuanDesc());
                    break;
                default:
                    viewHolder.llLock.setVisibility(View.GONE);
                    break;
            }
        }
        // Source type 1 loads the green image and type 2 the yellow one. Any other value cancels a
        // pending load on the reused image view and clears it, so an earlier row's image is not
        // left showing.
        if (1 == list.get(position).getSourceTypeId()){
            Picasso.with(mActivity).load(R.mipmap.img_yhq_green).into(viewHolder.ivSource);
        } else if (2 == list.get(position).getSourceTypeId()){
            Picasso.with(mActivity).load(R.mipmap.img_yhq_yellow).into(viewHolder.ivSource);
        } else {
            Picasso.with(mActivity).cancelRequest(viewHolder.ivSource);
            viewHolder.ivSource.setImageDrawable(null);
        }
        // Appending "" turns the amount into its string form, so an amount of 20 shows as "20".
        viewHolder.tvMoney.setText(list.get(position).getAmount() + "");
        // For a value of the form dateTtime, only the date part follows the label. A value with no
        // "T" is shown whole.
        viewHolder.tvTime.setText("有效期至 " + list.get(position).getValidityDateEnd().split("T")[0]);
        return convertView;
    }
}
