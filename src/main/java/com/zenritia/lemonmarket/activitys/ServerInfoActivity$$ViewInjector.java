/*
 * Binds the order-detail screen's views to the fields of a ServerInfoActivity and clears them
 * again. inject looks up each view by its layout id through Butter Knife's Finder and casts it to
 * the field's type. reset nulls the same fields. inject needs the layout holding these ids to be
 * set already, because findRequiredView throws for an id it cannot find.
 */
package com.zenritia.lemonmarket.activitys;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenritia.lemonmarket.R;

/**
 * Building a Butter Knife Injector
 */
public class ServerInfoActivity$$ViewInjector
{
	/**
	 * source is the object the Finder searches for views. The text argument of each lookup names
	 * the field, so a missing view can be reported by name.
	 */
	public static void inject( ButterKnife.Finder finder, final ServerInfoActivity target, Object source )
	{
		target.ibtnLoginBack = (ImageButton) finder.findRequiredView(source, R.id.ib_login_back, "field 'ibtnLoginBack'");
		target.ivIcon = (ImageView) finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
		target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
		target.tvPrice = (TextView) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
		target.tvState = (TextView) finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
		target.tvServer = (TextView) finder.findRequiredView(source, R.id.tv_server, "field 'tvServer'");
		target.tvNum = (TextView) finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
		// v and vLl are declared as plain View, so no cast is applied to them.
		target.v = finder.findRequiredView(source, R.id.v, "field 'v'");
		target.vLl = finder.findRequiredView(source, R.id.v_ll, "field 'vLl'");
		target.tvTime = (TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
		target.tvTimeState = (TextView) finder.findRequiredView(source, R.id.tv_time_state, "field 'tvTimeState'");
		target.tvPayTime = (TextView) finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'");
		target.ll = (LinearLayout) finder.findRequiredView(source, R.id.ll, "field 'll'");
		target.tvIndentprice = (TextView) finder.findRequiredView(source, R.id.tv_indentprice, "field 'tvIndentprice'");
		target.tvPriceState = (TextView) finder.findRequiredView(source, R.id.tv_price_state, "field 'tvPriceState'");
		target.tvReality = (TextView) finder.findRequiredView(source, R.id.tv_reality, "field 'tvReality'");
		target.tvYuan = (TextView) finder.findRequiredView(source, R.id.tv_yuan, "field 'tvYuan'");
		target.btnGo = (Button) finder.findRequiredView(source, R.id.btn_go, "field 'btnGo'");
		target.tvDiscount = (TextView) finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
	}
	
	/**
	 * Sets back to null every field that inject assigned, so the activity no longer holds
	 * references to the views.
	 */
	public static void reset( ServerInfoActivity target )
	{
		target.ibtnLoginBack = null;
		target.ivIcon = null;
		target.tvName = null;
		target.tvPrice = null;
		target.tvState = null;
		target.tvServer = null;
		target.tvNum = null;
		target.v = null;
		target.vLl = null;
		target.tvTime = null;
		target.tvTimeState = null;
		target.tvPayTime = null;
		target.ll = null;
		target.tvIndentprice = null;
		target.tvPriceState = null;
		target.tvReality = null;
		target.tvYuan = null;
		target.btnGo = null;
		target.tvDiscount = null;
	}
	
}
