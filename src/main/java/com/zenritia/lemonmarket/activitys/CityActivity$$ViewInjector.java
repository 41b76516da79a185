/*
 * Binds the six view fields of CityActivity to views in its layout and clears them again. inject
 * looks up each view by id through the ButterKnife finder and casts it to the field's type. reset
 * sets the same six fields back to null.
 */
package com.zenritia.lemonmarket.activitys;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenritia.lemonmarket.view.NoScrollListView;
import com.zenritia.lemonmarket.view.wheelview.NoScrollGridView;
import com.zenritia.lemonmarket.R;

public class CityActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final CityActivity target, Object source)
  {
    // Each lookup is required: the quoted text names the field in the error ButterKnife reports
    // when the id is not found in the source, so every id here must exist in the inflated layout.
    target.back = ((ImageButton)finder.findRequiredView(source, R.id.back, "field 'back'"));
    target.tvLocatedCity = ((TextView)finder.findRequiredView(source, R.id.tv_located_city, "field 'tvLocatedCity'"));
    target.layoutLocate = ((LinearLayout)finder.findRequiredView(source, R.id.layout_locate, "field 'layoutLocate'"));
    target.gvHot = ((NoScrollGridView)finder.findRequiredView(source, R.id.gv_hot, "field 'gvHot'"));
    target.lvCity = ((NoScrollListView)finder.findRequiredView(source, R.id.lv_city, "field 'lvCity'"));
    target.mFlHead = ((FrameLayout)finder.findRequiredView(source, R.id.fl_head, "field 'mFlHead'"));
  }

  public static void reset(CityActivity target)
  {
    target.back = null;
    target.tvLocatedCity = null;
    target.layoutLocate = null;
    target.gvHot = null;
    target.lvCity = null;
    target.mFlHead = null;
  }
}
