/*
 * Binds the seven child views of a points-history row to IntegralAdapter.ViewHolder, and clears
 * them again. inject looks up each id in source through the Finder, keeping v as a plain View and
 * casting the rest. reset nulls all seven fields.
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import com.zenritia.lemonmarket.R;

public class IntegralAdapter$ViewHolder$$ViewInjector {
    public static void inject(Finder finder, final IntegralAdapter.ViewHolder target, Object source) {
        View view;
        // A missing id makes findRequiredView throw with the quoted field name. So
        // item_integral_history, which this adapter inflates, needs all seven ids.
        view = finder.findRequiredView(source, R.id.v, "field 'v'");
        target.v = view;
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_grade, "field 'tvGrade'");
        target.tvGrade = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
        target.tvUnit = (TextView) view;
    }

    public static void reset(IntegralAdapter.ViewHolder target) {
        target.v = null;
        target.ivIcon = null;
        target.tvName = null;
        target.tvNum = null;
        target.tvTime = null;
        target.tvGrade = null;
        target.tvUnit = null;
    }
}
