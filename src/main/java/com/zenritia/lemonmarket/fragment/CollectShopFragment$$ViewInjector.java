package com.zenritia.lemonmarket.fragment;

import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.view.swipemenu.SwipeMenuListView;

public class CollectShopFragment$$ViewInjector {
  /**
   * Binds the shop list and its empty view; both are required. reset nulls them again.
   */
  public static void inject(Finder finder, final CollectShopFragment target, Object source) {
    target.smlvCar = (SwipeMenuListView) finder.findRequiredView(source, R.id.smlvCar, "field 'smlvCar'");
    target.llNo = (LinearLayout) finder.findRequiredView(source, R.id.llNo, "field 'llNo'");
  }

  public static void reset(CollectShopFragment target) {
    target.smlvCar = null;
    target.llNo = null;
  }
}
