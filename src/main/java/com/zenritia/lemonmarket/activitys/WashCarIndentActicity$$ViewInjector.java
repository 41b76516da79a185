package com.zenritia.lemonmarket.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

/**
 * Binds each field of the activity to its view. findRequiredView fails when a view is missing, and
 * the string names the field for that error. Each cast must match the declared field type, or the
 * binding throws ClassCastException. The binding order does not matter, because each lookup is
 * independent. inject must run after setContentView, since the views are searched in the inflated
 * layout. Every field bound in inject is cleared again in reset.
 */
public class WashCarIndentActicity$$ViewInjector {
    public static void inject(Finder finder, final com.zenritia.lemonmarket.activitys.WashCarIndentActicity target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131492950, "field 'mIbtnLoginBack'");
        target.mIbtnLoginBack = (ImageButton) view;
        view = finder.findRequiredView(source, 2131493171, "field 'mIvIcon'");
        target.mIvIcon = (ImageView) view;
        view = finder.findRequiredView(source, 2131493059, "field 'mTvName'");
        target.mTvName = (TextView) view;
        view = finder.findRequiredView(source, 2131493368, "field 'mTvPrice'");
        target.mTvPrice = (TextView) view;
        view = finder.findRequiredView(source, 2131493056, "field 'mTvState'");
        target.mTvState = (TextView) view;
        view = finder.findRequiredView(source, 2131493369, "field 'mTvServer'");
        target.mTvServer = (TextView) view;
        view = finder.findRequiredView(source, 2131493055, "field 'mTvNum'");
        target.mTvNum = (TextView) view;
        view = finder.findRequiredView(source, 2131493053, "field 'mTvCar'");
        target.mTvCar = (TextView) view;
        view = finder.findRequiredView(source, 2131493091, "field 'mV'");
        target.mV = (View) view;
        view = finder.findRequiredView(source, 2131493302, "field 'mIv'");
        target.mIv = (ImageView) view;
        view = finder.findRequiredView(source, 2131493403, "field 'mLlImage'");
        target.mLlImage = (LinearLayout) view;
        view = finder.findRequiredView(source, 2131493370, "field 'mVLl'");
        target.mVLl = (View) view;
        view = finder.findRequiredView(source, 2131493060, "field 'mTvTime'");
        target.mTvTime = (TextView) view;
        view = finder.findRequiredView(source, 2131493404, "field 'mTvOrderTime'");
        target.mTvOrderTime = (TextView) view;
        view = finder.findRequiredView(source, 2131493285, "field 'mLlOrder'");
        target.mLlOrder = (LinearLayout) view;
        view = finder.findRequiredView(source, 2131493371, "field 'mTvTimeState'");
        target.mTvTimeState = (TextView) view;
        view = finder.findRequiredView(source, 2131493372, "field 'mTvPayTime'");
        target.mTvPayTime = (TextView) view;
        view = finder.findRequiredView(source, 2131493057, "field 'mLl'");
        target.mLl = (LinearLayout) view;
        view = finder.findRequiredView(source, 2131493373, "field 'mTvIndentprice'");
        target.mTvIndentprice = (TextView) view;
        view = finder.findRequiredView(source, 2131492963, "field 'mTvDiscount'");
        target.mTvDiscount = (TextView) view;
        view = finder.findRequiredView(source, 2131493374, "field 'mTvPriceState'");
        target.mTvPriceState = (TextView) view;
        view = finder.findRequiredView(source, 2131493375, "field 'mTvReality'");
        target.mTvReality = (TextView) view;
        view = finder.findRequiredView(source, 2131493376, "field 'mTvYuan'");
        target.mTvYuan = (TextView) view;
        view = finder.findRequiredView(source, 2131493405, "field 'mBtnComplaint'");
        target.mBtnComplaint = (Button) view;
        view = finder.findRequiredView(source, 2131493377, "field 'mBtnGo'");
        target.mBtnGo = (Button) view;
    }

    /**
     * Clears every bound field so the activity holds no view references after reset. A field added
     * to inject must also be nulled here to keep the two lists matched. Any access to a field
     * after reset and before the next inject sees null.
     */
    public static void reset(com.zenritia.lemonmarket.activitys.WashCarIndentActicity target) {
        target.mIbtnLoginBack = null;
        target.mIvIcon = null;
        target.mTvName = null;
        target.mTvPrice = null;
        target.mTvState = null;
        target.mTvServer = null;
        target.mTvNum = null;
        target.mTvCar = null;
        target.mV = null;
        target.mIv = null;
        target.mLlImage = null;
        target.mVLl = null;
        target.mTvTime = null;
        target.mTvOrderTime = null;
        target.mLlOrder = null;
        target.mTvTimeState = null;
        target.mTvPayTime = null;
        target.mLl = null;
        target.mTvIndentprice = null;
        target.mTvDiscount = null;
        target.mTvPriceState = null;
        target.mTvReality = null;
        target.mTvYuan = null;
        target.mBtnComplaint = null;
        target.mBtnGo = null;
    }
}
