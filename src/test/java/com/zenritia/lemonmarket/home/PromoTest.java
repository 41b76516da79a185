/*
 * Opens the two finance promotions from the home page and checks their car lists, the detail a row
 * opens and the more link back to the Buy list. open taps a home entry and returns the started
 * screen; cars waits until the list holds rows. Each promotion's scheme number shows up three
 * times: in each car's scheme id, in the jinrong extra of the detail intent, and in the
 * FinancialSchemeId the Buy list is left with.
 */
package com.zenritia.lemonmarket.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Adapter;
import android.widget.ListView;

import com.zenritia.lemonmarket.Host;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.BaseActivity;
import com.zenritia.lemonmarket.activitys.CarInfoActivity;
import com.zenritia.lemonmarket.activitys.MainActivity;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.bean.LexiangResponse;
import com.zenritia.lemonmarket.bean.QingsongResponse;
import com.zenritia.lemonmarket.fragment.BuyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The finance promotions 乐享融 (scheme 2) and 省心融 (scheme 1), their cars and "more" to the Buy list. */
@RunWith(RobolectricTestRunner.class)
public class PromoTest {

    @Test
    public void lexiangListsCarsOfItsSchemeOpensOneAndMoreShowsTheBuyListOfTheScheme() throws Exception {
        ActivityController<MainActivity> main = Home.startMain();
        BaseActivity lexiang = open(main, R.id.iv_lexiangrong);
        Adapter cars = cars(lexiang);
        LexiangResponse.DataBean.ListBean first = (LexiangResponse.DataBean.ListBean) cars.getItem(0);
        // Only the first car's scheme is checked here; the city test below walks all rows.
        assertEquals(2, first.getSchemeId());

        ((ListView) lexiang.findViewById(R.id.nslv_finacia)).performItemClick(cars.getView(0, null, null), 0, 0);
        Intent detail = shadowOf(lexiang).getNextStartedActivity();
        assertEquals(CarInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first.getId(), detail.getIntExtra("id", 0));
        assertEquals(first.getFinancialId(), detail.getIntExtra("financialId", 0));
        // jinrong carries the promotion's scheme, 2 here and 1 for 省心融.
        assertEquals(2, detail.getIntExtra("jinrong", 0));

        lexiang.findViewById(R.id.rl_more).performClick();
        // The more link finishes the promotion, so the main screen must be brought back to the
        // front before its fragment is checked.
        assertTrue(lexiang.isFinishing());
        Home.backTo(main);
        assertTrue(Host.shown(main.get()) instanceof BuyFragment);
        assertEquals("2", GlobalResponse.HTTPPARAMS.getParams().get("FinancialSchemeId"));
    }

    @Test
    public void shengxinListsCarsOfItsSchemeOpensOneAndMoreShowsTheBuyListOfTheScheme() throws Exception {
        ActivityController<MainActivity> main = Home.startMain();
        BaseActivity shengxin = open(main, R.id.iv_shengxinrong);
        Adapter cars = cars(shengxin);
        QingsongResponse.DataBean.ListBean first = (QingsongResponse.DataBean.ListBean) cars.getItem(0);
        assertEquals(1, first.getSchemeId());

        ((ListView) shengxin.findViewById(R.id.nslv_finacia)).performItemClick(cars.getView(0, null, null), 0, 0);
        Intent detail = shadowOf(shengxin).getNextStartedActivity();
        assertEquals(first.getId(), detail.getIntExtra("id", 0));
        assertEquals(1, detail.getIntExtra("jinrong", 0));

        shengxin.findViewById(R.id.rl_more).performClick();
        Home.backTo(main);
        assertTrue(Host.shown(main.get()) instanceof BuyFragment);
        assertEquals("1", GlobalResponse.HTTPPARAMS.getParams().get("FinancialSchemeId"));
    }

    @Test
    public void thePromotionsListOnlyCarsOfTheChosenCity() throws Exception {
        ActivityController<MainActivity> main = Home.startMain();
        // The city is stored before the promotion opens, so the list it loads on opening is
        // expected to follow it.
        GlobalResponse.SP.edit().putString("city", "广州").putString("cityId", "301").commit();
        Adapter cars = cars(open(main, R.id.iv_lexiangrong));
        for (int i = 0; i < cars.getCount(); i++) {
            assertEquals("广州", ((LexiangResponse.DataBean.ListBean) cars.getItem(i)).getCityName());
        }

        GlobalResponse.SP.edit().putString("city", "绵阳").putString("cityId", "502").commit();
        BaseActivity empty = open(main, R.id.iv_shengxinrong);
        ListView list = empty.findViewById(R.id.nslv_finacia);
        // Only the adapter is awaited, not a row: an empty list is the expected result, and
        // waiting for rows would never end.
        Host.until(() -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getCount());
    }

    /** Taps the home page's entry and opens the promotion it starts. */
    private static BaseActivity open(ActivityController<MainActivity> main, int entry) throws Exception {
        MainActivity.homeFragment.getView().findViewById(entry).performClick();
        // Host.next is expected to return the activity the tap started.
        return Host.next(main.get());
    }

    /** The promotion's cars, once they arrived. */
    private static Adapter cars(BaseActivity promo) {
        ListView list = promo.findViewById(R.id.nslv_finacia);
        // The wait needs at least one row, so it fits only promotions that have cars; an empty
        // list has to be awaited as in the city test.
        Host.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list.getAdapter();
    }
}
