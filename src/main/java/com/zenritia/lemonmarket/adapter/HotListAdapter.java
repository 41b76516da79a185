/*
 * Shows a list of KeyValueEntity names in item_comm cells. The list starts empty, so the grid
 * draws nothing until updata hands over real entries. updata swaps the reference and asks the view
 * to redraw, and getCount, getItem and getView all read whichever list was set last.
 */
package com.zenritia.lemonmarket.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.entity.KeyValueEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of hot entries (hot cities, hot search words), empty until updata; getItem gives the
 * KeyValueEntity of a cell.
 */
public class HotListAdapter extends BaseAdapter {
    private final Activity mActivity;
    /**
     * Not final, because updata replaces it. The initial empty list makes getCount return 0 rather
     * than fail before the first update.
     */
    private List<KeyValueEntity> mList = new ArrayList<KeyValueEntity>();

    public HotListAdapter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Shows the given list, kept by reference.
     */
    public void updata(List<KeyValueEntity> list) {
        // The caller's list itself is kept. Later edits to it show after the next
        // notifyDataSetChanged, and passing null would make getCount throw.
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(mActivity, R.layout.item_comm, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Only the name is drawn. The rest of the entity is reached through getItem.
        holder.text0.setText(mList.get(i).getName());
        return view;
    }

    static class ViewHolder {
        final TextView text0;

        ViewHolder(View view) {
            text0 = (TextView) view.findViewById(R.id.text0);
        }
    }
}
