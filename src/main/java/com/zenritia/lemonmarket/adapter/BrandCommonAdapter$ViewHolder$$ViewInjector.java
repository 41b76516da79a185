/*
 * Fills the two row TextViews of a BrandCommonAdapter holder from the row view by the ids
 * tv_number and tv_car, failing on a missing id, and nulls both fields on reset.
 */
package com.zenritia.lemonmarket.adapter;

import android.widget.TextView;

import com.zenritia.lemonmarket.R;

import butterknife.ButterKnife;

// Found by ButterKnife through the holder's class name
public class BrandCommonAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, BrandCommonAdapter.ViewHolder target, Object source) {
    target.tvNumber = (TextView) finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvCar = (TextView) finder.findRequiredView(source, R.id.tv_car, "field 'tvCar'");
  }

  public static void reset(BrandCommonAdapter.ViewHolder target) {
    target.tvNumber = null;
    target.tvCar = null;
  }
}
