/*
 * Shows one row per assessment result group: the group name goes in the first text and the total
 * count followed by "项" in the second. getView inflates item_detection only when no recycled row
 * is given, keeps the holder in the row's tag, and reads the result at the position on every bind.
 * getItem returns null and getItemId returns 0 for every position, so callers cannot look items up
 * through the adapter.
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.CarInfoActivity;
import com.zenritia.lemonmarket.bean.CarInfoResponse$DataBean$DetailBean$AssessmentReportBean$AssessmentResultBean;

import java.util.List;

public class DetectionAdapter extends BaseAdapter {
    private final CarInfoActivity mActivity;
    private final List<CarInfoResponse$DataBean$DetailBean$AssessmentReportBean$AssessmentResultBean> assessment_result;

    public DetectionAdapter(CarInfoActivity activity, List<CarInfoResponse$DataBean$DetailBean$AssessmentReportBean$AssessmentResultBean> assessment_result) {
        this.mActivity = activity;
        this.assessment_result = assessment_result;
    }

    @Override
    public int getCount() {
        return assessment_result.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The tag is set only on freshly inflated rows, so a recycled convertView must come from
        // this adapter's own layout for the cast to hold.
        DetectionAdapter$ViewHolder viewHolder = null;
        if (convertView == null){
            convertView = View.inflate(mActivity, R.layout.item_detection, null);
            viewHolder = new DetectionAdapter$ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DetectionAdapter$ViewHolder) convertView.getTag();
        }
        viewHolder.tvDetection01.setText(assessment_result.get(position).getGroupName());
        // A total count of 12 shows as "12项".
        viewHolder.tvDetection02.setText(assessment_result.get(position).getTotalCount() + "项");
        return convertView;
    }
}
