/*
 * Binds CityChildActivity's list and back button to their layout views by id through the
 * ButterKnife finder, and reset sets both fields back to null.
 */
package com.zenritia.lemonmarket.activitys;

import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.ButterKnife;
import com.zenritia.lemonmarket.R;

public class CityChildActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, CityChildActivity target, Object source)
  {
    target.lvCitychild = ((ListView)finder.findRequiredView(source, R.id.lv_citychild, "field 'lvCitychild'"));
    target.back = ((ImageButton)finder.findRequiredView(source, R.id.back, "field 'back'"));
  }

  public static void reset(CityChildActivity target)
  {
    target.lvCitychild = null;
    target.back = null;
  }
}
