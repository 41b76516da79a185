/*
 * Binds the five row views of CollectCarViewHolder by id from the source. The thumbnail becomes an
 * ImageView, and the name, summary, down-payment and daily-price labels become TextViews. An
 * absent id makes findRequiredView fail with the quoted field name, and reset nulls all five
 * fields.
 */
package com.zenritia.lemonmarket.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.R;

public class CollectCarViewHolder$$ViewInjector {
  public static void inject(Finder finder, final CollectCarViewHolder target, Object source) {
    target.ivHomeItem = (ImageView) finder.findRequiredView(source, R.id.iv_home_item, "field 'ivHomeItem'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvTime = (TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.firstPay = (TextView) finder.findRequiredView(source, R.id.first_pay, "field 'firstPay'");
    target.tvDay = (TextView) finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
  }

  public static void reset(CollectCarViewHolder target) {
    target.ivHomeItem = null;
    target.tvName = null;
    target.tvTime = null;
    target.firstPay = null;
    target.tvDay = null;
  }
}
