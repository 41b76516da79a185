package com.zenritia.lemonmarket.orders;

import static com.zenritia.lemonmarket.orders.Orders.buyFuel;
import static com.zenritia.lemonmarket.orders.Orders.buyService;
import static com.zenritia.lemonmarket.orders.Orders.open;
import static com.zenritia.lemonmarket.orders.Orders.openOrders;
import static com.zenritia.lemonmarket.orders.Orders.rows;
import static com.zenritia.lemonmarket.orders.Orders.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.zenritia.lemonmarket.Host;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.IndentActivity;
import com.zenritia.lemonmarket.activitys.MainActivity;
import com.zenritia.lemonmarket.activitys.McPayActivity;
import com.zenritia.lemonmarket.activitys.PayActivity;
import com.zenritia.lemonmarket.activitys.ServerInfoActivity;
import com.zenritia.lemonmarket.activitys.WashCarIndentActicity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 26: the fuel-coupon and service orders the user placed, by state, and their details. */
@RunWith(RobolectricTestRunner.class)
public class ServiceOrdersTest {

    @Test
    public void unpaidFuelAndServiceOrdersAreListedAndOpenToBePaid() throws Exception {
        MainActivity main = Host.start();
        Host.login("13800000001");
        String fuel = buyFuel();
        String wash = buyService();

        IndentActivity indent = openOrders(main);
        ListView list = indent.findViewById(R.id.lv);
        Host.until(() -> rows(list).size() >= 2);
        assertTrue(rows(list).get(0), rows(list).get(0).startsWith("订单号：" + wash + "|待支付|普通洗车|下单时间: "));
        assertTrue(rows(list).get(1), rows(list).get(1).startsWith("订单号：" + fuel + "|待支付|200元中石化加油券|"));

        ServerInfoActivity coupon = open(indent, list, fuel);
        Host.until(() -> text(coupon, R.id.tv_num).equals(fuel));
        assertEquals("200元中石化加油券", text(coupon, R.id.tv_name));
        assertEquals("订单状态:  待支付", text(coupon, R.id.tv_state));
        coupon.findViewById(R.id.btn_go).performClick();
        assertEquals(PayActivity.class.getName(), shadowOf(coupon).getNextStartedActivity().getComponent().getClassName());

        WashCarIndentActicity service = open(indent, list, wash);
        Host.until(() -> text(service, R.id.tv_num).equals(wash));
        assertEquals("朝阳洗车美容中心", text(service, R.id.tv_server));
        assertEquals("订单状态:  待支付", text(service, R.id.tv_state));
        service.findViewById(R.id.btn_go).performClick();
        assertEquals(McPayActivity.class.getName(), shadowOf(service).getNextStartedActivity().getComponent().getClassName());
    }
}
