/*
 * Robolectric tests of the favourites screen against the fake server tables "collectCars" and
 * "collectShops". A test favourites two cars from the buy list and one shop from the service tab.
 * It then opens CollectActivity, deletes one car through its row's swipe menu and clears each tab,
 * checking both the list and the stored rows. A second test makes the server issue the user a new
 * token, then checks that the favourites screen sends the app back to login.
 */
package com.zenritia.lemonmarket.cars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenritia.lemonmarket.Host;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.CarInfoActivity;
import com.zenritia.lemonmarket.activitys.CollectActivity;
import com.zenritia.lemonmarket.activitys.LoginActivity;
import com.zenritia.lemonmarket.activitys.MainActivity;
import com.zenritia.lemonmarket.activitys.MerchantCityActivity;
import com.zenritia.lemonmarket.activitys.ShopInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The favourite cars and shops, deleting one by its swipe menu and clearing a tab. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    @Before
    public void noFavouritesOfTheUserYet() {
        // Both tables are emptied of this user's rows, so the counts checked later (2 cars, then 1
        // shop) come only from this test.
        Host.server().table("collectCars").removeAll(Cars.mine("collectCars"));
        Host.server().table("collectShops").removeAll(Cars.mine("collectShops"));
    }

    /** Opens the favourites from the mine tab. */
    static CollectActivity favourites(MainActivity main) {
        main.findViewById(R.id.frame_mine).performClick();
        Host.shown(main).getView().findViewById(R.id.fl_collect).performClick();
        // CollectActivity is built from the intent main started and run to resumed. The caller
        // must already be logged in.
        return Robolectric.buildActivity(CollectActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Taps the delete item of a row's swipe menu and confirms. */
    static void delete(ListView list, int position) {
        // getView builds a fresh row from the adapter, so the delete item can be clicked without
        // the row being on screen or swiped open. Child 1 of the row holds the menu, and its first
        // child is the delete item.
        ViewGroup row = (ViewGroup) list.getAdapter().getView(position, null, list);
        ((ViewGroup) row.getChildAt(1)).getChildAt(0).performClick();
        assertEquals("确定删除?", Cars.message(Cars.dialog()));
        Cars.press(Cars.dialog(), DialogInterface.BUTTON_POSITIVE);
    }

    static void clear(CollectActivity favourites) {
        // tv_empty acts on whichever tab is showing, so the caller picks the tab first.
        favourites.findViewById(R.id.tv_empty).performClick();
        assertEquals("确定清空?", Cars.message(Cars.dialog()));
        Cars.press(Cars.dialog(), DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void keepsCarsAndAShopThenDeletesACarAndClearsBothTabs() throws Exception {
        MainActivity main = Host.start();
        Host.login(Cars.PHONE);
        ListView cars = Cars.openBuyList(main).getView().findViewById(R.id.lv_buy);
        for (String name : new String[] {"奥迪A4L 2015款", "宝马3系 2016款"}) {
            Cars.pick(cars, name);
            CarInfoActivity detail = Host.next(main);
            Host.until(() -> ((TextView) detail.findViewById(R.id.tv_name)).getText().length() > 0);
            detail.findViewById(R.id.ibtn_heart).performClick();
            Host.until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
            // Resetting the toast makes the next loop's wait see a new 收藏成功 rather than the one
            // just shown.
            ShadowToast.reset();
        }
        main.findViewById(R.id.frame_permute).performClick();
        View services = Host.shown(main).getView();
        services.findViewById(R.id.position_layout).performClick();
        // The city picker is started for a result. Robolectric does not deliver that result
        // itself, so receiveResult passes the picker's code and intent back to main.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        MerchantCityActivity cities = Robolectric.buildActivity(MerchantCityActivity.class, pick).setup().get();
        Cars.pick((ListView) cities.findViewById(R.id.lv_city), "北京");
        shadowOf(main).receiveResult(pick, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        ListView shops = services.findViewById(R.id.lv_service);
        Host.until(() -> Cars.rows(shops).size() > 0);
        shops.performItemClick(null, 0, 0);
        ShopInfoActivity shop = Host.next(main);
        TextView collect = shop.findViewById(R.id.tvCollect);
        TextView shopName = shop.findViewById(R.id.tvShopName);
        // The click is made only once the shop has loaded and shows 收藏. That way the click adds a
        // favourite rather than toggling a stale state.
        Host.until(() -> shopName.getText().length() > 0 && "收藏".equals(collect.getText().toString()));
        collect.performClick();
        Host.until(() -> "已收藏".equals(collect.getText().toString()));

        CollectActivity favourites = favourites(main);
        ListView carList = favourites.findViewById(R.id.smlv_car);
        Host.until(() -> Cars.rows(carList).size() == 2);
        // Rows follow the order cars were favourited: row 1 is the 宝马3系. Clicking it opens the
        // detail with id 3.
        assertTrue(Cars.rows(carList).get(1).contains("宝马3系"));
        carList.performItemClick(null, 1, 1);
        Intent open = shadowOf(favourites).getNextStartedActivity();
        assertEquals(3, open.getIntExtra("id", 0));

        // Deleting row 0 removes the 奥迪A4L, leaving the one stored row with CarSourceId 3.
        delete(carList, 0);
        Host.until(() -> Cars.rows(carList).size() == 1);
        assertEquals(1, Cars.mine("collectCars").size());
        assertEquals("3", Cars.mine("collectCars").get(0).get("CarSourceId").getAsString());
        clear(favourites);
        Host.until(() -> favourites.findViewById(R.id.ll_no).getVisibility() == View.VISIBLE);
        assertTrue(Cars.mine("collectCars").isEmpty());

        // The shop tab uses its own views, smlvCar and llNo, rather than the car tab's smlv_car
        // and ll_no.
        favourites.findViewById(R.id.ll_collectshop).performClick();
        Cars.idle();
        ListView shopList = favourites.findViewById(R.id.smlvCar);
        Host.until(() -> Cars.rows(shopList).size() == 1);
        clear(favourites);
        Host.until(() -> favourites.findViewById(R.id.llNo).getVisibility() == View.VISIBLE);
        assertTrue(Cars.mine("collectShops").isEmpty());
    }

    @Test
    public void aLoginElsewhereLeadsFromTheFavouritesBackToTheLoginScreen() throws Exception {
        MainActivity main = Host.start();
        Host.login(Cars.PHONE);
        JsonObject user = Host.server().users.get(Cars.PHONE);
        // Issuing a new token for the user on the server is expected to make the app's token be
        // refused. Opening the favourites then shows the expired-login toast and starts
        // LoginActivity.
        Host.server().issueToken(user);

        CollectActivity favourites = favourites(main);
        Host.until(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        Intent next = shadowOf(favourites).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
