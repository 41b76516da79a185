/*
 * Binds GuidanceActivity's pager and button fields to the views with the same ids, failing with
 * the field name if either is missing, and nulls both in reset.
 */
package com.zenritia.lemonmarket.activitys;

import android.support.v4.view.ViewPager;
import android.widget.Button;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.R;

public class GuidanceActivity$$ViewInjector {
  public static void inject(Finder finder, final GuidanceActivity target, Object source) {
    target.vp = (ViewPager) finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.btn = (Button) finder.findRequiredView(source, R.id.btn, "field 'btn'");
  }

  public static void reset(GuidanceActivity target) {
    target.vp = null;
    target.btn = null;
  }
}
