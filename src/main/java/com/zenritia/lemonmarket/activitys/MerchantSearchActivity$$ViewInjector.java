/*
 * Binds the five view fields of MerchantSearchActivity (back button, result list, search box,
 * search button and empty-result layout) to their layout ids, and reset nulls all five. Each
 * lookup is required, so inject must follow setContentView and fails if any id is missing from the
 * layout.
 */
package com.zenritia.lemonmarket.activitys;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.view.XListView;

public class MerchantSearchActivity$$ViewInjector
{
    public static void inject(Finder finder, final MerchantSearchActivity target, Object source)
    {
        target.ibtnLoginBack = (ImageButton) finder.findRequiredView(source, R.id.ibtnLoginBack,
                "field 'ibtnLoginBack'");
        // The view at this id must be the custom XListView type, or the cast throws.
        target.lvMechantSearch = (XListView) finder.findRequiredView(source, R.id.lv_mechant_search,
                "field 'lvMechantSearch'");
        target.etSearch = (EditText) finder.findRequiredView(source, R.id.et_search,
                "field 'etSearch'");
        target.tvSearch = (TextView) finder.findRequiredView(source, R.id.tv_search,
                "field 'tvSearch'");
        target.mearchantNoSearchLayout = (LinearLayout) finder.findRequiredView(source,
                R.id.mearchant_no_search_layout, "field 'mearchantNoSearchLayout'");
    }

    public static void reset(MerchantSearchActivity target)
    {
        target.ibtnLoginBack = null;
        target.lvMechantSearch = null;
        target.etSearch = null;
        target.tvSearch = null;
        target.mearchantNoSearchLayout = null;
    }
}
