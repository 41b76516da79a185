/*
 * Connects a SubmitOrderActivity to its eleven view fields and releases them again. inject looks
 * up each view id through the finder against source and stores the result in the field of the same
 * name. reset later clears those same fields so the activity no longer holds its views.
 */
package com.zenritia.lemonmarket.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.view.wheelview.NoScrollGridView;

public class SubmitOrderActivity$$ViewInjector {
  /**
   * Every lookup goes through findRequiredView, so each id must exist in the inflated layout. The
   * quoted string names the field in the error raised when an id is absent. Each cast must match
   * the widget type used in the layout, or inject throws ClassCastException partway through and
   * leaves the later fields unset.
   */
  public static void inject(ButterKnife.Finder finder, final SubmitOrderActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ibtn_login_back, "field 'ibtnLoginBack'");
    target.ibtnLoginBack = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = (NoScrollGridView) view;
    view = finder.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral'");
    target.tvIntegral = (TextView) view;
    view = finder.findRequiredView(source, R.id.image_integral, "field 'imageIntegral'");
    target.imageIntegral = (ImageView) view;
    view = finder.findRequiredView(source, R.id.layout_integral, "field 'layoutIntegral'");
    target.layoutIntegral = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.edit_intergral, "field 'editIntergral'");
    target.editIntergral = (EditText) view;
    view = finder.findRequiredView(source, R.id.use_intergral_layout, "field 'useIntergralLayout'");
    target.useIntergralLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.pay_button, "field 'payButton'");
    target.payButton = (TextView) view;
    view = finder.findRequiredView(source, R.id.text_use_intergral, "field 'textUseIntergral'");
    target.textUseIntergral = (TextView) view;
    view = finder.findRequiredView(source, R.id.submit_order_layout, "field 'submitOrderLayout'");
    target.submitOrderLayout = (LinearLayout) view;
  }

  /**
   * Nulls exactly the fields that inject assigns. A view field added to inject needs a matching
   * line here, or the activity keeps a reference to that view after reset.
   */
  public static void reset(SubmitOrderActivity target) {
    target.ibtnLoginBack = null;
    target.tvTitle = null;
    target.gridview = null;
    target.tvIntegral = null;
    target.imageIntegral = null;
    target.layoutIntegral = null;
    target.editIntergral = null;
    target.useIntergralLayout = null;
    target.payButton = null;
    target.textUseIntergral = null;
    target.submitOrderLayout = null;
  }
}
