package com.zenritia.lemonmarket.activitys;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenritia.lemonmarket.view.NoScrollListView;
import com.zenritia.lemonmarket.view.wheelview.NoScrollGridView;

/**
 * Binds CityActivity's view fields to the views of its layout. ButterKnife.inject calls inject,
 * and reset clears the bindings.
 */
public class CityActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final CityActivity target, Object source)
  {
    // Every view is required. If one is missing, findRequiredView fails and reports the given
    // field description.
    target.back = ((ImageButton)finder.findRequiredView(source, 2131493215, "field 'back'"));
    target.tvLocatedCity = ((TextView)finder.findRequiredView(source, 2131493210, "field 'tvLocatedCity'"));
    target.layoutLocate = ((LinearLayout)finder.findRequiredView(source, 2131493209, "field 'layoutLocate'"));
    target.gvHot = ((NoScrollGridView)finder.findRequiredView(source, 2131493211, "field 'gvHot'"));
    target.lvCity = ((NoScrollListView)finder.findRequiredView(source, 2131493083, "field 'lvCity'"));
    target.mFlHead = ((FrameLayout)finder.findRequiredView(source, 2131492970, "field 'mFlHead'"));
  }

  public static void reset(CityActivity target)
  {
    // Nulls every field bound in inject so the views are no longer referenced.
    target.back = null;
    target.tvLocatedCity = null;
    target.layoutLocate = null;
    target.gvHot = null;
    target.lvCity = null;
    target.mFlHead = null;
  }
}
