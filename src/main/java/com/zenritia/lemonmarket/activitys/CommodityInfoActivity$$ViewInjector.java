/*
 * Binds each view field of CommodityInfoActivity to its view from the activity_commodity_info
 * layout, and clears those fields again. inject looks up each view by its R.id in source through
 * the ButterKnife Finder and casts it to the field's type, so the layout ids and the field types
 * must match. reset sets the same fields back to null, so calling inject and then reset leaves no
 * view references in the activity.
 */
package com.zenritia.lemonmarket.activitys;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.view.wheelview.NoScrollGridView;

public class CommodityInfoActivity$$ViewInjector
{
    /**
     * ButterKnife.inject(this) in the activity's onCreate lands here after setContentView.
     * findRequiredView fails with an error naming the field, given in the third argument, when the
     * id is absent from source. Each cast must match the widget class used in the layout, or a
     * ClassCastException is thrown. The assignments are independent of each other, so their order
     * does not matter.
     */
    public static void inject(ButterKnife.Finder finder, final com.zenritia.lemonmarket.activitys.CommodityInfoActivity target, Object source) {
        target.ibtnLoginBack = (ImageButton) finder.findRequiredView(source, R.id.ibtnLoginBack, "field 'ibtnLoginBack'");
        target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.commondityName = (TextView) finder.findRequiredView(source, R.id.commondityName, "field 'commondityName'");
        target.gridview = (NoScrollGridView) finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
        target.commodityNum = (TextView) finder.findRequiredView(source, R.id.commodityNum, "field 'commodityNum'");
        target.commodityTime = (TextView) finder.findRequiredView(source, R.id.commodityTime, "field 'commodityTime'");
        target.commodityDes = (TextView) finder.findRequiredView(source, R.id.commodityDes, "field 'commodityDes'");
        target.tvIntegral = (TextView) finder.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral'");
        target.imageIntegral = (ImageView) finder.findRequiredView(source, R.id.image_integral, "field 'imageIntegral'");
        target.layoutIntegral = (RelativeLayout) finder.findRequiredView(source, R.id.layout_integral, "field 'layoutIntegral'");
        target.editIntergral = (EditText) finder.findRequiredView(source, R.id.edit_intergral, "field 'editIntergral'");
        target.textUseIntergral = (TextView) finder.findRequiredView(source, R.id.textUseIntergral, "field 'textUseIntergral'");
        target.useIntergralLayout = (LinearLayout) finder.findRequiredView(source, R.id.useIntergralLayout, "field 'useIntergralLayout'");
        target.payButton = (TextView) finder.findRequiredView(source, R.id.payButton, "field 'payButton'");
        target.submitOrderLayout = (LinearLayout) finder.findRequiredView(source, R.id.submitOrderLayout, "field 'submitOrderLayout'");
        target.scrollView = (ScrollView) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    }

    /**
     * Clears all sixteen fields that inject sets; a field added to inject needs a matching null
     * assignment here.
     */
    public static void reset(com.zenritia.lemonmarket.activitys.CommodityInfoActivity target) {
        target.ibtnLoginBack = null;
        target.tvTitle = null;
        target.commondityName = null;
        target.gridview = null;
        target.commodityNum = null;
        target.commodityTime = null;
        target.commodityDes = null;
        target.tvIntegral = null;
        target.imageIntegral = null;
        target.layoutIntegral = null;
        target.editIntergral = null;
        target.textUseIntergral = null;
        target.useIntergralLayout = null;
        target.payButton = null;
        target.submitOrderLayout = null;
        target.scrollView = null;
    }
}
