/*
 * Binds the three views of WebJFActivity for ButterKnife: inject looks up each required id in the
 * source and casts it into the matching target field, and reset sets those fields back to null.
 */
package com.zenritia.lemonmarket.activitys;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import com.zenritia.lemonmarket.R;

public class WebJFActivity$$ViewInjector {
    /**
     * A missing id makes findRequiredView throw with the quoted field name, so all three views
     * must exist in the inflated layout.
     */
    public static void inject(Finder finder, final com.zenritia.lemonmarket.activitys.WebJFActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.wv, "field 'wv'");
        target.wv = (WebView) view;
        view = finder.findRequiredView(source, R.id.ibtn_login_back, "field 'ibtnLoginBack'");
        target.ibtnLoginBack = (ImageButton) view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) view;
    }

    public static void reset(com.zenritia.lemonmarket.activitys.WebJFActivity target) {
        target.wv = null;
        target.ibtnLoginBack = null;
        target.tvTitle = null;
    }
}
