/*
 * Binds ForgetActivity's seven view fields (back button, phone, code and both password inputs,
 * code button and submit button) to the views with the same ids, and nulls them in reset.
 * ForgetActivity calls ButterKnife.inject right after setContentView; a missing id makes
 * findRequiredView fail with a message naming the field.
 */
package com.zenritia.lemonmarket.activitys;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.R;

public class ForgetActivity$$ViewInjector {
  public static void inject(Finder finder, final ForgetActivity target, Object source) {
    target.ibtnLoginBack = (ImageButton) finder.findRequiredView(source, R.id.ibtnLoginBack, "field 'ibtnLoginBack'");
    target.etPhone = (EditText) finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etVerify = (EditText) finder.findRequiredView(source, R.id.etVerify, "field 'etVerify'");
    target.tvVerify = (TextView) finder.findRequiredView(source, R.id.tvVerify, "field 'tvVerify'");
    target.etPassword = (EditText) finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
    target.etPasswordVerify = (EditText) finder.findRequiredView(source, R.id.etPasswordVerify, "field 'etPasswordVerify'");
    target.btnSubmit = (Button) finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit'");
  }

  public static void reset(ForgetActivity target) {
    target.ibtnLoginBack = null;
    target.etPhone = null;
    target.etVerify = null;
    target.tvVerify = null;
    target.etPassword = null;
    target.etPasswordVerify = null;
    target.btnSubmit = null;
  }
}
