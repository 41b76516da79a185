/*
 * Binds the view with id lv from the given source into AllFragment's lv field, which requires that
 * view to exist. It clears the field again on reset.
 */
package com.zenritia.lemonmarket.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import com.zenritia.lemonmarket.R;

public class AllFragment$$ViewInjector {
    public static void inject(Finder finder, final com.zenritia.lemonmarket.fragment.AllFragment target, Object source) {
        View view;
        // The description string is used in the error raised when the view is absent.
        view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
        target.lv = (com.zenritia.lemonmarket.view.XListView) view;
    }

    public static void reset(com.zenritia.lemonmarket.fragment.AllFragment target) {
        target.lv = null;
    }
}
