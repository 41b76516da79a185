/*
 * Binds the order-detail screen's 25 required views by resource id into IndentInfoActivity's
 * fields, casting each to the widget type the activity declares; reset sets every one of those 25
 * fields back to null.
 */
package com.zenritia.lemonmarket.activitys;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.R;

public class IndentInfoActivity$$ViewInjector {
  /**
   * findRequiredView fails with an exception naming the quoted field when the id is absent from
   * the source, and each cast fails if the layout uses another widget type, so layout and field
   * types must stay in step.
   */
  public static void inject(Finder finder, final com.zenritia.lemonmarket.activitys.IndentInfoActivity target, Object source) {
    target.ibtnLoginBack = (ImageButton) finder.findRequiredView(source, R.id.ibtnLoginBack, "field 'ibtnLoginBack'");
    target.tvNum = (TextView) finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvState = (TextView) finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.ivCar = (ImageView) finder.findRequiredView(source, R.id.iv_car, "field 'ivCar'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvTime = (TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.firstPay = (TextView) finder.findRequiredView(source, R.id.firstPay, "field 'firstPay'");
    target.tvDay = (TextView) finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
    target.tvMoney = (TextView) finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    // rlMoney holds the monthly repayment row, which the activity shows only when that month's
    // amount truncates to a nonzero integer.
    target.rlMoney = (RelativeLayout) finder.findRequiredView(source, R.id.rl_money, "field 'rlMoney'");
    target.tvInfo = (TextView) finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    // The tv01 to tv05 name and state pairs form the status steps that the activity enables up to
    // the order's current status.
    target.tv01Name = (TextView) finder.findRequiredView(source, R.id.tv_01_name, "field 'tv01Name'");
    target.tv01State = (TextView) finder.findRequiredView(source, R.id.tv_01_state, "field 'tv01State'");
    target.tv02Name = (TextView) finder.findRequiredView(source, R.id.tv_02_name, "field 'tv02Name'");
    target.tv02State = (TextView) finder.findRequiredView(source, R.id.tv_02_state, "field 'tv02State'");
    target.tv03Name = (TextView) finder.findRequiredView(source, R.id.tv_03_name, "field 'tv03Name'");
    target.tv03State = (TextView) finder.findRequiredView(source, R.id.tv_03_state, "field 'tv03State'");
    target.tv04Name = (TextView) finder.findRequiredView(source, R.id.tv_04_name, "field 'tv04Name'");
    target.tv04State = (TextView) finder.findRequiredView(source, R.id.tv_04_state, "field 'tv04State'");
    // The activity hides rl01 and rl02 for orders of type 4.
    target.rl01 = (RelativeLayout) finder.findRequiredView(source, R.id.rl_01, "field 'rl01'");
    target.tv05Name = (TextView) finder.findRequiredView(source, R.id.tv_05_name, "field 'tv05Name'");
    target.tv05State = (TextView) finder.findRequiredView(source, R.id.tv_05_state, "field 'tv05State'");
    target.rl02 = (RelativeLayout) finder.findRequiredView(source, R.id.rl_02, "field 'rl02'");
    target.tvInfonum = (TextView) finder.findRequiredView(source, R.id.tv_infonum, "field 'tvInfonum'");
    // ll is the clickable area that opens car-source details for orders of type 1 or 2.
    target.ll = (LinearLayout) finder.findRequiredView(source, R.id.ll, "field 'll'");
  }

  /**
   * Mirrors inject field for field, so any view added there needs a matching null here.
   */
  public static void reset(com.zenritia.lemonmarket.activitys.IndentInfoActivity target) {
    target.ibtnLoginBack = null;
    target.tvNum = null;
    target.tvState = null;
    target.ivCar = null;
    target.tvName = null;
    target.tvTime = null;
    target.firstPay = null;
    target.tvDay = null;
    target.tvMoney = null;
    target.rlMoney = null;
    target.tvInfo = null;
    target.tv01Name = null;
    target.tv01State = null;
    target.tv02Name = null;
    target.tv02State = null;
    target.tv03Name = null;
    target.tv03State = null;
    target.tv04Name = null;
    target.tv04State = null;
    target.rl01 = null;
    target.tv05Name = null;
    target.tv05State = null;
    target.rl02 = null;
    target.tvInfonum = null;
    target.ll = null;
  }
}
