package com.zenritia.lemonmarket.cars;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenritia.lemonmarket.Host;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.MainActivity;
import com.zenritia.lemonmarket.fragment.BuyFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the car-area tests: the "+" menu, popups, list rows picked by their text, the v7 dialogs. */
class Cars {

    /** The seeded account the car tests log in with, and its user id. */
    static final String PHONE = "13800000002";
    static final String USER = "2";

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The content of the popup window shown last. */
    static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window.getContentView();
    }

    /** From the main screen through "+" and "我要买车" to the buy list, once its first page shows. */
    static BuyFragment openBuyList(MainActivity main) {
        main.findViewById(R.id.frame_add).performClick();
        popup().findViewById(R.id.llBuy).performClick();
        idle();
        BuyFragment buy = main.buyFragment;
        ListView list = buy.getView().findViewById(R.id.lv_buy);
        Host.until(() -> rows(list).size() > 0);
        return buy;
    }

    /** The texts of a list's rows (header and footer rows left out), one string per row. */
    static List<String> rows(AdapterView<?> list) {
        List<String> rows = new ArrayList<>();
        Adapter adapter = list.getAdapter();
        if (adapter == null) {
            return rows;
        }
        int headers = list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0;
        int footers = list instanceof ListView ? ((ListView) list).getFooterViewsCount() : 0;
        for (int i = headers; i < adapter.getCount() - footers; i++) {
            rows.add(text(adapter.getView(i, null, list)));
        }
        return rows;
    }

    /** The texts shown under a view, each followed by "|". */
    static String text(View view) {
        StringBuilder texts = new StringBuilder();
        collect(view, texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Taps the load-more footer of an XListView. */
    static void loadMore(ListView list) {
        View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        ((ViewGroup) footer).getChildAt(0).performClick();
    }

    /** Waits for the list's rows, then taps the first one showing text. */
    static void pick(AdapterView<?> list, String text) {
        Host.until(() -> rows(list).size() > 0);
        Adapter adapter = list.getAdapter();
        int headers = list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0;
        for (int i = headers; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            if (text(row).contains(text)) {
                list.performItemClick(row, i, adapter.getItemId(i));
                idle();
                return;
            }
        }
        fail("no row shows " + text + " in " + rows(list));
    }

    /** The v7 alert dialog shown last, once it shows. */
    static AlertDialog dialog() {
        Host.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** In the open brand, series and trim window: the rows showing these texts. */
    static void pickCar(String brand, String series, String trim) {
        View window = popup();
        ListView brands = window.findViewById(R.id.lv_buy_two);
        ListView models = window.findViewById(R.id.lv_buy_two1);
        Host.until(() -> brands.getHeaderViewsCount() == 1);
        pick(brands, brand);
        pick(models, series);
        Host.until(() -> text(models.getAdapter().getView(0, null, models)).contains("款"));
        pick(models, trim);
    }

    /** In the open city window: the province and then its city. */
    static void pickCity(String province, String city) {
        pick((ListView) popup().findViewById(R.id.lv_buy_first), province);
        pick((ListView) popup().findViewById(R.id.lv_buy_two), city);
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

    /** Taps a button of the dialog: DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE. */
    static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idle();
    }
}
