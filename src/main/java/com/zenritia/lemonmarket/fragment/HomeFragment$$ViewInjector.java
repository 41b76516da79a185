/*
 * Binds each view field of HomeFragment to the view with the matching id and clears the fields
 * again. inject looks up each id through ButterKnife's Finder on the given source, casts the
 * result to the field's type and assigns it. reset sets the same 22 fields back to null.
 * HomeFragment calls ButterKnife.inject in onCreateView and ButterKnife.reset in onDestroyView,
 * and those calls reach these methods, so the fields hold views only between the two calls.
 */
package com.zenritia.lemonmarket.fragment;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.view.AlwaysMarqueeTextView;
import com.zenritia.lemonmarket.view.WrapContentHeightViewPager;

public class HomeFragment$$ViewInjector {
  /**
   * source is the view HomeFragment inflates from R.layout.fragment_home. findRequiredView fails
   * with an error that names the field, taken from the third argument, when an id is absent from
   * source, so the layout must contain every id listed here. A view whose class does not match its
   * field's type fails with a ClassCastException at the cast.
   */
  public static void inject(Finder finder, final HomeFragment target, Object source) {
    // The fields are package-private in HomeFragment, so this class in the same package can write
    // them directly.
    target.vpHead = (WrapContentHeightViewPager) finder.findRequiredView(source, R.id.vp_head, "field 'vpHead'");
    target.tvLocation = (TextView) finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.llLocation = (LinearLayout) finder.findRequiredView(source, R.id.ll_location, "field 'llLocation'");
    target.ibtnSearch = (ImageButton) finder.findRequiredView(source, R.id.ibtn_search, "field 'ibtnSearch'");
    target.fl = (FrameLayout) finder.findRequiredView(source, R.id.fl, "field 'fl'");
    target.ll = (LinearLayout) finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.amtvInform = (AlwaysMarqueeTextView) finder.findRequiredView(source, R.id.amtv_inform, "field 'amtvInform'");
    target.etFrist = (EditText) finder.findRequiredView(source, R.id.et_frist, "field 'etFrist'");
    target.etMonth = (EditText) finder.findRequiredView(source, R.id.et_month, "field 'etMonth'");
    target.tvSelect = (TextView) finder.findRequiredView(source, R.id.tv_select, "field 'tvSelect'");
    target.tv02 = (TextView) finder.findRequiredView(source, R.id.tv02, "field 'tv02'");
    target.rlJinrong2 = (RelativeLayout) finder.findRequiredView(source, R.id.rl_jinrong2, "field 'rlJinrong2'");
    target.llLexiang = (LinearLayout) finder.findRequiredView(source, R.id.ll_lexiang, "field 'llLexiang'");
    target.ivLexiangrong = (ImageView) finder.findRequiredView(source, R.id.iv_lexiangrong, "field 'ivLexiangrong'");
    target.ivShengxinrong = (ImageView) finder.findRequiredView(source, R.id.iv_shengxinrong, "field 'ivShengxinrong'");
    target.tv01 = (TextView) finder.findRequiredView(source, R.id.tv01, "field 'tv01'");
    target.rlHoushichang = (RelativeLayout) finder.findRequiredView(source, R.id.rl_houshichang, "field 'rlHoushichang'");
    target.llHoushichang = (LinearLayout) finder.findRequiredView(source, R.id.ll_houshichang, "field 'llHoushichang'");
    target.ivXiche = (ImageView) finder.findRequiredView(source, R.id.iv_xiche, "field 'ivXiche'");
    target.ivJiayou = (ImageView) finder.findRequiredView(source, R.id.iv_jiayou, "field 'ivJiayou'");
    target.homeSv = (ScrollView) finder.findRequiredView(source, R.id.home_sv, "field 'homeSv'");
    target.dotcontaint = (LinearLayout) finder.findRequiredView(source, R.id.dotcontaint, "field 'dotcontaint'");
  }

  /**
   * This must clear exactly the fields inject sets, so the fragment keeps no reference into a
   * destroyed view hierarchy. It only drops the references; no view is detached or changed here.
   */
  public static void reset(HomeFragment target) {
    target.vpHead = null;
    target.tvLocation = null;
    target.llLocation = null;
    target.ibtnSearch = null;
    target.fl = null;
    target.ll = null;
    target.amtvInform = null;
    target.etFrist = null;
    target.etMonth = null;
    target.tvSelect = null;
    target.tv02 = null;
    target.rlJinrong2 = null;
    target.llLexiang = null;
    target.ivLexiangrong = null;
    target.ivShengxinrong = null;
    target.tv01 = null;
    target.rlHoushichang = null;
    target.llHoushichang = null;
    target.ivXiche = null;
    target.ivJiayou = null;
    target.homeSv = null;
    target.dotcontaint = null;
  }
}
