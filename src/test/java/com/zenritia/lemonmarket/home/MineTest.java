/*
 * Checks the mine tab for a user the test registers and logs in itself. newUser registers a fresh
 * phone by posting straight to the test server and reading the verify code from the server's
 * table. logIn then goes through the app's own login screen and brings the main screen back on the
 * mine page. Server state such as points and cards is added by writing to the server's tables or
 * by posting requests, and the test waits for the page to show it.
 */
package com.zenritia.lemonmarket.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenritia.lemonmarket.Host;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.BindingActivity;
import com.zenritia.lemonmarket.activitys.BlockActivity;
import com.zenritia.lemonmarket.activitys.CarInfoActivity;
import com.zenritia.lemonmarket.activitys.CollectActivity;
import com.zenritia.lemonmarket.activitys.IndentActivity;
import com.zenritia.lemonmarket.activitys.IntegralActivity;
import com.zenritia.lemonmarket.activitys.LoginActivity;
import com.zenritia.lemonmarket.activitys.MainActivity;
import com.zenritia.lemonmarket.activitys.MyCarActivity;
import com.zenritia.lemonmarket.activitys.SetActivity;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.bean.MineResponse;
import com.zenritia.lemonmarket.fragment.MineFragment;
import com.zenritia.lemonmarket.utils.MD5Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** The mine page of a logged-in user: masked phone, points, bank cards, recommended cars and its entries. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Test
    public void theMinePageShowsTheMaskedPhoneThePointsTheCardsAndRecommendedCars() throws Exception {
        String phone = newUser();
        JsonObject earned = new JsonObject();
        // userId logs in from outside the app, so it must run before logIn below: a later outside
        // login would make the app's token stale, as the third test relies on.
        earned.addProperty("UserId", userId(phone));
        earned.addProperty("Integral", 30);
        earned.addProperty("Remark", "每日签到");
        earned.addProperty("CreateTime", "2016-08-01 09:00:00");
        Host.server().table("points").add(earned);

        ActivityController<MainActivity> main = logIn(phone);
        assertTrue(Host.shown(main.get()) instanceof MineFragment);
        View mine = MainActivity.mineFragment.getView();
        // The masked phone keeps the first three digits and those from index 7 on; e.g.
        // 13700000042 shows as 137****0042.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(mine, R.id.tv_admin));
        // The one 30-point row added above is expected to give this total, written with two spaces
        // after the colon.
        Host.until(() -> text(mine, R.id.tv_integral).equals("分贝:  30"));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_integral).getVisibility());
        // With no card yet the card line invites binding; the count 1张 is expected only after the
        // main screen comes back to the front.
        Host.until(() -> text(mine, R.id.tv_bankCard).equals("立即绑卡"));
        bindCard(phone);
        Home.backTo(main);
        Host.until(() -> text(mine, R.id.tv_bankCard).equals("1张"));

        ListView cars = mine.findViewById(R.id.nslv_mine);
        Host.until(() -> cars.getAdapter() != null && cars.getAdapter().getCount() > 0);
        MineResponse.DataBean.ListBean first = (MineResponse.DataBean.ListBean) cars.getAdapter().getItem(0);
        cars.performItemClick(cars.getAdapter().getView(0, null, cars), 0, 0);
        Intent detail = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(CarInfoActivity.class.getName(), detail.getComponent().getClassName());
        // The first recommended car's id and financialId must reach the detail screen as intent
        // extras.
        assertEquals(first.getId(), detail.getIntExtra("id", 0));
        assertEquals(first.getFinancialId(), detail.getIntExtra("financialId", 0));
    }

    @Test
    public void theEntriesOpenTheirScreens() throws Exception {
        ActivityController<MainActivity> main = logIn(newUser());
        View mine = MainActivity.mineFragment.getView();
        int[] entries = {R.id.rl_draw, R.id.ibtn_set, R.id.fl_indent, R.id.fl_block, R.id.fl_integral, R.id.fl_mycar,
                R.id.fl_collect};
        Class<?>[] screens = {BindingActivity.class, SetActivity.class, IndentActivity.class, BlockActivity.class,
                IntegralActivity.class, MyCarActivity.class, CollectActivity.class};
        // The two arrays are paired by index: each entry's tap must start the screen at the same
        // index, read in tap order from the shadow's queue.
        for (int i = 0; i < entries.length; i++) {
            mine.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aLoginReplacedOnAnotherPhoneSendsTheUserBackToLogIn() throws Exception {
        String phone = newUser();
        ActivityController<MainActivity> main = logIn(phone);
        // Logging in again with the same phone from outside the app gives the server a newer login
        // than the app's.
        post("User/Login", "mobile=" + phone + "&password=" + MD5Util.getMD5String("123456"));

        // Switching to home and back to mine is expected to make the mine page ask the server
        // again, now with the replaced login.
        main.get().findViewById(R.id.frame_home).performClick();
        main.get().findViewById(R.id.frame_mine).performClick();

        // The stored login flag is read with default true, so the wait ends only once the app has
        // written false.
        Host.until(() -> !GlobalResponse.SP.getBoolean("login", true));
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /** From the start, the mine tab asks for a login; after it the main screen comes back on the mine page. */
    private static ActivityController<MainActivity> logIn(String phone) throws Exception {
        ActivityController<MainActivity> main = Home.startMain();
        // The mine tab is tapped while logged out, and Host.next is expected to return the login
        // screen it starts.
        main.get().findViewById(R.id.frame_mine).performClick();
        LoginActivity login = Host.next(main.get());
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // The login screen closes itself on success; only then is the main screen brought back, so
        // the mine page reads the new login.
        Host.until(login::isFinishing);
        Home.backTo(main);
        return main;
    }

    /** A user of its own (password 123456), registered with the server's requests, so no other test's state shows. */
    private static String newUser() throws Exception {
        // The phone is 137 plus the server's next id padded to eight digits, e.g. id 42 gives
        // 13700000042, so each call gets its own phone while nextId does not repeat.
        String phone = "137" + String.format("%08d", Host.server().nextId());
        post("Common/SendVerify", "mobile=" + phone);
        String code = null;
        // If a code was sent more than once for the phone, the loop keeps the last matching row.
        for (JsonObject sent : Host.server().table("verifyCodes")) {
            if (sent.get("mobile").getAsString().equals(phone)) {
                code = sent.get("code").getAsString();
            }
        }
        post("User/Register", "mobile=" + phone + "&password=" + MD5Util.getMD5String("123456") + "&verifyCode=" + code);
        return phone;
    }

    /** Binds a card to the logged-in user with the bank's own requests: add it, get the SMS code, confirm. */
    private static void bindCard(String phone) throws Exception {
        // The userId and token come from the app's shared preferences, where the app's login
        // stored them; every bank request carries both.
        String user = "userId=" + GlobalResponse.SP.getString("userId", "")
                + "&token=" + GlobalResponse.SP.getString("UserToken", "");
        JsonObject added = post("BankCard/AddBankCard", user + "&bankCardNumber=6222020000000001234&phone=" + phone
                + "&cardholderName=" + URLEncoder.encode("张三", "UTF-8"));
        // The add reply's data.detail.RequestNumber ties the code request and the confirmation to
        // this card.
        String request = added.getAsJsonObject("data").getAsJsonObject("detail").get("RequestNumber").getAsString();
        post("BankCard/GetYeeVerificationCode", user + "&requestNumber=" + request);
        String code = null;
        // The SMS code is read from the server's bankCards table by request number, the last match
        // winning.
        for (JsonObject card : Host.server().table("bankCards")) {
            if (card.get("RequestNumber").getAsString().equals(request)) {
                code = card.get("SmsCode").getAsString();
            }
        }
        post("BankCard/YeeVerificationConfirm", user + "&requestNumber=" + request + "&smsCode=" + code);
    }

    private static String userId(String phone) throws Exception {
        JsonObject reply = post("User/Login", "mobile=" + phone + "&password=" + MD5Util.getMD5String("123456"));
        return reply.getAsJsonObject("data").get("userId").getAsString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static JsonObject post(String path, String form) throws Exception {
        // The caller must URL-encode the form, as bindCard does for the holder name; the reply is
        // parsed as one JSON object, and an error status makes getInputStream throw an
        // IOException.
        HttpURLConnection http = (HttpURLConnection) new URL(Host.server().url() + path).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}
