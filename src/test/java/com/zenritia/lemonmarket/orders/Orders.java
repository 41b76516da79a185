package com.zenritia.lemonmarket.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenritia.lemonmarket.Host;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.CarInfoActivity;
import com.zenritia.lemonmarket.activitys.CommodityInfoActivity;
import com.zenritia.lemonmarket.activitys.IndentActivity;
import com.zenritia.lemonmarket.activitys.MainActivity;
import com.zenritia.lemonmarket.activitys.McPayActivity;
import com.zenritia.lemonmarket.activitys.PayActivity;
import com.zenritia.lemonmarket.activitys.SubmitOrderActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Helpers of the order tests: placing orders on the app's own screens, the order screens, list rows, dialogs. */
class Orders {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The mine tab's "订单" entry. */
    static IndentActivity openOrders(MainActivity main) throws Exception {
        main.findViewById(R.id.frame_mine).performClick();
        idle();
        main.findViewById(R.id.fl_indent).performClick();
        return Host.next(main);
    }

    /** Buys a car on its page (as the buy list opens it) with its own finance plan; returns the dialog's message. */
    static String buyCar(int carId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarInfoActivity.class).putExtra("id", carId);
        CarInfoActivity car = Robolectric.buildActivity(CarInfoActivity.class, intent).setup().get();
        // The plan is chosen once both the car and its finance rows arrived.
        Host.until(() -> ((CompoundButton) car.findViewById(R.id.num1)).isChecked() || ((CompoundButton) car.findViewById(R.id.num2)).isChecked());
        Dialog before = ShadowDialog.getLatestDialog();
        car.findViewById(R.id.btn_maiche).performClick();
        // The car is in another city than the user's ("全国"): go on.
        Dialog city = alertAfter(before);
        button(city, DialogInterface.BUTTON_POSITIVE).performClick();
        Dialog result = alertAfter(city);
        String message = message(result);
        button(result, DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        return message;
    }

    /** Buys the default fuel coupon on the coupon screen; returns the order number the server gave. */
    static String buyFuel() {
        SubmitOrderActivity submit = Robolectric.buildActivity(SubmitOrderActivity.class).setup().get();
        Host.until(() -> ((AdapterView<?>) submit.findViewById(R.id.gridview)).getCount() > 0);
        int before = Host.server().table("serviceOrders").size();
        clear(submit);
        submit.findViewById(R.id.pay_button).performClick();
        started(submit, PayActivity.class);
        return Host.server().table("serviceOrders").get(before).get("OrderNumber").getAsString();
    }

    /** Buys the 普通洗车 service of 朝阳洗车美容中心 (as the shop screen opens it); returns the order number. */
    static String buyService() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityInfoActivity.class)
                .putExtra("goodsId", "11").putExtra("merchantId", "1").putExtra("merchantName", "朝阳洗车美容中心");
        CommodityInfoActivity goods = Robolectric.buildActivity(CommodityInfoActivity.class, intent).setup().get();
        Host.until(() -> "普通洗车".equals(((TextView) goods.findViewById(R.id.commondityName)).getText().toString()));
        int before = Host.server().table("serviceOrders").size();
        clear(goods);
        goods.findViewById(R.id.payButton).performClick();
        started(goods, McPayActivity.class);
        return Host.server().table("serviceOrders").get(before).get("OrderNumber").getAsString();
    }

    /** Forgets the activities started so far. */
    static void clear(Activity any) {
        while (shadowOf(any).getNextStartedActivity() != null) {
        }
    }

    /** Waits until the activity started the given one. */
    static void started(Activity from, Class<?> next) {
        Host.until(() -> shadowOf(from).peekNextStartedActivity() != null
                && next.getName().equals(shadowOf(from).peekNextStartedActivity().getComponent().getClassName()));
    }

    /** The stored service order with this number. */
    static JsonObject serviceOrder(String number) {
        for (JsonObject order : Host.server().table("serviceOrders")) {
            if (number.equals(order.get("OrderNumber").getAsString())) {
                return order;
            }
        }
        throw new AssertionError("no order " + number);
    }

    /** The rows of a list (header and footer rows left out), as their texts. */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        if (list.getAdapter() == null) {
            return rows;
        }
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            rows.add(text(list.getAdapter().getView(i, null, list)));
        }
        return rows;
    }

    /** Taps the first row whose texts contain the given one; returns the activity it opened. */
    static <T extends Activity> T open(Activity from, ListView list, String contained) throws Exception {
        List<String> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(contained)) {
                int position = i + list.getHeaderViewsCount();
                list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
                return Host.next(from);
            }
        }
        throw new AssertionError(contained + " not in " + rows);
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

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The alert shown after the given dialog, once it shows. */
    static Dialog alertAfter(Dialog before) {
        Host.until(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    static View button(Dialog dialog, int which) {
        return ((AlertDialog) dialog).getButton(which);
    }

    /** A request the app's screens make elsewhere, sent straight to the server. */
    static void post(String path, String... params) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < params.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        HttpURLConnection http = (HttpURLConnection) new URL(Host.server().url() + path).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, http.getResponseCode());
        http.getInputStream().readAllBytes();
    }
}
