/*
 * Binds the single tvItem field of a MileageAdapter$ViewHolder to the R.id.tv_item view of source
 * through the ButterKnife Finder; reset sets it back to null.
 */
package com.zenritia.lemonmarket.adapter;

import android.widget.TextView;

import com.zenritia.lemonmarket.R;

import butterknife.ButterKnife.Finder;

public class MileageAdapter$ViewHolder$$ViewInjector {
  public static void inject(Finder finder, MileageAdapter$ViewHolder target, Object source) {
    target.tvItem = (TextView) finder.findRequiredView(source, R.id.tv_item, "field 'tvItem'");
  }

  public static void reset(MileageAdapter$ViewHolder target) {
    target.tvItem = null;
  }
}
