/*
 * Binds the activity's widget fields to the views of its inflated layout, and later releases them.
 * inject looks up each id through the ButterKnife finder on the given source and casts the view to
 * the field's type. reset sets the same fields back to null. MyCarInfoActivity calls
 * ButterKnife.inject(this) right after setContentView, so every id used here must already be in
 * that layout by then.
 */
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
import com.zenritia.lemonmarket.R;

/**
 * Holds no state and has only static entry points, so the constructor is never needed to bind or
 * reset views.
 */
public class MyCarInfoActivity$$ViewInjector
{

    public MyCarInfoActivity$$ViewInjector()
    {
    }

    /**
     * Sets each of the 17 fields. findRequiredView fails, citing the field string, when an id is
     * missing. A cast fails when the layout uses a different widget class; for example tv_mileage
     * must be an EditText and fl_mileage a RelativeLayout.
     */
    public static void inject(ButterKnife.Finder finder, MyCarInfoActivity target, Object source)
    {
        target.ibtnLoginBack = (ImageButton)finder.findRequiredView(source, R.id.ibtn_login_back, "field 'ibtnLoginBack'");
        target.tvImg = (ImageView)finder.findRequiredView(source, R.id.tv_img, "field 'tvImg'");
        target.flImg = (FrameLayout)finder.findRequiredView(source, R.id.fl_img, "field 'flImg'");
        target.tvCar = (TextView)finder.findRequiredView(source, R.id.tv_car, "field 'tvCar'");
        target.flBrand = (FrameLayout)finder.findRequiredView(source, R.id.fl_brand, "field 'flBrand'");
        target.tvTime = (TextView)finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.flTime = (FrameLayout)finder.findRequiredView(source, R.id.fl_time, "field 'flTime'");
        target.tvMileage = (EditText)finder.findRequiredView(source, R.id.tv_mileage, "field 'tvMileage'");
        target.tvMonad = (TextView)finder.findRequiredView(source, R.id.tv_monad, "field 'tvMonad'");
        target.flMileage = (RelativeLayout)finder.findRequiredView(source, R.id.fl_mileage, "field 'flMileage'");
        target.tvCity = (TextView)finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
        target.flCity = (FrameLayout)finder.findRequiredView(source, R.id.fl_city, "field 'flCity'");
        target.btnSubmit = (Button)finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
        target.sv = (ScrollView)finder.findRequiredView(source, R.id.sv, "field 'sv'");
        target.llData = (LinearLayout)finder.findRequiredView(source, R.id.ll_data, "field 'llData'");
        target.llTotal = (LinearLayout)finder.findRequiredView(source, R.id.ll_total, "field 'llTotal'");
        target.flHead = (FrameLayout)finder.findRequiredView(source, R.id.fl_head, "field 'flHead'");
    }

    /**
     * Nulls the same 17 fields. After this the activity's views can't be reached through them
     * until inject runs again.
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
