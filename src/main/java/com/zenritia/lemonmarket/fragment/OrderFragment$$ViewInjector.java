/*
 * Binds OrderFragment's single list field to the XListView with id lv through ButterKnife's
 * Finder, and reset nulls it again once the view is destroyed.
 */
package com.zenritia.lemonmarket.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.R;

public class OrderFragment$$ViewInjector {
  public static void inject(Finder finder, final OrderFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv, "field 'mLv'");
    target.mLv = (com.zenritia.lemonmarket.view.XListView) view;
  }

  public static void reset(OrderFragment target) {
    target.mLv = null;
  }
}
