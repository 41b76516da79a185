/*
 * Drives a brand list grouped by the first letter of each item's initial. The constructor sorts
 * the response list by that upper-cased letter, so rows with the same letter sit together. getView
 * asks getPositionForSection for the first row carrying the row's letter and shows the initial as
 * a header only when it is that row. The brand name fills each row, and the row chosen through
 * setChange gets a white background while the rest use item_selected_bg.
 */
package com.zenritia.lemonmarket.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.zenritia.lemonmarket.bean.BrandCommonResponse;
import com.zenritia.lemonmarket.bean.BrandCommonResponse$DataBean$ListBean;

import java.util.List;

import butterknife.ButterKnife;
import com.zenritia.lemonmarket.R;

public class BrandCommonAdapter extends BaseAdapter implements SectionIndexer {

    private final Activity mActivity;
    private final List<BrandCommonResponse$DataBean$ListBean> list;
    /**
     * Row drawn white; -1 selects no row, so until setChange runs every row shows
     * item_selected_bg.
     */
    private int change = -1;

    public BrandCommonAdapter(Activity activity, BrandCommonResponse brandCommonResponse) {
        mActivity = activity;
        list = brandCommonResponse.getData().getList();
        // Sort by the first letter of the initial
        for (int i = 0; i < list.size(); i++) {
            // Exchange sort: item i is swapped with any later item whose letter is smaller,
            // leaving the smallest letter at i after each pass. With letters B, B, A, pass 0 swaps
            // positions 0 and 2, giving A, B, B. Items with equal letters are not kept in their
            // first order, and an empty initial would throw at charAt(0).
            for (int j = i; j < list.size(); j++) {
                if (list.get(i).getInitial().toUpperCase().charAt(0) >
                        list.get(j).getInitial().toUpperCase().charAt(0)) {
                    BrandCommonResponse$DataBean$ListBean listBean = list.get(i);
                    list.set(i, list.get(j));
                    list.set(j, listBean);
                }
            }
        }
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_brand, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Show the letter header only on the first item of its section
        int section = getSectionForPosition(position);
        // With letters A, B, B, position 2 maps to section 66, whose first row is 1, so its header
        // is hidden. Position 1 equals that first row, so its header shows.
        if (position == getPositionForSection(section)) {
            holder.tvNumber.setVisibility(View.VISIBLE);
            holder.tvNumber.setText(list.get(position).getInitial());
        } else {
            holder.tvNumber.setVisibility(View.GONE);
        }
        if (change != position) {
            holder.tvCar.setBackgroundColor(mActivity.getResources().getColor(R.color.item_selected_bg));
        } else {
            holder.tvCar.setBackgroundColor(Color.WHITE);
        }
        holder.tvCar.setText(list.get(position).getBrandName());
        return convertView;
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan from the top, run for every getView. It returns -1 when no initial starts
        // with the given char code, so no position matches.
        for (int i = 0; i < getCount(); i++) {
            char initialChar = list.get(i).getInitial().toUpperCase().charAt(0);
            if (initialChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return list.get(position).getInitial().toUpperCase().charAt(0);
    }

    public void setChange(int change) {
        this.change = change;
    }

    static class ViewHolder {
        TextView tvNumber;
        TextView tvCar;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
