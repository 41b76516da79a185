/*
 * Binds the views of WashCarIndentActicity for ButterKnife. inject looks up each required view by
 * resource id in the source and casts it into the matching field of the target, and reset sets the
 * same fields back to null. Both methods must stay in step with the activity's @InjectView fields,
 * so a field added there needs a lookup here and a line in reset. The activity calls
 * ButterKnife.inject in onCreate, after setContentView, and that call is what runs inject, so the
 * fields are only usable once the layout has been inflated.
 */
package com.zenritia.lemonmarket.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import com.zenritia.lemonmarket.R;

public class WashCarIndentActicity$$ViewInjector {
    /**
     * findRequiredView throws an error naming the quoted field when an id is not in the source. A
     * layout missing any of these twenty-five ids therefore stops injection at that view, and the
     * quoted text is used only in that message. Each cast must match the view type in the layout,
     * or a ClassCastException is thrown.
     */
    public static void inject(Finder finder, final com.zenritia.lemonmarket.activitys.WashCarIndentActicity target, Object source) {
        // One local is reused for every lookup, and each value is cast and stored before the next
        // lookup overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.ibtn_login_back, "field 'mIbtnLoginBack'");
        target.mIbtnLoginBack = (ImageButton) view;
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
        target.mIvIcon = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
        target.mTvPrice = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
        target.mTvState = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_server, "field 'mTvServer'");
        target.mTvServer = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
        target.mTvNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_car, "field 'mTvCar'");
        target.mTvCar = (TextView) view;
        // Fields declared as plain View take the found view without any narrowing, so any widget
        // type under that id is accepted.
        view = finder.findRequiredView(source, R.id.v, "field 'mV'");
        target.mV = (View) view;
        view = finder.findRequiredView(source, R.id.iv, "field 'mIv'");
        target.mIv = (ImageView) view;
        view = finder.findRequiredView(source, R.id.ll_image, "field 'mLlImage'");
        target.mLlImage = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.v_ll, "field 'mVLl'");
        target.mVLl = (View) view;
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_order_time, "field 'mTvOrderTime'");
        target.mTvOrderTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_order, "field 'mLlOrder'");
        target.mLlOrder = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_time_state, "field 'mTvTimeState'");
        target.mTvTimeState = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'mTvPayTime'");
        target.mTvPayTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll, "field 'mLl'");
        target.mLl = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_indentprice, "field 'mTvIndentprice'");
        target.mTvIndentprice = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_discount, "field 'mTvDiscount'");
        target.mTvDiscount = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_price_state, "field 'mTvPriceState'");
        target.mTvPriceState = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_reality, "field 'mTvReality'");
        target.mTvReality = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_yuan, "field 'mTvYuan'");
        target.mTvYuan = (TextView) view;
        view = finder.findRequiredView(source, R.id.btn_complaint, "field 'mBtnComplaint'");
        target.mBtnComplaint = (Button) view;
        view = finder.findRequiredView(source, R.id.btn_go, "field 'mBtnGo'");
        target.mBtnGo = (Button) view;
    }

    /**
     * Drops all twenty-five view references so the activity no longer holds them. It reads nothing
     * from the layout, so it can also run when the fields are already null.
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
