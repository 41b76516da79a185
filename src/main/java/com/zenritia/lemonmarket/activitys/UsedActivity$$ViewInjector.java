/*
 * Binds UsedActivity's back button and XListView by resource id, and reset sets both fields back
 * to null. findRequiredView fails with an error naming the field when a view is absent.
 */
package com.zenritia.lemonmarket.activitys;

import android.widget.ImageButton;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.view.XListView;

public class UsedActivity$$ViewInjector {
  public static void inject(Finder finder, final com.zenritia.lemonmarket.activitys.UsedActivity target, Object source) {
    target.ibtnLoginBack = (ImageButton) finder.findRequiredView(source, R.id.ibtn_login_back, "field 'ibtnLoginBack'");
    target.lvUsed = (XListView) finder.findRequiredView(source, R.id.lvUsed, "field 'lvUsed'");
  }

  public static void reset(com.zenritia.lemonmarket.activitys.UsedActivity target) {
    target.ibtnLoginBack = null;
    target.lvUsed = null;
  }
}
