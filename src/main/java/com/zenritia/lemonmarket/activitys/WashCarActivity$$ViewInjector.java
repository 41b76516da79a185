/*
 * Binds WashCarActivity's view fields to the views in its layout. inject looks up each id through
 * the ButterKnife Finder and stores the result, cast to the field's type. reset sets the same nine
 * fields back to null.
 */
package com.zenritia.lemonmarket.activitys;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.view.XListView;
import com.zenritia.lemonmarket.R;

public class WashCarActivity$$ViewInjector
{
  /**
   * Each lookup is required, so a missing id fails with the quoted field description instead of
   * leaving the field null. Each cast must match the widget type in the layout. lineView needs no
   * cast because its field is a plain View.
   */
  public static void inject(Finder finder, final WashCarActivity target, Object source)
  {
    target.lv_washcar = ((XListView)finder.findRequiredView(source, R.id.lv_washcar, "field 'lv_washcar'"));
    target.backButton = ((ImageButton)finder.findRequiredView(source, R.id.ibtn_login_back, "field 'backButton'"));
    target.quyu_layout = ((LinearLayout)finder.findRequiredView(source, R.id.quyu_layout, "field 'quyu_layout'"));
    target.text_quyu = ((TextView)finder.findRequiredView(source, R.id.text_quyu, "field 'text_quyu'"));
    target.arraw = ((ImageView)finder.findRequiredView(source, R.id.arraw, "field 'arraw'"));
    target.tips = ((TextView)finder.findRequiredView(source, R.id.tv_tips, "field 'tips'"));
    target.tipsLayout = ((FrameLayout)finder.findRequiredView(source, R.id.tips_layout, "field 'tipsLayout'"));
    target.lineView = finder.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.tvTitle = ((TextView)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"));
  }

  /**
   * Clears every field that inject fills, so the activity holds no view references after a reset.
   */
  public static void reset(WashCarActivity target)
  {
    target.lv_washcar = null;
    target.backButton = null;
    target.quyu_layout = null;
    target.text_quyu = null;
    target.arraw = null;
    target.tips = null;
    target.tipsLayout = null;
    target.lineView = null;
    target.tvTitle = null;
  }
}
