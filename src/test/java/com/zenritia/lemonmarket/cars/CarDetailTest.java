/*
 * Covers the car screens reached from the exchange tab and the buy list. These are the promoted
 * cars of both schemes, the detail prices as scheme, down-payment ratio and term change, the
 * favourite heart, and ordering a car. The test user's orders and favourites are cleared before
 * each test, so an order or favourite is made fresh. Detail screens are awaited with loaded
 * because the car and its finance options arrive separately.
 */
package com.zenritia.lemonmarket.cars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenritia.lemonmarket.Host;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.CarInfoActivity;
import com.zenritia.lemonmarket.activitys.LoginActivity;
import com.zenritia.lemonmarket.activitys.MainActivity;
import com.zenritia.lemonmarket.activitys.ShengxinActivity;
import com.zenritia.lemonmarket.fragment.PermuteFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The promoted cars, a car's detail with its finance options and favourite heart, and buying it. */
@RunWith(RobolectricTestRunner.class)
public class CarDetailTest {

    @Before
    public void noOrdersOrFavouritesOfTheUserYet() {
        // Removes only rows whose UserId is the test user's; other seeded rows stay.
        Host.server().table("orders").removeIf(o -> Cars.USER.equals(o.get("UserId").getAsString()));
        Host.server().table("collectCars").removeIf(c -> Cars.USER.equals(c.get("UserId").getAsString()));
    }

