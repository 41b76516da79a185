/*
 * Binds the number and name text views of a brand row onto the holder and nulls them in reset; a
 * missing id makes findRequiredView fail with an error naming the field.
 */
package com.zenritia.lemonmarket.adapter;

import android.widget.TextView;

import com.zenritia.lemonmarket.R;

import butterknife.ButterKnife.Finder;

public class HotAdapter$ViewHolder$$ViewInjector {
  public static void inject(Finder finder, final HotAdapter$ViewHolder target, Object source) {    
    target.tvNumber = (TextView) finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvCar = (TextView) finder.findRequiredView(source, R.id.tv_car, "field 'tvCar'");
  }

  public static void reset(HotAdapter$ViewHolder target) {    
    target.tvNumber = null;
    target.tvCar = null;
  }
}
