/*
 * Binds the fragment's list: inject looks up R.id.lv_indenting in the source through the
 * ButterKnife finder and stores it in lvIndenting, and reset sets that field back to null.
 */
package com.zenritia.lemonmarket.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.R;

public class IndentingFragment$$ViewInjector {
  public static void inject(Finder finder, final com.zenritia.lemonmarket.fragment.IndentingFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_indenting, "field 'lvIndenting'");
    target.lvIndenting = (ListView) view;
  }

  public static void reset(com.zenritia.lemonmarket.fragment.IndentingFragment target) {
    target.lvIndenting = null;
  }
}
