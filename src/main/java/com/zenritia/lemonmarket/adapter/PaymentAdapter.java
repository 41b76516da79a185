/*
 * Shows a list of plain strings, one per item_mileage row. The strings are drawn as given, and
 * getItem returns the same String, so the windows can read the picked range from the adapter. A
 * recycled row keeps its holder in its tag.
 */
package com.zenritia.lemonmarket.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;

import java.util.List;

/**
 * Text list of the price-range windows (PaymentWindow, DayWindow), one row a range.
 */
public class PaymentAdapter extends BaseAdapter {
    private final Activity mActivity;
    private final List<String> lists;

    public PaymentAdapter(Activity mActivity, List<String> lists) {
        this.mActivity = mActivity;
        // Kept as passed, so the rows are the caller's strings in the caller's order.
        this.lists = lists;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int i) {
        return lists.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(mActivity, R.layout.item_mileage, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // No formatting is applied, so each row shows exactly the text of its string.
        holder.tvItem.setText(lists.get(i));
        return view;
    }

    static class ViewHolder {
        final TextView tvItem;

        ViewHolder(View view) {
            tvItem = (TextView) view.findViewById(R.id.tv_item);
        }
    }
}
