package com.zenritia.lemonmarket.activitys;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

/**
 * Binds each view field by resource id. findRequiredView fails on a missing view, and its message
 * names the quoted field.
 */
public class AssociationActivity$$ViewInjector
{
    public static void inject(Finder finder, final com.zenritia.lemonmarket.activitys.AssociationActivity target, Object source){
        target.ibtnLeft = (ImageButton)finder.findRequiredView(source,2131493518, "field \'ibtnLeft\'");
        target.tvTitle = (TextView)finder.findRequiredView(source,2131493329, "field \'tvTitle\'");
        target.btnChangeCard = (Button)finder.findRequiredView(source,2131492995,"field \'btnChangeCard\'");
        target.btnSubmit = (Button)finder.findRequiredView(source,2131492994, "field \'btnSubmit\'");
        target.tvContract = (TextView)finder.findRequiredView(source,2131492993, "field \'tvContract\'");
        target.ivBank = (ImageView)finder.findRequiredView(source,2131493131, "field \'ivBank\'");
        target.ivBankBg = (ImageView)finder.findRequiredView(source,2131493128, "field \'ivBankBg\'");
        target.tvBankName = (TextView)finder.findRequiredView(source,2131493132, "field \'tvBankName\'");
        target.tvCardNum = (TextView)finder.findRequiredView(source,2131493133, "field \'tvCardNum\'");

    }
    /**
     * Nulls every field that inject set, so the activity no longer holds the views.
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