    static String text(CarInfoActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /** Once the car and its finance options have both arrived. */
    static void loaded(CarInfoActivity detail) {
        // The name must be non-empty and the first scheme label "省心方案" must be set, since each
        // comes from a separate reply.
        Host.until(() -> text(detail, R.id.tv_name).length() > 0 && "省心方案".equals(text(detail, R.id.num1)));
    }

    @Test
    public void thePromotedCarsOfBothSchemesOpenTheirDetailForAnExchange() throws Exception {
        MainActivity main = Host.start();
        main.findViewById(R.id.frame_rent).performClick();
        Cars.idle();
        // Finds the fragment by type among those attached after the tab tap. get() fails the test
        // if there is none.
        PermuteFragment permute = (PermuteFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PermuteFragment).findFirst().get();
        ListView shengxin = permute.getView().findViewById(R.id.nslv01);
        ListView lexiang = permute.getView().findViewById(R.id.nslv02);
        // The two promoted lists are filled separately, so both counts are awaited together.
        Host.until(() -> Cars.rows(shengxin).size() == 4 && Cars.rows(lexiang).size() == 5);

        Cars.pick(lexiang, "宝马X1");
        // The tap only records the started Intent. Its extras are checked (finance type 2,
        // exchange flag true) and the detail is built from it by hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(2, intent.getIntExtra("jinrong", 0));
        assertTrue(intent.getBooleanExtra("zhihuan", false));
        CarInfoActivity detail = Robolectric.buildActivity(CarInfoActivity.class, intent).setup().get();
        Host.until(() -> text(detail, R.id.tv_name).contains("宝马X1"));
        assertEquals("9.95万", text(detail, R.id.tv_first));
        assertEquals("36期", text(detail, R.id.tv_deadline));
        // On the exchange path the buy button is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_maiche).getVisibility());

        permute.getView().findViewById(R.id.rl_jinrong1).performClick();
        // Tapping the first scheme's header starts ShengxinActivity.
        assertEquals(ShengxinActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDetailRepricesByTheChosenSchemeRatioAndTermAndTheHeartKeepsTheCar() throws Exception {
        MainActivity main = Host.start();
        // Logs in before opening the car, so the heart stores a favourite instead of asking for a
        // login.
        Host.login(Cars.PHONE);
        ListView list = Cars.openBuyList(main).getView().findViewById(R.id.lv_buy);
        Cars.pick(list, "奥迪A4L 2015款");
        CarInfoActivity detail = Host.next(main);
        loaded(detail);
        assertEquals("奥迪A4L 2015款 35 TFSI 自动舒适型", text(detail, R.id.tv_name));
        assertEquals("148.69元", text(detail, R.id.tv_day));
        // Prices shown for the default choices, with two decimals.
        assertEquals("4460.56元", text(detail, R.id.tv_month));
        assertEquals("5.55万", text(detail, R.id.tv_first));
        assertEquals("乐享方案", text(detail, R.id.num2));

        detail.findViewById(R.id.ratio2).performClick();
        // Choosing the second ratio raises the first payment from 5.55 to 7.4 (万) and lowers the
        // daily and monthly amounts. These are now shown as whole yuan, for example a month of
        // 4460.56 becoming 3823.
        assertEquals("7.4万", text(detail, R.id.tv_first));
        assertEquals("127元", text(detail, R.id.tv_day));
        assertEquals("3823元", text(detail, R.id.tv_month));
        // Switching to the second scheme resets its choices to 60% and 12 terms, with a month of
        // 3638.
        detail.findViewById(R.id.num2).performClick();
        assertEquals("60%", text(detail, R.id.ratio3));
        assertEquals("12期", text(detail, R.id.deadline3));
        assertEquals("3638元", text(detail, R.id.tv_month));

        detail.findViewById(R.id.ibtn_heart).performClick();
        Host.until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        List<JsonObject> kept = Host.server().table("collectCars");
        // The newest favourite row names car source 1, the car opened here.
        assertEquals("1", kept.get(kept.size() - 1).get("CarSourceId").getAsString());
        detail.findViewById(R.id.ibtn_heart).performClick();
        Host.until(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        // kept is read again after the second tap, so this relies on the table list reflecting the
        // removal.
        assertFalse(kept.stream().anyMatch(c -> Cars.USER.equals(c.get("UserId").getAsString())));
    }

    @Test
    public void withoutALoginTheHeartOpensTheLoginScreenAndAnUnofferedSchemeCannotBeBought() throws Exception {
        MainActivity main = Host.start();
        ListView list = Cars.openBuyList(main).getView().findViewById(R.id.lv_buy);
        Cars.pick(list, "宝马3系 2016款");
        CarInfoActivity detail = Host.next(main);
        loaded(detail);

        detail.findViewById(R.id.ibtn_heart).performClick();
        // Without a login, the heart starts LoginActivity instead of storing anything.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        detail.findViewById(R.id.num2).performClick();
        // Under the second scheme the first ratio is disabled, and buying is refused with a toast.
        assertFalse(detail.findViewById(R.id.ratio1).isEnabled());
        detail.findViewById(R.id.btn_maiche).performClick();
        assertEquals("当前金融产品不可用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buysTheCarOnceAndIsRefusedASecondOrderForIt() throws Exception {
        MainActivity main = Host.start();
        Host.login(Cars.PHONE);
        ListView list = Cars.openBuyList(main).getView().findViewById(R.id.lv_buy);
        Cars.pick(list, "雅阁 2014款");
        CarInfoActivity detail = Host.next(main);
        loaded(detail);

        detail.findViewById(R.id.btn_maiche).performClick();
        // Ordering first warns that the car is in another city. Confirming sends the order, and
        // the reply opens a second dialog.
        assertEquals("此车与您不在同一城市", Cars.message(Cars.dialog()));
        Cars.press(Cars.dialog(), DialogInterface.BUTTON_POSITIVE);
        Host.until(() -> Cars.message(Cars.dialog()).startsWith("购车订单已提交"));
        List<JsonObject> orders = Host.server().table("orders");
        JsonObject order = orders.get(orders.size() - 1);
        // The stored order records car source 5, order type 1, a 30 percent first payment and the
        // test user.
        assertEquals("5", order.get("CarSourceId").getAsString());
        assertEquals("1", order.get("orderTypeId").getAsString());
        assertEquals("30", order.get("firstPayPercent").getAsString());
        assertEquals(Cars.USER, order.get("UserId").getAsString());
        // The negative button closes the detail and leaves the main screen on home index 0.
        Cars.press(Cars.dialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(detail.isFinishing());
        assertEquals(0, main.getFlHome());

        // Rebuilds the detail from the same Intent to order the same car again. The server
        // refuses, and the order count stays unchanged.
        CarInfoActivity again = Robolectric.buildActivity(CarInfoActivity.class, detail.getIntent()).setup().get();
        loaded(again);
        again.findViewById(R.id.btn_maiche).performClick();
        Cars.press(Cars.dialog(), DialogInterface.BUTTON_POSITIVE);
        Host.until(() -> Cars.message(Cars.dialog()).equals("您已提交过该车的订单，请选择其他车辆"));
        assertEquals(orders.size(), Host.server().table("orders").size());
    }
}
