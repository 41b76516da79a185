/*
 * Shows car body types, each with an icon and a fixed label, and highlights one chosen position.
 * The caller passes the normal icon ids. The constructor builds matching red icons and labels in
 * sedan, SUV, sports, MPV order, and getView picks from all three lists by the same position.
 * setRedposition records the highlighted index, which getView reads on the next redraw.
 */
package com.zenritia.lemonmarket.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;
import com.zenritia.lemonmarket.R;

public class ScreenAdapter extends BaseAdapter {
    /**
     * -1 matches no position, so no item is highlighted at first.
     */
    private int redPosition = -1;
    private final Activity mActivity;
    private final ArrayList<Integer> ints;
    private final ArrayList<Integer> ints_red;
    private final List<String> ints_txt;


    public ScreenAdapter(Activity activity, ArrayList<Integer> ints) {
        this.mActivity = activity;
        this.ints = ints;
        // ints must list the normal icons in this same four-entry order, because the red icon and
        // the label are looked up by the same position.
        ints_red = new ArrayList<>();
        ints_red.add(R.drawable.car_sedan_red);
        ints_red.add(R.drawable.car_suv_red);
        ints_red.add(R.drawable.car_sports_red);
        ints_red.add(R.drawable.car_mpv_red);
        ints_txt = new ArrayList<>();
        ints_txt.add("轿车");
        ints_txt.add("SUV");
        ints_txt.add("跑车");
        ints_txt.add("MPV");
    }

    @Override
    public int getCount() {
        return ints.size();
    }

    @Override
    public Object getItem(int position) {
        return ints.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ScreenAdapter$ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_screen, null);
            holder = new ScreenAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ScreenAdapter$ViewHolder) convertView.getTag();
        }
        // Both branches set the icon and the text color, so a recycled row that was highlighted
        // before is restored to normal.
        if(position!=redPosition){
            holder.ivCar.setImageResource(ints.get(position));
            holder.tvCar.setTextColor(mActivity.getResources().getColor(R.color.screen_text_red));
        }else {
            holder.ivCar.setImageResource(ints_red.get(position));
            holder.tvCar.setTextColor(mActivity.getResources().getColor(R.color.swipe_delete_bg));
        }
        holder.tvCar.setText(ints_txt.get(position));
        return convertView;
    }

    /**
     * Only stores the index; the caller must call notifyDataSetChanged for the rows to redraw with
     * the new highlight.
     */
    public void setRedposition(int position){
        this.redPosition = position;
    }
}
