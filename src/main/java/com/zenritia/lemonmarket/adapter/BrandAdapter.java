/*
 * Feeds a brand list view that is grouped by first letter. The constructor orders the response
 * list by the upper-cased first letter of each item's spell. getView then pairs
 * getSectionForPosition with getPositionForSection so that a letter header appears only on the
 * first row of each group. Sections are keyed by the letter's char code, not by an index into
 * getSections. The position given to setChange is drawn white on the next getView, and every other
 * row gets item_selected_bg.
 */
package com.zenritia.lemonmarket.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.zenritia.lemonmarket.bean.BrandResponse;

import java.util.List;

import butterknife.ButterKnife;
import com.zenritia.lemonmarket.R;

public class BrandAdapter extends BaseAdapter implements SectionIndexer {

    private final Activity mActivity;
    private final List<BrandResponse.DataBean.ListBean> list;
    /**
     * Position drawn white; the start value -1 matches no row, so every row gets item_selected_bg
     * until setChange is called.
     */
    private int change = -1;

    public BrandAdapter(Activity activity, BrandResponse brandResponse) {
        super();
        mActivity = activity;
        list = brandResponse.getData().getList();
        //根据spell字段进行排序
        for (int i = 0; i < list.size(); i++) {
            // Swaps whenever a later item starts with a smaller letter, so after pass i the
            // smallest remaining letter sits at i, and items sharing a letter can change order.
            // For letters C, A, B, pass i=0 gives A, C, B and pass i=1 gives A, B, C. Each spell
            // must be non-empty, since charAt(0) is read.
            for (int j = i; j < list.size(); j++) {
                if (list.get(i).getSpell().toUpperCase().charAt(0) >
                        list.get(j).getSpell().toUpperCase().charAt(0)) {
                    BrandResponse.DataBean.ListBean listBean = list.get(i);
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
        // For letters A, A, B, position 1 has section 65, whose first row is 0, so its header is
        // hidden. Position 2 has section 66, first found at 2, so its header shows the full spell.
        // GONE must be set explicitly because a recycled row may still show a header.
        if (position == getPositionForSection(section)) {
            holder.tvNumber.setVisibility(View.VISIBLE);
            holder.tvNumber.setText(list.get(position).getSpell());
        } else {
            holder.tvNumber.setVisibility(View.GONE);
        }
        if (change != position) {
            holder.tvCar.setBackgroundColor(mActivity.getResources().getColor(R.color.item_selected_bg));
        } else {
            holder.tvCar.setBackgroundColor(Color.WHITE);
        }
        holder.tvCar.setText(list.get(position).getName());
        return convertView;
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < getCount(); i++) {
            char initialChar = list.get(i).getSpell().toUpperCase().charAt(0);
            if (initialChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return list.get(position).getSpell().toUpperCase().charAt(0);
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
