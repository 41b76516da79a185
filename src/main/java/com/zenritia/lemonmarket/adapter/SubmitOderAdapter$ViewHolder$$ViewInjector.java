/*
 * Binds the three text views of a submit-order row to their holder fields, and clears them again.
 * inject must run before the holder is used, and reset drops the references.
 */
package com.zenritia.lemonmarket.adapter;

import android.widget.TextView;

import com.zenritia.lemonmarket.R;

import butterknife.ButterKnife.Finder;

public class SubmitOderAdapter$ViewHolder$$ViewInjector {
  public static void inject(Finder finder, SubmitOderAdapter$ViewHolder target, Object source) {
    // findRequiredView fails, naming the quoted field, if the source has no view with that id.
    target.tvTotal = (TextView) finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.money = (TextView) finder.findRequiredView(source, R.id.money, "field 'money'");
    target.shoujia = (TextView) finder.findRequiredView(source, R.id.shoujia, "field 'shoujia'");
  }

  public static void reset(SubmitOderAdapter$ViewHolder target) {
    target.tvTotal = null;
    target.money = null;
    target.shoujia = null;
  }
}
