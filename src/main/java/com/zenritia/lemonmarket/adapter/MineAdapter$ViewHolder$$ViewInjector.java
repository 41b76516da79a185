/*
 * Connects a MineAdapter$ViewHolder to its row layout. inject finds five child views of source by
 * resource id through the ButterKnife Finder and stores them. reset nulls the same five fields, so
 * they are valid only between the two calls.
 */
package com.zenritia.lemonmarket.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;

import butterknife.ButterKnife.Finder;

public class MineAdapter$ViewHolder$$ViewInjector {
  public static void inject(Finder finder, MineAdapter$ViewHolder target, Object source) {
    target.ivHomeItem = (ImageView) finder.findRequiredView(source, R.id.iv_home_item, "field 'ivHomeItem'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvTime = (TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.firstPay = (TextView) finder.findRequiredView(source, R.id.first_pay, "field 'firstPay'");
    target.tvDay = (TextView) finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
  }

  /**
   * Clears exactly the fields inject set, leaving the holder with no reference to the row's views.
   */
  public static void reset(MineAdapter$ViewHolder target) {
    target.ivHomeItem = null;
    target.tvName = null;
    target.tvTime = null;
    target.firstPay = null;
    target.tvDay = null;
  }
}
