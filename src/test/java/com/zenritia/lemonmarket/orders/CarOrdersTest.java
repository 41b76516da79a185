/*
 * Places car orders as users 1 and 2 and follows them through the orders screen. One order goes
 * through the app's own car page via Orders.buyCar. Others are posted straight to the server with
 * Orders.post and the user's stored token, and one is settled by editing its row in the server's
 * orders table. The list checks read each row as its visible texts joined with '|' through
 * Orders.rows, and open a row's detail with Orders.open. Each tab tap is followed by idling the
 * main looper and a Host.until wait, since the lists arrive later.
 */
package com.zenritia.lemonmarket.orders;

import static com.zenritia.lemonmarket.orders.Orders.buyCar;
import static com.zenritia.lemonmarket.orders.Orders.idle;
import static com.zenritia.lemonmarket.orders.Orders.open;
import static com.zenritia.lemonmarket.orders.Orders.openOrders;
import static com.zenritia.lemonmarket.orders.Orders.rows;
import static com.zenritia.lemonmarket.orders.Orders.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.zenritia.lemonmarket.Host;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.CarInfoActivity;
import com.zenritia.lemonmarket.activitys.IndentActivity;
import com.zenritia.lemonmarket.activitys.IndentInfoActivity;
import com.zenritia.lemonmarket.activitys.LoginActivity;
import com.zenritia.lemonmarket.activitys.MainActivity;
import com.zenritia.lemonmarket.bean.GlobalResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The car orders the user placed, in progress and finished, and an order's detail. */
@RunWith(RobolectricTestRunner.class)
public class CarOrdersTest {

    @Before
    public void noCarOrdersOfTheUsersYet() {
        // Removes both users' orders so each test's row counts start from zero.
        Host.server().table("orders").removeIf(o -> "1".equals(o.get("UserId").getAsString()) || "2".equals(o.get("UserId").getAsString()));
    }

    @Test
    public void aCarBoughtOnItsPageIsListedInProgressWithItsDetail() throws Exception {
        MainActivity main = Host.start();
        Host.login("13800000001");
        // buyCar returns the message of the dialog that ends the purchase.
        assertEquals("购车订单已提交，客服将尽快与您联系", buyCar(5));

        IndentActivity indent = openOrders(main);
        indent.findViewById(R.id.tv_car).performClick();
        idle();
        ListView list = indent.findViewById(R.id.lv_indenting);
        Host.until(() -> rows(list).size() > 0);
        // The first in-progress row shows the submitted state among its texts.
        assertTrue(rows(list).get(0), rows(list).get(0).contains("提交申请|"));
        IndentInfoActivity info = open(indent, list, "雅阁 2014款 2.0L EX 豪华版");
        assertEquals("提交申请", text(info, R.id.tv_state));
        assertEquals("首付3.78万", text(info, R.id.firstPay));
        assertTrue(text(info, R.id.tv_num).startsWith("订单编号:"));
        // While the order is only submitted, the second step stays disabled; the settled order in
        // the next test has it enabled.
        assertFalse(info.findViewById(R.id.tv_02_name).isEnabled());
        info.findViewById(R.id.ll).performClick();
        Intent car = shadowOf(info).getNextStartedActivity();
        assertEquals(CarInfoActivity.class.getName(), car.getComponent().getClassName());
        assertEquals(5, car.getIntExtra("id", 0));

        // Taken before the tap, so alertAfter waits for a dialog that the tap itself opens.
        Dialog before = ShadowDialog.getLatestDialog();
        indent.findViewById(R.id.ll_indentfinish).performClick();
        // Nothing is finished yet, so the finished tab answers with an alert rather than with
        // rows.
        assertEquals("暂无订单信息", Orders.message(Orders.alertAfter(before)));

        // Meanwhile a lease-back form is sent (the lease-back screen's request, straight to the server): back on the
        // orders in progress, the list is the new one.
        Orders.post("Order/AddOrder", "userId", "1", "token", GlobalResponse.SP.getString("UserToken", ""), "orderTypeId", "3",
                "UserCarMileage", "3.5", "UserCarLicenseDate", "2015年06月01日", "UserCarTrimId", "111", "UserCarCityId", "101");
        indent.findViewById(R.id.ll_indenting).performClick();
        Host.until(() -> rows(list).size() == 2);
        // The lease-back order is expected first, so the list puts the newer order on top.
        assertTrue(rows(list).get(0), rows(list).get(0).startsWith("回租订单|提交申请|奥迪 奥迪A4L 2015款 35 TFSI 自动舒适型|"));
    }

    @Test
    public void aSettledSaleMovesToTheFinishedOrdersAndAStaleLoginGoesToTheLoginScreen() throws Exception {
        MainActivity main = Host.start();
        Host.login("13800000002");
        // The sell form's request, sent straight to the server.
        Orders.post("Order/AddOrder", "UserId", "2", "token", GlobalResponse.SP.getString("UserToken", ""), "orderTypeId", "4",
                "UserCarMileage", "8", "UserCarLicenseDate", "2013年04月01日", "UserCarTrimId", "411", "UserCarCityId", "302");
        IndentActivity indent = openOrders(main);
        indent.findViewById(R.id.tv_car).performClick();
        idle();
        ListView going = indent.findViewById(R.id.lv_indenting);
        Host.until(() -> rows(going).size() == 1);
        // Empty texts still add their '|', which gives the trailing '|||'.
        assertEquals("卖车订单|提交申请|大众 帕萨特 2013款 1.8TSI DSG尊荣版|2013年04月01日/8 万公里/深圳|||", rows(going).get(0));

        // The sale is done.
        JsonObject order = Host.server().table("orders").get(Host.server().table("orders").size() - 1);
        // Setting State to 4 on the newest stored order marks it settled; the next request to the
        // server is expected to return it among the finished ones.
        order.addProperty("State", 4);
        indent.findViewById(R.id.ll_indentfinish).performClick();
        idle();
        ListView finished = indent.findViewById(R.id.lv_indentfinish);
        Host.until(() -> rows(finished).size() == 1);
        IndentInfoActivity info = open(indent, finished, "结清");
        assertEquals("预约看车", text(info, R.id.tv_02_name));
        assertTrue(info.findViewById(R.id.tv_02_name).isEnabled() && info.findViewById(R.id.tv_05_name).isEnabled());
        // Once settled, the first step's row is hidden.
        assertEquals(View.GONE, info.findViewById(R.id.rl_01).getVisibility());

        // Logging in on another device makes this one's token stale.
        Orders.post("User/Login", "mobile", "13800000002", "password", "e14fcd72fc01736928c70c08a0328de5");
        // The in-progress tap makes a request with the now stale token, which is expected to end
        // on the login screen with an expired-login toast.
        indent.findViewById(R.id.ll_indenting).performClick();
        Orders.started(indent, LoginActivity.class);
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}

