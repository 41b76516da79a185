/*
 * Looks up each view of the garage screen by its id and stores it in the matching field of
 * MyCarActivity, cast to that field's type; reset sets all thirteen fields back to null. The order
 * of lookups does not matter, because each one stands alone. A cast fails if a layout id points to
 * a view of a different class.
 */
package com.zenritia.lemonmarket.activitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenritia.lemonmarket.view.swipemenu.SwipeMenuListView;
import com.zenritia.lemonmarket.R;

public class MyCarActivity$$ViewInjector {
  /**
   * ButterKnife's findRequiredView fails when an id is absent from source and names the field in
   * its error text, so every view listed here must exist in the inflated layout.
   */
  public static void inject(ButterKnife.Finder finder, final MyCarActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ibtn_login_back, "field 'ibtnLoginBack'");
    target.ibtnLoginBack = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_nocar, "field 'llNocar'");
    target.llNocar = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.wmv, "field 'wmv'");
    target.wmv = (SwipeMenuListView) view;
    view = finder.findRequiredView(source, R.id.tv_assess, "field 'tvAssess'");
    target.tvAssess = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_permute, "field 'tvPermute'");
    target.tvPermute = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_rent, "field 'tvRent'");
    target.tvRent = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sell, "field 'tvSell'");
    target.tvSell = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_navigation, "field 'llNavigation'");
    target.llNavigation = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_history, "field 'tvHistory'");
    target.tvHistory = (TextView) view;
    view = finder.findRequiredView(source, R.id.wmv_history, "field 'wmvHistory'");
    target.wmvHistory = (SwipeMenuListView) view;
    view = finder.findRequiredView(source, R.id.ll_mycar, "field 'llMycar'");
    target.llMycar = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.v, "field 'v'");
    target.v = view;
  }

  /**
   * Clears the same fields that inject sets; a field added to inject needs a matching line here.
   */
  public static void reset(MyCarActivity target) {
    target.ibtnLoginBack = null;
    target.tvNum = null;
    target.llNocar = null;
    target.wmv = null;
    target.tvAssess = null;
    target.tvPermute = null;
    target.tvRent = null;
    target.tvSell = null;
    target.llNavigation = null;
    target.tvHistory = null;
    target.wmvHistory = null;
    target.llMycar = null;
    target.v = null;
  }
}
