/*
 * Binds the nine views of an order row onto the holder's fields by resource id: the order number,
 * the status, the car image, the car texts and the monthly amount block. reset nulls the same
 * fields. Any id absent from the layout makes findRequiredView fail with an error naming the
 * field.
 */
package com.zenritia.lemonmarket.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;

import butterknife.ButterKnife.Finder;

public class IndenfinishAdapter$ViewHolder$$ViewInjector {
  public static void inject(Finder finder, final IndenfinishAdapter$ViewHolder target, Object source) {    
    target.tvNum = (TextView) finder.findRequiredView(source, R.id.ready_order_num, "field 'tvNum'");
    target.tvState = (TextView) finder.findRequiredView(source, R.id.tv_i_s, "field 'tvState'");
    target.ivCar = (ImageView) finder.findRequiredView(source, R.id.item_iv_car2, "field 'ivCar'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tar_tv_name, "field 'tvName'");
    target.tvTime = (TextView) finder.findRequiredView(source, R.id.tar_tv_time, "field 'tvTime'");
    target.firstPay = (TextView) finder.findRequiredView(source, R.id.tar_tv_first_pay, "field 'firstPay'");
    target.tvDay = (TextView) finder.findRequiredView(source, R.id.tar_tv_day, "field 'tvDay'");
    target.tvMoney = (TextView) finder.findRequiredView(source, R.id.item_tv_ms, "field 'tvMoney'");
    // rlMoney is cast to RelativeLayout, so the view with id item_rl_money must be one or the cast
    // fails.
    target.rlMoney = (RelativeLayout) finder.findRequiredView(source, R.id.item_rl_money, "field 'rlMoney'");
  }

  public static void reset(IndenfinishAdapter$ViewHolder target) {    
    target.tvNum = null;
    target.tvState = null;
    target.ivCar = null;
    target.tvName = null;
    target.tvTime = null;
    target.firstPay = null;
    target.tvDay = null;
    target.tvMoney = null;
    target.rlMoney = null;
  }
}
