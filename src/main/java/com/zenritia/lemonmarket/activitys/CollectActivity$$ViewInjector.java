/*
 * Binds the views of CollectActivity's layout to its fields and clears them again. inject looks up
 * each id in the given source through the ButterKnife Finder and casts the view to the field's
 * widget type, and reset nulls the same eleven fields. CollectActivity calls inject through
 * ButterKnife.inject right after setting its layout.
 */
package com.zenritia.lemonmarket.activitys;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import com.zenritia.lemonmarket.R;

public class CollectActivity$$ViewInjector
{
  /**
   * ButterKnife's findRequiredView fails when an id is missing from the source, and the string
   * names the field for that message. A view of the wrong class breaks at the cast instead.
   */
  public static void inject(Finder finder, CollectActivity target, Object source)
  {
    target.ibtnLoginBack = ((ImageButton)finder.findRequiredView(source, R.id.ibtn_login_back, "field 'ibtnLoginBack'"));
    target.tvEmpty = ((TextView)finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'"));
    target.tvCollectcar = ((TextView)finder.findRequiredView(source, R.id.tv_collectcar, "field 'tvCollectcar'"));
    // vNum1 and vNum2 are plain View fields, so these two lookups need no cast.
    target.vNum1 = finder.findRequiredView(source, R.id.v_num1, "field 'vNum1'");
    target.rlCollectcar = ((RelativeLayout)finder.findRequiredView(source, R.id.rl_collectcar, "field 'rlCollectcar'"));
    target.llCollectcar = ((LinearLayout)finder.findRequiredView(source, R.id.ll_collectcar, "field 'llCollectcar'"));
    target.tvCollectshop = ((TextView)finder.findRequiredView(source, R.id.tv_collectshop, "field 'tvCollectshop'"));
    target.vNum2 = finder.findRequiredView(source, R.id.v_num2, "field 'vNum2'");
    target.rlCollectshop = ((RelativeLayout)finder.findRequiredView(source, R.id.rl_collectshop, "field 'rlCollectshop'"));
    target.llCollectshop = ((LinearLayout)finder.findRequiredView(source, R.id.ll_collectshop, "field 'llCollectshop'"));
    target.vpIndent = ((FrameLayout)finder.findRequiredView(source, R.id.vp_indent, "field 'vpIndent'"));
  }

  /**
   * Must list the same fields as inject, so that no bound view stays referenced once the target
   * lets go of its layout.
   */
  public static void reset(CollectActivity target)
  {
    target.ibtnLoginBack = null;
    target.tvEmpty = null;
    target.tvCollectcar = null;
    target.vNum1 = null;
    target.rlCollectcar = null;
    target.llCollectcar = null;
    target.tvCollectshop = null;
    target.vNum2 = null;
    target.rlCollectshop = null;
    target.llCollectshop = null;
    target.vpIndent = null;
  }
}
