/*
 * Binds the activity's widget fields to views in its layout and clears them again. inject looks up
 * each of the fourteen ids through the finder and casts each result to the field's declared widget
 * type. reset nulls the same fourteen fields, so the two lists must change together whenever a
 * field is added or removed.
 */
package com.zenritia.lemonmarket.activitys;

import butterknife.ButterKnife;
import com.zenritia.lemonmarket.R;

public class PermuteInfoActivity$$ViewInjector {
    /**
     * findRequiredView throws when an id is absent from source, and the string passed with each
     * call names the field in that error. The casts must match the layout's widget types, or a
     * ClassCastException follows.
     */
    public static void inject(ButterKnife.Finder finder, final com.zenritia.lemonmarket.activitys.PermuteInfoActivity target, Object source) {
        target.ibtnLoginBack = (android.widget.ImageButton) finder.findRequiredView(source, R.id.ibtn_login_back, "field 'ibtnLoginBack'");
        target.tvCar = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_car, "field 'tvCar'");
        target.rlName = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.rl_name, "field 'rlName'");
        target.tvTime = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.rlTime = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.rl_time, "field 'rlTime'");
        target.tvMileage = (android.widget.EditText) finder.findRequiredView(source, R.id.tv_mileage, "field 'tvMileage'");
        target.tvMonad = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_monad, "field 'tvMonad'");
        target.rlMileage = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.rl_mileage, "field 'rlMileage'");
        target.tvCity = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
        target.rlCity = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.rl_city, "field 'rlCity'");
        target.btnSubmit = (android.widget.Button) finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
        target.svPermute = (android.widget.ScrollView) finder.findRequiredView(source, R.id.sv_permute, "field 'svPermute'");
        target.llData = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_data, "field 'llData'");
        target.flHead = (android.widget.FrameLayout) finder.findRequiredView(source, R.id.fl_head, "field 'flHead'");
    }

    /**
     * Drops every reference inject set, so the views can be released with the layout; after this
     * the fields are null and must not be touched.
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
