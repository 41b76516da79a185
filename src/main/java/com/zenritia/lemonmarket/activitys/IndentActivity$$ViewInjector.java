/*
 * Binds the order-list screen's four required views from a layout source into IndentActivity's
 * fields by resource id, and reset clears those same four fields; IndentActivity triggers inject
 * through ButterKnife.inject in onCreate, after setting its layout.
 */
package com.zenritia.lemonmarket.activitys;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.R;

public class IndentActivity$$ViewInjector {
  public static void inject(Finder finder, final com.zenritia.lemonmarket.activitys.IndentActivity target, Object source) {
    target.ibtnLoginBack = (ImageButton) finder.findRequiredView(source, R.id.ibtnLoginBack, "field 'ibtnLoginBack'");
    target.flIndent = (FrameLayout) finder.findRequiredView(source, R.id.fl_indent, "field 'flIndent'");
    target.tvServce = (TextView) finder.findRequiredView(source, R.id.tv_servce, "field 'tvServce'");
    target.tvCar = (TextView) finder.findRequiredView(source, R.id.tv_car, "field 'tvCar'");
  }

  /**
   * Nulls exactly the fields inject assigned, which releases the activity's references to its
   * views.
   */
  public static void reset(com.zenritia.lemonmarket.activitys.IndentActivity target) {
    target.ibtnLoginBack = null;
    target.flIndent = null;
    target.tvServce = null;
    target.tvCar = null;
  }
}
