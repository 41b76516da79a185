/*
 * Binds the six views of a finished-order row holder by looking up each required id in the source
 * and casting it into the matching field. reset nulls the same six fields. The ids are the same
 * ones the ErrorAdapter holder binds.
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;

import butterknife.ButterKnife.Finder;

public class FinishAdapter$ViewHolder$$ViewInjector {
  /**
   * Views are looked up in the order the fields are declared. The first id that is absent stops
   * the binding with an error naming that field.
   */
  public static void inject(Finder finder, final FinishAdapter$ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) view;
  }

  public static void reset(FinishAdapter$ViewHolder target) {
    target.tvNum = null;
    target.tvState = null;
    target.iv = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvPrice = null;
  }
}
