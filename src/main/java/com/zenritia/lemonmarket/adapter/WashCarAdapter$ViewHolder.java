/*
 * Plain field holder for one shop row's five views, which WashCarAdapter fills by findViewById
 * after inflating, plus a reference to the adapter that created it.
 */
package com.zenritia.lemonmarket.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 洗车附近商家列表viewHolder
 */
public final class WashCarAdapter$ViewHolder {
	public TextView title;
	public TextView content;
	public ImageView icon;
	public ImageView auth;
	public TextView position;
	final WashCarAdapter adapter;

	public WashCarAdapter$ViewHolder(WashCarAdapter adapter) {
		this.adapter = adapter;
	}
}
