package com.zenritia.lemonmarket.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.fragment.HomeFragment;
import com.zenritia.lemonmarket.fragment.ServerFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** Jobs 1-3: the splash, the server address setting, the guide and the tab host, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer().start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper until check holds, as the app's threads and network replies arrive. */
    static void until(java.util.function.BooleanSupplier check) {
        long end = System.currentTimeMillis() + 20000;
        while (!check.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    /** Launches the splash and answers the server address dialog with the stub server's address. */
    static Intent launch() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Activity splash = Robolectric.buildActivity(InitializeActivity.class).setup().get();
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtAPI)).setText(server.url());
        ((EditText) dialog.findViewById(R.id.edtH5)).setText(server.url());
        dialog.findViewById(R.id.btnUpdate).performClick();
        assertEquals(server.url(), GlobalResponse.SP.getString("edtAPI", ""));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsTheGuideAndThenTheMainScreenWithTheServersCount() {
        Intent next = launch();
        assertEquals(GuidanceActivity.class.getName(), next.getComponent().getClassName());
        GuidanceActivity guide = Robolectric.buildActivity(GuidanceActivity.class, next).setup().get();
        guide.vp.setCurrentItem(2);
        guide.btn.performClick();
        assertFalse(GlobalResponse.SP.getBoolean("start", true));

        next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TextView count = main.findViewById(R.id.amtv_inform);
        until(() -> count.getText().toString().contains("2"));
    }

    @Test
    public void eachTabShowsItsFragmentAndMineNeedsALogin() {
        GlobalResponse.SP.edit().putBoolean("start", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch()).setup().get();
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
