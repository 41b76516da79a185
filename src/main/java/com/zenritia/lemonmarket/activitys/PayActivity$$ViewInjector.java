/*
 * Binds the seven view fields of PayActivity to the views with matching ids in the given source,
 * and sets them back to null in reset. inject must run before any code reads those fields.
 */
package com.zenritia.lemonmarket.activitys;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import com.zenritia.lemonmarket.R;

public class PayActivity$$ViewInjector
{
  /**
   * Every lookup goes through findRequiredView, so a layout that lacks one of these ids fails
   * here, with the quoted field name in the error, instead of leaving a null field behind.
   */
  public static void inject(Finder finder, PayActivity target, Object source)
  {
    target.payCancel = ((TextView)finder.findRequiredView(source, R.id.pay_cancel, "field 'payCancel'"));
    target.payTips = ((TextView)finder.findRequiredView(source, R.id.pay_tips, "field 'payTips'"));
    target.weixinLayout = ((RelativeLayout)finder.findRequiredView(source, R.id.weixin_layout, "field 'weixinLayout'"));
    target.cardLayout = ((RelativeLayout)finder.findRequiredView(source, R.id.card_layout, "field 'cardLayout'"));
    target.payButton = ((TextView)finder.findRequiredView(source, R.id.pay_button, "field 'payButton'"));
    target.weixinCheck = ((ImageView)finder.findRequiredView(source, R.id.weixin_check, "field 'weixinCheck'"));
    target.cardCheck = ((ImageView)finder.findRequiredView(source, R.id.card_check, "field 'cardCheck'"));
  }

  public static void reset(PayActivity target)
  {
    target.payCancel = null;
    target.payTips = null;
    target.weixinLayout = null;
    target.cardLayout = null;
    target.payButton = null;
    target.weixinCheck = null;
    target.cardCheck = null;
  }
}
