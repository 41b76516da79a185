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
 * Name list of the pop-up pickers (brands, series, models). checkedPos is the row picked last; the
 * callers set it on a click and restore it when the list is shown again, and that row is drawn in
 * red the next time it is bound.
 */
public class CityListAdapter extends BaseAdapter {
    private final Activity mActivity;
    private List<KeyValueEntity> mList = new ArrayList<KeyValueEntity>();
    public int checkedPos = 0;

    public CityListAdapter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Shows the given list, kept by reference.
     */
    public void updata(List<KeyValueEntity> list) {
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
        holder.text0.setText(mList.get(i).getName());
        holder.text0.setTextColor(mActivity.getResources().getColor(
                i == checkedPos ? R.color.text_red : R.color.text_black));
        return view;
    }

    static class ViewHolder {
        final TextView text0;

        ViewHolder(View view) {
            text0 = (TextView) view.findViewById(R.id.text0);
        }
    }
}
