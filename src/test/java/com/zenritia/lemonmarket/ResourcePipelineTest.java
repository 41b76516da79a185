/*
 * Pins resource numbers. It asserts that R.id.action_bar_title equals its literal and that the
 * layout literal resolves to the entry name activity_login. It also checks that the inflated title
 * item contains a view with that id, so a change in resource numbering fails here.
 */
package com.zenritia.lemonmarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The numbers the code names resolve to the app's resources, as R$id.java and the literals record them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcePipelineTest {

    @Test
    public void pinnedNumbersResolveToTheirResources() {
        Context context = RuntimeEnvironment.getApplication();
        // R$id.java: action_bar_title = 2131492903; LoginActivity: setContentView(2130968629)
        assertEquals(2131492903, R.id.action_bar_title);
        assertEquals("activity_login", context.getResources().getResourceEntryName(2130968629));
        // Inflating without a parent is enough here. The lookup below shows the id is really
        // present in that layout.
        View item = LayoutInflater.from(context).inflate(R.layout.abc_action_bar_title_item, null);
        assertNotNull(item.findViewById(2131492903));
    }
}
