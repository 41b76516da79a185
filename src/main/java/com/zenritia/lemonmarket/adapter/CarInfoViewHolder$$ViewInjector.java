/*
 * Fills CarInfoViewHolder's two text fields by looking up tv_carinfo_num1 and tv_carinfo_num2 in
 * the source. findRequiredView fails, naming the quoted field, if an id is absent, and reset nulls
 * both fields.
 */
package com.zenritia.lemonmarket.adapter;

import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.R;

public class CarInfoViewHolder$$ViewInjector {
  public static void inject(Finder finder, final CarInfoViewHolder target, Object source) {
    target.tvCarinfoNum1 = (TextView) finder.findRequiredView(source, R.id.tv_carinfo_num1, "field 'tvCarinfoNum1'");
    target.tvCarinfoNum2 = (TextView) finder.findRequiredView(source, R.id.tv_carinfo_num2, "field 'tvCarinfoNum2'");
  }

  public static void reset(CarInfoViewHolder target) {
    target.tvCarinfoNum1 = null;
    target.tvCarinfoNum2 = null;
  }
}
