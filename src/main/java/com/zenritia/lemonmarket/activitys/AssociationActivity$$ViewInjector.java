/*
 * Binds the nine widgets of AssociationActivity's layout into its package-private fields and
 * clears them again; inject must run before the activity touches any of those fields, and reset
 * leaves every one of them null.
 */
package com.zenritia.lemonmarket.activitys;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import com.zenritia.lemonmarket.R;

public class AssociationActivity$$ViewInjector
{
    /**
     * Looks up each view by its R.id in source through ButterKnife's Finder; findRequiredView
     * fails with the quoted field description when an id is absent, so the layout must contain all
     * nine ids.
     */
    public static void inject(Finder finder, final com.zenritia.lemonmarket.activitys.AssociationActivity target, Object source){
        target.ibtnLeft = (ImageButton)finder.findRequiredView(source,R.id.ibtnLeft, "field \'ibtnLeft\'");
        target.tvTitle = (TextView)finder.findRequiredView(source,R.id.tvTitle, "field \'tvTitle\'");
        target.btnChangeCard = (Button)finder.findRequiredView(source,R.id.btnChangeCard,"field \'btnChangeCard\'");
        target.btnSubmit = (Button)finder.findRequiredView(source,R.id.btnSubmit, "field \'btnSubmit\'");
        target.tvContract = (TextView)finder.findRequiredView(source,R.id.tvContract, "field \'tvContract\'");
        target.ivBank = (ImageView)finder.findRequiredView(source,R.id.ivBank, "field \'ivBank\'");
        target.ivBankBg = (ImageView)finder.findRequiredView(source,R.id.ivBankBg, "field \'ivBankBg\'");
        target.tvBankName = (TextView)finder.findRequiredView(source,R.id.tvBankName, "field \'tvBankName\'");
        target.tvCardNum = (TextView)finder.findRequiredView(source,R.id.tvCardNum, "field \'tvCardNum\'");

    }
    /**
     * Drops every reference set by inject so the activity no longer holds its views.
     */
    public static void reset(com.zenritia.lemonmarket.activitys.AssociationActivity target)
    {
        target.ibtnLeft = null;
        target.tvTitle = null;
        target.btnChangeCard = null;
        target.btnSubmit = null;
        target.tvContract = null;
        target.ivBank = null;
        target.ivBankBg = null;
        target.tvBankName = null;
        target.tvCardNum = null;
    }
}
