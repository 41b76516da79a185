/*
 * Binds the five views UsedBlockActivity uses by resource id: two image buttons, a ListView, the
 * recharge button and a frame. reset clears them again. The target fields must stay non-private
 * for these direct assignments. inject must run after the layout is set so findRequiredView can
 * find each id; a missing id raises an error naming the field.
 */
package com.zenritia.lemonmarket.activitys;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.R;

public class UsedBlockActivity$$ViewInjector {
  public static void inject(Finder finder, final com.zenritia.lemonmarket.activitys.UsedBlockActivity target, Object source) {
    target.ibtnLoginBack = (ImageButton) finder.findRequiredView(source, R.id.ibtn_login_back, "field 'ibtnLoginBack'");
    target.ibtnUsed = (ImageButton) finder.findRequiredView(source, R.id.ibtn_used, "field 'ibtnUsed'");
    target.lvUsed = (ListView) finder.findRequiredView(source, R.id.lvUsed, "field 'lvUsed'");
    target.btnRecharge = (Button) finder.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge'");
    target.flBlock = (FrameLayout) finder.findRequiredView(source, R.id.fl_block, "field 'flBlock'");
  }

  public static void reset(com.zenritia.lemonmarket.activitys.UsedBlockActivity target) {
    target.ibtnLoginBack = null;
    target.ibtnUsed = null;
    target.lvUsed = null;
    target.btnRecharge = null;
    target.flBlock = null;
  }
}
