package com.zenritia.lemonmarket.bank;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.zenritia.lemonmarket.Host;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.BindingActivity;
import com.zenritia.lemonmarket.activitys.CheckCodeActivity;
import com.zenritia.lemonmarket.activitys.GuidanceActivity;
import com.zenritia.lemonmarket.activitys.InfoCardActivity;
import com.zenritia.lemonmarket.activitys.MainActivity;
import com.zenritia.lemonmarket.activitys.ResultCardActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Helpers of the bank card tests: the way to the card screens, the user's taps, the cards and codes the server kept. */
class Bank {

    static final String PHONE = "13800000002";
    static final String USER_ID = "2";

    /** Each test starts with a user who has no bank cards. */
    static void clearCards() {
        Host.server().table("bankCards").removeIf(card -> USER_ID.equals(card.get("UserId").getAsString()));
    }

    /** From the start, logged in, the mine tab shown; kept as a controller to bring the main screen back. */
    static ActivityController<MainActivity> mine() {
        Intent next = Host.launch();
        if (GuidanceActivity.class.getName().equals(next.getComponent().getClassName())) {
            GuidanceActivity guide = Robolectric.buildActivity(GuidanceActivity.class, next).setup().get();
            guide.findViewById(R.id.btn).performClick();
            next = shadowOf(guide).getNextStartedActivity();
        }
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        Host.login(PHONE);
        main.get().findViewById(R.id.frame_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The mine page's bank card entry: the card list. */
    static BindingActivity cards(MainActivity main) throws Exception {
        tap(main, R.id.rl_draw);
        BindingActivity binding = Host.next(main);
        Host.until(() -> listed(binding));
        return binding;
    }

    private static long lastTap;

    /**
     * A tap at a user's pace: at least 0.6 s (real time, as BaseUtils.isFastDoubleClick measures it) after the tap or
     * screen start before, since the card screens drop a screen start that comes within half a second of the one before.
     */
    static void tap(Activity activity, int id) throws InterruptedException {
        pace();
        activity.findViewById(id).performClick();
    }

    static void pace() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(Math.max(0, lastTap + 600 - System.currentTimeMillis()));
        lastTap = System.currentTimeMillis();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Fills the add-card form and ticks the agreement. */
    static void fill(InfoCardActivity info, String name, String cardNumber, String idCard, String phone) {
        type(info, R.id.edt_name, name);
        type(info, R.id.edt_card_num, cardNumber);
        type(info, R.id.edt_idcard, idCard);
        type(info, R.id.edt_number, phone);
        ((CheckBox) info.findViewById(R.id.cb_agreement)).setChecked(true);
    }

    /** Waits until from started a screen, then opens it. */
    static <T extends Activity> T nextOf(Activity from) throws Exception {
        Host.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        // A start that a reply made counts for the pace of the next tap as a tap would.
        lastTap = System.currentTimeMillis();
        return Host.next(from);
    }

    /** The user's card of this number as the server keeps it, or null. */
    static JsonObject card(String cardNumber) {
        for (JsonObject card : Host.server().table("bankCards")) {
            if (USER_ID.equals(card.get("UserId").getAsString()) && cardNumber.equals(card.get("bankCardNumber").getAsString())) {
                return card;
            }
        }
        return null;
    }

    /** The SMS code the server issued for the card's request (it logs it and keeps it on the card). */
    static String smsCode(String cardNumber) {
        Host.until(() -> card(cardNumber) != null && card(cardNumber).has("SmsCode"));
        return card(cardNumber).get("SmsCode").getAsString();
    }

    /** The add-card form, from the card list's add entry. */
    static InfoCardActivity addCard(BindingActivity binding) throws Exception {
        tap(binding, R.id.rl_my_card);
        return Host.next(binding);
    }

    /** Sends the filled form and opens the SMS step it leads to. */
    static CheckCodeActivity submit(InfoCardActivity info) throws Exception {
        tap(info, R.id.btn_submit);
        return nextOf(info);
    }

    /** Adds and confirms a card through the screens and returns the card list they lead back to. */
    static BindingActivity bind(BindingActivity binding, String cardNumber) throws Exception {
        InfoCardActivity info = addCard(binding);
        fill(info, "李四", cardNumber, "11010119900307001X", "13912345678");
        CheckCodeActivity check = submit(info);
        tap(check, R.id.btnCode);
        type(check, R.id.edtCode, smsCode(cardNumber));
        tap(check, R.id.btnSubmit);
        ResultCardActivity result = nextOf(check);
        tap(result, R.id.btn_result);
        assertEquals(BindingActivity.class.getName(), shadowOf(result).peekNextStartedActivity().getComponent().getClassName());
        BindingActivity list = Host.next(result);
        Host.until(() -> listed(list));
        return list;
    }

    /** The card list's reply arrived: the list hidden (no cards) or filled. */
    static boolean listed(BindingActivity binding) {
        ListView list = binding.findViewById(R.id.lv_my_card);
        return list.getVisibility() == View.GONE || list.getAdapter() != null;
    }
}
