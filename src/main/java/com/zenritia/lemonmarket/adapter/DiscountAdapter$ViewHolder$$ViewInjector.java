/*
 * Binds the nine views of a discount row holder. inject looks up each required view by id in the
 * source in a fixed order, casts it to the field's type and stores it. reset clears the same nine
 * fields to null.
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;

import butterknife.ButterKnife.Finder;

public class DiscountAdapter$ViewHolder$$ViewInjector {
  /**
   * The description string passed with each id names the field in the error raised when that view
   * is missing. A cast fails if the view with that id in the layout has a different type.
   */
  public static void inject(Finder finder, final DiscountAdapter$ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_source, "field 'ivSource'");
    target.ivSource = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce'");
    target.tvIntroduce = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_used, "field 'ivUsed'");
    target.ivUsed = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_check, "field 'tvCheck'");
    target.tvCheck = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_lock, "field 'tvLock'");
    target.tvLock = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_lock, "field 'llLock'");
    target.llLock = (LinearLayout) view;
  }

  /**
   * reset only drops the holder's references; the views stay in their row.
   */
  public static void reset(DiscountAdapter$ViewHolder target) {
    target.ivSource = null;
    target.tvMoney = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvIntroduce = null;
    target.ivUsed = null;
    target.tvCheck = null;
    target.tvLock = null;
    target.llLock = null;
  }
}
