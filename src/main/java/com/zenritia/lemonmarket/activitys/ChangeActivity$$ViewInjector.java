package com.zenritia.lemonmarket.activitys;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds the eight views of ChangeActivity by resource id.
 */
public class ChangeActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, ChangeActivity activity, Object source)
  {
    // Every view is required: findRequiredView throws if the layout lacks an id, so no field is
    // left null after inject.
    activity.ibtnLoginBack = ((ImageButton)finder.findRequiredView(source, 2131492950, "field 'ibtnLoginBack'"));
    activity.etPhone = ((EditText)finder.findRequiredView(source, 2131493011, "field 'etPhone'"));
    activity.etVerify = ((EditText)finder.findRequiredView(source, 2131493012, "field 'etVerify'"));
    activity.tvVerify = ((TextView)finder.findRequiredView(source, 2131493013, "field 'tvVerify'"));
    activity.etOldpassword = ((EditText)finder.findRequiredView(source, 2131493014, "field 'etOldpassword'"));
    activity.etPassword = ((EditText)finder.findRequiredView(source, 2131493015, "field 'etPassword'"));
    activity.etPasswordVerify = ((EditText)finder.findRequiredView(source, 2131493016, "field 'etPasswordVerify'"));
    // This id is also matched as a literal in ChangeActivity.onClick.
    activity.btnSubmit = ((Button)finder.findRequiredView(source, 2131493017, "field 'btnSubmit'"));
  }

  /**
   * Nulls every field set by inject, so later view access sees null.
   */
  public static void reset(ChangeActivity activity)
  {
    activity.ibtnLoginBack = null;
    activity.etPhone = null;
    activity.etVerify = null;
    activity.tvVerify = null;
    activity.etOldpassword = null;
    activity.etPassword = null;
    activity.etPasswordVerify = null;
    activity.btnSubmit = null;
  }
}
