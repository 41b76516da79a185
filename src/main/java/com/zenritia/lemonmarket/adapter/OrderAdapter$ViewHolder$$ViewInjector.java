/*
 * Binds the six views of an order list row to OrderAdapter$ViewHolder fields by resource id, and
 * reset nulls them all. ButterKnife.inject, called from the holder's constructor, finds this class
 * by the holder's class name plus "$$ViewInjector".
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;

import com.zenritia.lemonmarket.R;

import butterknife.ButterKnife.Finder;

public class OrderAdapter$ViewHolder$$ViewInjector {
    public static void inject(Finder finder, final OrderAdapter$ViewHolder target, Object source) {
        View view;
        // Each lookup throws if its id is absent from the inflated layout, naming the field from
        // the quoted text. The cast then assumes the widget type declared on the holder.
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
        target.tvState = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
        target.iv = (android.widget.ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = (android.widget.TextView) view;
    }

    public static void reset(OrderAdapter$ViewHolder target) {
        target.tvNum = null;
        target.tvState = null;
        target.iv = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvPrice = null;
    }
}
