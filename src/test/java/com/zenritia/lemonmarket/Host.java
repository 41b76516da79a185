package com.zenritia.lemonmarket;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.zenritia.lemonmarket.activitys.GuidanceActivity;
import com.zenritia.lemonmarket.activitys.InitializeActivity;
import com.zenritia.lemonmarket.activitys.LoginActivity;
import com.zenritia.lemonmarket.activitys.MainActivity;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.zenritia.lemonmarket.view.wheelview.WheelView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StubServer;

/** The host's part for the tests: the stub server, the user's taps on the start path, and waiting for replies. */
public class Host {

    private static StubServer server;

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = new StubServer().start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** Runs the main looper until check holds, as the app's threads and network replies arrive. */
    public static void until(BooleanSupplier check) {
        long end = System.currentTimeMillis() + 20000;
        while (!check.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Opens the activity that from started last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Launches the splash, grants location and types the stub server's address into the address dialog. */
    public static Intent launch() {
        forgetWaitingDialog();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Activity splash = Robolectric.buildActivity(InitializeActivity.class).setup().get();
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtAPI)).setText(server().url());
        ((EditText) dialog.findViewById(R.id.edtH5)).setText(server().url());
        dialog.findViewById(R.id.btnUpdate).performClick();
        return shadowOf(splash).getNextStartedActivity();
    }

    /** The loading dialog is kept in a static field; one left by an earlier test belongs to that test's looper. */
    static void forgetWaitingDialog() {
        try {
            java.lang.reflect.Field dialog = WaitingUtils.class.getDeclaredField("dialog");
            dialog.setAccessible(true);
            dialog.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** From the start to the main screen, past the guide on a first run. */
    public static MainActivity start() throws ClassNotFoundException {
        Intent intent = launch();
        if (GuidanceActivity.class.getName().equals(intent.getComponent().getClassName())) {
            GuidanceActivity guide = Robolectric.buildActivity(GuidanceActivity.class, intent).setup().get();
            guide.findViewById(R.id.btn).performClick();
            return next(guide);
        }
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The screen that from starts next, once the reply that starts it arrived. */
    public static <T extends Activity> T opened(Activity from) throws ClassNotFoundException {
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }

    /** Back on the main screen after the screens above it closed: it starts again and shows the tab they asked for. */
    public static void backTo(MainActivity main) {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnStop(main);
        instrumentation.callActivityOnRestart(main);
        instrumentation.callActivityOnStart(main);
        instrumentation.callActivityOnResume(main);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The tab fragment the main screen shows, once its pending changes ran. */
    public static Fragment shown(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /** In an open date wheel: turns the year back by some years and lets go, which writes the date. */
    public static void pickDate(View picker, int yearsAgo) {
        WheelView year = picker.findViewById(R.id.year);
        year.setCurrentItem(year.getCurrentItem() - yearsAgo);
        long now = SystemClock.uptimeMillis();
        year.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 100, 0));
        year.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 10, 101, 0));
        year.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 10, 101, 0));
    }

    /** Logs in through the login screen with a seeded account (password "123456"). */
    public static void login(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        until(() -> GlobalResponse.SP.getBoolean("login", false));
    }
}
