/*
 * Lays out a SwipeMenuListView under Robolectric whose rows each get a two-item menu, swipes one
 * row left, and clicks a menu item. It checks that the row ends fully opened and that the click
 * listener gets the row position, that row's menu object and the item index.
 */
package com.zenritia.lemonmarket.view.swipemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwipeMenuListViewTest {

    @Test
    public void swipedRowShowsMenuAndReportsTheClickedItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final SwipeMenuListView list = new SwipeMenuListView(activity);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
                new String[]{"a", "b", "c"}));
        // Set after the adapter, as the screens do.
        list.setMenuCreator(new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                for (String title : new String[]{"edit", "delete"}) {
                    SwipeMenuItem item = new SwipeMenuItem(list.getContext());
                    item.setTitle(title);
                    item.setWidth(100);
                    menu.addMenuItem(item);
                }
            }
        });
        // Collects the listener arguments in the order position, menu, index, for the assertions
        // below.
        final List<Object> reported = new ArrayList<Object>();
        list.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                reported.add(position);
                reported.add(menu);
                reported.add(index);
                return true;
            }
        });
        activity.setContentView(list);
        // Measure and layout create the row views; without them getChildAt would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        // Child 1 is the row at adapter position 1, "b".
        SwipeMenuLayout row = (SwipeMenuLayout) list.getChildAt(1);
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The finger moves left from x=400 to 230, a 170-pixel swipe. The expected scrollX of 200
        // is the full width of the two 100-pixel items, so releasing past that distance must snap
        // the menu fully open.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 300, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 230, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 230, y, 0));
        assertEquals(200, row.getScrollX());

        ((ViewGroup) row.getChildAt(1)).getChildAt(1).performClick();
        // Index 1 is the second menu item, "delete".
        assertEquals(1, reported.get(0));
        // The listener must receive the very menu instance held by the swiped row.
        assertSame(row.menu, reported.get(1));
        assertEquals(1, reported.get(2));
    }
}
