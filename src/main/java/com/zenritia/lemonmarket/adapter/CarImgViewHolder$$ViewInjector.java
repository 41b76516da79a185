/*
 * Binds and clears the single view field of CarImgViewHolder. inject looks up R.id.iv_car in the
 * source and casts it to RecyclerImageView, and reset nulls the field.
 */
package com.zenritia.lemonmarket.adapter;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.view.RecyclerImageView;

public class CarImgViewHolder$$ViewInjector {
  public static void inject(Finder finder, final CarImgViewHolder target, Object source) {
    target.ivCar = (RecyclerImageView) finder.findRequiredView(source, R.id.iv_car, "field 'ivCar'");
  }

  public static void reset(CarImgViewHolder target) {
    target.ivCar = null;
  }
}
