/*
 * Binds WaitFragment's XListView field to the lv view of its layout on inject, and sets it back to
 * null on reset.
 */
package com.zenritia.lemonmarket.fragment;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.view.XListView;

public class WaitFragment$$ViewInjector
{
    public static void inject(Finder finder, WaitFragment waitFragment, Object obj)
    {
        waitFragment.lv = (XListView) finder.findRequiredView(obj, R.id.lv, "field 'lv'");
    }

    public static void reset(WaitFragment waitFragment)
    {
        waitFragment.lv = null;
    }
}
