package com.zenritia.lemonmarket.activitys;

import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.ButterKnife;

/**
 * Binds lvCitychild and back. Both views are required, and reset clears them.
 */
public class CityChildActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder paramFinder, CityChildActivity paramCityChildActivity, Object paramObject)
  {
    paramCityChildActivity.lvCitychild = ((ListView)paramFinder.findRequiredView(paramObject, 2131493026, "field 'lvCitychild'"));
    paramCityChildActivity.back = ((ImageButton)paramFinder.findRequiredView(paramObject, 2131493215, "field 'back'"));
  }

  public static void reset(CityChildActivity paramCityChildActivity)
  {
    paramCityChildActivity.lvCitychild = null;
    paramCityChildActivity.back = null;
  }
}
