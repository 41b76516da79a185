/*
 * Fills the four view fields of MerchantCityActivity from the inflated layout by resource id, and
 * reset nulls them again so the activity stops holding its views. inject must run after the layout
 * is set, because each lookup is required and fails when its id is absent.
 */
package com.zenritia.lemonmarket.activitys;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.R;

public class MerchantCityActivity$$ViewInjector
{
    /**
     * The quoted field name is only used in the error raised when a required view is missing.
     */
    public static void inject(Finder finder, final MerchantCityActivity target, Object source)
    {
        target.back = (ImageButton) finder.findRequiredView(source, R.id.back,
                "field 'back'");
        target.tvLocatedCity = (TextView) finder.findRequiredView(source, R.id.tv_located_city,
                "field 'tvLocatedCity'");
        target.layoutLocate = (LinearLayout) finder.findRequiredView(source, R.id.layoutLocate,
                "field 'layoutLocate'");
        target.lvCity = (ListView) finder.findRequiredView(source, R.id.lv_city,
                "field 'lvCity'");
    }

    public static void reset(MerchantCityActivity target)
    {
        target.back = null;
        target.tvLocatedCity = null;
        target.layoutLocate = null;
        target.lvCity = null;
    }
}
