/*
 * Binds and unbinds the single text view of a dead-list row holder. inject looks up the required
 * tv_item view in the source and stores it in tvItem, and reset sets that field back to null.
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;

import butterknife.ButterKnife.Finder;

public class DeadAdapter$ViewHolder$$ViewInjector {
  public static void inject(Finder finder, final DeadAdapter$ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item, "field 'tvItem'");
    target.tvItem = (TextView) view;
  }

  public static void reset(DeadAdapter$ViewHolder target) {
    target.tvItem = null;
  }
}
