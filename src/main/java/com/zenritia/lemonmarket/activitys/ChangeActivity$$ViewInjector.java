/*
 * Binds the password-change screen's views into ChangeActivity's package-visible fields by
 * resource id, and clears them again. ButterKnife.inject(this) in the activity's onCreate runs
 * inject after the layout is set. reset nulls the same eight fields so the activity stops holding
 * the views.
 */
package com.zenritia.lemonmarket.activitys;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import com.zenritia.lemonmarket.R;

public class ChangeActivity$$ViewInjector
{
  /**
   * Each lookup goes through findRequiredView, so an id absent from the inflated layout ends
   * injection. The trailing string names the field for that failure. Each result is cast to the
   * declared widget type of its field.
   */
  public static void inject(ButterKnife.Finder finder, ChangeActivity activity, Object source)
  {
    activity.ibtnLoginBack = ((ImageButton)finder.findRequiredView(source, R.id.ibtn_login_back, "field 'ibtnLoginBack'"));
    activity.etPhone = ((EditText)finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"));
    activity.etVerify = ((EditText)finder.findRequiredView(source, R.id.et_verify, "field 'etVerify'"));
    activity.tvVerify = ((TextView)finder.findRequiredView(source, R.id.tv_verify, "field 'tvVerify'"));
    activity.etOldpassword = ((EditText)finder.findRequiredView(source, R.id.et_oldpassword, "field 'etOldpassword'"));
    activity.etPassword = ((EditText)finder.findRequiredView(source, R.id.et_password, "field 'etPassword'"));
    activity.etPasswordVerify = ((EditText)finder.findRequiredView(source, R.id.et_password_verify, "field 'etPasswordVerify'"));
    activity.btnSubmit = ((Button)finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'"));
  }

  /**
   * Clears exactly the fields that inject sets, so the two lists must be kept in step when a view
   * is added or removed.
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
