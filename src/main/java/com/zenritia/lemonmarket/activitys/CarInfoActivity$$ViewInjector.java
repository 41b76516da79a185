package com.zenritia.lemonmarket.activitys;

import android.view.View;

/**
 * Binds the view fields of CarInfoActivity for ButterKnife.inject(this) in onCreate.
 */
public class CarInfoActivity$$ViewInjector {
    /**
     * Each findRequiredView looks up one resource id in source and fails with the quoted field
     * name if the layout lacks that view. Every field below must exist in the layout.
     */
    public static void inject(butterknife.ButterKnife.Finder finder, final com.zenritia.lemonmarket.activitys.CarInfoActivity target, Object source) {
        View view;
        // The cast must match the field's declared type. A layout view of another class fails with
        // ClassCastException here.
        view = finder.findRequiredView(source, 2131493184, "field 'vpHead'");
        target.vpHead = (android.support.v4.view.ViewPager) view;
        view = finder.findRequiredView(source, 2131493185, "field 'ibtnBack'");
        target.ibtnBack = (android.widget.ImageButton) view;
        view = finder.findRequiredView(source, 2131493186, "field 'tvNum01'");
        target.tvNum01 = (android.widget.TextView) view;
        view = finder.findRequiredView(source, 2131493187, "field 'tvNum02'");
        target.tvNum02 = (android.widget.TextView) view;
        view = finder.findRequiredView(source, 2131493059, "field 'tvName'");
        target.tvName = (android.widget.TextView) view;
        view = finder.findRequiredView(source, 2131493188, "field 'ibtnHeart'");
        target.ibtnHeart = (android.widget.ImageButton) view;
        view = finder.findRequiredView(source, 2131493062, "field 'tvDay'");
        target.tvDay = (android.widget.TextView) view;
        view = finder.findRequiredView(source, 2131493189, "field 'tvMonth'");
        target.tvMonth = (android.widget.TextView) view;
        view = finder.findRequiredView(source, 2131492975, "field 'tvFirst'");
        target.tvFirst = (android.widget.TextView) view;
        view = finder.findRequiredView(source, 2131493190, "field 'tvDeadline'");
        target.tvDeadline = (android.widget.TextView) view;
        view = finder.findRequiredView(source, 2131493192, "field 'num1'");
        target.num1 = (android.widget.RadioButton) view;
        view = finder.findRequiredView(source, 2131493193, "field 'num2'");
        target.num2 = (android.widget.RadioButton) view;
        view = finder.findRequiredView(source, 2131493191, "field 'rg01'");
        target.rg01 = (android.widget.RadioGroup) view;
        view = finder.findRequiredView(source, 2131493195, "field 'ratio1'");
        target.ratio1 = (android.widget.RadioButton) view;
        view = finder.findRequiredView(source, 2131493196, "field 'ratio2'");
        target.ratio2 = (android.widget.RadioButton) view;
        view = finder.findRequiredView(source, 2131493197, "field 'ratio3'");
        target.ratio3 = (android.widget.RadioButton) view;
        view = finder.findRequiredView(source, 2131493194, "field 'rg02'");
        target.rg02 = (android.widget.RadioGroup) view;
        view = finder.findRequiredView(source, 2131493199, "field 'deadline1'");
        target.deadline1 = (android.widget.RadioButton) view;
        view = finder.findRequiredView(source, 2131493200, "field 'deadline2'");
        target.deadline2 = (android.widget.RadioButton) view;
        view = finder.findRequiredView(source, 2131493201, "field 'deadline3'");
        target.deadline3 = (android.widget.RadioButton) view;
        view = finder.findRequiredView(source, 2131493198, "field 'rg03'");
        target.rg03 = (android.widget.RadioGroup) view;
        view = finder.findRequiredView(source, 2131493202, "field 'btnZhihuan'");
        target.btnZhihuan = (android.widget.Button) view;
        view = finder.findRequiredView(source, 2131493203, "field 'btnMaiche'");
        target.btnMaiche = (android.widget.Button) view;
        view = finder.findRequiredView(source, 2131493204, "field 'nslvCarinfo'");
        target.nslvCarinfo = (com.zenritia.lemonmarket.view.NoScrollOntouchListView) view;
        view = finder.findRequiredView(source, 2131493205, "field 'nslvShop'");
        target.nslvShop = (com.zenritia.lemonmarket.view.NoScrollOntouchListView) view;
        view = finder.findRequiredView(source, 2131493206, "field 'vTop'");
        target.vTop = (android.view.View) view;
        view = finder.findRequiredView(source, 2131493207, "field 'nslvCardetection'");
        target.nslvCardetection = (com.zenritia.lemonmarket.view.NoScrollOntouchListView) view;
        view = finder.findRequiredView(source, 2131493208, "field 'nslvCarimg'");
        target.nslvCarimg = (com.zenritia.lemonmarket.view.NoScrollOntouchListView) view;
        view = finder.findRequiredView(source, 2131493009, "field 'svCarinfo'");
        target.svCarinfo = (com.zenritia.lemonmarket.view.ObservableScrollView) view;
        view = finder.findRequiredView(source, 2131493010, "field 'ibtnZhishang'");
        target.ibtnZhishang = (android.widget.ImageButton) view;
        view = finder.findRequiredView(source, 2131492950, "field 'ibtnLoginBack'");
        target.ibtnLoginBack = (android.widget.ImageButton) view;
        view = finder.findRequiredView(source, 2131492970, "field 'flHead'");
        target.flHead = (android.widget.FrameLayout) view;
    }

    /**
     * Clears every bound field so the activity stops referencing its views. Any field used after
     * this is null.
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
