/*
 * Binds AssessFragment's view fields to views in its inflated layout by id, and unbinds them
 * again. inject looks up each id under the source view, casts the view to the field's type and
 * stores it on the target. reset sets those same fields back to null, so the fragment keeps no
 * views once its view is gone. They run through ButterKnife.inject and ButterKnife.reset, which
 * AssessFragment calls from onCreateView and onDestroyView.
 */
package com.zenritia.lemonmarket.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenritia.lemonmarket.R;

public class AssessFragment$$ViewInjector {
    /**
     * Every lookup is required: a missing id makes findRequiredView fail, and its message carries
     * the quoted field name. A view of another class fails the cast instead. source is the root
     * view the fragment passed in.
     */
    public static void inject(ButterKnife.Finder finder, final com.zenritia.lemonmarket.fragment.AssessFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fl_head, "field 'flHead'");
        target.flHead = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.assess_city, "field 'tvCity'");
        target.tvCity = (TextView) view;
        view = finder.findRequiredView(source, R.id.assess_city_img, "field 'flCity'");
        target.flCity = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.assess_car, "field 'tvCar'");
        target.tvCar = (TextView) view;
        view = finder.findRequiredView(source, R.id.assess_car_img, "field 'flBrand'");
        target.flBrand = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.assess_datetime, "field 'tvTime'");
        target.tvTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.assess_datetime_img, "field 'flTime'");
        target.flTime = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.assess_mileage_text, "field 'tvMileage'");
        target.tvMileage = (EditText) view;
        view = finder.findRequiredView(source, R.id.assess_btn, "field 'btnSubmit'");
        target.btnSubmit = (Button) view;
        view = finder.findRequiredView(source, R.id.assess_mileage, "field 'flMileage'");
        target.flMileage = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.assess_data_layout, "field 'llData'");
        target.llData = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.fragment_assess, "field 'llTotal'");
        target.llTotal = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ibtnLoginBack, "field 'ibtnLoginBack'");
        target.ibtnLoginBack = (ImageButton) view;
        view = finder.findRequiredView(source, R.id.assess_monad, "field 'tvMonad'");
        target.tvMonad = (TextView) view;

    }
    /**
     * Nulls exactly the fields that inject sets, so the two lists must stay in step when a field
     * is added or removed.
     */
    public static void reset(com.zenritia.lemonmarket.fragment.AssessFragment target) {
        target.flHead = null;
        target.tvCity = null;
        target.flCity = null;
        target.tvCar = null;
        target.flBrand = null;
        target.tvTime = null;
        target.flTime = null;
        target.tvMileage = null;
        target.btnSubmit = null;
        target.flMileage = null;
        target.llData = null;
        target.llTotal = null;
        target.ibtnLoginBack = null;
        target.tvMonad = null;
    }
}
