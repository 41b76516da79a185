/*
 * Fills the tvKey and tvCar fields of a BuyAndScreenAdapter holder from the row view by id,
 * failing on a missing id, and clears both fields on reset.
 */
package com.zenritia.lemonmarket.adapter;

import android.widget.TextView;

import com.zenritia.lemonmarket.R;

import butterknife.ButterKnife;

// Found by ButterKnife through the holder's class name
public class BuyAndScreenAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, BuyAndScreenAdapter.ViewHolder target, Object source) {
    target.tvKey = (TextView) finder.findRequiredView(source, R.id.tv_key, "field 'tvKey'");
    target.tvCar = (TextView) finder.findRequiredView(source, R.id.tv_car, "field 'tvCar'");
  }

  public static void reset(BuyAndScreenAdapter.ViewHolder target) {
    target.tvKey = null;
    target.tvCar = null;
  }
}
