/*
 * Binds InitializeActivity's version-name TextView by resource id through the Finder, and reset
 * nulls it again.
 */
package com.zenritia.lemonmarket.activitys;

import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.R;

public class InitializeActivity$$ViewInjector {
  public static void inject(Finder finder, final InitializeActivity target, Object source) {
    target.tvVersionName = (TextView) finder.findRequiredView(source, R.id.tv_versionName, "field 'tvVersionName'");
  }

  public static void reset(InitializeActivity target) {
    target.tvVersionName = null;
  }
}
