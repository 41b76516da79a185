/*
 * Binds the five views of a home list row onto the holder's fields, looking each one up by
 * resource id in the given source; reset nulls the same fields.
 */
package com.zenritia.lemonmarket.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;

import butterknife.ButterKnife.Finder;

public class HomeLv1Adapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView fails with an error naming the field when an id is absent, so the inflated
   * layout must contain all five ids.
   */
  public static void inject(Finder finder, final HomeLv1Adapter$ViewHolder target, Object source) {    
    target.ivHomeItem = (ImageView) finder.findRequiredView(source, R.id.tar_iv_home_item, "field 'ivHomeItem'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tar_tv_name, "field 'tvName'");
    target.tvTime = (TextView) finder.findRequiredView(source, R.id.tar_tv_time, "field 'tvTime'");
    target.firstPay = (TextView) finder.findRequiredView(source, R.id.tar_tv_first_pay, "field 'firstPay'");
    target.tvDay = (TextView) finder.findRequiredView(source, R.id.tar_tv_day, "field 'tvDay'");
  }

  public static void reset(HomeLv1Adapter$ViewHolder target) {    
    target.ivHomeItem = null;
    target.tvName = null;
    target.tvTime = null;
    target.firstPay = null;
    target.tvDay = null;
  }
}
