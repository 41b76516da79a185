/*
 * Binds the five view fields of QingsongAdapter$ViewHolder to the views of a row by resource id,
 * and clears them again. ButterKnife.inject, called from the holder's constructor, runs inject.
 * findRequiredView fails with the quoted field name when an id is absent from the row.
 */
package com.zenritia.lemonmarket.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;

import butterknife.ButterKnife.Finder;

public class QingsongAdapter$ViewHolder$$ViewInjector {
  public static void inject(Finder finder, final QingsongAdapter$ViewHolder target, Object source) {
    target.ivHomeItem = (ImageView) finder.findRequiredView(source, R.id.ivHomeItem, "field 'ivHomeItem'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvTime = (TextView) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.firstPay = (TextView) finder.findRequiredView(source, R.id.firstPay, "field 'firstPay'");
    target.tvDay = (TextView) finder.findRequiredView(source, R.id.tvDay, "field 'tvDay'");
  }

  /**
   * Sets every bound field back to null so the holder stops referencing the row's views.
   */
  public static void reset(QingsongAdapter$ViewHolder target) {
    target.ivHomeItem = null;
    target.tvName = null;
    target.tvTime = null;
    target.firstPay = null;
    target.tvDay = null;
  }
}
