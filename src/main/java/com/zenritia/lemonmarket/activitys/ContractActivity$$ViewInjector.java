/*
 * Binds ContractActivity's four view fields to the views with matching ids through ButterKnife's
 * Finder, and clears them again in reset. inject must run after the layout is set, because
 * findRequiredView fails with a message naming the field when an id is not found.
 */
package com.zenritia.lemonmarket.activitys;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.R;

public class ContractActivity$$ViewInjector {
  public static void inject(Finder finder, final ContractActivity target, Object source) {
    target.ibtnLeft = (ImageButton) finder.findRequiredView(source, R.id.ibtnLeft, "field 'ibtnLeft'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvRight = (TextView) finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'");
    target.edtNumber = (EditText) finder.findRequiredView(source, R.id.edtNumber, "field 'edtNumber'");
  }

  public static void reset(ContractActivity target) {
    target.ibtnLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.edtNumber = null;
  }
}
