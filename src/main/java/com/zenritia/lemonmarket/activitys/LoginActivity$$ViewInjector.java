package com.zenritia.lemonmarket.activitys;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

public class LoginActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, LoginActivity target, Object source)
  {
    target.ibtnLoginBack = ((ImageButton)finder.findRequiredView(source, 2131492950, "field 'ibtnLoginBack'"));
    target.tvRegister = ((TextView)finder.findRequiredView(source, 2131493080, "field 'tvRegister'"));
    target.tvForget = ((TextView)finder.findRequiredView(source, 2131493082, "field 'tvForget'"));
    target.etPhone = ((EditText)finder.findRequiredView(source, 2131493011, "field 'etPhone'"));
    target.etPassword = ((EditText)finder.findRequiredView(source, 2131493015, "field 'etPassword'"));
    target.btnLogin = ((Button)finder.findRequiredView(source, 2131493081, "field 'btnLogin'"));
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
