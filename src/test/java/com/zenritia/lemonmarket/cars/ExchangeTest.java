/*
 * Robolectric tests that exchange the user's own car for a promoted car and check the order row
 * that the fake server from Host.server() stores. Each test starts MainActivity and logs in with
 * Cars.PHONE. It then reaches a PermuteInfoActivity through exchangeFor and submits. The first
 * test fills the form from a car first saved in the garage. The second test fills it by hand. The
 * @Before step clears the user's "garage" and "orders" rows, so get(0) on either table reads the
 * row the current test created.
 */
package com.zenritia.lemonmarket.cars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenritia.lemonmarket.Host;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.CarInfoActivity;
import com.zenritia.lemonmarket.activitys.MainActivity;
import com.zenritia.lemonmarket.activitys.MyCarActivity;
import com.zenritia.lemonmarket.activitys.PermuteInfoActivity;
import com.zenritia.lemonmarket.fragment.PermuteFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Exchanging one's own car (from the garage or described by hand) for a promoted car. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeTest {

    @Before
    public void noGarageCarOrOrdersOfTheUserYet() {
        // The fake server's tables outlive a single test, so the user's rows are removed before
        // each run; otherwise Cars.mine(...).get(0) could return a car or order left by an earlier
        // test.
        Host.server().table("garage").removeAll(Cars.mine("garage"));
        Host.server().table("orders").removeAll(Cars.mine("orders"));
    }

    /**
     * The view under the id is cast to TextView, so the id must name a TextView or a subclass such
     * as EditText.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** On the permute tab: the promoted car of the second scheme showing name, its detail, then "置换" past the city question. */
    static PermuteInfoActivity exchangeFor(MainActivity main, String name) throws ClassNotFoundException {
        // The cast requires the permute tab to be showing already. The first test gets there
        // through Host.backTo after tv_permute, and the second by clicking frame_rent.
        PermuteFragment permute = (PermuteFragment) Host.shown(main);
        Cars.pick((ListView) permute.getView().findViewById(R.id.nslv02), name);
        CarInfoActivity detail = Host.next(main);
        // Pressing 置换 waits until tv_first ends in 万, which shows the detail has filled in its
        // price.
        Host.until(() -> text(detail, R.id.tv_first).endsWith("万"));
        detail.findViewById(R.id.btn_zhihuan).performClick();
        // The city question is expected every time. Pressing its positive button goes on to the
        // form, which Host.opened takes from the detail screen.
        assertEquals("您要置换的车与您自有车辆不在同一城市", Cars.message(Cars.dialog()));
        Cars.press(Cars.dialog(), DialogInterface.BUTTON_POSITIVE);
        return Host.opened(detail);
    }

    @Test
    public void theGarageCarFillsTheFormAndIsExchangedWithItsGarageId() throws Exception {
        MainActivity main = Host.start();
        Host.login(Cars.PHONE);
        main.findViewById(R.id.frame_mine).performClick();
        Host.shown(main).getView().findViewById(R.id.fl_mycar).performClick();
        // MyCarActivity is built by hand from the intent main started, and setup runs it to
        // resumed. The controller is kept so its lifecycle can be replayed after the add form
        // closes.
        ActivityController<MyCarActivity> garage = Robolectric.buildActivity(MyCarActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        garage.get().findViewById(R.id.ll_nocar).performClick();
        Activity form = Host.next(garage.get());
        form.findViewById(R.id.tv_car).performClick();
        Cars.pickCar("本田", "CR-V", "2015款 2.0L 两驱都市版");
        form.findViewById(R.id.tv_time).performClick();
        Host.pickDate(form.findViewById(R.id.ll_data), 3);
        ((EditText) form.findViewById(R.id.tv_mileage)).setText("4.5");
        form.findViewById(R.id.tv_city).performClick();
        Cars.pickCity("四川", "成都");
        form.findViewById(R.id.btn_submit).performClick();
        Host.until(form::isFinishing);
        // The stored garage row is read now because its Id must later match the order's
        // MyGarageId.
        JsonObject car = Cars.mine("garage").get(0);
        // The pause, stop, restart and resume steps replay coming back from the finished form.
        // Cars.idle then runs pending work before tv_permute is pressed.
        garage.pause().stop().restart().resume();
        Cars.idle();

        garage.get().findViewById(R.id.tv_permute).performClick();
        Host.backTo(main);
        PermuteInfoActivity exchange = exchangeFor(main, "途观");
        // The form is prefilled from the garage car: the city 成都 and the CR-V picked earlier, with
        // the 4.5 typed as mileage.
        Host.until(() -> text(exchange, R.id.tv_city).equals("成都"));
        assertTrue(text(exchange, R.id.tv_car).contains("CR-V"));
        assertEquals("4.5", text(exchange, R.id.tv_mileage));
        exchange.findViewById(R.id.btn_submit).performClick();

        Host.until(() -> Cars.message(Cars.dialog()).startsWith("置换订单已提交"));
        JsonObject order = Cars.mine("orders").get(0);
        // orderTypeId is 2 and CarSourceId is 8 for the 途观 picked. MyGarageId ties the order to
        // the garage row. 321 and 501 are the ids expected for the trim and city chosen in the
        // garage form.
        assertEquals("2", order.get("orderTypeId").getAsString());
        assertEquals("8", order.get("CarSourceId").getAsString());
        assertEquals(car.get("Id").getAsString(), order.get("MyGarageId").getAsString());
        assertEquals("321", order.get("UserCarTrimId").getAsString());
        assertEquals("501", order.get("UserCarCityId").getAsString());
        // The negative button closes the exchange screen and starts MyCarActivity.
        Cars.press(Cars.dialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(exchange.isFinishing());
        assertEquals(MyCarActivity.class.getName(), shadowOf(exchange).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCarDescribedByHandIsRefusedWithoutItsMileageAndExchangedWithIt() throws Exception {
        MainActivity main = Host.start();
        Host.login(Cars.PHONE);
        main.findViewById(R.id.frame_rent).performClick();
        PermuteInfoActivity exchange = exchangeFor(main, "奥迪A4L");
        exchange.findViewById(R.id.tv_car).performClick();
        Cars.pickCar("大众", "帕萨特", "2013款");
        exchange.findViewById(R.id.tv_time).performClick();
        Host.pickDate(exchange.findViewById(R.id.ll_data), 5);
        exchange.findViewById(R.id.tv_city).performClick();
        Cars.pickCity("广东", "深圳");
        // The mileage unit label tv_monad stays hidden while the mileage field is empty and shows
        // once text is typed.
        assertEquals(View.GONE, exchange.findViewById(R.id.tv_monad).getVisibility());

        exchange.findViewById(R.id.btn_submit).performClick();
        // Submitting without a mileage only shows the toast, and no order row is written.
        assertEquals("信息不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(Cars.mine("orders").isEmpty());

        ((EditText) exchange.findViewById(R.id.tv_mileage)).setText("8");
        assertEquals(View.VISIBLE, exchange.findViewById(R.id.tv_monad).getVisibility());
        exchange.findViewById(R.id.btn_submit).performClick();
        Host.until(() -> Cars.message(Cars.dialog()).startsWith("置换订单已提交"));
        List<JsonObject> orders = Cars.mine("orders");
        // 1 is the id expected for 奥迪A4L, and 411 and 302 for the trim and city picked by hand. A
        // hand-described car sends no MyGarageId.
        assertEquals("1", orders.get(0).get("CarSourceId").getAsString());
        assertEquals("411", orders.get(0).get("UserCarTrimId").getAsString());
        assertEquals("302", orders.get(0).get("UserCarCityId").getAsString());
        assertFalse(orders.get(0).has("MyGarageId"));
    }
}
