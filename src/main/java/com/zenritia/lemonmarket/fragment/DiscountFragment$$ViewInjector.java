package com.zenritia.lemonmarket.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.view.XListView;

public class DiscountFragment$$ViewInjector {
  /**
   * Binds the coupon list and the explanation bar with its close button; all are required.
   * reset nulls them again.
   */
  public static void inject(Finder finder, final DiscountFragment target, Object source) {
    target.lvDiscount = (XListView) finder.findRequiredView(source, R.id.lvDiscount, "field 'lvDiscount'");
    target.ivClose = (ImageView) finder.findRequiredView(source, R.id.ivClose, "field 'ivClose'");
    target.llExplain = (LinearLayout) finder.findRequiredView(source, R.id.llExplain, "field 'llExplain'");
  }

  public static void reset(DiscountFragment target) {
    target.lvDiscount = null;
    target.ivClose = null;
    target.llExplain = null;
  }
}
