/*
 * Binds the nine child views of an order row to the fields of IndentingAdapter.ViewHolder, and
 * clears them again. inject is reached through ButterKnife.inject in the holder's constructor. It
 * looks up each id in source through the Finder and casts the result to the field's type. reset
 * sets every field back to null so the holder stops referring to the views.
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import com.zenritia.lemonmarket.R;

public class IndentingAdapter$ViewHolder$$ViewInjector {
    public static void inject(Finder finder, final IndentingAdapter.ViewHolder target, Object source) {
        View view;
        // findRequiredView throws when source lacks the id, and the quoted text names the field in
        // that error. So item_indenting must contain every id bound here, or binding stops at the
        // first missing one.
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
        target.tvState = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_car, "field 'ivCar'");
        target.ivCar = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.first_pay, "field 'firstPay'");
        target.firstPay = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
        target.tvDay = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = (TextView) view;
        view = finder.findRequiredView(source, R.id.rl_money, "field 'rlMoney'");
        target.rlMoney = (RelativeLayout) view;
    }

    public static void reset(IndentingAdapter.ViewHolder target) {
        target.tvNum = null;
        target.tvState = null;
        target.ivCar = null;
        target.tvName = null;
        target.tvTime = null;
        target.firstPay = null;
        target.tvDay = null;
        target.tvMoney = null;
        target.rlMoney = null;
    }
}
