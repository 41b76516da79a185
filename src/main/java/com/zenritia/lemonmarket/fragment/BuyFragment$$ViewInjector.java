package com.zenritia.lemonmarket.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.view.XListView;
import com.zenritia.lemonmarket.view.library.FlowTagLayout;

public class BuyFragment$$ViewInjector {
  /**
   * findRequiredView fails when a view is missing, so the layout must hold all 23 views. Each view
   * is cast to its field's type, so a mismatched view type throws ClassCastException here. The
   * quoted field names appear in the error text.
   */
  public static void inject(Finder finder, final com.zenritia.lemonmarket.fragment.BuyFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131492972, "field 'tvLocation'");
    target.tvLocation = (TextView) view;
    view = finder.findRequiredView(source, 2131492971, "field 'llLocation'");
    target.llLocation = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131492975, "field 'tvFirst'");
    target.tvFirst = (TextView) view;
    view = finder.findRequiredView(source, 2131492976, "field 'ivFirst'");
    target.ivFirst = (ImageView) view;
    view = finder.findRequiredView(source, 2131492974, "field 'llFirst'");
    target.llFirst = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131492977, "field 'vFirst'");
    target.vFirst = view;
    view = finder.findRequiredView(source, 2131492979, "field 'tvTwo'");
    target.tvTwo = (TextView) view;
    view = finder.findRequiredView(source, 2131492980, "field 'ivTwo'");
    target.ivTwo = (ImageView) view;
    view = finder.findRequiredView(source, 2131492978, "field 'llTwo'");
    target.llTwo = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131492981, "field 'vTwo'");
    target.vTwo = view;
    view = finder.findRequiredView(source, 2131492983, "field 'tvThree'");
    target.tvThree = (TextView) view;
    view = finder.findRequiredView(source, 2131492984, "field 'ivThree'");
    target.ivThree = (ImageView) view;
    view = finder.findRequiredView(source, 2131492982, "field 'llThree'");
    target.llThree = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131492985, "field 'vThree'");
    target.vThree = view;
    view = finder.findRequiredView(source, 2131492987, "field 'tvFour'");
    target.tvFour = (TextView) view;
    view = finder.findRequiredView(source, 2131492988, "field 'ivFour'");
    target.ivFour = (ImageView) view;
    view = finder.findRequiredView(source, 2131492986, "field 'llFour'");
    target.llFour = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131492989, "field 'vFour'");
    target.vFour = view;
    view = finder.findRequiredView(source, 2131492991, "field 'gv'");
    target.gv = (FlowTagLayout) view;
    view = finder.findRequiredView(source, 2131492990, "field 'llGv'");
    target.llGv = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131492992, "field 'lvBuy'");
    target.lvBuy = (XListView) view;
    view = finder.findRequiredView(source, 2131492970, "field 'flHead'");
    target.flHead = (FrameLayout) view;
    view = finder.findRequiredView(source, 2131492973, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
  }

  /**
   * Nulls every bound field so the fragment holds no views after onDestroyView. Code touching
   * these fields before the next inject sees null.
   */
  public static void reset(com.zenritia.lemonmarket.fragment.BuyFragment target) {
    target.tvLocation = null;
    target.llLocation = null;
    target.tvFirst = null;
    target.ivFirst = null;
    target.llFirst = null;
    target.vFirst = null;
    target.tvTwo = null;
    target.ivTwo = null;
    target.llTwo = null;
    target.vTwo = null;
    target.tvThree = null;
    target.ivThree = null;
    target.llThree = null;
    target.vThree = null;
    target.tvFour = null;
    target.ivFour = null;
    target.llFour = null;
    target.vFour = null;
    target.gv = null;
    target.llGv = null;
    target.lvBuy = null;
    target.flHead = null;
    target.tvTitle = null;
  }
}
