package com.zenritia.lemonmarket.activitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenritia.lemonmarket.view.swipemenu.SwipeMenuListView;

public class MyCarActivity$$ViewInjector {
  /**
   * This looks up each view by id and assigns it to the field of the same name. findRequiredView
   * fails when a view is absent, so the layout must contain all thirteen.
   */
  public static void inject(ButterKnife.Finder finder, final MyCarActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131492950, "field 'ibtnLoginBack'");
    target.ibtnLoginBack = (ImageButton) view;
    view = finder.findRequiredView(source, 2131493055, "field 'tvNum'");
    target.tvNum = (TextView) view;
    view = finder.findRequiredView(source, 2131493089, "field 'llNocar'");
    target.llNocar = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131493090, "field 'wmv'");
    target.wmv = (SwipeMenuListView) view;
    view = finder.findRequiredView(source, 2131493093, "field 'tvAssess'");
    target.tvAssess = (TextView) view;
    view = finder.findRequiredView(source, 2131492954, "field 'tvPermute'");
    target.tvPermute = (TextView) view;
    view = finder.findRequiredView(source, 2131492955, "field 'tvRent'");
    target.tvRent = (TextView) view;
    view = finder.findRequiredView(source, 2131492956, "field 'tvSell'");
    target.tvSell = (TextView) view;
    view = finder.findRequiredView(source, 2131493092, "field 'llNavigation'");
    target.llNavigation = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131493094, "field 'tvHistory'");
    target.tvHistory = (TextView) view;
    view = finder.findRequiredView(source, 2131493095, "field 'wmvHistory'");
    target.wmvHistory = (SwipeMenuListView) view;
    view = finder.findRequiredView(source, 2131493088, "field 'llMycar'");
    target.llMycar = (LinearLayout) view;
    // v is kept as a plain View because load() only toggles its visibility.
    view = finder.findRequiredView(source, 2131493091, "field 'v'");
    target.v = view;
  }

  /**
   * This nulls every field that inject sets, so no view stays referenced after reset.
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
