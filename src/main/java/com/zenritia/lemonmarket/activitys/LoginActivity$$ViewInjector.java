/*
 * Binds the login screen's widgets into the activity's package-visible fields and clears them
 * again. inject looks up six views by resource id through the supplied finder, casts each one to
 * its widget type and stores it. reset nulls the same six fields, so inject must run before the
 * activity uses them.
 */
package com.zenritia.lemonmarket.activitys;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import com.zenritia.lemonmarket.R;

public class LoginActivity$$ViewInjector
{
  /**
   * ButterKnife's findRequiredView fails with the given field description when a view id is absent
   * from source.
   */
  public static void inject(ButterKnife.Finder finder, LoginActivity target, Object source)
  {
    target.ibtnLoginBack = ((ImageButton)finder.findRequiredView(source, R.id.ibtn_login_back, "field 'ibtnLoginBack'"));
    target.tvRegister = ((TextView)finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister'"));
    target.tvForget = ((TextView)finder.findRequiredView(source, R.id.tv_forget, "field 'tvForget'"));
    target.etPhone = ((EditText)finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"));
    target.etPassword = ((EditText)finder.findRequiredView(source, R.id.et_password, "field 'etPassword'"));
    target.btnLogin = ((Button)finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'"));
  }

  public static void reset(LoginActivity target)
  {
    target.ibtnLoginBack = null;
    target.tvRegister = null;
    target.tvForget = null;
    target.etPhone = null;
    target.etPassword = null;
    target.btnLogin = null;
  }
}
