/*
 * Binds the five views of an item_homepage row to PermuteLv1Adapter$ViewHolder fields by resource
 * id, and reset sets them back to null. ButterKnife.inject, called by the holder's constructor,
 * finds this class by appending "$$ViewInjector" to the holder's class name.
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;

import com.zenritia.lemonmarket.R;

import butterknife.ButterKnife.Finder;

public class PermuteLv1Adapter$ViewHolder$$ViewInjector {
    public static void inject(Finder finder, final PermuteLv1Adapter$ViewHolder target, Object source) {
        View view;
        // A missing id makes findRequiredView throw, with the quoted field name in the message.
        view = finder.findRequiredView(source, R.id.iv_homeItem, "field 'ivHomeItem'");
        target.ivHomeItem = (android.widget.ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.firstPay, "field 'firstPay'");
        target.firstPay = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
        target.tvDay = (android.widget.TextView) view;
    }

    public static void reset(PermuteLv1Adapter$ViewHolder target) {
        target.ivHomeItem = null;
        target.tvName = null;
        target.tvTime = null;
        target.firstPay = null;
        target.tvDay = null;
    }
}
