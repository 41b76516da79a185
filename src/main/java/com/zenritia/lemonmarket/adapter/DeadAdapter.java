/*
 * Supplies a list widget with one text row per string, reusing recycled rows through the holder
 * kept in each row's tag. The row at redPosition shows its text disabled and every other row shows
 * it enabled. setRedposition changes that index, and the change only reaches rows bound after it.
 */
package com.zenritia.lemonmarket.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.popupwindow.ScreenWindow;

import java.util.List;

public class DeadAdapter extends BaseAdapter {

    private final Activity mActivity;
    private final List<String> lists;
    /**
     * Index of the row whose text is disabled. Because it starts at 0, the first row is disabled
     * until setRedposition is called.
     */
    private int redPosition = 0;

    public DeadAdapter(ScreenWindow screenWindow, Activity mActivity, final List<String> lists) {
        this.mActivity = mActivity;
        this.lists = lists;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DeadAdapter$ViewHolder viewHolder = null;
        if (convertView == null){
            convertView = View.inflate(mActivity, R.layout.item_dead, null);
            viewHolder = new DeadAdapter$ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DeadAdapter$ViewHolder) convertView.getTag();
        }
        // Both branches set the enabled state because a recycled row still carries the state of
        // the row it showed before.
        if (position == redPosition){
            viewHolder.tvItem.setEnabled(false);
        } else {
            viewHolder.tvItem.setEnabled(true);
        }
        viewHolder.tvItem.setText(lists.get(position));
        return convertView;
    }

    public void setRedposition(int pos){
        redPosition = pos;
    }
}
