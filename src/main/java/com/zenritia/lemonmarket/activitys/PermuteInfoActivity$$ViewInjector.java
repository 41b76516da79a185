package com.zenritia.lemonmarket.activitys;

import butterknife.ButterKnife;

/**
 * Binds and releases the view fields of PermuteInfoActivity; the field names used here must match
 * those declared there.
 */
public class PermuteInfoActivity$$ViewInjector {
    /**
     * Every lookup is required: a missing id fails here, naming the field in the message, rather
     * than leaving the field null.
     */
    public static void inject(ButterKnife.Finder finder, final com.zenritia.lemonmarket.activitys.PermuteInfoActivity target, Object source) {
        target.ibtnLoginBack = (android.widget.ImageButton) finder.findRequiredView(source, 2131492950, "field 'ibtnLoginBack'");
        target.tvCar = (android.widget.TextView) finder.findRequiredView(source, 2131493053, "field 'tvCar'");
        target.rlName = (android.widget.RelativeLayout) finder.findRequiredView(source, 2131493353, "field 'rlName'");
        target.tvTime = (android.widget.TextView) finder.findRequiredView(source, 2131493060, "field 'tvTime'");
        target.rlTime = (android.widget.RelativeLayout) finder.findRequiredView(source, 2131493466, "field 'rlTime'");
        target.tvMileage = (android.widget.EditText) finder.findRequiredView(source, 2131493244, "field 'tvMileage'");
        target.tvMonad = (android.widget.TextView) finder.findRequiredView(source, 2131493245, "field 'tvMonad'");
        target.rlMileage = (android.widget.RelativeLayout) finder.findRequiredView(source, 2131493467, "field 'rlMileage'");
        target.tvCity = (android.widget.TextView) finder.findRequiredView(source, 2131493240, "field 'tvCity'");
        target.rlCity = (android.widget.RelativeLayout) finder.findRequiredView(source, 2131493468, "field 'rlCity'");
        target.btnSubmit = (android.widget.Button) finder.findRequiredView(source, 2131493017, "field 'btnSubmit'");
        target.svPermute = (android.widget.ScrollView) finder.findRequiredView(source, 2131493106, "field 'svPermute'");
        target.llData = (android.widget.LinearLayout) finder.findRequiredView(source, 2131493068, "field 'llData'");
        target.flHead = (android.widget.FrameLayout) finder.findRequiredView(source, 2131492970, "field 'flHead'");
    }

    /**
     * Sets every bound field back to null; none of these views may be used after this.
     */
    public static void reset(com.zenritia.lemonmarket.activitys.PermuteInfoActivity target) {
        target.ibtnLoginBack = null;
        target.tvCar = null;
        target.rlName = null;
        target.tvTime = null;
        target.rlTime = null;
        target.tvMileage = null;
        target.tvMonad = null;
        target.rlMileage = null;
        target.tvCity = null;
        target.rlCity = null;
        target.btnSubmit = null;
        target.svPermute = null;
        target.llData = null;
        target.flHead = null;
    }
}
