/*
 * Binds InfoActivity's view fields to the views in its inflated layout, and unbinds them again.
 * inject must run after the activity's content view is set, because it looks the views up by id;
 * reset returns the same fields to null.
 */
package com.zenritia.lemonmarket.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import com.zenritia.lemonmarket.R;

public class InfoActivity$$ViewInjector {
  /**
   * Each step asks the finder for the view with the given id inside source and casts it to the
   * field's declared type. findRequiredView fails instead of returning null when the id is absent,
   * and the quoted field name goes into that failure message. The three date and contact fields
   * are cast to TextView, not EditText, so their layout views need only be TextViews.
   */
  public static void inject(ButterKnife.Finder finder, final InfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ibtn_login_back, "field 'ibtnLoginBack'");
    target.ibtnLoginBack = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_sex, "field 'etSex'");
    target.etSex = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_birthday, "field 'etBirthday'");
    target.etBirthday = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_emal, "field 'etEmal'");
    target.etEmal = (EditText) view;
    view = finder.findRequiredView(source, R.id.rl_change, "field 'rlChange'");
    target.rlChange = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = (Button) view;
    view = finder.findRequiredView(source, R.id.sv_home, "field 'svHome'");
    target.svHome = (ScrollView) view;
    view = finder.findRequiredView(source, R.id.ll_data, "field 'llData'");
    target.llData = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rl_name, "field 'rlName'");
    target.rlName = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_sex, "field 'rlSex'");
    target.rlSex = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday'");
    target.rlBirthday = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_emal, "field 'rlEmal'");
    target.rlEmal = (RelativeLayout) view;
  }

  /**
   * Nulls the same fields that inject fills, so the activity no longer holds references to its
   * views. The calls must be used in the order inject, then reset.
   */
  public static void reset(InfoActivity target) {
    target.ibtnLoginBack = null;
    target.etName = null;
    target.etSex = null;
    target.etBirthday = null;
    target.etPhone = null;
    target.etEmal = null;
    target.rlChange = null;
    target.btnSubmit = null;
    target.svHome = null;
    target.llData = null;
    target.ll = null;
    target.rlName = null;
    target.rlSex = null;
    target.rlBirthday = null;
    target.rlEmal = null;
  }
}
