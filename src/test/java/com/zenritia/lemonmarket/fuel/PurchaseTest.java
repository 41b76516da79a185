/*
 * Robolectric tests of buying a fuel coupon through SubmitOrderActivity, then PayActivity and
 * WebPayActivity, against the fake server's "serviceOrders", "points" and "fuelCards" tables.
 * openSubmitOrder logs in, can credit points, and waits for the three products. The tests check
 * how points are capped and spent, and that the order stays at State 0 when the web payment is
 * backed out of. They also cover a stale token that stops ordering, and a WeChat choice that shows
 * success while a recharge from the unpaid order fails.
 */
package com.zenritia.lemonmarket.fuel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenritia.lemonmarket.Host;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.LoginActivity;
import com.zenritia.lemonmarket.activitys.MainActivity;
import com.zenritia.lemonmarket.activitys.PayActivity;
import com.zenritia.lemonmarket.activitys.SubmitOrderActivity;
import com.zenritia.lemonmarket.activitys.UsedBlockActivity;
import com.zenritia.lemonmarket.activitys.WebPayActivity;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.zenritia.lemonmarket.view.PayFailedDialog;
import com.zenritia.lemonmarket.view.PaySuccessDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Buying a fuel coupon with points off, and the card payment that stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    /** The loading dialog is app-wide: one left showing would outlive this test's screens. */
    @After
    public void closeLoadingDialog() {
        WaitingUtils.dismissWaitingDialog();
    }

    @Test
    public void aCouponIsOrderedWithPointsOffAndTheCardPaymentStaysUnpaid() throws Exception {
        SubmitOrderActivity submit = openSubmitOrder("13800000002", 3000);
        GridView products = submit.findViewById(R.id.gridview);
        // Position 1 is ProductID 2, a 200.0 coupon. 1000 points take off 10.0, so 100 points make
        // a yuan. 185.0 is due, so the price before points is 195.0, and the 9750 cap is half of
        // 195.0 in points.
        products.performItemClick(null, 1, 1);
        assertTrue(((TextView) submit.findViewById(R.id.tv_integral)).getText().toString().contains("可用" + Math.min(balance("2"), 9750)));
        submit.findViewById(R.id.layout_integral).performClick();
        assertEquals(View.VISIBLE, submit.findViewById(R.id.use_intergral_layout).getVisibility());
        ((EditText) submit.findViewById(R.id.edit_intergral)).setText("1000");
        assertEquals("分贝,抵10.0元", ((TextView) submit.findViewById(R.id.text_use_intergral)).getText().toString());
        // The balance is read just before paying, because the order takes its 1000 points at once.
        int before = balance("2");
        submit.findViewById(R.id.pay_button).performClick();
        // peekNextStartedActivity leaves the intent queued, so Host.next can still take it.
        Host.until(() -> shadowOf(submit).peekNextStartedActivity() != null);

        List<JsonObject> orders = Host.server().table("serviceOrders");
        // The newest order is the last row. State 0 means unpaid, and the 1000 points are gone
        // already.
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals("2", order.get("UserId").getAsString());
        assertEquals("2", order.get("ProductID").getAsString());
        assertEquals("1000", order.get("Integral").getAsString());
        assertEquals(0, order.get("State").getAsInt());
        assertEquals(before - 1000, balance("2"));

        PayActivity pay = Host.next(submit);
        assertEquals("您购买了一张面值200.0元的中国石化加油券，需支付185.0元。",
                ((TextView) pay.findViewById(R.id.pay_tips)).getText().toString());
        pay.findViewById(R.id.pay_button).performClick();
        Host.until(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent started = shadowOf(pay).getNextStartedActivity();
        assertEquals(WebPayActivity.class.getName(), started.getComponent().getClassName());
        // The web payment URL ends with the FuelPay path for this order's OrderNumber.
        assertTrue(started.getStringExtra("url").endsWith("YeePay/FuelPay?orderNumber=" + order.get("OrderNumber").getAsString()));

        WebPayActivity web = Robolectric.buildActivity(WebPayActivity.class, started).setup().get();
        web.onBackPressed();
        assertTrue(web.isFinishing());
        // Robolectric does not deliver results by itself, so the canceled result from backing out
        // of the web page is handed to PayActivity by hand. The failure dialog follows, and the
        // order stays unpaid.
        shadowOf(pay).receiveResult(started, Activity.RESULT_CANCELED, null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PayFailedDialog);
        assertEquals(0, order.get("State").getAsInt());
    }

    @Test
    public void pointsAreCutToTheBalanceAndToHalfThePrice() throws Exception {
        SubmitOrderActivity submit = openSubmitOrder("13800000002", 200);
        submit.findViewById(R.id.layout_integral).performClick();
        EditText points = submit.findViewById(R.id.edit_intergral);
        points.setText("99999");
        // Typing 99999 is cut to the smaller of the balance and 9750, the cap for product 1, which
        // is selected at this point.
        assertEquals(String.valueOf(Math.min(balance("2"), 9750)), points.getText().toString());

        ((GridView) submit.findViewById(R.id.gridview)).performItemClick(null, 0, 0);
        // Picking another product clears the points typed. Its cap is 4900, half of a 98.0 price
        // in points.
        assertEquals("", points.getText().toString());
        points.setText("99999");
        assertEquals(String.valueOf(Math.min(balance("2"), 4900)), points.getText().toString());
    }

    @Test
    public void aStaleLoginCannotOrder() throws Exception {
        // With earned at 0, no points row is added.
        SubmitOrderActivity submit = openSubmitOrder("13800000002", 0);
        int orders = Host.server().table("serviceOrders").size();
        GlobalResponse.SP.edit().putString("UserToken", "stale").commit();
        submit.findViewById(R.id.pay_button).performClick();
        // As in FuelCardsTest, the wait ends only once the app has written false to "login". The
        // order count must not grow.
        Host.until(() -> !GlobalResponse.SP.getBoolean("login", true));
        assertEquals(LoginActivity.class.getName(), shadowOf(submit).getNextStartedActivity().getComponent().getClassName());
        assertEquals(orders, Host.server().table("serviceOrders").size());
    }

    @Test
    public void theWeixinChoiceShowsTheSuccessDialogButAnUnpaidOrderDoesNotRecharge() throws Exception {
        SubmitOrderActivity submit = openSubmitOrder("13800000002", 0);
        submit.findViewById(R.id.pay_button).performClick();
        Host.until(() -> shadowOf(submit).peekNextStartedActivity() != null);
        PayActivity pay = Host.next(submit);
        pay.findViewById(R.id.weixin_layout).performClick();
        pay.findViewById(R.id.pay_button).performClick();
        // Choosing WeChat shows the success dialog at once, with no payment made on the server.
        PaySuccessDialog success = (PaySuccessDialog) ShadowDialog.getLatestDialog();

        // A card the user added before (stored as FuelCard/Manager stores it), taken away again afterwards.
        JsonObject card = new JsonObject();
        card.addProperty("cardNum", "1000113100000000003");
        card.addProperty("fuelCardType", "1");
        card.addProperty("UserId", "2");
        // The card is written straight into the server table. The finally block removes it even if
        // an assertion fails, so the row does not stay for later tests.
        Host.server().table("fuelCards").add(card);
        try {
            success.findViewById(R.id.btn_use).performClick();
            UsedBlockActivity recharge = Host.next(pay);
            ListView cards = recharge.findViewById(R.id.lvUsed);
            Host.until(() -> cards.getAdapter() != null && cards.getAdapter().getCount() > 0);
            cards.performItemClick(null, 0, 0);
            recharge.findViewById(R.id.btn_recharge).performClick();
            Host.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            // Recharging from the unpaid order fails, and the card gets no Balance field.
            assertEquals("充值失败", title((AlertDialog) ShadowDialog.getLatestDialog()));
            assertFalse(card.has("Balance"));
        } finally {
            Host.server().table("fuelCards").remove(card);
        }
    }

    /** From the start: log in with points earned, then the order page the coupon pages' bridge opens. */
    static SubmitOrderActivity openSubmitOrder(String phone, int earned) throws Exception {
        MainActivity main = Host.start();
        Host.login(phone);
        if (earned > 0) {
            JsonObject row = new JsonObject();
            // The points row uses the userId the login stored, so balance(...) counts it for that
            // user.
            row.addProperty("UserId", GlobalResponse.SP.getString("userId", ""));
            row.addProperty("Integral", earned);
            row.addProperty("Remark", "每日签到");
            row.addProperty("CreateTime", "2026-01-01 08:00:00");
            Host.server().table("points").add(row);
        }
        // The order page is started directly by an explicit intent. The test then waits for its
        // three products and runs the looper.
        SubmitOrderActivity submit = Robolectric.buildActivity(SubmitOrderActivity.class,
                new Intent(main, SubmitOrderActivity.class)).setup().get();
        GridView products = submit.findViewById(R.id.gridview);
        Host.until(() -> products.getAdapter() != null && products.getAdapter().getCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        return submit;
    }

    public static int balance(String userId) {
        // Balance is the sum of Integral over the user's rows in "points", or 0 with none.
        int sum = 0;
        for (JsonObject row : Host.server().table("points")) {
            if (userId.equals(row.get("UserId").getAsString())) {
                sum += row.get("Integral").getAsInt();
            }
        }
        return sum;
    }

    static String title(AlertDialog dialog) {
        // The title is read from the appcompat alertTitle view of the dialog.
        return ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString();
    }
}
