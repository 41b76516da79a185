package com.zenritia.lemonmarket.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.zenritia.lemonmarket.Host;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.fragment.HomeFragment;
import com.zenritia.lemonmarket.fragment.ServerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 1-3: the splash, the server address setting, the guide and the tab host, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunShowsTheGuideAndThenTheMainScreenWithTheServersCount() {
        Intent next = Host.launch();
        assertEquals(GuidanceActivity.class.getName(), next.getComponent().getClassName());
        GuidanceActivity guide = Robolectric.buildActivity(GuidanceActivity.class, next).setup().get();
        guide.vp.setCurrentItem(2);
        guide.btn.performClick();
        assertFalse(GlobalResponse.SP.getBoolean("start", true));

        next = Host.launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TextView count = main.findViewById(R.id.amtv_inform);
        Host.until(() -> count.getText().toString().contains(String.valueOf(Host.server().users.size())));
    }

    @Test
    public void eachTabShowsItsFragmentAndMineNeedsALogin() {
        GlobalResponse.SP.edit().putBoolean("start", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Host.launch()).setup().get();
        assertTrue(visible(main) instanceof HomeFragment);
        main.findViewById(R.id.frame_permute).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(visible(main) instanceof ServerFragment);
        main.findViewById(R.id.frame_rent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(visible(main) instanceof com.zenritia.lemonmarket.fragment.PermuteFragment);
        main.findViewById(R.id.frame_mine).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("mine", GlobalResponse.LOGINTAG);
    }

    static Fragment visible(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }
}
