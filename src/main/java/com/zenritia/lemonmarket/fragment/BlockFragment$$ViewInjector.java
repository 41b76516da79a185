/*
 * Binds BlockFragment's two view fields to views looked up by id in a source object. The reset
 * method sets both fields back to null, so the fragment stops holding views once its view is gone.
 */
package com.zenritia.lemonmarket.fragment;

import android.widget.FrameLayout;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.view.XListView;
import com.zenritia.lemonmarket.R;

public class BlockFragment$$ViewInjector
{
  public static void inject(Finder finder, final BlockFragment target, Object source)
  {
    target.flBlock = ((FrameLayout)finder.findRequiredView(source, R.id.fl_block, "field 'flBlock'"));
    target.lvBlock = ((XListView)finder.findRequiredView(source, R.id.lv_block, "field 'lvBlock'"));
  }

  public static void reset(BlockFragment target)
  {
    target.flBlock = null;
    target.lvBlock = null;
  }
}
