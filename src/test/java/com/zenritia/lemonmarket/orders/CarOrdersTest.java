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

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.zenritia.lemonmarket.Host;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.CarInfoActivity;
import com.zenritia.lemonmarket.activitys.IndentActivity;
import com.zenritia.lemonmarket.activitys.IndentInfoActivity;
import com.zenritia.lemonmarket.activitys.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 25: the car orders the user placed, in progress and finished, and an order's detail. */
@RunWith(RobolectricTestRunner.class)
public class CarOrdersTest {

    @Test
    public void aCarBoughtOnItsPageIsListedInProgressWithItsDetail() throws Exception {
        MainActivity main = Host.start();
        Host.login("13800000001");
        assertEquals("购车订单已提交，客服将尽快与您联系", buyCar(5));

        IndentActivity indent = openOrders(main);
        indent.findViewById(R.id.tv_car).performClick();
        idle();
        ListView list = indent.findViewById(R.id.lv_indenting);
        Host.until(() -> rows(list).size() > 0);
        assertTrue(rows(list).get(0), rows(list).get(0).contains("提交申请|"));
        IndentInfoActivity info = open(indent, list, "雅阁 2014款 2.0L EX 豪华版");
        assertEquals("提交申请", text(info, R.id.tv_state));
        assertEquals("首付3.78万", text(info, R.id.firstPay));
        assertTrue(text(info, R.id.tv_num).startsWith("订单编号:"));
        assertFalse(info.findViewById(R.id.tv_02_name).isEnabled());
        info.findViewById(R.id.ll).performClick();
        Intent car = shadowOf(info).getNextStartedActivity();
        assertEquals(CarInfoActivity.class.getName(), car.getComponent().getClassName());
        assertEquals(5, car.getIntExtra("id", 0));
    }
}
