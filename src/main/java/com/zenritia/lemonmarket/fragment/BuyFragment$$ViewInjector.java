/*
 * Fills every widget field of a BuyFragment with the view found under a matching id in a given
 * source, casting each to the field's type, and later sets all those fields back to null.
 * ButterKnife.inject and ButterKnife.reset in BuyFragment reach these two methods, so inject has
 * to run before any field is read, and reset leaves the fragment holding no widget references once
 * its view is torn down.
 */
package com.zenritia.lemonmarket.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.view.XListView;
import com.zenritia.lemonmarket.view.library.FlowTagLayout;
import com.zenritia.lemonmarket.R;

public class BuyFragment$$ViewInjector {
  /**
   * Each findRequiredView call fails when the id is absent, and its string names the field for
   * that error message. Each cast fails with ClassCastException if the layout puts a different
   * widget type under the id. Lookups run in field order, so the first missing or mistyped view
   * stops the rest from being bound.
   */
  public static void inject(Finder finder, final com.zenritia.lemonmarket.fragment.BuyFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_location, "field 'llLocation'");
    target.llLocation = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_first, "field 'tvFirst'");
    target.tvFirst = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_first, "field 'ivFirst'");
    target.ivFirst = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_first, "field 'llFirst'");
    target.llFirst = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.v_first, "field 'vFirst'");
    // The v* fields are plain View, so they take the found view with no cast.
    target.vFirst = view;
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'");
    target.tvTwo = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_two, "field 'ivTwo'");
    target.ivTwo = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_two, "field 'llTwo'");
    target.llTwo = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.v_two, "field 'vTwo'");
    target.vTwo = view;
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tvThree'");
    target.tvThree = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_three, "field 'ivThree'");
    target.ivThree = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_three, "field 'llThree'");
    target.llThree = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.v_three, "field 'vThree'");
    target.vThree = view;
    view = finder.findRequiredView(source, R.id.tv_four, "field 'tvFour'");
    target.tvFour = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_four, "field 'ivFour'");
    target.ivFour = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_four, "field 'llFour'");
    target.llFour = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.v_four, "field 'vFour'");
    target.vFour = view;
    view = finder.findRequiredView(source, R.id.gv, "field 'gv'");
    target.gv = (FlowTagLayout) view;
    view = finder.findRequiredView(source, R.id.ll_gv, "field 'llGv'");
    target.llGv = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lv_buy, "field 'lvBuy'");
    target.lvBuy = (XListView) view;
    view = finder.findRequiredView(source, R.id.fl_head, "field 'flHead'");
    target.flHead = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
  }

  /**
   * Sets to null exactly the fields that inject sets, so any later read of a widget field before
   * the next inject sees null.
   */
  public static void reset(com.zenritia.lemonmarket.fragment.BuyFragment target) {
    target.tvLocation = null;
    target.llLocation = null;
    target.tvFirst = null;
    target.ivFirst = null;
    target.llFirst = null;
    target.vFirst = null;
    target.tvTwo = null;
    target.ivTwo = null;
    target.llTwo = null;
    target.vTwo = null;
    target.tvThree = null;
    target.ivThree = null;
    target.llThree = null;
    target.vThree = null;
    target.tvFour = null;
    target.ivFour = null;
    target.llFour = null;
    target.vFour = null;
    target.gv = null;
    target.llGv = null;
    target.lvBuy = null;
    target.flHead = null;
    target.tvTitle = null;
  }
}
