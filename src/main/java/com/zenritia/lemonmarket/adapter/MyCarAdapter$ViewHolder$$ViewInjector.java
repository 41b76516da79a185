/*
 * Binds the views of a my-car list row to the fields of MyCarAdapter$ViewHolder by resource id,
 * and clears them in reset. ButterKnife.inject, called from the holder's constructor, finds this
 * class by the holder's class name plus "$$ViewInjector", so the two names must stay in step.
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;

import com.zenritia.lemonmarket.R;

import butterknife.ButterKnife.Finder;

public class MyCarAdapter$ViewHolder$$ViewInjector {
    public static void inject(Finder finder, final MyCarAdapter$ViewHolder target, Object source) {
        View view;
        // findRequiredView throws when the id is not in the row layout, and the quoted text names
        // the field in that error.
        view = finder.findRequiredView(source, R.id.iv_car, "field 'ivCar'");
        target.ivCar = (android.widget.ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_appraisement, "field 'tvAppraisement'");
        target.tvAppraisement = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_assesstime, "field 'tvAssesstime'");
        target.tvAssesstime = (android.widget.TextView) view;
    }

    public static void reset(MyCarAdapter$ViewHolder target) {
        target.ivCar = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvAppraisement = null;
        target.tvAssesstime = null;
    }
}
