/*
 * Binds the seven view fields of a ShengxinActivity to views found by resource id in a given
 * source, and can clear them again. inject must run after the layout exists and before the fields
 * are used, and reset undoes it.
 */
package com.zenritia.lemonmarket.activitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.view.NoScrollListView;
import com.zenritia.lemonmarket.R;

public class ShengxinActivity$$ViewInjector {
  public static void inject(Finder finder, final ShengxinActivity target, Object source) {
    View view;
    // Each lookup passes a label naming the target field, so a missing view is reported by field
    // name. The found view is cast straight to that field's type.
    view = finder.findRequiredView(source, R.id.ibtn_login_back, "field 'ibtnLoginBack'");
    target.ibtnLoginBack = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.tv_head, "field 'tvHead'");
    target.tvHead = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    target.tvMore = (TextView) view;
    view = finder.findRequiredView(source, R.id.nslv_finacia, "field 'nslvFinacia'");
    target.nslvFinacia = (NoScrollListView) view;
    view = finder.findRequiredView(source, R.id.qs_sv, "field 'qsSv'");
    target.qsSv = (ScrollView) view;
    view = finder.findRequiredView(source, R.id.rl_more, "field 'rlMore'");
    target.rlMore = (RelativeLayout) view;
  }

  /**
   * Sets back to null every field that inject filled, dropping the activity's references to its
   * views.
   */
  public static void reset(ShengxinActivity target) {
    target.ibtnLoginBack = null;
    target.tvHead = null;
    target.ivHead = null;
    target.tvMore = null;
    target.nslvFinacia = null;
    target.qsSv = null;
    target.rlMore = null;
  }
}
