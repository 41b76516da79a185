/*
 * Binds the fragment's list: inject looks up R.id.lv_indentfinish in the source through the
 * ButterKnife finder and stores it in lvIndentfinish, and reset sets that field back to null.
 */
package com.zenritia.lemonmarket.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.R;

public class IndentfinishFragment$$ViewInjector {
  public static void inject(Finder finder, final com.zenritia.lemonmarket.fragment.IndentfinishFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_indentfinish, "field 'lvIndentfinish'");
    target.lvIndentfinish = (ListView) view;
  }

  public static void reset(com.zenritia.lemonmarket.fragment.IndentfinishFragment target) {
    target.lvIndentfinish = null;
  }
}
