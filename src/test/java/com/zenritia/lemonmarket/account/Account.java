package com.zenritia.lemonmarket.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenritia.lemonmarket.Host;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.GuidanceActivity;
import com.zenritia.lemonmarket.activitys.MainActivity;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.utils.MD5Util;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import server.StubServer;

/** Helpers of the account tests: the main screen's controller, typing, the SMS code the server kept, the stored user. */
class Account {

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
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The last SMS code the server sent to the phone (it keeps it in the table "verifyCodes"). */
    static String code(String phone) {
        Host.until(() -> last(phone) != null);
        return last(phone);
    }

    private static String last(String phone) {
        List<JsonObject> codes = Host.server().table("verifyCodes");
        synchronized (Host.server()) {
            for (int i = codes.size() - 1; i >= 0; i--) {
                if (codes.get(i).get("mobile").getAsString().equals(phone)) {
                    return codes.get(i).get("code").getAsString();
                }
            }
        }
        return null;
    }

    /** A new account, made with the server's own requests (SMS code, then register). */
    static void registered(String phone, String password) throws Exception {
        post("Common/SendVerify", "mobile=" + phone);
        post("User/Register", "mobile=" + phone + "&password=" + MD5Util.getMD5String(password)
                + "&verifyCode=" + last(phone));
    }

    /** Whether the server lets the phone log in with the password (a login issues a new token). */
    static boolean canLogIn(String phone, String password) throws Exception {
        JsonObject reply = post("User/Login", "mobile=" + phone + "&password=" + MD5Util.getMD5String(password));
        return reply.getAsJsonObject("data").get("result").getAsBoolean();
    }

    /** The server's user whose id and current token the app stored, or null. */
    static JsonObject current() {
        StubServer.Call call = new StubServer.Call();
        call.params.put("userId", GlobalResponse.SP.getString("userId", ""));
        call.params.put("token", GlobalResponse.SP.getString("UserToken", ""));
        return Host.server().user(call);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static JsonObject post(String path, String form) throws Exception {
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
