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
  public static void inject(ButterKnife.Finder paramFinder, final CityActivity paramCityActivity, Object paramObject)
  {
    // Every view is required. If one is missing, findRequiredView fails and reports the given
    // field description.
    paramCityActivity.back = ((ImageButton)paramFinder.findRequiredView(paramObject, 2131493215, "field 'back'"));
    paramCityActivity.tvLocatedCity = ((TextView)paramFinder.findRequiredView(paramObject, 2131493210, "field 'tvLocatedCity'"));
    paramCityActivity.layoutLocate = ((LinearLayout)paramFinder.findRequiredView(paramObject, 2131493209, "field 'layoutLocate'"));
    paramCityActivity.gvHot = ((NoScrollGridView)paramFinder.findRequiredView(paramObject, 2131493211, "field 'gvHot'"));
    paramCityActivity.lvCity = ((NoScrollListView)paramFinder.findRequiredView(paramObject, 2131493083, "field 'lvCity'"));
    paramCityActivity.mFlHead = ((FrameLayout)paramFinder.findRequiredView(paramObject, 2131492970, "field 'mFlHead'"));
  }

  public static void reset(CityActivity paramCityActivity)
  {
    // Nulls every field bound in inject so the views are no longer referenced.
    paramCityActivity.back = null;
    paramCityActivity.tvLocatedCity = null;
    paramCityActivity.layoutLocate = null;
    paramCityActivity.gvHot = null;
    paramCityActivity.lvCity = null;
    paramCityActivity.mFlHead = null;
  }
}
