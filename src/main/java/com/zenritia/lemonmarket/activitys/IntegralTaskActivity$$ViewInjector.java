/*
 * Copies the activity's three views into its fields by resource id through the ButterKnife finder,
 * and reset sets the same three fields back to null. findRequiredView fails with the given field
 * description when a view is missing, so the layout must contain ibtn_login_back, ibtn_help and lv
 * before inject runs.
 */
package com.zenritia.lemonmarket.activitys;

import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.R;

public class IntegralTaskActivity$$ViewInjector {
    public static void inject(Finder finder, final com.zenritia.lemonmarket.activitys.IntegralTaskActivity target, Object source) {
        target.ibtnLoginBack = (ImageButton) finder.findRequiredView(
                source, R.id.ibtn_login_back, "field 'ibtnLoginBack'");
        target.ibtnHelp = (ImageButton) finder.findRequiredView(
                source, R.id.ibtn_help, "field 'ibtnHelp'");
        target.lv = (ListView) finder.findRequiredView(
                source, R.id.lv, "field 'lv'");
    }

    public static void reset(com.zenritia.lemonmarket.activitys.IntegralTaskActivity target) {
        target.ibtnLoginBack = null;
        target.ibtnHelp = null;
        target.lv = null;
    }
}
