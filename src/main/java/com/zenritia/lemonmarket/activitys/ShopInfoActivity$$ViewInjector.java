/*
 * Wires the seven views of the shop page into ShopInfoActivity's fields, each found by id in
 * source and cast straight to the field's type. reset sets them all back to null.
 */
package com.zenritia.lemonmarket.activitys;

import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.R;

public class ShopInfoActivity$$ViewInjector {
  /**
   * Binds the back and collect buttons, the shop's name, address and phone, and the goods list
   * with its empty text from activity_shop_info; every view is required.
   */
  public static void inject(Finder finder, final ShopInfoActivity target, Object source) {
    target.ibtnLoginBack = (ImageButton) finder.findRequiredView(source, R.id.ibtnLoginBack, "field 'ibtnLoginBack'");
    target.tvCollect = (TextView) finder.findRequiredView(source, R.id.tvCollect, "field 'tvCollect'");
    target.tvShopName = (TextView) finder.findRequiredView(source, R.id.tvShopName, "field 'tvShopName'");
    target.tvShopAddress = (TextView) finder.findRequiredView(source, R.id.tvShopAddress, "field 'tvShopAddress'");
    target.tvShopPhone = (TextView) finder.findRequiredView(source, R.id.tvShopPhone, "field 'tvShopPhone'");
    target.lvShopGoods = (ListView) finder.findRequiredView(source, R.id.lvShopGoods, "field 'lvShopGoods'");
    // Bound here, but it only becomes the list's empty view once ShopInfoActivity has built its
    // adapter.
    target.tvGoodsEmpty = (TextView) finder.findRequiredView(source, R.id.tvGoodsEmpty, "field 'tvGoodsEmpty'");
  }

  /**
   * Leaves the activity without its views; any of them used after this call is null.
   */
  public static void reset(ShopInfoActivity target) {
    target.ibtnLoginBack = null;
    target.tvCollect = null;
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.tvShopPhone = null;
    target.lvShopGoods = null;
    target.tvGoodsEmpty = null;
  }
}
