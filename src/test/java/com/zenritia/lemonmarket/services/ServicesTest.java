/*
 * Tests the services tab (ServerFragment) and the screens it leads to: merchants by city and
 * district, merchant search, the shop page and its collect toggle, buying a service with points on
 * CommodityInfoActivity, the pay page, and the merchant join form. Most tests reach the tab with
 * servicesTab and pick 北京 with chooseCity, which builds MerchantCityActivity by hand and feeds its
 * result back to MainActivity. Moves between screens are followed through Robolectric's records of
 * started activities (Host.next, started, getNextStartedActivity), and server effects are checked
 * in the stub tables serviceOrders, points, merchantJoins and collectShops. rows and loadMore
 * treat a list as a HeaderViewListAdapter whose last item is the load-more footer.
 */
package com.zenritia.lemonmarket.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenritia.lemonmarket.Host;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.CommodityInfoActivity;
import com.zenritia.lemonmarket.activitys.JoinActivity;
import com.zenritia.lemonmarket.activitys.LoginActivity;
import com.zenritia.lemonmarket.activitys.MainActivity;
import com.zenritia.lemonmarket.activitys.McPayActivity;
import com.zenritia.lemonmarket.activitys.MerchantCityActivity;
import com.zenritia.lemonmarket.activitys.MerchantSearchActivity;
import com.zenritia.lemonmarket.activitys.ShopInfoActivity;
import com.zenritia.lemonmarket.activitys.WashCarActivity;
import com.zenritia.lemonmarket.activitys.WebPayActivity;
import com.zenritia.lemonmarket.activitys.WebViewActivity;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.fragment.ServerFragment;
import com.zenritia.lemonmarket.fuel.PurchaseTest;
import com.zenritia.lemonmarket.view.PayFailedDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;

