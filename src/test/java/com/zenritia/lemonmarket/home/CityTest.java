/*
 * Drives the city choice started from the home page's location field. CityActivity is built from
 * the intent the main screen started for a result, a city is picked from the hot grid, from a
 * province's popup or from the sub-city screen, and the test checks the name and id kept in
 * GlobalResponse.SP and the home page label. Home.startMain and Home.pick are helpers from this
 * package. The first test hands the result back with receiveResult, while the other two check the
 * label with no result delivered.
 */
package com.zenritia.lemonmarket.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenritia.lemonmarket.Host;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.CityActivity;
import com.zenritia.lemonmarket.activitys.CityChildActivity;
import com.zenritia.lemonmarket.activitys.MainActivity;
import com.zenritia.lemonmarket.bean.GlobalResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Choosing a city from the home page; the choice is stored and the home page shows it. */
@RunWith(RobolectricTestRunner.class)
public class CityTest {

    @Test
    public void aHotCityIsStoredAndReturnedToTheHomePage() {
        MainActivity main = Home.startMain().get();
        MainActivity.homeFragment.getView().findViewById(R.id.ll_location).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        CityActivity city = Robolectric.buildActivity(CityActivity.class, request.intent).setup().get();
        // Before any pick, the located-city label reads "全国".
        assertEquals("全国", ((TextView) city.findViewById(R.id.tv_located_city)).getText().toString());

        Home.pick((AdapterView<?>) city.findViewById(R.id.gv_hot), "深圳");

        // A hot city pick must close the city screen at once and store both the name and its id as
        // strings.
        assertTrue(city.isFinishing());
        assertEquals("深圳", GlobalResponse.SP.getString("city", ""));
        assertEquals("302", GlobalResponse.SP.getString("cityId", ""));
        // The city screen's result code and intent are handed to main as if the screen had
        // returned.
        shadowOf(main).receiveResult(request.intent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        assertEquals("深圳", location());
    }

    @Test
    public void aCityOfAProvinceIsPickedInThePopupAndShownOnTheHomePage() {
        MainActivity main = Home.startMain().get();
        MainActivity.homeFragment.getView().findViewById(R.id.ll_location).performClick();
        CityActivity city = Robolectric.buildActivity(CityActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();

        // Picking a province opens a popup of its cities instead of finishing; the city is picked
        // from that popup.
        Home.pick((AdapterView<?>) city.findViewById(R.id.lv_city), "浙江");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        Home.pick((ListView) popup.getContentView().findViewById(R.id.lv_city_list), "宁波");

        assertTrue(city.isFinishing());
        assertEquals("402", GlobalResponse.SP.getString("cityId", ""));
        assertEquals("宁波", location());
    }

    @Test
    public void theSubCityScreenStoresItsPickAndClosesTheCityScreenToo() {
        MainActivity main = Home.startMain().get();
        MainActivity.homeFragment.getView().findViewById(R.id.ll_location).performClick();
        CityActivity city = Robolectric.buildActivity(CityActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        // The sub-city screen is built directly with province extra 3; picking there must close
        // both it and the city screen below it.
        CityChildActivity child = Robolectric.buildActivity(CityChildActivity.class,
                new Intent(city, CityChildActivity.class).putExtra("id", 3)).setup().get();

        Home.pick((ListView) child.findViewById(R.id.lv_citychild), "东莞");

        assertTrue(child.isFinishing());
        assertTrue(city.isFinishing());
        assertEquals("303", GlobalResponse.SP.getString("cityId", ""));
        assertEquals("东莞", location());
    }

    @Test
    public void aSubCityScreenWithoutAProvinceListsNoCities() {
        Home.startMain();
        // Without the "id" extra the list still gets an adapter, only with no rows; the wait is
        // needed because the adapter is set asynchronously.
        CityChildActivity child = Robolectric.buildActivity(CityChildActivity.class).setup().get();
        ListView cities = child.findViewById(R.id.lv_citychild);
        Host.until(() -> cities.getAdapter() != null);
        assertEquals(0, cities.getAdapter().getCount());
    }

    private static String location() {
        // Reads the label through the static homeFragment, which holds the home page of the main
        // screen that was started last.
        return ((TextView) MainActivity.homeFragment.getView().findViewById(R.id.tv_location)).getText().toString();
    }
}
