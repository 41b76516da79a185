/*
 * Wires each tab icon, tab label and frame field of MainActivity to its view by resource id, and
 * reset sets the same fourteen fields back to null. inject asks the Finder for every id as a
 * required view, so the layout holding all of them must already be in place when it runs. The
 * quoted field text is what the Finder names when a view is absent.
 */
package com.zenritia.lemonmarket.activitys;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.R;

public class MainActivity$$ViewInjector {
  /**
   * Each lookup casts the found view to the field's type, so an id bound to a view of another
   * class fails here rather than at first use.
   */
  public static void inject(Finder finder, final com.zenritia.lemonmarket.activitys.MainActivity target, Object source) {
    target.tabHome = (ImageView) finder.findRequiredView(source, R.id.tab_home, "field 'tabHome'");
    target.tabHomeText = (TextView) finder.findRequiredView(source, R.id.tab_home_text, "field 'tabHomeText'");
    target.frameHome = (FrameLayout) finder.findRequiredView(source, R.id.frame_home, "field 'frameHome'");
    target.tabPermute = (ImageView) finder.findRequiredView(source, R.id.tab_permute, "field 'tabPermute'");
    target.tabPermuteText = (TextView) finder.findRequiredView(source, R.id.tab_permute_text, "field 'tabPermuteText'");
    target.framePermute = (FrameLayout) finder.findRequiredView(source, R.id.frame_permute, "field 'framePermute'");
    target.tabRent = (ImageView) finder.findRequiredView(source, R.id.tab_rent, "field 'tabRent'");
    target.tabRentTxt = (TextView) finder.findRequiredView(source, R.id.tab_rent_txt, "field 'tabRentTxt'");
    target.frameRent = (FrameLayout) finder.findRequiredView(source, R.id.frame_rent, "field 'frameRent'");
    target.tabMine = (ImageView) finder.findRequiredView(source, R.id.tab_mine, "field 'tabMine'");
    target.tabMineTxt = (TextView) finder.findRequiredView(source, R.id.tab_mine_txt, "field 'tabMineTxt'");
    target.frameMine = (FrameLayout) finder.findRequiredView(source, R.id.frame_mine, "field 'frameMine'");
    target.frameAdd = (FrameLayout) finder.findRequiredView(source, R.id.frame_add, "field 'frameAdd'");
    target.flHome = (FrameLayout) finder.findRequiredView(source, R.id.fl_home, "field 'flHome'");
  }

  /**
   * Clears only the references inject set; the views themselves are left untouched.
   */
  public static void reset(com.zenritia.lemonmarket.activitys.MainActivity target) {
    target.tabHome = null;
    target.tabHomeText = null;
    target.frameHome = null;
    target.tabPermute = null;
    target.tabPermuteText = null;
    target.framePermute = null;
    target.tabRent = null;
    target.tabRentTxt = null;
    target.frameRent = null;
    target.tabMine = null;
    target.tabMineTxt = null;
    target.frameMine = null;
    target.frameAdd = null;
    target.flHome = null;
  }
}
