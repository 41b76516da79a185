/*
 * Checks the app's first screens against the stub server: the launch path with its guide and start
 * flag, the tab host's fragments, the popup entries behind the add button, and the way back to the
 * single main screen. After each click that switches a fragment, the main looper is idled so that
 * the posted switch has run before Host.shown is asked.
 */
package com.zenritia.lemonmarket.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenritia.lemonmarket.Host;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.fragment.AssessFragment;
import com.zenritia.lemonmarket.fragment.BuyFragment;
import com.zenritia.lemonmarket.fragment.HomeFragment;
import com.zenritia.lemonmarket.fragment.MineFragment;
import com.zenritia.lemonmarket.fragment.RentFragment;
import com.zenritia.lemonmarket.fragment.SellFragment;
import com.zenritia.lemonmarket.fragment.ServerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash, the server address setting, the guide, the tab host and its "+" menu, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunShowsTheGuideAndThenTheMainScreenWithTheServersCount() {
        // On a fresh run the start flag is not set yet, so the launch leads to the guide.
        Intent next = Host.launch();
        assertEquals(GuidanceActivity.class.getName(), next.getComponent().getClassName());
        GuidanceActivity guide = Robolectric.buildActivity(GuidanceActivity.class, next).setup().get();
        // Moves the guide to its third page before its button is pressed.
        guide.vp.setCurrentItem(2);
        guide.btn.performClick();
        // Default true, so this passes only if the guide wrote the flag as false.
        assertFalse(GlobalResponse.SP.getBoolean("start", true));

        next = Host.launch();
        // With the flag now false, the same launch goes straight to the main screen.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TextView count = main.findViewById(R.id.amtv_inform);
        // The notice text comes to contain the stub server's user count, e.g. 3 if the server
        // keeps three users.
        Host.until(() -> count.getText().toString().contains(String.valueOf(Host.server().users.size())));
    }

    @Test
    public void eachTabShowsItsFragmentAndMineNeedsALogin() {
        // Marks the guide as seen, so the launch returns the main screen directly.
        GlobalResponse.SP.edit().putBoolean("start", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Host.launch()).setup().get();
        assertTrue(Host.shown(main) instanceof HomeFragment);
        // The pairing checked here is frame_permute to ServerFragment and frame_rent to
        // PermuteFragment.
        main.findViewById(R.id.frame_permute).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Host.shown(main) instanceof ServerFragment);
        main.findViewById(R.id.frame_rent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Host.shown(main) instanceof com.zenritia.lemonmarket.fragment.PermuteFragment);
        main.findViewById(R.id.frame_mine).performClick();
        // Without a login, the mine tab starts the login screen and sets the login tag to mine.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("mine", GlobalResponse.LOGINTAG);
    }

    @Test
    public void thePlusMenuShowsItsEntriesAndEachOpensItsScreen() throws Exception {
        MainActivity main = Host.start();
        String[] words = {"估价", "买车", "卖车", "回租"};
        int[] entries = {R.id.llAssess, R.id.llBuy, R.id.llSell, R.id.llRent};
        Class<?>[] screens = {AssessFragment.class, BuyFragment.class, SellFragment.class, RentFragment.class};
        // Each pass reopens the popup from the add button and checks the newest popup window.
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(R.id.frame_add).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            // Heights tell shown rows from hidden ones: the close row and the entry are laid out,
            // while the llPermute row has height 0.
            assertTrue(menu.findViewById(R.id.close).getHeight() > 0);
            assertEquals(0, menu.findViewById(R.id.llPermute).getHeight());
            ViewGroup entry = menu.findViewById(entries[i]);
            assertTrue(entry.getHeight() > 0);
            // The entry's second child is its label.
            assertEquals(words[i], ((TextView) entry.getChildAt(1)).getText().toString());
            entry.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(screens[i].isInstance(Host.shown(main)));
            // Brought back to the front, the main screen still shows the fragment that the entry
            // picked.
            Host.backTo(main);
            assertTrue(screens[i].isInstance(Host.shown(main)));
        }
    }

    @Test
    public void backFromTheOrdersBringsTheOneMainScreenToTheFrontOnTheMineTab() throws Exception {
        MainActivity main = Host.start();
        Host.login("13800000001");
        main.findViewById(R.id.frame_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.fl_indent).performClick();
        IndentActivity orders = Host.next(main);
        // The main screen is switched to the home tab while the orders screen is above it.
        main.findViewById(R.id.frame_home).performClick();

        orders.findViewById(R.id.ibtnLoginBack).performClick();
        Intent back = shadowOf(orders).getNextStartedActivity();
        ActivityInfo target = main.getPackageManager().getActivityInfo(back.getComponent(), 0);
        // The back intent targets a singleTask activity, so it reaches the existing main screen
        // instead of creating a second one.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, target.launchMode);
        Host.backTo(main);
        // The main screen comes back on the mine tab even though home was selected before going
        // back.
        assertTrue(Host.shown(main) instanceof MineFragment);
    }

}
