/*
 * Shows a list of strings as text rows and marks one position by disabling its text view. Rows are
 * recycled through a MileageAdapter$ViewHolder kept in the tag. redPosition is 0 until
 * setRedposition changes it.
 */
package com.zenritia.lemonmarket.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenritia.lemonmarket.R;

import java.util.List;

public class MileageAdapter extends BaseAdapter {
    private final Activity mActivity;
    private final List<String> lists;
    private int redPosition = 0;

    public MileageAdapter(Activity mActivity, List<String> lists) {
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
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        MileageAdapter$ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_mileage, null);
            holder = new MileageAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder =(MileageAdapter$ViewHolder) convertView.getTag();
        }

        // Both branches set the enabled state, so a recycled row that was marked before is enabled
        // again when it shows another position.
        if(i==redPosition){
            holder.tvItem.setEnabled(false);
        }else {
            holder.tvItem.setEnabled(true);
        }

        holder.tvItem.setText(lists.get(i));
        return convertView;
    }

    /**
     * Only stores the position; rows already on screen keep their state until the widget calls
     * getView again, which nothing here requests.
     */
    public void setRedposition(int position){
        redPosition =position;
    }
}
