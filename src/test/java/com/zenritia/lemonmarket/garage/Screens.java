package com.zenritia.lemonmarket.garage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.zenritia.lemonmarket.Host;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.MainActivity;
import com.zenritia.lemonmarket.bean.GlobalResponse;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The user's steps on the garage screens, shared by the garage tests. */
class Screens {

    static final String PHONE = "13800000001";
    static final String USER = "1";

    /** From the program's start to the main screen, logged in with a seeded account. */
    static MainActivity startLoggedIn() throws ClassNotFoundException {
        MainActivity main = Host.start();
        Host.login(PHONE);
        return main;
    }

    /** The garage screens' shared state as a new process has it (the test runner keeps statics between tests). */
    static void freshState() {
        GlobalResponse.MYCARLIST = null;
        GlobalResponse.MYCARFLAG = false;
        GlobalResponse.VOIDMYCAR = false;
        GlobalResponse.BEAN = null;
        GlobalResponse.MYCARACTIVITY = null;
        GlobalResponse.ASSESSACTIVITY = null;
        GlobalResponse.ASSESSRESULTACTIVITY = null;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps "+" on the tab bar and then the given entry of its menu. */
    static void plus(MainActivity main, int entry) {
        main.findViewById(R.id.frame_add).performClick();
        popup().getContentView().findViewById(entry).performClick();
        idle();
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }


    /** In the open brand window: the brand, series and trim at these places of their lists. */
    static void pickCar(int brand, int series, int trim) {
        View window = popup().getContentView();
        final ListView brands = window.findViewById(R.id.lv_buy_two);
        final ListView models = window.findViewById(R.id.lv_buy_two1);
        Host.until(() -> brands.getAdapter() != null && brands.getHeaderViewsCount() == 1);
        brands.performItemClick(null, brand + 1, 0);
        Host.until(() -> models.getAdapter() != null && models.getAdapter().getCount() > series);
        final Object seriesRow = models.getAdapter().getItem(0);
        models.performItemClick(null, series, 0);
        Host.until(() -> models.getAdapter().getItem(0) != seriesRow);
        models.performItemClick(null, trim, 0);
        idle();
    }

    /** In the open city window: the first city of the first province. */
    static void pickCity() {
        View window = popup().getContentView();
        final ListView provinces = window.findViewById(R.id.lv_buy_first);
        final ListView cities = window.findViewById(R.id.lv_buy_two);
        Host.until(() -> provinces.getAdapter() != null && provinces.getAdapter().getCount() > 0);
        provinces.performItemClick(null, 0, 0);
        Host.until(() -> cities.getAdapter() != null && cities.getAdapter().getCount() > 0);
        cities.performItemClick(null, 0, 0);
        idle();
    }

    /** Opens my garage from the mine tab. */
    static ActivityController<?> garage(MainActivity main) throws ClassNotFoundException {
        main.findViewById(R.id.frame_mine).performClick();
        idle();
        Host.shown(main).getView().findViewById(R.id.fl_mycar).performClick();
        Host.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        return controller(main);
    }

    /** The screen that from started, built with its controller so that it can be stopped and restarted. */
    static ActivityController<?> controller(Activity from) throws ClassNotFoundException {
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return org.robolectric.Robolectric.buildActivity(type, intent).setup();
    }

    /** Returns to a screen that was covered: it restarts and reloads. */
    static void resume(ActivityController<?> screen) {
        screen.pause().stop().restart().resume();
        idle();
    }

    /** Taps item index of the swipe menu of a row. */
    static void swipeMenu(ListView list, int position, int index) {
        ViewGroup row = (ViewGroup) list.getAdapter().getView(position, null, list);
        ((ViewGroup) row.getChildAt(1)).getChildAt(index).performClick();
        idle();
    }

    /** The alert on show (not the waiting dialog), once it is there. */
    static AlertDialog alert() {
        Host.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void press(Dialog dialog, int which) {
        ((AlertDialog) dialog).getButton(which).performClick();
        idle();
    }

    /** The rows of a server table that belong to the test user. */
    static List<JsonObject> mine(String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : Host.server().table(table)) {
            if (row.has("UserId") && USER.equals(row.get("UserId").getAsString())) {
                rows.add(row);
            }
        }
        return rows;
    }
}
