package com.zenritia.lemonmarket.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;

import butterknife.ButterKnife.Finder;

/**
 * Binds holder fields by view id; a missing id makes the lookup fail with the quoted field name.
 */
public class HomeLv2Adapter$ViewHolder$$ViewInjector {
  public static void inject(Finder finder, final HomeLv2Adapter$ViewHolder target, Object source) {    
    target.ivHomeItem = (ImageView) finder.findRequiredView(source, R.id.tar_iv_home_item, "field 'ivHomeItem'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tar_tv_name, "field 'tvName'");
    target.tvTime = (TextView) finder.findRequiredView(source, R.id.tar_tv_time, "field 'tvTime'");
    target.firstPay = (TextView) finder.findRequiredView(source, R.id.tar_tv_first_pay, "field 'firstPay'");
    target.tvDay = (TextView) finder.findRequiredView(source, R.id.tar_tv_day, "field 'tvDay'");
  }

  /**
   * Clears view references held by the holder.
   */
  public static void reset(HomeLv2Adapter$ViewHolder target) {    
    target.ivHomeItem = null;
    target.tvName = null;
    target.tvTime = null;
    target.firstPay = null;
    target.tvDay = null;
  }
}
