/*
 * Binds ShopAdapter$ViewHolder's two text fields to a row's tvShop01 and tvShop02 views, failing
 * with the field name if either is absent. reset sets both to null.
 */
package com.zenritia.lemonmarket.adapter;

import android.widget.TextView;

import com.zenritia.lemonmarket.R;

import butterknife.ButterKnife.Finder;

public class ShopAdapter$ViewHolder$$ViewInjector {
  public static void inject(Finder finder, final ShopAdapter$ViewHolder target, Object source) {
    target.tvShop01 = (TextView) finder.findRequiredView(source, R.id.tvShop01, "field 'tvShop01'");
    target.tvShop02 = (TextView) finder.findRequiredView(source, R.id.tvShop02, "field 'tvShop02'");
  }

  public static void reset(ShopAdapter$ViewHolder target) {
    target.tvShop01 = null;
    target.tvShop02 = null;
  }
}
