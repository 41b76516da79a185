package com.zenritia.lemonmarket.activitys;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Fills MyCarInfoActivity's view fields for ButterKnife.inject. findRequiredView fails when an id
 * is missing, so every view listed here must exist in the layout that has been set.
 */
public class MyCarInfoActivity$$ViewInjector
{

    public MyCarInfoActivity$$ViewInjector()
    {
    }

    public static void inject(ButterKnife.Finder finder, MyCarInfoActivity target, Object source)
    {
        target.ibtnLoginBack = (ImageButton)finder.findRequiredView(source, 2131492950, "field 'ibtnLoginBack'");
        target.tvImg = (ImageView)finder.findRequiredView(source, 2131493435, "field 'tvImg'");
        target.flImg = (FrameLayout)finder.findRequiredView(source, 2131493434, "field 'flImg'");
        target.tvCar = (TextView)finder.findRequiredView(source, 2131493053, "field 'tvCar'");
        target.flBrand = (FrameLayout)finder.findRequiredView(source, 2131493241, "field 'flBrand'");
        target.tvTime = (TextView)finder.findRequiredView(source, 2131493060, "field 'tvTime'");
        target.flTime = (FrameLayout)finder.findRequiredView(source, 2131493242, "field 'flTime'");
        target.tvMileage = (EditText)finder.findRequiredView(source, 2131493244, "field 'tvMileage'");
        target.tvMonad = (TextView)finder.findRequiredView(source, 2131493245, "field 'tvMonad'");
        target.flMileage = (RelativeLayout)finder.findRequiredView(source, 2131493243, "field 'flMileage'");
        target.tvCity = (TextView)finder.findRequiredView(source, 2131493240, "field 'tvCity'");
        target.flCity = (FrameLayout)finder.findRequiredView(source, 2131493239, "field 'flCity'");
        target.btnSubmit = (Button)finder.findRequiredView(source, 2131493017, "field 'btnSubmit'");
        target.sv = (ScrollView)finder.findRequiredView(source, 2131493097, "field 'sv'");
        target.llData = (LinearLayout)finder.findRequiredView(source, 2131493068, "field 'llData'");
        target.llTotal = (LinearLayout)finder.findRequiredView(source, 2131493096, "field 'llTotal'");
        target.flHead = (FrameLayout)finder.findRequiredView(source, 2131492970, "field 'flHead'");
    }

    /**
     * Sets every bound view field back to null, so no code may use these views after reset.
     */
    public static void reset(MyCarInfoActivity target)
    {
        target.ibtnLoginBack = null;
        target.tvImg = null;
        target.flImg = null;
        target.tvCar = null;
        target.flBrand = null;
        target.tvTime = null;
        target.flTime = null;
        target.tvMileage = null;
        target.tvMonad = null;
        target.flMileage = null;
        target.tvCity = null;
        target.flCity = null;
        target.btnSubmit = null;
        target.sv = null;
        target.llData = null;
        target.llTotal = null;
        target.flHead = null;
    }
}
