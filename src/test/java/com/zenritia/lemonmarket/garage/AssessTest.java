/*
 * Drives the car valuation flow from the main screen's "+" menu and checks the result screen
 * against the valuation row the test server stored for the test user. The @Before step clears the
 * shared statics and the user's earlier valuations, so the row read at index 0 is always the one
 * this test made. The fill helper is reused by MyGarageTest. The second test checks that the form
 * refuses bad input before any request is built or any screen is opened.
 */
package com.zenritia.lemonmarket.garage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenritia.lemonmarket.Host;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.AssessResultActivity;
import com.zenritia.lemonmarket.activitys.MainActivity;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.fragment.AssessFragment;
import com.zenritia.lemonmarket.fragment.SellFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Value a car online from the "+" menu, see the prices and go on to sell it. */
@RunWith(RobolectricTestRunner.class)
public class AssessTest {

    @Before
    public void freshStart() {
        Screens.freshState();
        // Only the test user's rows are removed, so other seeded valuations stay in place while a
        // row left by an earlier test can never be read as this test's.
        Host.server().table("valuations").removeAll(Screens.mine("valuations"));
    }

    /** Fills the valuation form: a car, a city, a date three years back and the mileage. */
    static void fill(MainActivity main, String mileage) {
        // Choosing the valuation entry must swap the main screen to AssessFragment; the form's
        // view ids are looked up on the activity from then on.
        Screens.plus(main, R.id.llAssess);
        assertTrue(Host.shown(main) instanceof AssessFragment);
        main.findViewById(R.id.assess_car).performClick();
        Screens.pickCar(0, 0, 0);
        main.findViewById(R.id.assess_city).performClick();
        Screens.pickCity();
        main.findViewById(R.id.assess_datetime).performClick();
        main.findViewById(R.id.assess_datetime).performClick();
        Host.pickDate(main.findViewById(R.id.assess_data_layout), 3);
        // The expected prefix is the calendar year three back followed by the year character, so
        // the check holds on any day the test runs.
        String year = (Calendar.getInstance().get(Calendar.YEAR) - 3) + "年";
        assertTrue(((TextView) main.findViewById(R.id.assess_datetime)).getText().toString().startsWith(year));
        ((EditText) main.findViewById(R.id.assess_mileage_text)).setText(mileage);
    }

    @Test
    public void valuesACarShowsItsPricesKeepsItInTheHistoryAndOffersToSellIt() throws Exception {
        // Logging in matters because Screens.mine keeps only rows whose UserId is the test user's.
        MainActivity main = Screens.startLoggedIn();
        fill(main, "5");
        main.findViewById(R.id.assess_btn).performClick();
        // The result fields are compared with the stored row, not with fixed prices, so the
        // server's pricing can change without breaking the test.
        AssessResultActivity result = Host.opened(main);

        JsonObject valuation = Screens.mine("valuations").get(0);
        assertEquals(valuation.get("CarName").getAsString(), ((TextView) result.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("5", valuation.get("Mile").getAsString());
        TextView person = result.findViewById(R.id.tv_person);
        // The label holds the double's string form, so a stored price of 12 reads "12.0", not
        // "12".
        assertEquals(valuation.get("HighPrice").getAsDouble() + "", person.getText().toString());
        assertEquals(valuation.get("DealerBuyPrice").getAsDouble() + "",
                ((TextView) result.findViewById(R.id.tv_dealer)).getText().toString());
        // The low tab reuses the same person label; checking that low is below high keeps both
        // label checks from passing on one value.
        result.findViewById(R.id.tv_low).performClick();
        assertEquals(valuation.get("LowPrice").getAsDouble() + "", person.getText().toString());
        assertTrue(valuation.get("LowPrice").getAsDouble() < valuation.get("HighPrice").getAsDouble());

        // Selling closes the result screen; back on the main screen the sell form must already
        // hold the valued car's name.
        result.findViewById(R.id.tv_sell).performClick();
        assertTrue(result.isFinishing());
        Host.backTo(main);
        assertTrue(Host.shown(main) instanceof SellFragment);
        TextView car = Host.shown(main).getView().findViewById(R.id.tv_car);
        assertEquals(valuation.get("CarName").getAsString(), car.getText().toString());
    }

    @Test
    public void anEmptyFieldOrAMileageOverAMillionKilometresIsRefused() throws Exception {
        // No login here: both refusals come from the form's own checks.
        MainActivity main = Host.start();
        Screens.plus(main, R.id.llAssess);
        ((EditText) main.findViewById(R.id.assess_mileage_text)).setText("5");
        main.findViewById(R.id.assess_btn).performClick();
        assertEquals("信息不能为空", ShadowToast.getTextOfLatestToast());

        // A full form whose mileage of 150 must be refused as out of range, per the test's name.
        fill(main, "150");
        // Clearing the static request parameters first lets the assertNull below prove this tap
        // built no valuation request.
        GlobalResponse.HTTPPARAMSASSESS = null;
        main.findViewById(R.id.assess_btn).performClick();
        assertEquals("行驶里程不合法", ShadowToast.getTextOfLatestToast());
        assertNull("no valuation request", GlobalResponse.HTTPPARAMSASSESS);
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
