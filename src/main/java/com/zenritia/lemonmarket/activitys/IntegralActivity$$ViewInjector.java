/*
 * Binds the nine widget fields of IntegralActivity to views looked up by id in a given source, and
 * clears them again. inject casts each found view to its field's type, and reset nulls the same
 * nine fields, so the two lists must be changed together when a field is added or removed. The
 * activity calls ButterKnife.inject(this) before initView, which reads these fields.
 */
package com.zenritia.lemonmarket.activitys;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.R;

/**
 * ButterKnife代码注入
 */
public class IntegralActivity$$ViewInjector {
  /**
   * 注入
   * @param finder finder
   * @param target 目标类
   * @param source 查找控件的来源
   */
  public static void inject(Finder finder, final IntegralActivity target, Object source) {
    // The string names the field in the error that ButterKnife raises when this id is absent from
    // the source, so a layout without one of these views fails here rather than later.
    target.ibtnLoginBack = (ImageButton) finder.findRequiredView(source, R.id.ibtnLoginBack, "field 'ibtnLoginBack'");
    target.tvExplain = (TextView) finder.findRequiredView(source, R.id.tvExplain, "field 'tvExplain'");
    target.lv = (ListView) finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.llTask = (LinearLayout) finder.findRequiredView(source, R.id.llTask, "field 'llTask'");
    target.llHistory = (LinearLayout) finder.findRequiredView(source, R.id.llHistory, "field 'llHistory'");
    target.tvMy = (TextView) finder.findRequiredView(source, R.id.tvMy, "field 'tvMy'");
    target.mLlSignin = (LinearLayout) finder.findRequiredView(source, R.id.mLlSignin, "field 'mLlSignin'");
    target.mIvSignin = (ImageView) finder.findRequiredView(source, R.id.mIvSignin, "field 'mIvSignin'");
    target.mTvSignin = (TextView) finder.findRequiredView(source, R.id.mTvSignin, "field 'mTvSignin'");
  }

  /**
   * 重置
   * @param target target
   */
  public static void reset(IntegralActivity target) {
    // After reset, every widget field is null, so nothing may touch them until inject runs again.
    target.ibtnLoginBack = null;
    target.tvExplain = null;
    target.lv = null;
    target.llTask = null;
    target.llHistory = null;
    target.tvMy = null;
    target.mLlSignin = null;
    target.mIvSignin = null;
    target.mTvSignin = null;
  }
}
