/*
 * Fills the two row TextViews of a BrandAdapter holder from the inflated row by id, where a
 * missing id makes the lookup fail, and sets both fields back to null on reset.
 */
package com.zenritia.lemonmarket.adapter;

import android.widget.TextView;

import com.zenritia.lemonmarket.R;

import butterknife.ButterKnife;

// Found by ButterKnife through the holder's class name
public class BrandAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, BrandAdapter.ViewHolder target, Object source) {
    target.tvNumber = (TextView) finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvCar = (TextView) finder.findRequiredView(source, R.id.tv_car, "field 'tvCar'");
  }

  public static void reset(BrandAdapter.ViewHolder target) {
    target.tvNumber = null;
    target.tvCar = null;
  }
}
