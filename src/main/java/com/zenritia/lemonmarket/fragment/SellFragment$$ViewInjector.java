/*
 * Binds and unbinds the view fields of SellFragment for ButterKnife. inject looks up each of
 * sixteen ids through the Finder against source and casts the result to the field's declared
 * widget type, while reset sets the same sixteen fields back to null. SellFragment calls
 * ButterKnife.inject in onCreateView and ButterKnife.reset in onDestroyView, so the fields are
 * only usable between those two calls.
 */
package com.zenritia.lemonmarket.fragment;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import com.zenritia.lemonmarket.R;

/**
 * SellFragment类的View注解类
 */
public class SellFragment$$ViewInjector {
    /**
     * findRequiredView fails with the given field description when an id is absent from the
     * layout, so a view removed from fragment_sell breaks inject instead of leaving a null field.
     * Each cast must match the layout's widget, e.g. tv_mileage and tv_phone must be EditTexts.
     */
    public static void inject(ButterKnife.Finder finder, final com.zenritia.lemonmarket.fragment.SellFragment target, Object source) {
        target.vpSell = (android.widget.ImageView) finder.findRequiredView(source, R.id.vp_sell, "field 'vpSell'");
        target.tvSell = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_sell, "field 'tvSell'");
        target.tvCity = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
        target.flCity = (android.widget.FrameLayout) finder.findRequiredView(source, R.id.fl_city, "field 'flCity'");
        target.tvCar = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_car, "field 'tvCar'");
        target.flBrand = (android.widget.FrameLayout) finder.findRequiredView(source, R.id.fl_brand, "field 'flBrand'");
        target.tvTime = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.flTime = (android.widget.FrameLayout) finder.findRequiredView(source, R.id.fl_time, "field 'flTime'");
        target.tvMileage = (android.widget.EditText) finder.findRequiredView(source, R.id.tv_mileage, "field 'tvMileage'");
        target.tvPhone = (android.widget.EditText) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.llPhoone = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_phoone, "field 'llPhoone'");
        target.flHead = (android.widget.FrameLayout) finder.findRequiredView(source, R.id.fl_head, "field 'flHead'");
        target.llData = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_data, "field 'llData'");
        target.svSell = (android.widget.ScrollView) finder.findRequiredView(source, R.id.sv_sell, "field 'svSell'");
        target.btnSubmit = (android.widget.Button) finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
        target.tvMonad = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_monad, "field 'tvMonad'");
    }

    /**
     * Clears exactly the fields inject sets, so the views are no longer held after onDestroyView.
     * A field added to inject needs a matching line here.
     */
    public static void reset(com.zenritia.lemonmarket.fragment.SellFragment target) {
        target.vpSell = null;
        target.tvSell = null;
        target.tvCity = null;
        target.flCity = null;
        target.tvCar = null;
        target.flBrand = null;
        target.tvTime = null;
        target.flTime = null;
        target.tvMileage = null;
        target.tvPhone = null;
        target.llPhoone = null;
        target.flHead = null;
        target.llData = null;
        target.svSell = null;
        target.btnSubmit = null;
        target.tvMonad = null;
    }
}
