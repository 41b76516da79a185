/*
 * Drives an XListView under Robolectric and counts its refresh and load-more callbacks. Setup
 * gives the list a three-row adapter and a listener that bumps two counters, then lays it out at
 * 480x800. Each test steps through paging or refresh states with footer taps or a synthetic header
 * drag, then checks the counters.
 */
package com.zenritia.lemonmarket.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XListViewTest {

    private XListView list;
    private int refreshes;
    private int loads;

    @Before
    public void setUp() {
        // setup() runs the activity through create, start and resume, so it can host a content
        // view.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new XListView(activity);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
                new String[]{"a", "b", "c"}));
        list.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                refreshes++;
            }

            @Override
            public void onLoadMore() {
                loads++;
            }
        });
        activity.setContentView(list);
        // Without an explicit measure and layout the list has no child views, and tapFooter would
        // find nothing to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    private void tapFooter() {
        // The three rows fit in 800 pixels, so the last laid-out child is the footer.
        ViewGroup footer = (ViewGroup) list.getChildAt(list.getChildCount() - 1);
        footer.getChildAt(0).performClick();
    }

    @Test
    public void loadMoreFollowsThePagingState() {
        // Before setPullLoadEnable(true), a footer tap must not start a load.
        tapFooter();
        assertEquals("load disabled", 0, loads);

        list.setPullLoadEnable(true);
        tapFooter();
        // A second tap while a load is in progress is expected to be ignored.
        tapFooter();
        assertEquals("one load until stopLoadMore", 1, loads);

        list.stopLoadMore();
        // After noLoadMore, taps stay inert until hasLoadMore re-enables paging.
        list.noLoadMore();
        tapFooter();
        assertEquals("no load after noLoadMore", 1, loads);

        list.hasLoadMore();
        tapFooter();
        assertEquals(2, loads);
    }

    @Test
    public void pullingTheHeaderRefreshesUntilStopRefresh() {
        long t = SystemClock.uptimeMillis();
        // Touch down at y=50, then move in 50-pixel steps from 100 to 500, a 450-pixel pull,
        // before releasing.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 100; y <= 500; y += 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, 100, 500, 0));
        assertEquals(1, refreshes);

        list.setPullLoadEnable(true);
        tapFooter();
        // Load-more is expected to stay blocked until stopRefresh ends the refresh.
        assertEquals("no load while refreshing", 0, loads);

        list.stopRefresh();
        tapFooter();
        assertEquals(1, loads);
    }
}
