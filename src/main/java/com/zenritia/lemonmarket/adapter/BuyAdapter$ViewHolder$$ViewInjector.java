/*
 * Fills the image and four text fields of a BuyAdapter holder by looking up each id in the row
 * view, failing when any id is absent. reset sets all five fields to null, so the holder keeps no
 * views after it.
 */
package com.zenritia.lemonmarket.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;

import butterknife.ButterKnife;

// Found by ButterKnife through the holder's class name
public class BuyAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, BuyAdapter.ViewHolder target, Object source) {
    target.ivHomeItem = (ImageView) finder.findRequiredView(source, R.id.iv_home_item, "field 'ivHomeItem'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvTime = (TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.firstPay = (TextView) finder.findRequiredView(source, R.id.firstPay, "field 'firstPay'");
    target.tvDay = (TextView) finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
  }

  public static void reset(BuyAdapter.ViewHolder target) {
    target.ivHomeItem = null;
    target.tvName = null;
    target.tvTime = null;
    target.firstPay = null;
    target.tvDay = null;
  }
}
