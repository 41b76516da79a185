/*
 * Binds the settings screen's back button, info and cache rows, quit button and version label to
 * SetActivity's fields by layout id through Butter Knife's Finder. reset sets the same five fields
 * back to null. inject needs the layout set first, because findRequiredView throws for an id it
 * cannot find.
 */
package com.zenritia.lemonmarket.activitys;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenritia.lemonmarket.R;

/**
 * Building a Butter Knife Injector
 */
public class SetActivity$$ViewInjector
{
	public static void inject( ButterKnife.Finder finder, final SetActivity target, Object source )
	{
		target.ibtnLoginBack = (ImageButton) finder.findRequiredView(source, R.id.ib_login_back, "field 'ibtnLoginBack'");
		target.rlInfo = (RelativeLayout) finder.findRequiredView(source, R.id.rl_info, "field 'rlInfo'");
		target.btnQuit = (Button) finder.findRequiredView(source, R.id.btn_quit, "field 'btnQuit'");
		target.tvVersion = (TextView) finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
		target.rlCache = (RelativeLayout) finder.findRequiredView(source, R.id.rl_cache, "field 'rlCache'");
	}
	
	/**
	 * Releases the five view references that inject assigned.
	 */
	public static void reset( SetActivity target )
	{
		target.ibtnLoginBack = null;
		target.rlInfo = null;
		target.btnQuit = null;
		target.tvVersion = null;
		target.rlCache = null;
	}
	
}
