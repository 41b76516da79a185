/*
 * Binds CarIndentFragment's nine view fields to views looked up by id in a source object, and
 * clears them again. inject finds each id with findRequiredView and casts the result to the
 * field's type; vNum1 and vNum2 are plain View fields, so they need no cast. reset sets every
 * field that inject fills back to null.
 */
package com.zenritia.lemonmarket.fragment;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import com.zenritia.lemonmarket.R;

public class CarIndentFragment$$ViewInjector
{
  public static void inject(Finder finder, final CarIndentFragment target, Object source)
  {
    target.tvIndent = ((TextView)finder.findRequiredView(source, R.id.tv_indent, "field 'tvIndent'"));
    target.vNum1 = finder.findRequiredView(source, R.id.v_num1, "field 'vNum1'");
    target.rlIndenting = ((RelativeLayout)finder.findRequiredView(source, R.id.rl_indenting, "field 'rlIndenting'"));
    target.llIndenting = ((LinearLayout)finder.findRequiredView(source, R.id.ll_indenting, "field 'llIndenting'"));
    target.tvIndentfinish = ((TextView)finder.findRequiredView(source, R.id.tv_indentfinish, "field 'tvIndentfinish'"));
    target.vNum2 = finder.findRequiredView(source, R.id.v_num2, "field 'vNum2'");
    target.rlIndentfinish = ((RelativeLayout)finder.findRequiredView(source, R.id.rl_indentfinish, "field 'rlIndentfinish'"));
    target.llIndentfinish = ((LinearLayout)finder.findRequiredView(source, R.id.ll_indentfinish, "field 'llIndentfinish'"));
    target.vpIndent = ((FrameLayout)finder.findRequiredView(source, R.id.vp_indent, "field 'vpIndent'"));
  }

  /**
   * ButterKnife.reset invokes this from the fragment's onDestroyView, so the fragment keeps no
   * views after its view is destroyed.
   */
  public static void reset(CarIndentFragment target)
  {
    target.tvIndent = null;
    target.vNum1 = null;
    target.rlIndenting = null;
    target.llIndenting = null;
    target.tvIndentfinish = null;
    target.vNum2 = null;
    target.rlIndentfinish = null;
    target.llIndentfinish = null;
    target.vpIndent = null;
  }
}
