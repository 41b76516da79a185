/*
 * Binds and unbinds the one text view of an AgeAdapter$ViewHolder. ButterKnife.inject finds this
 * class by its name and calls inject with the holder and its row view.
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;

import butterknife.ButterKnife.Finder;

public class AgeAdapter$ViewHolder$$ViewInjector {
    public static void inject(Finder finder, final AgeAdapter$ViewHolder target, Object source) {
        View view;
        // findRequiredView fails if the row lacks R.id.tv_item, and the quoted field name appears
        // in the error.
        view = finder.findRequiredView(source, R.id.tv_item, "field 'tvItem'");
        target.tvItem = (TextView) view;
    }

    public static void reset(AgeAdapter$ViewHolder target) {
        target.tvItem = null;
    }
}
