/*
 * Shows a list of Check items as rows of a title and a check box, reading each row's state from
 * the list on every getView, so the ticks follow whatever the flags hold when the list is redrawn.
 */
package com.zenritia.lemonmarket.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.entity.Check;

import java.util.List;

/**
 * Cancel reasons, one row a Check: its title and a tick showing isCheck(). The fragment changes
 * the flags in the shared list on a click and calls notifyDataSetChanged.
 */
public class CancleReasonAdapter extends BaseAdapter {
    private final Activity mActivity;
    /**
     * Held by reference, not copied: changes to the caller's list show after notifyDataSetChanged.
     */
    private final List<Check> lists;

    public CancleReasonAdapter(Activity mActivity, List<Check> lists) {
        this.mActivity = mActivity;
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
        // Inflated only when the list has no view to recycle; a recycled row already carries its
        // holder as its tag.
        if (view == null) {
            view = View.inflate(mActivity, R.layout.item_cancel_reason, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        Check check = lists.get(i);
        holder.tvTitle.setText(check.getTitle());
        // Set on every bind, since a recycled row still shows the tick of the row it last
        // displayed.
        holder.checkBox.setChecked(check.isCheck());
        return view;
    }

    static class ViewHolder {
        final TextView tvTitle;
        final CheckBox checkBox;

        ViewHolder(View view) {
            tvTitle = (TextView) view.findViewById(R.id.tv_item);
            checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        }
    }
}
