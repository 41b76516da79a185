package com.zenritia.lemonmarket.activitys;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class PayActivity$$ViewInjector
{
  public static void inject(Finder finder, PayActivity target, Object source)
  {
    target.payCancel = ((TextView)finder.findRequiredView(source, 2131493098, "field 'payCancel'"));
    target.payTips = ((TextView)finder.findRequiredView(source, 2131493099, "field 'payTips'"));
    target.weixinLayout = ((RelativeLayout)finder.findRequiredView(source, 2131493100, "field 'weixinLayout'"));
    target.cardLayout = ((RelativeLayout)finder.findRequiredView(source, 2131493103, "field 'cardLayout'"));
    target.payButton = ((TextView)finder.findRequiredView(source, 2131493049, "field 'payButton'"));
    target.weixinCheck = ((ImageView)finder.findRequiredView(source, 2131493102, "field 'weixinCheck'"));
    target.cardCheck = ((ImageView)finder.findRequiredView(source, 2131493105, "field 'cardCheck'"));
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
