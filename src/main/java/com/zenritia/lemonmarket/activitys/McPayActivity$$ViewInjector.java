/*
 * Binds the seven view fields of McPayActivity to views found in a source, and clears them again.
 * inject looks up each id through the ButterKnife Finder and casts the view to the field's widget
 * type; reset sets the same fields back to null.
 */
package com.zenritia.lemonmarket.activitys;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.R;

public class McPayActivity$$ViewInjector {
    /**
     * findRequiredView fails if the id is not in the source, and the quoted field name is passed
     * to it for that error. Each cast must match the widget type the layout declares for that id.
     */
    public static void inject(Finder finder, final com.zenritia.lemonmarket.activitys.McPayActivity target, Object source) {
        target.payCancel = (TextView)finder.findRequiredView(source, R.id.payCancel, "field 'payCancel'");
        target.payTips = (TextView)finder.findRequiredView(source, R.id.payTips, "field 'payTips'");
        target.weixinLayout = (RelativeLayout)finder.findRequiredView(source, R.id.weixin_layout, "field 'weixinLayout'");
        target.cardLayout = (RelativeLayout)finder.findRequiredView(source, R.id.card_layout, "field 'cardLayout'");
        target.payButton = (TextView)finder.findRequiredView(source, R.id.payButton, "field 'payButton'");
        target.weixinCheck = (ImageView)finder.findRequiredView(source, R.id.weixin_check, "field 'weixinCheck'");
        target.cardCheck = (ImageView)finder.findRequiredView(source, R.id.card_check, "field 'cardCheck'");
    }

    /**
     * Nulls exactly the fields inject assigns, so a new bound field has to be added to both
     * methods.
     */
    public static void reset(com.zenritia.lemonmarket.activitys.McPayActivity target) {
        target.payCancel = null;
        target.payTips = null;
        target.weixinLayout = null;
        target.cardLayout = null;
        target.payButton = null;
        target.weixinCheck = null;
        target.cardCheck = null;
    }
}
