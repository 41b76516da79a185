/*
 * Binds the view fields of AssessResultActivity by layout id for ButterKnife.inject(this), which
 * finds this class by its name, and clears them again in reset. The bound views include the price
 * texts, the three price tabs, the three action buttons and the LineView chart that the activity
 * fills.
 */
package com.zenritia.lemonmarket.activitys;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.view.LineView;

public class AssessResultActivity$$ViewInjector {
  /**
   * Each lookup throws if its id is absent from the inflated activity_assess_result layout, naming
   * the field through the last argument; line must be a LineView and iv_car an ImageView, or the
   * cast fails.
   */
  public static void inject(Finder finder, final AssessResultActivity target, Object source) {
    target.ibtnLoginBack = (ImageButton) finder.findRequiredView(source, R.id.ibtn_login_back, "field 'ibtnLoginBack'");
    target.ivCar = (ImageView) finder.findRequiredView(source, R.id.iv_car, "field 'ivCar'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvTime = (TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.firstPay = (TextView) finder.findRequiredView(source, R.id.first_pay, "field 'firstPay'");
    target.tvDay = (TextView) finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
    target.tvNum = (TextView) finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.line = (LineView) finder.findRequiredView(source, R.id.line, "field 'line'");
    target.tvHigh = (TextView) finder.findRequiredView(source, R.id.tv_high, "field 'tvHigh'");
    target.tvGood = (TextView) finder.findRequiredView(source, R.id.tv_good, "field 'tvGood'");
    target.tvLow = (TextView) finder.findRequiredView(source, R.id.tv_low, "field 'tvLow'");
    target.tvDealer = (TextView) finder.findRequiredView(source, R.id.tv_dealer, "field 'tvDealer'");
    target.tvPerson = (TextView) finder.findRequiredView(source, R.id.tv_person, "field 'tvPerson'");
    target.tvInfo = (TextView) finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvPermute = (TextView) finder.findRequiredView(source, R.id.tv_permute, "field 'tvPermute'");
    target.tvRent = (TextView) finder.findRequiredView(source, R.id.tv_rent, "field 'tvRent'");
    target.tvSell = (TextView) finder.findRequiredView(source, R.id.tv_sell, "field 'tvSell'");
  }

  /**
   * Nulls every field that inject set, so after reset the activity no longer references its views
   * and any later use of them throws NullPointerException.
   */
  public static void reset(AssessResultActivity target) {
    target.ibtnLoginBack = null;
    target.ivCar = null;
    target.tvName = null;
    target.tvTime = null;
    target.firstPay = null;
    target.tvDay = null;
    target.tvNum = null;
    target.line = null;
    target.tvHigh = null;
    target.tvGood = null;
    target.tvLow = null;
    target.tvDealer = null;
    target.tvPerson = null;
    target.tvInfo = null;
    target.tvPermute = null;
    target.tvRent = null;
    target.tvSell = null;
  }
}
