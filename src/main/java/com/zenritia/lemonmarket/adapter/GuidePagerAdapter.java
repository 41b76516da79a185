/*
 * Pages a view pager through guide pictures given as drawable ids, one inflated page per id.
 * instantiateItem adds each page to the container and tags it with its position, and destroyItem
 * finds the pages to remove by that tag. Only the last page shows the enter button, which calls
 * nextStep on the hosting StartUpAct.
 */
package com.zenritia.lemonmarket.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.StartUpAct;

import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {
	private List<Integer> guidePicResId;
	private LayoutInflater inflater;

	public GuidePagerAdapter(List<Integer> data, Context context) {
		guidePicResId = data;
		if (context != null) {
			inflater = LayoutInflater.from(context);
		}
	}

	@Override
	public int getCount() {
		return guidePicResId == null ? 0 : guidePicResId.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key object, so a page matches only
		// itself.
		return view == object;
	}

	public Integer getItem(int position) {
		return guidePicResId == null ? null : guidePicResId.get(position);
	}

	@SuppressLint("InflateParams")
	@Override
	public View instantiateItem(ViewGroup container, int position) {
		View v = inflater.inflate(R.layout.guide_pager_item_layout, null);
		if (guidePicResId.size() == 0) {
			return v;
		}
		int resId = getItem(position);
		// Ids of zero or less leave the layout's own background.
		if (resId > 0) {
			v.setBackgroundResource(resId);
		}

		final View enter = v.findViewById(R.id.btnEnter);
		enter.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Context context = v.getContext();

				if (context != null && context instanceof StartUpAct) {
					((StartUpAct) context).nextStep();
				}
			}
		});

		// With 4 pictures getCount is 4, so only position 3 shows the enter button.
		if (position == getCount() - 1) {
			enter.setVisibility(View.VISIBLE);
		} else {
			enter.setVisibility(View.GONE);
		}

		container.addView(v);
		v.setTag(position);
		return v;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		int childCount = container.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View v = container.getChildAt(i);
			// Children without an Integer tag are skipped, so views this adapter did not tag stay
			// in place.
			if (v != null && v.getTag() != null && v.getTag() instanceof Integer) {
				int index = (Integer) v.getTag();
				if (index == position) {
					if (v instanceof ImageView) {
						((ImageView) v).setImageBitmap(null);
					}
					container.removeView(v);
				}
			}
		}
	}
}
