/*
 * Places lease-back (rent) and sell orders through the main screen's forms and checks the order
 * rows the server stores. The first test fills the rent form from the garage car that
 * MyGarageTest.addCar creates, then checks that the car is locked in the garage afterwards. The
 * second sells a car typed in by hand without logging in. The third shows that a short phone
 * number stops the order. newOrder waits for the orders table to grow past a size read just before
 * the submit, because the request completes asynchronously.
 */
package com.zenritia.lemonmarket.garage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenritia.lemonmarket.Host;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.MainActivity;
import com.zenritia.lemonmarket.activitys.MyCarActivity;
import com.zenritia.lemonmarket.fragment.HomeFragment;
import com.zenritia.lemonmarket.fragment.MineFragment;
import com.zenritia.lemonmarket.fragment.RentFragment;
import com.zenritia.lemonmarket.fragment.SellFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Lease-back and sell orders, filled from the garage or by hand. */
@RunWith(RobolectricTestRunner.class)
public class RentSellTest {

    @Before
    public void freshStart() {
        Screens.freshState();
        // Clearing the user's garage rows lets addCar start from the empty-garage placeholder.
        Host.server().table("garage").removeAll(Screens.mine("garage"));
    }

    static TextView text(View form, int id) {
        return form.findViewById(id);
    }

    /** The last car order, once one more than before was stored. */
    static JsonObject newOrder(int before) {
        // The table list is read repeatedly while waiting, and the last row is taken, which relies
        // on the server appending new orders.
        List<JsonObject> orders = Host.server().table("orders");
        Host.until(() -> orders.size() > before);
        return orders.get(orders.size() - 1);
    }

    @Test
    public void leasesBackTheGarageCarWhichThenStaysLocked() throws Exception {
        MainActivity main = Screens.startLoggedIn();
        ActivityController<?> garage = Screens.garage(main);
        MyGarageTest.addCar(garage);
        JsonObject car = Screens.mine("garage").get(0);

        // Tapping rent closes the garage and hands over to the main screen's rent form.
        garage.get().findViewById(R.id.tv_rent).performClick();
        assertTrue(garage.get().isFinishing());
        Host.backTo(main);
        assertTrue(Host.shown(main) instanceof RentFragment);
        View form = Host.shown(main).getView();
        // The form fills the car name asynchronously, so the test waits until the name is
        // non-empty.
        Host.until(() -> text(form, R.id.tv_name).length() > 0);
        assertEquals(car.get("CarName").getAsString(), text(form, R.id.tv_name).getText().toString());
        assertEquals(Screens.PHONE, text(form, R.id.tv_phone).getText().toString());
        // The car row is disabled because the car comes from the garage.
        assertFalse(form.findViewById(R.id.rl_name).isEnabled());

        int before = Host.server().table("orders").size();
        form.findViewById(R.id.btn_submit).performClick();
        JsonObject order = newOrder(before);
        assertEquals("3", order.get("orderTypeId").getAsString());
        // The order must point back to the garage row by its Id and carry that car's trim id.
        assertEquals(car.get("Id").getAsString(), order.get("MyGarageId").getAsString());
        assertEquals(car.get("TrimID").getAsString(), order.get("UserCarTrimId").getAsString());
        AlertDialog result = Screens.alert();
        // The negative button of the result dialog leads to the mine tab.
        Screens.press(result, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(Host.shown(main) instanceof MineFragment);

        // The next screen started from main must be the garage again.
        Activity again = Screens.controller(main).get();
        assertTrue(again instanceof MyCarActivity);
        Host.until(() -> again.findViewById(R.id.wmv).getVisibility() == View.VISIBLE);
        // A leased-back car cannot be revalued, and its edit menu entry is refused with a toast.
        assertFalse(again.findViewById(R.id.tv_assess).isEnabled());
        Screens.swipeMenu((ListView) again.findViewById(R.id.wmv), 0, 0);
        assertEquals("爱车已提交回租申请，暂不能修改", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sellsACarFilledInByHandAsAGuest() throws Exception {
        // Guest flow: no login, so the phone is typed by hand.
        MainActivity main = Host.start();
        Screens.plus(main, R.id.llSell);
        assertTrue(Host.shown(main) instanceof SellFragment);
        View form = Host.shown(main).getView();
        form.findViewById(R.id.fl_brand).performClick();
        // Second series of the first brand, first trim.
        Screens.pickCar(0, 1, 0);
        String car = text(form, R.id.tv_car).getText().toString();
        form.findViewById(R.id.fl_city).performClick();
        Screens.pickCity();
        form.findViewById(R.id.fl_time).performClick();
        Host.pickDate(form.findViewById(R.id.ll_data), 4);
        ((EditText) form.findViewById(R.id.tv_mileage)).setText("8");
        ((EditText) form.findViewById(R.id.tv_phone)).setText("13900000009");

        int before = Host.server().table("orders").size();
        form.findViewById(R.id.btn_submit).performClick();
        JsonObject order = newOrder(before);
        assertEquals("4", order.get("orderTypeId").getAsString());
        assertEquals("13900000009", order.get("PhoneNo").getAsString());
        assertEquals("8", order.get("UserCarMileage").getAsString());
        // The car label must join at least three space-separated parts; it is passed as the
        // message so a failure shows it.
        assertTrue(car, car.split(" ").length >= 3);
        Screens.press(Screens.alert(), DialogInterface.BUTTON_NEGATIVE);
        // Dismissing the result clears the form's car and returns to the home tab.
        assertEquals("", text(form, R.id.tv_car).getText().toString());
        assertTrue(Host.shown(main) instanceof HomeFragment);
    }

    @Test
    public void aMalformedPhoneNumberIsRefused() throws Exception {
        MainActivity main = Host.start();
        // Rent form as a guest, with every field filled but a seven-digit phone number.
        Screens.plus(main, R.id.llRent);
        View form = Host.shown(main).getView();
        form.findViewById(R.id.rl_name).performClick();
        Screens.pickCar(0, 0, 0);
        form.findViewById(R.id.rl_city).performClick();
        Screens.pickCity();
        form.findViewById(R.id.rl_time).performClick();
        Host.pickDate(form.findViewById(R.id.ll_data), 1);
        ((EditText) form.findViewById(R.id.tv_mileage)).setText("2");
        ((EditText) form.findViewById(R.id.tv_phone)).setText("1390000");
        int before = Host.server().table("orders").size();
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // Running pending main-looper work first gives any posted request its chance, so an
        // unchanged order count proves none was sent.
        Screens.idle();
        assertEquals(before, Host.server().table("orders").size());
    }
}
