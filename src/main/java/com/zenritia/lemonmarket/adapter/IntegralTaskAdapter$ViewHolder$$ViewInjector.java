/*
 * Connects an IntegralTaskAdapter$ViewHolder to its row layout. inject looks up six child views of
 * source by resource id through the ButterKnife Finder and stores them in the holder's fields.
 * reset sets those same six fields back to null. inject has to run before any field is read.
 */
package com.zenritia.lemonmarket.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;

import butterknife.ButterKnife.Finder;

public class IntegralTaskAdapter$ViewHolder$$ViewInjector {
  /**
   * The trailing string names the field each lookup fills; it is the label the Finder uses for
   * that view.
   */
  public static void inject(Finder finder, IntegralTaskAdapter$ViewHolder target, Object source) {
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvYici = (TextView) finder.findRequiredView(source, R.id.tv_yici, "field 'tvYici'");
    target.tvState = (TextView) finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvGrade = (TextView) finder.findRequiredView(source, R.id.tv_grade, "field 'tvGrade'");
    target.tvYifen = (TextView) finder.findRequiredView(source, R.id.tv_yifen, "field 'tvYifen'");
    target.ivGo = (ImageView) finder.findRequiredView(source, R.id.iv_go, "field 'ivGo'");
  }

  public static void reset(IntegralTaskAdapter$ViewHolder target) {
    target.tvName = null;
    target.tvYici = null;
    target.tvState = null;
    target.tvGrade = null;
    target.tvYifen = null;
    target.ivGo = null;
  }
}