/** Services home, merchants by service, merchant page, search, buying a service, joining as a merchant. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    @Test
    public void servicesHomeListsTheChosenCitysMerchantsAndOpensTheAdvert() throws Exception {
        MainActivity main = Host.start();
        ServerFragment services = servicesTab(main);
        TextView tips = services.getView().findViewById(R.id.tv_tips);
        // Before a city is chosen, the tab shows the no-services tip.
        Host.until(() -> tips.getVisibility() == View.VISIBLE && tips.getText().toString().startsWith("此城市尚没有服务"));

        chooseCity(main, services, "北京");
        assertEquals("北京", ((TextView) services.getView().findViewById(R.id.text_position)).getText().toString());
        AdapterView<?> merchants = services.getView().findViewById(R.id.lv_service);
        // Beijing has two merchants, and the tip is hidden once they arrive.
        Host.until(() -> merchants.getAdapter() != null && merchants.getAdapter().getCount() == 2);
        assertEquals(View.GONE, tips.getVisibility());

        // The advert opens its page once the advert list has come.
        View advert = services.getView().findViewById(R.id.server_hot);
        Intent[] page = new Intent[1];
        // Each round clicks the advert and takes the next started intent. Until the advert list
        // arrives that intent carries no URL extra, so the click is repeated.
        Host.until(() -> {
            advert.performClick();
            page[0] = shadowOf(main).getNextStartedActivity();
            return page[0].getStringExtra("URL") != null;
        });
        assertEquals(WebViewActivity.class.getName(), page[0].getComponent().getClassName());
        assertTrue(page[0].getStringExtra("URL").endsWith("OneYuanActivity/Detail"));

        // Position 1 opens the merchant whose id "2" is then held in GlobalResponse.merchantId.
        merchants.performItemClick(null, 1, 1);
        assertEquals(ShopInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("2", GlobalResponse.merchantId);
    }

    @Test
    public void washShopsPageAndFilterByDistrictAndTheShopIsCollectedAfterALogin() throws Exception {
        MainActivity main = Host.start();
        ServerFragment services = servicesTab(main);
        chooseCity(main, services, "北京");
        services.getView().findViewById(R.id.image_wash_car).performClick();
        WashCarActivity wash = Host.next(main);
        assertEquals("洗车", ((TextView) wash.findViewById(R.id.tv_title)).getText().toString());
        AdapterView<ListAdapter> list = wash.findViewById(R.id.lv_washcar);
        // The first page holds two of the city's three wash shops; load-more brings the third.
        Host.until(() -> rows(list) == 2);
        loadMore(list);
        Host.until(() -> rows(list) == 3);

        // District 海淀区 holds one wash shop.
        PopupWindow[] popup = new PopupWindow[1];
        // The district popup is clicked for until it shows. The newest popup is read from the
        // application shadow, since the popup is not a dialog.
        Host.until(() -> {
            wash.findViewById(R.id.quyu_layout).performClick();
            popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup[0] != null && popup[0].isShowing();
        });
        AdapterView<?> districts = popup[0].getContentView().findViewById(R.id.lv_group);
        TextView second = districts.getAdapter().getView(1, null, districts).findViewById(R.id.tv_quyu_name);
        assertEquals("海淀区", second.getText().toString());
        // Choosing 海淀区 sets the district label and reloads the list with its single shop.
        districts.performItemClick(null, 1, 1);
        assertEquals("海淀区", ((TextView) wash.findViewById(R.id.text_quyu)).getText().toString());
        Host.until(() -> rows(list) == 1);

        // Position 1 is the first shop row after the list's refresh header.
        list.performItemClick(null, 1, 1);
        ShopInfoActivity shop = Host.next(wash);
        TextView name = shop.findViewById(R.id.tvShopName);
        Host.until(() -> "中关村洗车加油站".equals(name.getText().toString()));
        AdapterView<?> goods = shop.findViewById(R.id.lvShopGoods);
        assertEquals(1, goods.getAdapter().getCount());

        // Collecting asks for a login first, and the collect goes on after it.
        TextView collect = shop.findViewById(R.id.tvCollect);
        collect.performClick();
        // Collecting while logged out starts LoginActivity. After Host.login, the collect finishes
        // without another tap and stores a row for user "2" and merchant "4".
        assertEquals(LoginActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
        Host.login("13800000002");
        Host.until(() -> "已收藏".equals(collect.getText().toString()));
        assertTrue(collected("2", "4"));

        // A second tap uncollects, which removes that stored row.
        collect.performClick();
        Host.until(() -> "收藏".equals(collect.getText().toString()));
        assertFalse(collected("2", "4"));
    }

    @Test
    public void searchFindsShopsByAddressPagesEachSearchAndOpensTheOneTapped() throws Exception {
        MainActivity main = Host.start();
        ServerFragment services = servicesTab(main);
        chooseCity(main, services, "北京");
        EditText box = services.getView().findViewById(R.id.edit_search);
        // The search box opens MerchantSearchActivity on a touch, so a down and an up event are
        // sent instead of typing text.
        touch(box, MotionEvent.ACTION_DOWN);
        touch(box, MotionEvent.ACTION_UP);
        MerchantSearchActivity search = Host.next(main);

        ((EditText) search.findViewById(R.id.et_search)).setText("朝阳区");
        search.findViewById(R.id.tv_search).performClick();
        AdapterView<ListAdapter> list = search.findViewById(R.id.lv_mechant_search);
        Host.until(() -> rows(list) == 2);
        loadMore(list);
        Host.until(() -> rows(list) == 3);
        // The end was reached; a second search pages again.
        loadMore(list);
        search.findViewById(R.id.tv_search).performClick();
        Host.until(() -> rows(list) == 2);
        loadMore(list);
        Host.until(() -> rows(list) == 3);

        // Position 3 is the third shop row, counting the header at 0.
        list.performItemClick(null, 3, 3);
        ShopInfoActivity shop = Host.next(search);
        TextView name = shop.findViewById(R.id.tvShopName);
        Host.until(() -> "北京大众4S店".equals(name.getText().toString()));
    }

    @Test
    public void buyingAServiceWithPointsLeavesAnUnpaidOrder() throws Exception {
        MainActivity main = Host.start();
        Host.login("13800000001");
        // 2000 points for user 1 is enough for the 1000 spent below.
        addPoints("1", 2000);
        CommodityInfoActivity goods = openGoods(main, 0);
        TextView title = goods.findViewById(R.id.commondityName);
        Host.until(() -> "普通洗车".equals(title.getText().toString()));

        AdapterView<?> prices = goods.findViewById(R.id.gridview);
        // The second price option is what the stored order carries as priceId "112".
        prices.performItemClick(null, 1, 1);
        // An appointment in the next year is always after the current time, and the shown time
        // starts with that year.
        int year = pickNextYear(goods);
        assertTrue(((TextView) goods.findViewById(R.id.commodityTime)).getText().toString().startsWith(year + "-"));
        goods.findViewById(R.id.layout_integral).performClick();
        assertEquals(View.VISIBLE, goods.findViewById(R.id.useIntergralLayout).getVisibility());
        ((EditText) goods.findViewById(R.id.edit_intergral)).setText("1000");
        // 1000 points are shown as 10.0 off the price, which is 100 points per unit of currency.
        assertTrue(((TextView) goods.findViewById(R.id.textUseIntergral)).getText().toString().contains("10.0"));

        goods.findViewById(R.id.payButton).performClick();
        started(goods, McPayActivity.class);
        McPayActivity pay = Host.next(goods);
        assertEquals("您购买了由朝阳洗车美容中心提供的普通洗车服务，本次需支付30.0元。",
                ((TextView) pay.findViewById(R.id.payTips)).getText().toString());
        JsonObject order = null;
        // No @Before clears serviceOrders here, so rows from earlier runs may match. The loop
        // keeps the last match, which is the order added most recently.
        for (JsonObject row : Host.server().table("serviceOrders")) {
            if ("1".equals(row.get("UserId").getAsString()) && row.has("priceId") && "112".equals(row.get("priceId").getAsString())) {
                order = row;
            }
        }
        assertNotNull(order);
        assertEquals("1000", order.get("Integral").getAsString());
        assertEquals("30.0", order.get("payPrice").getAsString());
        assertTrue(order.get("appoinTime").getAsString().startsWith(year + "-"));

        // The payment page is left without paying: the order stays unpaid.
        pay.findViewById(R.id.payButton).performClick();
        ShadowActivity payShadow = shadowOf(pay);
        // The pay button starts WebPayActivity for a result, with a url ending in the new order's
        // number.
        started(pay, WebPayActivity.class);
        ShadowActivity.IntentForResult web = payShadow.getNextStartedActivityForResult();
        assertEquals(WebPayActivity.class.getName(), web.intent.getComponent().getClassName());
        assertTrue(web.intent.getStringExtra("url").endsWith(order.get("OrderNumber").getAsString()));
        WebPayActivity webPay = Robolectric.buildActivity(WebPayActivity.class, web.intent).setup().get();
        webPay.onBackPressed();
        assertTrue(webPay.isFinishing());
        // A cancelled result is handed back to the pay page by hand, and the pay page then shows
        // PayFailedDialog.
        payShadow.receiveResult(web.intent, Activity.RESULT_CANCELED, null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PayFailedDialog);
        assertEquals(0, order.get("State").getAsInt());
    }

    @Test
    public void anOrderSpendingAllThePointsOpensThePayPageAndLowersTheBalance() throws Exception {
        MainActivity main = Host.start();
        Host.login("13800000002");
        // Adds the difference that brings user 2 to exactly 5 points. For example, a balance of 3
        // adds a row of 2, and a balance above 5 adds a negative row.
        addPoints("2", 5 - PurchaseTest.balance("2"));
        CommodityInfoActivity goods = openGoods(main, 0);
        Host.until(() -> ((TextView) goods.findViewById(R.id.tv_integral)).getText().toString().contains("共5分贝"));
        pickNextYear(goods);
        goods.findViewById(R.id.layout_integral).performClick();
        EditText points = goods.findViewById(R.id.edit_intergral);
        points.setText("1000");
        // Entering 1000 is lowered to the 5 points held.
        assertEquals("5", points.getText().toString());
        goods.findViewById(R.id.payButton).performClick();
        started(goods, McPayActivity.class);
        // Placing the order spends all 5 points, so the balance drops to 0 before any payment is
        // made.
        assertEquals(0, PurchaseTest.balance("2"));

        // A new goods page built from the same intent reloads the balance, which now shows 0.
        CommodityInfoActivity again = Robolectric.buildActivity(CommodityInfoActivity.class, goods.getIntent()).setup().get();
        Host.until(() -> ((TextView) again.findViewById(R.id.tv_integral)).getText().toString().contains("共0分贝"));
    }

    @Test
    public void orderingASoldOutServiceShowsTheServersMessage() throws Exception {
        // Earlier orders for goods "12" are removed so the first order below goes through. Only
        // the second order meets the sold-out reply.
        Host.server().table("serviceOrders").removeIf(o -> o.has("goodsId") && "12".equals(o.get("goodsId").getAsString()));
        MainActivity main = Host.start();
        Host.login("13800000002");
        CommodityInfoActivity wax = openGoods(main, 1);
        Host.until(() -> "精致打蜡".equals(((TextView) wax.findViewById(R.id.commondityName)).getText().toString()));
        pickNextYear(wax);
        wax.findViewById(R.id.payButton).performClick();
        started(wax, McPayActivity.class);

        // A second press orders the same goods again, and the server refuses it with its sold-out
        // message.
        wax.findViewById(R.id.payButton).performClick();
        Host.until(() -> "商品已售完".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aGoodsPageWithoutItsGoodsShowsTheServersMessageAndIgnoresPay() throws Exception {
        Host.start();
        Host.login("13800000002");
        // Goods "99" does not exist on the stub server, so the page gets the server's not-found
        // message.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityInfoActivity.class)
                .putExtra("goodsId", "99").putExtra("merchantId", "1");
        CommodityInfoActivity goods = Robolectric.buildActivity(CommodityInfoActivity.class, intent).setup().get();
        Host.until(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        int before = Host.server().table("serviceOrders").size();
        goods.findViewById(R.id.payButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no goods loaded, pay starts nothing and stores no order.
        assertNull(shadowOf(goods).getNextStartedActivity());
        assertEquals(before, Host.server().table("serviceOrders").size());
    }

    @Test
    public void joiningAsAMerchantStoresTheApplication() throws Exception {
        JoinActivity join = openJoin();
        fillJoin(join, "示例汽车服务", "王小明", "13900000011");
        join.findViewById(R.id.tv_commit).performClick();
        // The server's answer appears as the message of a dialog, not as a toast.
        Host.until(() -> "您的申请已经提交，示例商城会尽快与您联系".equals(message(ShadowDialog.getLatestDialog())));
        assertTrue(joined("13900000011", "示例汽车服务"));
    }

    @Test
    public void joinChecksNameAndPhoneAndRefusesASecondApplication() throws Exception {
        JoinActivity join = openJoin();
        fillJoin(join, "示例洗车", "", "13900000012");
        join.findViewById(R.id.tv_commit).performClick();
        // Each of these toasts is asserted straight after the click, with no wait, so the name and
        // phone checks run before anything is sent.
        assertEquals("请您输入姓名", ShadowToast.getTextOfLatestToast());
        // A seven-digit phone fails the phone check.
        fillJoin(join, "示例洗车", "李四", "1390000");
        join.findViewById(R.id.tv_commit).performClick();
        assertEquals("请输入正确的手机", ShadowToast.getTextOfLatestToast());

        fillJoin(join, "示例洗车", "李四", "13900000012");
        join.findViewById(R.id.tv_commit).performClick();
        Host.until(() -> joined("13900000012", "示例洗车"));
        // Sending the same phone again is refused by the server, and the refusal is shown in a
        // dialog.
        join.findViewById(R.id.tv_commit).performClick();
        Host.until(() -> "该手机号已提交过申请，请耐心等待".equals(message(ShadowDialog.getLatestDialog())));
    }

    @Test
    public void searchNeedsAKeywordAndACity() throws Exception {
        MainActivity main = Host.start();
        ServerFragment services = servicesTab(main);
        EditText box = services.getView().findViewById(R.id.edit_search);
        touch(box, MotionEvent.ACTION_DOWN);
        touch(box, MotionEvent.ACTION_UP);
        MerchantSearchActivity search = Host.next(main);
        // An empty keyword is rejected with a toast before any search is made.
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        // No city chosen yet ("全国"): nothing is searched.
        ((EditText) search.findViewById(R.id.et_search)).setText("洗车");
        search.findViewById(R.id.tv_search).performClick();
        // With no city chosen, the no-result layout shows and the list is hidden.
        assertEquals(View.VISIBLE, search.findViewById(R.id.mearchant_no_search_layout).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.lv_mechant_search).getVisibility());
    }

    @Test
    public void pointsAreCappedAtHalfThePriceAndRefusedWhereTheGoodsForbidThem() throws Exception {
        MainActivity main = Host.start();
        Host.login("13800000001");
        addPoints("1", 2000);
        CommodityInfoActivity goods = openGoods(main, 0);
        Host.until(() -> "普通洗车".equals(((TextView) goods.findViewById(R.id.commondityName)).getText().toString()));
        goods.findViewById(R.id.layout_integral).performClick();
        EditText points = goods.findViewById(R.id.edit_intergral);
        points.setText("5000");
        // 5000 is lowered to 1500, below the 2000 held, so it is the price cap that applies here,
        // not the balance.
        assertEquals("1500", points.getText().toString());

        CommodityInfoActivity wax = openGoods(main, 1);
        Host.until(() -> "精致打蜡".equals(((TextView) wax.findViewById(R.id.commondityName)).getText().toString()));
        wax.findViewById(R.id.layout_integral).performClick();
        // Goods that forbid points refuse the points panel with a toast and leave it hidden.
        assertEquals("分贝已被禁用", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, wax.findViewById(R.id.useIntergralLayout).getVisibility());
    }

    @Test
    public void aStaleLoginIsSentBackToTheLoginScreen() throws Exception {
        MainActivity main = Host.start();
        Host.login("13800000001");
        // The same account logs in elsewhere: this device's token is stale now.
        loginElsewhere("13800000001");
        // openShop's requests carry the stale token, so the shop page sends the user to
        // LoginActivity and clears the login flag.
        ShopInfoActivity shop = openShop(main);
        started(shop, LoginActivity.class);
        assertFalse(GlobalResponse.SP.getBoolean("login", true));
    }

    // The services tab, as the bottom bar shows it.
    static ServerFragment servicesTab(MainActivity main) {
        main.findViewById(R.id.frame_permute).performClick();
        // Idling lets the tab switch run before the fragments are searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Returns the ServerFragment that is added and not hidden, and throws AssertionError
            // if the tab is not shown.
            if (f instanceof ServerFragment && f.isAdded() && !f.isHidden()) {
                return (ServerFragment) f;
            }
        }
        throw new AssertionError("services tab not shown");
    }

    static void chooseCity(MainActivity main, ServerFragment services, String city) {
        services.getView().findViewById(R.id.position_layout).performClick();
        // The position click starts MerchantCityActivity for a result. Robolectric only records
        // that start, so the city screen is built here from the recorded intent.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        MerchantCityActivity cities = Robolectric.buildActivity(MerchantCityActivity.class, pick.intent).setup().get();
        AdapterView<?> list = cities.findViewById(R.id.lv_city);
        Host.until(() -> list.getAdapter() != null);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView row = list.getAdapter().getView(i, null, (ViewGroup) list).findViewById(R.id.text0);
            if (city.equals(row.getText().toString())) {
                // There is no break, so every row matching the city is clicked.
                list.performItemClick(null, i, i);
            }
        }
        // Choosing a city finishes the city screen.
        assertTrue(cities.isFinishing());
        // Its result code and intent are handed to MainActivity by hand, and the idle below lets
        // the tab apply the city.
        shadowOf(main).receiveResult(pick.intent, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    // From the services tab to the first of the Beijing wash shops.
    static ShopInfoActivity openShop(MainActivity main) throws Exception {
        ServerFragment services = servicesTab(main);
        chooseCity(main, services, "北京");
        services.getView().findViewById(R.id.image_wash_car).performClick();
        WashCarActivity wash = Host.next(main);
        AdapterView<ListAdapter> list = wash.findViewById(R.id.lv_washcar);
        // The wait needs at least one shop row; position 1 is then the first shop after the
        // header.
        Host.until(() -> rows(list) > 0);
        list.performItemClick(null, 1, 1);
        return Host.next(wash);
    }

    // That shop's goods at the given row.
    static CommodityInfoActivity openGoods(MainActivity main, int row) throws Exception {
        ShopInfoActivity shop = openShop(main);
        AdapterView<?> goods = shop.findViewById(R.id.lvShopGoods);
        // The wait needs more rows than the index, so the row asked for exists.
        Host.until(() -> goods.getAdapter() != null && goods.getAdapter().getCount() > row);
        // The buy button is clicked on a freshly built row view, which relies on getView wiring
        // the button's listener.
        goods.getAdapter().getView(row, null, (ViewGroup) goods).findViewById(R.id.btnBuy).performClick();
        return Host.next(shop);
    }

    static JoinActivity openJoin() throws Exception {
        MainActivity main = Host.start();
        servicesTab(main).getView().findViewById(R.id.tv_serivce_join).performClick();
        return Host.next(main);
    }

    /**
     * The address and business fields are always filled the same way; only company, name and phone
     * vary between calls.
     */
    static void fillJoin(JoinActivity join, String company, String name, String phone) {
        ((EditText) join.findViewById(R.id.et_company)).setText(company);
        ((EditText) join.findViewById(R.id.et_address)).setText("北京市朝阳区");
        ((EditText) join.findViewById(R.id.et_jinying)).setText("洗车");
        ((EditText) join.findViewById(R.id.et_name)).setText(name);
        ((EditText) join.findViewById(R.id.et_phone)).setText(phone);
    }

    /** Picks an appointment time next year on the goods page; returns the year. */
    static int pickNextYear(CommodityInfoActivity goods) {
        goods.findViewById(R.id.commodityTime).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        // The first NumberPicker in the dialog's view tree is set to the year.
        firstOf(picker.getWindow().getDecorView(), NumberPicker.class).setValue(year);
        // The confirm button is taken as the last Button found when searching the tree from its
        // end.
        lastOf(picker.getWindow().getDecorView(), Button.class).performClick();
        return year;
    }

    /** Waits until from has started an activity of the given type. */
    static void started(Activity from, Class<? extends Activity> type) {
        ShadowActivity shadow = shadowOf(from);
        // peek does not take the intent off the record, so Host.next can still collect it
        // afterwards.
        Host.until(() -> shadow.peekNextStartedActivity() != null
                && type.getName().equals(shadow.peekNextStartedActivity().getComponent().getClassName()));
    }

    /** The message of the dialog when it is showing one. */
    static String message(Dialog dialog) {
        // Gives null when there is no dialog, when it is not showing, or when it has no
        // android.R.id.message view.
        TextView text = dialog == null || !dialog.isShowing() ? null : (TextView) dialog.findViewById(android.R.id.message);
        return text == null ? null : text.getText().toString();
    }

    static boolean joined(String phone, String company) {
        // Returns true as soon as any stored application has both the phone and the company.
        for (JsonObject row : Host.server().table("merchantJoins")) {
            if (phone.equals(row.get("phone").getAsString()) && company.equals(row.get("company").getAsString())) {
                return true;
            }
        }
        return false;
    }

    static boolean collected(String userId, String merchantId) {
        for (JsonObject row : Host.server().table("collectShops")) {
            if (userId.equals(row.get("UserId").getAsString()) && merchantId.equals(row.get("MerchantId").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** Another device logs in to the account, which makes this device's token stale. */
    static void loginElsewhere(String phone) throws IOException {
        // Posts the login form for the phone as a second device would. Only the response code is
        // checked; the body is not read.
        HttpURLConnection http = (HttpURLConnection) new URL(Host.server().url() + "User/Login").openConnection();
        http.setDoOutput(true);
        http.getOutputStream().write(("mobile=" + phone + "&password=e14fcd72fc01736928c70c08a0328de5").getBytes("UTF-8"));
        assertEquals(200, http.getResponseCode());
        http.disconnect();
    }

    /**
     * Adds a balance row straight into the points table, with no Id and no SourceType, so
     * PointsTest.rows never counts it. points may be negative, which
     * anOrderSpendingAllThePointsOpensThePayPageAndLowersTheBalance uses to lower a balance.
     */
    static void addPoints(String userId, int points) {
        JsonObject row = new JsonObject();
        row.addProperty("UserId", userId);
        row.addProperty("Integral", points);
        row.addProperty("Remark", "签到");
        row.addProperty("CreateTime", "2024-01-01 00:00:00");
        Host.server().table("points").add(row);
    }

    /** Merchant rows of an XListView (without its refresh header and load-more footer). */
    static int rows(AdapterView<ListAdapter> list) {
        ListAdapter adapter = list.getAdapter();
        // Gives 0 while the adapter is missing or not yet wrapped, so Host.until can poll this
        // before the list has loaded.
        return adapter instanceof HeaderViewListAdapter && ((HeaderViewListAdapter) adapter).getWrappedAdapter() != null
                ? ((HeaderViewListAdapter) adapter).getWrappedAdapter().getCount() : 0;
    }

    /** Taps the XListView's load-more footer. */
    static void loadMore(AdapterView<ListAdapter> list) {
        ListAdapter adapter = list.getAdapter();
        // The footer is the adapter's last item. A fresh view of it is built, and the first child
        // of that view is clicked.
        View footer = adapter.getView(adapter.getCount() - 1, null, list);
        ((ViewGroup) footer).getChildAt(0).performClick();
    }

    static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // A one-pointer event at (1, 1) with no meta state. It is recycled after dispatch, since
        // obtain takes events from a shared pool.
        MotionEvent event = MotionEvent.obtain(now, now, action, 1, 1, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    static <T extends View> T firstOf(View root, Class<T> type) {
        // Searches depth first in pre-order: the root is checked before its children, and children
        // are checked from first to last. Returns null when nothing matches.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = firstOf(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static <T extends View> T lastOf(View root, Class<T> type) {
        if (root instanceof ViewGroup) {
            // Searches children from last to first, each before its own root, so a matching
            // descendant wins over a matching root. Returns null when nothing matches.
            for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
                T found = lastOf(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return type.isInstance(root) ? type.cast(root) : null;
    }
}
