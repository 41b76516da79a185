/*
 * Binds the rent form's views into RentFragment's package-private fields and clears them again.
 * ButterKnife.inject calls inject once the layout exists, and ButterKnife.reset calls reset when
 * the view is destroyed. inject and reset cover the same sixteen fields, so a view added to one
 * method needs a matching line in the other.
 */
package com.zenritia.lemonmarket.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import com.zenritia.lemonmarket.R;

public class RentFragment$$ViewInjector {
  /**
   * Each id is looked up in source and cast to the declared type of its field. Both tvMileage and
   * tvPhone are EditText even though their names start with "tv", so a layout change must keep
   * those widget types or the cast fails. findRequiredView fails with the quoted field description
   * when an id is missing from the layout.
   */
  public static void inject(ButterKnife.Finder finder, final com.zenritia.lemonmarket.fragment.RentFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rent_title, "field 'rentTitle'");
    target.rentTitle = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.rent_head, "field 'rentHead'");
    target.rentHead = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_name, "field 'rlName'");
    target.rlName = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_time, "field 'rlTime'");
    target.rlTime = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_mileage, "field 'tvMileage'");
    target.tvMileage = (EditText) view;
    view = finder.findRequiredView(source, R.id.rl_mileage, "field 'rlMileage'");
    target.rlMileage = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_city, "field 'rlCity'");
    target.rlCity = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.rl_phone, "field 'rlPhone'");
    target.rlPhone = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = (Button) view;
    view = finder.findRequiredView(source, R.id.rent_sv, "field 'rentSv'");
    target.rentSv = (ScrollView) view;
    view = finder.findRequiredView(source, R.id.ll_data, "field 'llData'");
    target.llData = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_monad, "field 'tvMonad'");
    target.tvMonad = (TextView) view;
  }

  /**
   * Nulls every field that inject set, so the fragment drops its references to the destroyed view
   * tree. A later inject fills them again from the new view.
   */
  public static void reset(com.zenritia.lemonmarket.fragment.RentFragment target) {
    target.rentTitle = null;
    target.rentHead = null;
    target.tvName = null;
    target.rlName = null;
    target.tvTime = null;
    target.rlTime = null;
    target.tvMileage = null;
    target.rlMileage = null;
    target.tvCity = null;
    target.rlCity = null;
    target.tvPhone = null;
    target.rlPhone = null;
    target.btnSubmit = null;
    target.rentSv = null;
    target.llData = null;
    target.tvMonad = null;
  }
}
