/*
 * Checks how WheelView keeps its current index valid. On a plain wheel, out-of-range requests
 * clamp to the ends, and changing the adapter to a shorter one pulls the index back inside. On a
 * cyclic wheel, out-of-range indices wrap around.
 */
package com.zenritia.lemonmarket.view.wheelview;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.zenritia.lemonmarket.view.wheelview.adapter.NumericWheelAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WheelViewTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void currentItemStaysWithinTheItems() {
        WheelView wheel = new WheelView(context);
        // Values 1 to 12 give twelve items, indices 0 to 11.
        wheel.setViewAdapter(new NumericWheelAdapter(context, 1, 12, "%02d"));
        // 20 is past the end, so it clamps to the last index, 11.
        wheel.setCurrentItem(20);
        assertEquals(11, wheel.getCurrentItem());
        wheel.setCurrentItem(-3);
        assertEquals(0, wheel.getCurrentItem());
        // Day 31 of a 31-day month, then a 30-day month.
        wheel.setViewAdapter(new NumericWheelAdapter(context, 1, 31, "%02d"));
        wheel.setCurrentItem(30);
        // Going from 31 items to 30 moves index 30 down to 29.
        wheel.setViewAdapter(new NumericWheelAdapter(context, 1, 30, "%02d"));
        assertEquals(29, wheel.getCurrentItem());
    }

    @Test
    public void cyclicWheelWrapsAround() {
        WheelView wheel = new WheelView(context);
        wheel.setViewAdapter(new NumericWheelAdapter(context, 1, 12));
        wheel.setCyclic(true);
        // With twelve items, 13 wraps to 1 (13 mod 12), and -1 wraps to 11.
        wheel.setCurrentItem(13);
        assertEquals(1, wheel.getCurrentItem());
        wheel.setCurrentItem(-1);
        assertEquals(11, wheel.getCurrentItem());
    }
}
