/*
 * Binds each view field of AssessActivity to its layout view by id and later clears those fields
 * again. ButterKnife.inject(this) in the activity finds this class by its name and calls inject
 * after setContentView, so every id used here must already be in the inflated layout; reset undoes
 * each binding.
 */
package com.zenritia.lemonmarket.activitys;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.R;

public class AssessActivity$$ViewInjector {
  /**
   * findRequiredView throws when an id is missing, using the last argument to name the field in
   * the message; each cast fails with ClassCastException if the layout holds a different widget
   * type, so tv_mileage, for example, must be an EditText.
   */
  public static void inject(Finder finder, final AssessActivity target, Object source) {
    target.ibtnLoginBack = (ImageButton) finder.findRequiredView(source, R.id.ibtn_login_back, "field 'ibtnLoginBack'");
    target.flHead = (FrameLayout) finder.findRequiredView(source, R.id.fl_head, "field 'flHead'");
    target.tvCity = (TextView) finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.flCity = (FrameLayout) finder.findRequiredView(source, R.id.fl_city, "field 'flCity'");
    target.tvCar = (TextView) finder.findRequiredView(source, R.id.tv_car, "field 'tvCar'");
    target.flBrand = (FrameLayout) finder.findRequiredView(source, R.id.fl_brand, "field 'flBrand'");
    target.tvTime = (TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.flTime = (FrameLayout) finder.findRequiredView(source, R.id.fl_time, "field 'flTime'");
    target.tvMileage = (EditText) finder.findRequiredView(source, R.id.tv_mileage, "field 'tvMileage'");
    target.flMileage = (RelativeLayout) finder.findRequiredView(source, R.id.fl_mileage, "field 'flMileage'");
    target.btnSubmit = (Button) finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.llData = (LinearLayout) finder.findRequiredView(source, R.id.ll_data, "field 'llData'");
    target.llTotal = (LinearLayout) finder.findRequiredView(source, R.id.ll_total, "field 'llTotal'");
    target.tvMonad = (TextView) finder.findRequiredView(source, R.id.tv_monad, "field 'tvMonad'");
  }

  /**
   * Sets every field bound in inject back to null so the activity no longer holds references to
   * its views.
   */
  public static void reset(AssessActivity target) {
    target.ibtnLoginBack = null;
    target.flHead = null;
    target.tvCity = null;
    target.flCity = null;
    target.tvCar = null;
    target.flBrand = null;
    target.tvTime = null;
    target.flTime = null;
    target.tvMileage = null;
    target.flMileage = null;
    target.btnSubmit = null;
    target.llData = null;
    target.llTotal = null;
    target.tvMonad = null;
  }
}
