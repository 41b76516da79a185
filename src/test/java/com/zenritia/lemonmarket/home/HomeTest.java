/*
 * Drives the home page of the main screen under Robolectric and checks what it hands on to other
 * screens. Each test starts fresh with Home.startMain and reads the home fragment through the
 * static MainActivity.homeFragment. It taps views and then checks the fragment Host.shown reports,
 * the parameters left in GlobalResponse.HTTPPARAMS, or the intent the main screen started.
 */
package com.zenritia.lemonmarket.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenritia.lemonmarket.Host;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.LexiangActivity;
import com.zenritia.lemonmarket.activitys.MainActivity;
import com.zenritia.lemonmarket.activitys.ShengxinActivity;
import com.zenritia.lemonmarket.activitys.WashCarActivity;
import com.zenritia.lemonmarket.activitys.WebViewActivity;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.fragment.BuyFragment;
import com.zenritia.lemonmarket.fragment.ServerFragment;
import com.zenritia.lemonmarket.points.WebPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home page's customer count, quick search by first payment and daily price, its entries and banner. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void theCountShowsAndTheQuickSearchOpensTheBuyListFilteredByFirstPaymentAndDailyPrice() {
        MainActivity main = Home.startMain().get();
        View home = MainActivity.homeFragment.getView();
        TextView count = home.findViewById(R.id.amtv_inform);
        // The count arrives after start, so the test waits for a positive customer count; the
        // pattern rejects 0 and leading zeros, e.g. 37 passes and 037 does not.
        Host.until(() -> count.getText().toString().matches("示例平台已为[1-9]\\d*位客户解决购车融资问题"));

        ((EditText) home.findViewById(R.id.et_frist)).setText("12");
        ((EditText) home.findViewById(R.id.et_month)).setText("250");
        // With 12 as first payment and 250 as daily price, the Buy list is expected to get range
        // id 3 for both and to show their labels 10~15万 and 200~300元.
        home.findViewById(R.id.tv_select).performClick();

        assertTrue(Host.shown(main) instanceof BuyFragment);
        assertEquals("3", GlobalResponse.HTTPPARAMS.getParams().get("FirstPayRangeId"));
        assertEquals("3", GlobalResponse.HTTPPARAMS.getParams().get("DayPriceRangeId"));
        View buy = main.buyFragment.getView();
        assertTrue(Home.shows(buy, "10~15万"));
        assertTrue(Home.shows(buy, "200~300元"));
        // The search also empties the first-payment field on the home page.
        assertEquals("", ((EditText) home.findViewById(R.id.et_frist)).getText().toString());
    }

    @Test
    public void withBothFieldsEmptyTheBuyListOpensWithoutARangeFilter() {
        MainActivity main = Home.startMain().get();
        // Nothing is typed, so neither range id is put into the shared parameters and both read
        // back as null.
        MainActivity.homeFragment.getView().findViewById(R.id.tv_select).performClick();

        assertTrue(Host.shown(main) instanceof BuyFragment);
        assertNull(GlobalResponse.HTTPPARAMS.getParams().get("FirstPayRangeId"));
        assertNull(GlobalResponse.HTTPPARAMS.getParams().get("DayPriceRangeId"));
    }

    @Test
    public void theEntriesOpenThePromosTheWashAndFuelMerchantsAndTheServices() {
        MainActivity main = Home.startMain().get();
        View home = MainActivity.homeFragment.getView();

        home.findViewById(R.id.iv_lexiangrong).performClick();
        assertEquals(LexiangActivity.class.getName(), started(main).getComponent().getClassName());
        home.findViewById(R.id.iv_shengxinrong).performClick();
        assertEquals(ShengxinActivity.class.getName(), started(main).getComponent().getClassName());
        home.findViewById(R.id.iv_xiche).performClick();
        Intent wash = started(main);
        assertEquals(WashCarActivity.class.getName(), wash.getComponent().getClassName());
        // The wash and fuel entries differ only by the serviceid extra, 4 and 5; getIntExtra's
        // default 0 would show a missing extra.
        assertEquals(4, wash.getIntExtra("serviceid", 0));
        home.findViewById(R.id.iv_jiayou).performClick();
        assertEquals(5, started(main).getIntExtra("serviceid", 0));

        home.findViewById(R.id.ll_houshichang).performClick();
        // Unlike the entries above, the after-market entry switches the main screen's fragment
        // instead of starting an activity.
        assertTrue(Host.shown(main) instanceof ServerFragment);
    }

    @Test
    public void theFourthBannerPictureOpensTheActivityPage() throws Exception {
        MainActivity main = Home.startMain().get();
        ViewPager banner = MainActivity.homeFragment.getView().findViewById(R.id.vp_head);
        // Rounds the current page down to a multiple of four so that first + 3 is the fourth
        // picture of the same group; e.g. current item 10 gives first 8 and taps page 11.
        int first = banner.getCurrentItem() - banner.getCurrentItem() % 4;
        ((View) banner.getAdapter().instantiateItem(banner, first + 3)).performClick();

        WebViewActivity web = Host.next(main);
        String url = shadowOf(web.webView).getLastLoadedUrl();
        assertEquals(GlobalResponse.SHARE_URL + "Activity/Index", url);
        // Also checks that the served page carries the activity page's title.
        assertTrue(WebPagesTest.page(url).contains("<title>活动</title>"));
    }

    private static Intent started(MainActivity main) {
        // Each call takes the next started intent off the shadow's queue, so the checks above must
        // follow their taps in order.
        return shadowOf(main).getNextStartedActivity();
    }
}
