/*
 * Binds the five views of an AssessHistoryAdapter$ViewHolder from an assessment row and nulls them
 * on reset. findRequiredView fails when iv_car, tv_name, tv_time, tv_appraisement or tv_assesstime
 * is missing from the row, so the row layout must define all five.
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;

import butterknife.ButterKnife.Finder;

public class AssessHistoryAdapter$ViewHolder$$ViewInjector {
    public static void inject(Finder finder, final AssessHistoryAdapter$ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_car, "field 'ivCar'");
        target.ivCar = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_appraisement, "field 'tvAppraisement'");
        target.tvAppraisement = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_assesstime, "field 'tvAssesstime'");
        target.tvAssesstime = (TextView) view;
    }

    /**
     * Releasing the references lets the holder outlive its row without pinning the views.
     */
    public static void reset(AssessHistoryAdapter$ViewHolder target) {
        target.ivCar = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvAppraisement = null;
        target.tvAssesstime = null;
    }
}
