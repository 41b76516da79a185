/*
 * Drives the service-orders screen (IndentActivity) against the stub server reached through Host.
 * Each test starts MainActivity, logs in, creates fuel-coupon and service orders with the Orders
 * helpers, then checks list rows, the state tabs, the detail screens and the activity each
 * detail's button starts. Rows come back from Orders.rows as strings in which the order number
 * sits between the "订单号：" prefix and the first '|'; numbers and tab depend on that shape. Some
 * tests edit the stored orders through serviceOrder to reach states the screens alone do not
 * produce.
 */
package com.zenritia.lemonmarket.orders;

import static com.zenritia.lemonmarket.orders.Orders.buyFuel;
import static com.zenritia.lemonmarket.orders.Orders.buyService;
import static com.zenritia.lemonmarket.orders.Orders.idle;
import static com.zenritia.lemonmarket.orders.Orders.open;
import static com.zenritia.lemonmarket.orders.Orders.openOrders;
import static com.zenritia.lemonmarket.orders.Orders.post;
import static com.zenritia.lemonmarket.orders.Orders.rows;
import static com.zenritia.lemonmarket.orders.Orders.serviceOrder;
import static com.zenritia.lemonmarket.orders.Orders.started;
import static com.zenritia.lemonmarket.orders.Orders.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenritia.lemonmarket.Host;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.IndentActivity;
import com.zenritia.lemonmarket.activitys.LoginActivity;
import com.zenritia.lemonmarket.activitys.MainActivity;
import com.zenritia.lemonmarket.activitys.McPayActivity;
import com.zenritia.lemonmarket.activitys.PayActivity;
import com.zenritia.lemonmarket.activitys.ServerInfoActivity;
import com.zenritia.lemonmarket.activitys.WashCarIndentActicity;
import com.zenritia.lemonmarket.bean.GlobalResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** The fuel-coupon and service orders the user placed, by state, and their details. */
@RunWith(RobolectricTestRunner.class)
public class ServiceOrdersTest {

    @Before
    public void noServiceOrdersOfTheUsersYet() {
        // The server tables outlive a single test, so the orders of users 1 and 2 are removed
        // first. Without this, the exact row counts asserted below (2, 4, 10, 12) would also
        // include orders left by earlier tests.
        Host.server().table("serviceOrders").removeIf(o -> "1".equals(o.get("UserId").getAsString()) || "2".equals(o.get("UserId").getAsString()));
    }

