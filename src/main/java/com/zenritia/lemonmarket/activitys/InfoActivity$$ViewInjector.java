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

/**
 * Binds the views of InfoActivity by resource id. Each cast must match the view type in the
 * layout.
 */
public class InfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final InfoActivity target, Object source) {
    View view;
    // findRequiredView fails on a missing id, and the quoted field name appears in that failure
    // message.
    view = finder.findRequiredView(source, 2131492950, "field 'ibtnLoginBack'");
    target.ibtnLoginBack = (ImageButton) view;
    view = finder.findRequiredView(source, 2131493076, "field 'etName'");
    target.etName = (EditText) view;
    view = finder.findRequiredView(source, 2131493355, "field 'etSex'");
    target.etSex = (TextView) view;
    view = finder.findRequiredView(source, 2131493357, "field 'etBirthday'");
    target.etBirthday = (TextView) view;
    view = finder.findRequiredView(source, 2131493011, "field 'etPhone'");
    target.etPhone = (TextView) view;
    view = finder.findRequiredView(source, 2131493359, "field 'etEmal'");
    target.etEmal = (EditText) view;
    view = finder.findRequiredView(source, 2131493360, "field 'rlChange'");
    target.rlChange = (RelativeLayout) view;
    view = finder.findRequiredView(source, 2131493017, "field 'btnSubmit'");
    target.btnSubmit = (Button) view;
    view = finder.findRequiredView(source, 2131493067, "field 'svHome'");
    target.svHome = (ScrollView) view;
    view = finder.findRequiredView(source, 2131493068, "field 'llData'");
    target.llData = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131493057, "field 'll'");
    target.ll = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131493353, "field 'rlName'");
    target.rlName = (RelativeLayout) view;
    view = finder.findRequiredView(source, 2131493354, "field 'rlSex'");
    target.rlSex = (RelativeLayout) view;
    view = finder.findRequiredView(source, 2131493356, "field 'rlBirthday'");
    target.rlBirthday = (RelativeLayout) view;
    view = finder.findRequiredView(source, 2131493358, "field 'rlEmal'");
    target.rlEmal = (RelativeLayout) view;
  }

  /**
   * Nulls every bound field. Code that runs later must tolerate nulls, as closeLL does by
   * catching.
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
