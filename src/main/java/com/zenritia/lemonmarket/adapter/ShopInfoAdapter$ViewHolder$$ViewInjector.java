package com.zenritia.lemonmarket.adapter;

import android.widget.Button;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;

import butterknife.ButterKnife.Finder;

public class ShopInfoAdapter$ViewHolder$$ViewInjector {
  /**
   * All four views are required; a missing id in the row layout makes binding fail, naming the
   * field.
   */
  public static void inject(Finder finder, final ShopInfoAdapter$ViewHolder target, Object source) {
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvPrice = (TextView) finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvNumber = (TextView) finder.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'");
    target.btnBuy = (Button) finder.findRequiredView(source, R.id.btnBuy, "field 'btnBuy'");
  }

  /**
   * Releases the holder's references to the row views.
   */
  public static void reset(ShopInfoAdapter$ViewHolder target) {
    target.tvName = null;
    target.tvPrice = null;
    target.tvNumber = null;
    target.btnBuy = null;
  }
}
