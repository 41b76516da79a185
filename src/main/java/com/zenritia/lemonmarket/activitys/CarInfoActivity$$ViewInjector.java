/*
 * Binds the car detail screen's views for ButterKnife: inject looks up each widget by its layout
 * id and stores it in the matching package-visible field of CarInfoActivity, and reset nulls the
 * same fields again. ButterKnife.inject(this) in CarInfoActivity.onCreate leads here, so it only
 * works after setContentView has inflated the layout holding these ids. Adding a field to the
 * activity means adding both a lookup in inject and a null assignment in reset.
 */
package com.zenritia.lemonmarket.activitys;

import android.view.View;
import com.zenritia.lemonmarket.R;

public class CarInfoActivity$$ViewInjector {
    /**
     * Reuses one local view for every lookup, then casts it to the field's declared type. An id
     * missing from the layout stops injection at that lookup, and a layout widget of another class
     * fails the cast with a ClassCastException.
     */
    public static void inject(butterknife.ButterKnife.Finder finder, final com.zenritia.lemonmarket.activitys.CarInfoActivity target, Object source) {
        View view;
        // The quoted description names the field, so the error ButterKnife raises for a missing
        // required view says which field had no view.
        view = finder.findRequiredView(source, R.id.vp_head, "field 'vpHead'");
        target.vpHead = (android.support.v4.view.ViewPager) view;
        view = finder.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack'");
        target.ibtnBack = (android.widget.ImageButton) view;
        view = finder.findRequiredView(source, R.id.tv_num01, "field 'tvNum01'");
        target.tvNum01 = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_num02, "field 'tvNum02'");
        target.tvNum02 = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.ibtn_heart, "field 'ibtnHeart'");
        target.ibtnHeart = (android.widget.ImageButton) view;
        view = finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
        target.tvDay = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
        target.tvMonth = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_first, "field 'tvFirst'");
        target.tvFirst = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_deadline, "field 'tvDeadline'");
        target.tvDeadline = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.num1, "field 'num1'");
        target.num1 = (android.widget.RadioButton) view;
        view = finder.findRequiredView(source, R.id.num2, "field 'num2'");
        target.num2 = (android.widget.RadioButton) view;
        view = finder.findRequiredView(source, R.id.rg_01, "field 'rg01'");
        target.rg01 = (android.widget.RadioGroup) view;
        view = finder.findRequiredView(source, R.id.ratio1, "field 'ratio1'");
        target.ratio1 = (android.widget.RadioButton) view;
        view = finder.findRequiredView(source, R.id.ratio2, "field 'ratio2'");
        target.ratio2 = (android.widget.RadioButton) view;
        view = finder.findRequiredView(source, R.id.ratio3, "field 'ratio3'");
        target.ratio3 = (android.widget.RadioButton) view;
        view = finder.findRequiredView(source, R.id.rg_02, "field 'rg02'");
        target.rg02 = (android.widget.RadioGroup) view;
        view = finder.findRequiredView(source, R.id.deadline1, "field 'deadline1'");
        target.deadline1 = (android.widget.RadioButton) view;
        view = finder.findRequiredView(source, R.id.deadline2, "field 'deadline2'");
        target.deadline2 = (android.widget.RadioButton) view;
        view = finder.findRequiredView(source, R.id.deadline3, "field 'deadline3'");
        target.deadline3 = (android.widget.RadioButton) view;
        view = finder.findRequiredView(source, R.id.rg_03, "field 'rg03'");
        target.rg03 = (android.widget.RadioGroup) view;
        view = finder.findRequiredView(source, R.id.btn_zhihuan, "field 'btnZhihuan'");
        target.btnZhihuan = (android.widget.Button) view;
        view = finder.findRequiredView(source, R.id.btn_maiche, "field 'btnMaiche'");
        target.btnMaiche = (android.widget.Button) view;
        view = finder.findRequiredView(source, R.id.nslv_carinfo, "field 'nslvCarinfo'");
        // The custom list and scroll view classes must be the exact types used in the layout XML,
        // or this cast fails at runtime.
        target.nslvCarinfo = (com.zenritia.lemonmarket.view.NoScrollOntouchListView) view;
        view = finder.findRequiredView(source, R.id.nslv_shop, "field 'nslvShop'");
        target.nslvShop = (com.zenritia.lemonmarket.view.NoScrollOntouchListView) view;
        view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
        // vTop is kept as a plain View, so any widget class with this id passes the cast.
        target.vTop = (android.view.View) view;
        view = finder.findRequiredView(source, R.id.nslv_cardetection, "field 'nslvCardetection'");
        target.nslvCardetection = (com.zenritia.lemonmarket.view.NoScrollOntouchListView) view;
        view = finder.findRequiredView(source, R.id.nslv_carimg, "field 'nslvCarimg'");
        target.nslvCarimg = (com.zenritia.lemonmarket.view.NoScrollOntouchListView) view;
        view = finder.findRequiredView(source, R.id.sv_carinfo, "field 'svCarinfo'");
        target.svCarinfo = (com.zenritia.lemonmarket.view.ObservableScrollView) view;
        view = finder.findRequiredView(source, R.id.ibtn_zhishang, "field 'ibtnZhishang'");
        target.ibtnZhishang = (android.widget.ImageButton) view;
        view = finder.findRequiredView(source, R.id.ibtn_login_back, "field 'ibtnLoginBack'");
        target.ibtnLoginBack = (android.widget.ImageButton) view;
        view = finder.findRequiredView(source, R.id.fl_head, "field 'flHead'");
        target.flHead = (android.widget.FrameLayout) view;
    }

    /**
     * Clears every field that inject set, in the same order, so the activity no longer holds the
     * views once the binding is undone.
     */
    public static void reset(com.zenritia.lemonmarket.activitys.CarInfoActivity target) {
        target.vpHead = null;
        target.ibtnBack = null;
        target.tvNum01 = null;
        target.tvNum02 = null;
        target.tvName = null;
        target.ibtnHeart = null;
        target.tvDay = null;
        target.tvMonth = null;
        target.tvFirst = null;
        target.tvDeadline = null;
        target.num1 = null;
        target.num2 = null;
        target.rg01 = null;
        target.ratio1 = null;
        target.ratio2 = null;
        target.ratio3 = null;
        target.rg02 = null;
        target.deadline1 = null;
        target.deadline2 = null;
        target.deadline3 = null;
        target.rg03 = null;
        target.btnZhihuan = null;
        target.btnMaiche = null;
        target.nslvCarinfo = null;
        target.nslvShop = null;
        target.vTop = null;
        target.nslvCardetection = null;
        target.nslvCarimg = null;
        target.svCarinfo = null;
        target.ibtnZhishang = null;
        target.ibtnLoginBack = null;
        target.flHead = null;
    }
}
