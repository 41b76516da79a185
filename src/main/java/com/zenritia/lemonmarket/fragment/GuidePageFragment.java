/*
 * Shows a three-image swipeable guide and counts how often the user keeps pulling past the last
 * image. A ViewPager gets its pages from a GuidePagerAdapter built over three drawable ids. The
 * scroll-state callback sets the dragging flag, and the scroll callback uses that flag and the
 * previous pixel offset to count stalled drags on the final page. setCurrentItem lets a host jump
 * to a page once the view exists, and onResume/onPause bracket an analytics page session.
 */
package com.zenritia.lemonmarket.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.StartUpAct;
import com.zenritia.lemonmarket.adapter.GuidePagerAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GuidePageFragment extends Fragment {

	/**
	 * Number of consecutive stalled drag callbacks on the last page at which the counter resets.
	 */
	private static final int DRAGGINGTIMES_MAX = 3;

	private ViewPager guidePager;
	private GuidePagerAdapter adapter;

	private boolean dragging = false;
	/**
	 * Pixel offset from the previous onPageScrolled call; it starts at -1 so the first callback
	 * never counts as stalled.
	 */
	private int lastValue = -1;

	private int draggingTimes = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_guide_page, null);
		guidePager = (ViewPager) view.findViewById(R.id.guidePager);
		// With three pages, a limit of 3 keeps every guide page attached, so swiping back and
		// forth never rebuilds one.
		guidePager.setOffscreenPageLimit(3);
		List<Integer> guidePicResIds = new ArrayList<Integer>();
		guidePicResIds.add(R.drawable.guide_01);
		guidePicResIds.add(R.drawable.guide_02);
		guidePicResIds.add(R.drawable.guide_03);

		adapter = new GuidePagerAdapter(guidePicResIds, getActivity());
		guidePager.setAdapter(adapter);

		guidePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (dragging) {
                    if (lastValue > positionOffsetPixels) {// 递减，向右拉拽
                        draggingTimes = 0;// 不记录
                    } else if (lastValue < positionOffsetPixels) {// 递增，向左拉拽
                        draggingTimes = 0;// 不记录
                    } else if (lastValue == positionOffsetPixels) {// 拉到底，记录拉拽次数
                        if (position == guidePager.getAdapter().getCount() - 1) {// 在末尾位置
                            draggingTimes++;
                        } else {
                            draggingTimes = 0;
                        }
                    }
                } else {
                    draggingTimes = 0;
                }
                // Stored after the comparison so the next callback compares against this one.
                lastValue = positionOffsetPixels;
                // Resetting once the limit is reached means another three stalled callbacks are
                // needed to reach it again.
                if (draggingTimes >= DRAGGINGTIMES_MAX) {
                    if (getActivity() != null) {
                        if (getActivity() instanceof StartUpAct) {

                        }
                    }

                    draggingTimes = 0;
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 1 is ViewPager's dragging state; settling and idle both clear the flag, so
                // stalls are only counted while a finger is down.
                if (state == 1) {
                    dragging = true;
                } else {
                    dragging = false;
                }
            }
        });
		return view;
	}

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so the analytics session spans exactly the time the
        // fragment is resumed.
        MobclickAgent.onPageStart("\u5f15\u5bfc\u9875");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("\u5f15\u5bfc\u9875");
    }

    /**
	 * 设置当前页
	 */
	public void setCurrentItem(int index) {
		// Ignores out-of-range indices and calls made before onCreateView has created the pager;
		// with three pages, only 0 to 2 are applied.
		if (guidePager != null && index >= 0 && guidePager.getAdapter().getCount() > 0
				&& index < guidePager.getAdapter().getCount()) {
			guidePager.setCurrentItem(index);
		}
	}

}
