/*
 * Binds the price label tv_total and the description label goods_des of a price row to
 * CommodityInfoViewHolder, and reset nulls both.
 */
package com.zenritia.lemonmarket.adapter;

import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.R;

public class CommodityInfoViewHolder$$ViewInjector {
  public static void inject(Finder finder, final CommodityInfoViewHolder target, Object source) {
    target.tvTotal = (TextView) finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.goods_des = (TextView) finder.findRequiredView(source, R.id.goods_des, "field 'goods_des'");
  }

  public static void reset(CommodityInfoViewHolder target) {
    target.tvTotal = null;
    target.goods_des = null;
  }
}
