/*
 * Binds the required view R.id.lv from the inflated layout into ErrorFragment.lv when inject runs,
 * failing through the finder if it is missing, and nulls that field on reset.
 */
package com.zenritia.lemonmarket.fragment;

import android.view.View;

import butterknife.ButterKnife;
import com.zenritia.lemonmarket.R;

public class ErrorFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenritia.lemonmarket.fragment.ErrorFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = (com.zenritia.lemonmarket.view.XListView) view;
  }

  public static void reset(com.zenritia.lemonmarket.fragment.ErrorFragment target) {
    target.lv = null;
  }
}
