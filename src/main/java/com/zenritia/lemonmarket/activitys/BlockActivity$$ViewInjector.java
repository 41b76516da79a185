/*
 * Binds the widgets of BlockActivity's two-tab layout into its fields: the back and action
 * buttons, each tab's label, underline view, inner row and clickable row, and the fragment
 * container. BlockActivity calls ButterKnife.inject in onCreate, which locates this class by name
 * and runs inject right after setContentView; reset nulls the same eleven fields.
 */
package com.zenritia.lemonmarket.activitys;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;

import butterknife.ButterKnife.Finder;

public class BlockActivity$$ViewInjector
{
    /**
     * vNum1 and vNum2 are kept as plain Views with no cast, while every other view is cast to its
     * widget type; each id must be present in activity_block or findRequiredView throws with the
     * field description.
     */
    public static void inject(Finder finder, final com.zenritia.lemonmarket.activitys.BlockActivity target, Object source){
        target.ibtnLoginBack = (ImageButton)finder.findRequiredView(source, R.id.ibtn_login_back, "field \'ibtnLoginBack\'");
        target.ibtnUsed = (ImageButton)finder.findRequiredView(source, R.id.ibtn_used, "field \'ibtnUsed\'");
        target.tvDiscount = (TextView)finder.findRequiredView(source, R.id.tv_discount, "field \'tvDiscount\'");
        target.vNum1= finder.findRequiredView(source, R.id.v_num_1, "field \'vNum1\'");
        target.rlDiscount = (RelativeLayout)finder.findRequiredView(source,R.id.rl_discount, "field \'rlDiscount\'");
        target.llDiscount = (LinearLayout)finder.findRequiredView(source, R.id.ll_discount, "field \'llDiscount\'");
        target.tvBlock = (TextView)finder.findRequiredView(source,R.id.tv_block, "field \'tvBlock\'");
        target.vNum2 = finder.findRequiredView(source, R.id.v_num_2, "field \'vNum2\'");
        target.rlBlock = (RelativeLayout)finder.findRequiredView(source, R.id.rl_block, "field \'rlBlock\'");
        target.llBlock = (LinearLayout)finder.findRequiredView(source, R.id.ll_block, "field \'llBlock\'");
        target.flHome = (FrameLayout)finder.findRequiredView(source,R.id.fl_home,"field \'flHome\'");
    }
    public static void reset(com.zenritia.lemonmarket.activitys.BlockActivity target)
    {
        target.ibtnLoginBack = null;
        target.ibtnUsed = null;
        target.tvDiscount = null;
        target.vNum1= null;
        target.rlDiscount = null;
        target.llDiscount = null;
        target.tvBlock = null;
        target.vNum2 = null;
        target.rlBlock = null;
        target.llBlock = null;
        target.flHome = null;
    }
}
