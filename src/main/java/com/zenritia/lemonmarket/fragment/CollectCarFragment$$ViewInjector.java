/*
 * Binds the two views of CollectCarFragment: inject looks up smlv_car and ll_no in source through
 * the Finder and stores them in the fragment's fields, and reset sets both fields back to null.
 */
package com.zenritia.lemonmarket.fragment;

import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;

import com.zenritia.lemonmarket.view.swipemenu.SwipeMenuListView;
import com.zenritia.lemonmarket.R;

public class CollectCarFragment$$ViewInjector {

	public static void inject(Finder finder, final CollectCarFragment target, Object source) {
		target.smlvCar = ((SwipeMenuListView)finder.findRequiredView(source, R.id.smlv_car, "field 'smlvCar'"));
		target.llNo = ((LinearLayout)finder.findRequiredView(source, R.id.ll_no, "field 'llNo'"));
	}

	public static void reset(CollectCarFragment target) {
		target.smlvCar = null;
		target.llNo = null;
	}
}
