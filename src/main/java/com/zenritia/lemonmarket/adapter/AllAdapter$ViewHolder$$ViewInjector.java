/*
 * Fills the six views of an AllAdapter$ViewHolder from an order row and clears them again on
 * reset. Each lookup goes through findRequiredView, so the row must contain tv_num, tv_state, iv,
 * tv_name, tv_time and tv_price. Otherwise injection fails and the error names the missing field.
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;

import butterknife.ButterKnife.Finder;

public class AllAdapter$ViewHolder$$ViewInjector {
    public static void inject(Finder finder, final AllAdapter$ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
        target.tvState = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
        target.iv = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = (TextView) view;
    }

    /**
     * Drops all six references so the holder no longer keeps the row's views.
     */
    public static void reset(AllAdapter$ViewHolder target) {
        target.tvNum = null;
        target.tvState = null;
        target.iv = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvPrice = null;
    }
}
