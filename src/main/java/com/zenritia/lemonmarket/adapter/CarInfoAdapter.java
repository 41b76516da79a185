/*
 * Shows label/value rows: each row writes one entry of the ordered key list and the map's value
 * for that key. Rows reuse their CarInfoViewHolder through the view tag.
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.CarInfoActivity;

import java.util.List;
import java.util.Map;

public class CarInfoAdapter extends BaseAdapter {

    private final List<String> key;
    private final Map<String, String> detail;
    private final CarInfoActivity mActivity;

    public CarInfoAdapter(CarInfoActivity carInfoActivity, List<String> keyValuePairs, Map<String, String> carinfo_basic_condition_obd) {
        this.mActivity = carInfoActivity;
        this.key = keyValuePairs;
        this.detail = carinfo_basic_condition_obd;
    }

    @Override
    public int getCount() {
        // The count comes from the map, but rows index the key list, so the key list needs at
        // least detail.size() entries for every position to resolve.
        return detail.size();
    }

    @Override
    public Object getItem(int position) {
        // Every position returns null here, so a row's data cannot be fetched through getItem.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CarInfoViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_carinfo_num, null);
            viewHolder = new CarInfoViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CarInfoViewHolder) convertView.getTag();
        }

        viewHolder.tvCarinfoNum1.setText(key.get(position));
        // The value is looked up by the key shown on the left, so label and value always come from
        // the same key.
        viewHolder.tvCarinfoNum2.setText(detail.get(key.get(position)));
        return convertView;
    }
}
