package com.zenritia.lemonmarket.home;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zenritia.lemonmarket.Host;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.GuidanceActivity;
import com.zenritia.lemonmarket.activitys.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Helpers of the home-area tests: the main screen's controller, the fragment shown, rows picked by their text. */
class Home {

    /** From the start (past the guide on a first run) to the main screen, kept as a controller to bring it back. */
    static ActivityController<MainActivity> startMain() {
        Intent next = Host.launch();
        if (GuidanceActivity.class.getName().equals(next.getComponent().getClassName())) {
            GuidanceActivity guide = Robolectric.buildActivity(GuidanceActivity.class, next).setup().get();
            guide.findViewById(R.id.btn).performClick();
            next = shadowOf(guide).getNextStartedActivity();
        }
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    /** The main screen comes back to the front after the screens above it closed. */
    static void backTo(ActivityController<MainActivity> main) {
        main.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }


    /** Whether a text view under root shows text. */
    static boolean shows(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Waits for the list's rows, then taps the first one showing text. */
    static void pick(AdapterView<?> list, String text) {
        Host.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            if (shows(row, text)) {
                list.performItemClick(row, i, adapter.getItemId(i));
                return;
            }
        }
        fail("no row shows " + text);
    }
}
