/*
 * Binds IntegralHistoryActivity's back button and list to views found by id in a given source, and
 * nulls both in reset. The field list in inject and the one in reset must stay in step.
 */
package com.zenritia.lemonmarket.activitys;

import android.widget.ImageButton;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.view.XListView;

/**
 * ButterKnife代码注入
 */
public class IntegralHistoryActivity$$ViewInjector {
  /**
   * 注入
   * @param finder finder
   * @param target 目标类
   * @param source 查找控件的来源
   */
  public static void inject(Finder finder, final IntegralHistoryActivity target, Object source) {
    target.ibtnLoginBack = (ImageButton) finder.findRequiredView(source, R.id.ibtnLoginBack, "field 'ibtnLoginBack'");
    // The view with id lv must be an XListView, or this cast fails.
    target.lv = (XListView) finder.findRequiredView(source, R.id.lv, "field 'lv'");
  }

  /**
   * 重置
   * @param target target
   */
  public static void reset(IntegralHistoryActivity target) {
    target.ibtnLoginBack = null;
    target.lv = null;
  }
}
