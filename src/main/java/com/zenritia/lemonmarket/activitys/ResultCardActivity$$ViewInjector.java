/*
 * Binds ResultCardActivity's five view fields to views looked up by id through a ButterKnife
 * Finder, and sets them all back to null in reset.
 */
package com.zenritia.lemonmarket.activitys;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.R;

public class ResultCardActivity$$ViewInjector
{
    /**
     * Every lookup is required, so a layout lacking any of these ids makes injection fail, with
     * the quoted field name in the error, before the activity can use the fields.
     */
    public static void inject(Finder finder, final ResultCardActivity target, Object source)
    {
        target.ibtnLeft = (ImageButton) finder.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft'");
        target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.ivResult = (ImageView) finder.findRequiredView(source, R.id.iv_result, "field 'ivResult'");
        target.tvResult = (TextView) finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
        target.btnResult = (Button) finder.findRequiredView(source, R.id.btn_result, "field 'btnResult'");
    }

    public static void reset(ResultCardActivity target)
    {
        target.ibtnLeft = null;
        target.tvTitle = null;
        target.ivResult = null;
        target.tvResult = null;
        target.btnResult = null;
    }
}
