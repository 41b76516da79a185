/*
 * Binds the six views of an order row to their holder fields by id: order number, state, logo,
 * name, time and price. reset clears all six so the holder stops referencing the row.
 */
package com.zenritia.lemonmarket.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;

import butterknife.ButterKnife.Finder;

public class WaitAdapter$ViewHolder$$ViewInjector {
  public static void inject(Finder finder, WaitAdapter$ViewHolder target, Object source) {
    // Each lookup fails with the quoted field description if the layout lacks that id.
    target.tvNum = (TextView) finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvState = (TextView) finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.iv = (ImageView) finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvTime = (TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvPrice = (TextView) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
  }

  public static void reset(WaitAdapter$ViewHolder target) {
    target.tvNum = null;
    target.tvState = null;
    target.iv = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvPrice = null;
  }
}
