/*
 * Binds MineFragment's seventeen view fields to the widgets of its inflated layout and clears them
 * again. inject looks each widget up by resource id through ButterKnife's Finder on the given
 * source and casts it to the field's declared type; reset sets the same seventeen fields back to
 * null. MineFragment calls inject from onCreateView each time it returns its view and reset from
 * onDestroyView, so the fields are only usable between those two calls.
 */
package com.zenritia.lemonmarket.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.view.NoScrollListView;

public class MineFragment$$ViewInjector {
  /**
   * findRequiredView fails instead of returning null when source has no view with the id, and the
   * quoted field description goes into that failure message; each cast then requires the widget in
   * the layout to be of the field's type.
   */
  public static void inject(Finder finder, final MineFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_admin, "field 'tvAdmin'");
    target.tvAdmin = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_grade, "field 'tvGrade'");
    target.tvGrade = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral'");
    target.tvIntegral = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_grade, "field 'llGrade'");
    target.llGrade = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_admin, "field 'llAdmin'");
    target.llAdmin = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ibtn_set, "field 'ibtnSet'");
    target.ibtnSet = (ImageButton) view;
    // The field name amtvInform differs from the id atv_inform; the lookup goes by the id and the
    // assignment by the field, so both must stay as written.
    view = finder.findRequiredView(source, R.id.atv_inform, "field 'amtvInform'");
    target.amtvInform = (com.zenritia.lemonmarket.view.AlwaysMarqueeTextView) view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.fl_indent, "field 'flIndent'");
    target.flIndent = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.fl_block, "field 'flBlock'");
    target.flBlock = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.fl_integral, "field 'flIntegral'");
    target.flIntegral = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.fl_mycar, "field 'flMycar'");
    target.flMycar = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.fl_collect, "field 'flCollect'");
    target.flCollect = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.nslv_mine, "field 'nslvMine'");
    target.nslvMine = (NoScrollListView) view;
    view = finder.findRequiredView(source, R.id.mine_sv, "field 'mineSv'");
    target.mineSv = (ScrollView) view;
    view = finder.findRequiredView(source, R.id.rl_draw, "field 'rlDraw'");
    target.rlDraw = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_bankCard, "field 'tvBankCard'");
    target.tvBankCard = (TextView) view;
  }

  /**
   * Must clear exactly the fields inject sets, so a field added to one method needs adding to the
   * other.
   */
  public static void reset(MineFragment target) {
    target.tvAdmin = null;
    target.tvGrade = null;
    target.tvIntegral = null;
    target.llGrade = null;
    target.llAdmin = null;
    target.ibtnSet = null;
    target.amtvInform = null;
    target.ll = null;
    target.flIndent = null;
    target.flBlock = null;
    target.flIntegral = null;
    target.flMycar = null;
    target.flCollect = null;
    target.nslvMine = null;
    target.mineSv = null;
    target.rlDraw = null;
    target.tvBankCard = null;
  }
}
