package com.zenritia.lemonmarket.activitys;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

public class LoginActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder paramFinder, LoginActivity paramLoginActivity, Object paramObject)
  {
    paramLoginActivity.ibtnLoginBack = ((ImageButton)paramFinder.findRequiredView(paramObject, 2131492950, "field 'ibtnLoginBack'"));
    paramLoginActivity.tvRegister = ((TextView)paramFinder.findRequiredView(paramObject, 2131493080, "field 'tvRegister'"));
    paramLoginActivity.tvForget = ((TextView)paramFinder.findRequiredView(paramObject, 2131493082, "field 'tvForget'"));
    paramLoginActivity.etPhone = ((EditText)paramFinder.findRequiredView(paramObject, 2131493011, "field 'etPhone'"));
    paramLoginActivity.etPassword = ((EditText)paramFinder.findRequiredView(paramObject, 2131493015, "field 'etPassword'"));
    paramLoginActivity.btnLogin = ((Button)paramFinder.findRequiredView(paramObject, 2131493081, "field 'btnLogin'"));
  }

  public static void reset(LoginActivity paramLoginActivity)
  {
    paramLoginActivity.ibtnLoginBack = null;
    paramLoginActivity.tvRegister = null;
    paramLoginActivity.tvForget = null;
    paramLoginActivity.etPhone = null;
    paramLoginActivity.etPassword = null;
    paramLoginActivity.btnLogin = null;
  }
}
