/*
 * Binds ScreenAdapter$ViewHolder's image and text fields to a row's ivCar and tvCar views, failing
 * with the field name if either id is missing. reset sets both back to null.
 */
package com.zenritia.lemonmarket.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;

import butterknife.ButterKnife.Finder;

public class ScreenAdapter$ViewHolder$$ViewInjector {
  public static void inject(Finder finder, final ScreenAdapter$ViewHolder target, Object source) {
    target.ivCar = (ImageView) finder.findRequiredView(source, R.id.ivCar, "field 'ivCar'");
    target.tvCar = (TextView) finder.findRequiredView(source, R.id.tvCar, "field 'tvCar'");
  }

  public static void reset(ScreenAdapter$ViewHolder target) {
    target.ivCar = null;
    target.tvCar = null;
  }
}