    @Test
    public void unpaidFuelAndServiceOrdersAreListedAndOpenToBePaid() throws Exception {
        MainActivity main = Host.start();
        Host.login("13800000001");
        String fuel = buyFuel();
        String wash = buyService();

        IndentActivity indent = openOrders(main);
        ListView list = indent.findViewById(R.id.lv);
        // The list shows the newest order first, so the wash order placed second comes before the
        // fuel order.
        Host.until(() -> rows(list).size() == 2);
        // startsWith is used because each row ends with its order time, which differs on every
        // run.
        assertTrue(rows(list).get(0), rows(list).get(0).startsWith("订单号：" + wash + "|待支付|普通洗车|下单时间: "));
        assertTrue(rows(list).get(1), rows(list).get(1).startsWith("订单号：" + fuel + "|待支付|200元中石化加油券|"));

        // open picks the row whose number matches, and its return type is inferred at the call. A
        // fuel-coupon order opens ServerInfoActivity here, and a service order opens
        // WashCarIndentActicity further down.
        ServerInfoActivity coupon = open(indent, list, fuel);
        Host.until(() -> text(coupon, R.id.tv_num).equals(fuel));
        assertEquals("200元中石化加油券", text(coupon, R.id.tv_name));
        assertEquals("订单状态:  待支付", text(coupon, R.id.tv_state));
        coupon.findViewById(R.id.btn_go).performClick();
        // An unpaid coupon's button leads to PayActivity. The unpaid service below leads to
        // McPayActivity instead.
        assertEquals(PayActivity.class.getName(), shadowOf(coupon).getNextStartedActivity().getComponent().getClassName());

        WashCarIndentActicity service = open(indent, list, wash);
        Host.until(() -> text(service, R.id.tv_num).equals(wash));
        assertEquals("朝阳洗车美容中心", text(service, R.id.tv_server));
        assertEquals("订单状态:  待支付", text(service, R.id.tv_state));
        service.findViewById(R.id.btn_go).performClick();
        assertEquals(McPayActivity.class.getName(), shadowOf(service).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachTabListsItsStateAndABookedServiceShowsItsCode() throws Exception {
        MainActivity main = Host.start();
        Host.login("13800000002");
        String lapsed = buyFuel();
        String done = buyFuel();
        String booked = buyService();
        String unpaid = buyService();
        // The first order's payment window has passed; the shop reported the service paid and booked, the coupon used.
        serviceOrder(lapsed).addProperty("CreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 31 * 60000)));
        // Stored state 20 together with a FinishTime is what places this order on the finish tab,
        // as the assertion further down expects.
        serviceOrder(done).addProperty("State", 20);
        serviceOrder(done).addProperty("FinishTime", "2026-01-02 10:30:00");
        // Stored state 3 is what puts this order on the booking tab, and it is what shows the
        // booking code on its detail screen.
        serviceOrder(booked).addProperty("State", 3);

        IndentActivity indent = openOrders(main);
        ListView all = indent.findViewById(R.id.lv);
        Host.until(() -> rows(all).size() == 4);
        // The expected list is the reverse of the buying order: newest first.
        assertEquals(Arrays.asList(unpaid, booked, done, lapsed), numbers(rows(all)));
        assertEquals(unpaid, tab(indent, R.id.ll_wait, "待支付"));
        // The finish tab shows FinishTime rewritten with dots and without seconds.
        assertEquals(done, tab(indent, R.id.ll_finish, "完成时间: 2026.01.02 10:30"));
        assertEquals(lapsed, tab(indent, R.id.ll_error, "失效"));
        assertEquals(booked, tab(indent, R.id.ll_order, "预约中"));

        WashCarIndentActicity service = open(indent, (ListView) indent.findViewById(R.id.lv), booked);
        ImageView code = service.findViewById(R.id.iv);
        // The booking code is loaded as an image, so the test waits for a drawable before checking
        // that its container is visible.
        Host.until(() -> code.getDrawable() != null);
        assertEquals(View.VISIBLE, service.findViewById(R.id.ll_image).getVisibility());
        assertEquals("订单状态:  预约中", text(service, R.id.tv_state));
    }

    @Test
    public void aLongListLoadsItsNextPageAndAStaleLoginGoesToTheLoginScreen() throws Exception {
        MainActivity main = Host.start();
        Host.login("13800000002");
        // The token saved at login lets the loop post orders straight to the server as user 2.
        String token = GlobalResponse.SP.getString("UserToken", "");
        // Twelve orders span two pages: ten rows on the first, two more after the load-more tap.
        for (int i = 0; i < 12; i++) {
            post("FuelOrder/AddOrder?token=" + token, "UserId", "2", "TotalPrice", "100", "PayPrice", "98", "OrderSource", "2",
                    "ProductID", "1", "Integral", "");
        }
        IndentActivity indent = openOrders(main);
        ListView list = indent.findViewById(R.id.lv);
        Host.until(() -> rows(list).size() == 10);
        // The load-more footer is the adapter's last item, so getCount() - 1 addresses it. Its
        // first child is the view that is clicked.
        ViewGroup footer = (ViewGroup) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        assertEquals("查看更多", ((TextView) footer.getChildAt(0)).getText().toString());
        footer.getChildAt(0).performClick();
        Host.until(() -> rows(list).size() == 12);

        // Logging in on another device makes this one's token stale.
        post("User/Login", "mobile", "13800000002", "password", "e14fcd72fc01736928c70c08a0328de5");
        // After the login elsewhere, any request fails with the stale token; here it is the one
        // the tab click makes. The app is then expected to open LoginActivity, show the expiry
        // toast and blank the token.
        indent.findViewById(R.id.ll_wait).performClick();
        started(indent, LoginActivity.class);
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        // The default "x" makes the check fail if the key were removed instead of being set to "".
        assertEquals("", GlobalResponse.SP.getString("UserToken", "x"));
    }

    /** The order numbers of the rows. */
    static List<String> numbers(List<String> rows) {
        List<String> numbers = new ArrayList<>();
        for (String row : rows) {
            // The number is cut from just after the prefix up to the first '|'; for example,
            // "订单号：A1|待支付|…" gives "A1". A row without '|' makes indexOf return -1, and substring
            // then throws.
            numbers.add(row.substring("订单号：".length(), row.indexOf('|')));
        }
        return numbers;
    }

    /** Opens a tab of the service orders and returns its first row's order number once that row shows the text. */
    static String tab(IndentActivity indent, int tab, String shown) {
        indent.findViewById(tab).performClick();
        // Idling first lets the work queued by the tab click run before the wait begins.
        idle();
        ListView list = indent.findViewById(R.id.lv);
        // The wait needs the first row to contain the tab's text, so rows still shown from the
        // previous tab are not mistaken for this tab's rows.
        Host.until(() -> !rows(list).isEmpty() && rows(list).get(0).contains(shown));
        return numbers(rows(list)).get(0);
    }
}
