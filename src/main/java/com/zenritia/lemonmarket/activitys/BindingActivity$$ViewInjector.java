/*
 * Binds the five widgets of BindingActivity's layout (the back button, title, add-card row, card
 * list and card image) into its fields, and nulls them in reset; the string passed with each id
 * names the field in the error findRequiredView raises when that id is missing from the layout.
 */
package com.zenritia.lemonmarket.activitys;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;

import butterknife.ButterKnife.Finder;

public class BindingActivity$$ViewInjector
{
    public static void inject(Finder finder, final com.zenritia.lemonmarket.activitys.BindingActivity target, Object source){
        target.ibtnLeft = (ImageButton)finder.findRequiredView(source, R.id.ibtn_left, "field \'ibtnLeft\'");
        target.tvTitle = (TextView)finder.findRequiredView(source,R.id.tv_title, "field \'tvTitle\'");
        target.rlMyCard = (RelativeLayout)finder.findRequiredView(source, R.id.rl_my_card, "field \'rlMyCard\'");
        target.listView  = (ListView)finder.findRequiredView(source, R.id.lv_my_card, "field \'listView\'");
        target.ivCard =(ImageView)finder.findRequiredView(source, R.id.iv_card, "field \'ivCard\'");

    }
    /**
     * Clears the same five fields that inject sets.
     */
    public static void reset(com.zenritia.lemonmarket.activitys.BindingActivity target)
    {
        target.ibtnLeft = null;
        target.tvTitle = null;
      target.rlMyCard=null;
        target.listView = null;
        target.ivCard = null;
    }
}
