/*
 * Exercises the buy list reached from the "+" menu: paging, the first-payment, city, more-filters
 * and brand windows, and the tags that record active filters. Rows are read through Cars.rows as
 * their visible texts. Which filters are applied is judged from the row counts the seeded data
 * gives: 10 per page, 12 in all, 2 in Shanghai. Picks go through the latest popup window. Tapping
 * a tag is expected to drop its filter and bring back the unfiltered first page.
 */
package com.zenritia.lemonmarket.cars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenritia.lemonmarket.Host;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.MainActivity;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.fragment.BuyFragment;
import com.zenritia.lemonmarket.view.library.FlowTagLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The buy list from the "+" menu, its pages, its filter windows and the tags that undo a filter. */
@RunWith(RobolectricTestRunner.class)
public class BuyListTest {

    @Test
    public void theListPagesAndTheFirstPaymentFilterNarrowsItUntilItsTagIsTapped() throws Exception {
        MainActivity main = Host.start();
        BuyFragment buy = Cars.openBuyList(main);
        ListView list = buy.getView().findViewById(R.id.lv_buy);
        // The first page holds 10 rows; loading more brings the total to 12.
        assertEquals(10, Cars.rows(list).size());

        Cars.loadMore(list);
        Host.until(() -> Cars.rows(list).size() == 12);

        buy.getView().findViewById(R.id.ll_first).performClick();
        Cars.pick((ListView) Cars.popup().findViewById(R.id.lv_popupwindow), "5~10万");
        Host.until(() -> Cars.rows(list).size() < 10);
        for (String row : Cars.rows(list)) {
            // Pulls the first-payment amount out of the row text. For example, a row containing
            // "首付7.5万" yields 7.5, which must lie in [5, 10).
            double firstPay = Double.parseDouble(row.replaceAll(".*首付([0-9.]+)万.*", "$1"));
            assertTrue(row, firstPay >= 5 && firstPay < 10);
        }
        FlowTagLayout tags = buy.getView().findViewById(R.id.gv);
        assertEquals(1, tags.getChildCount());
        // Cars.text joins tag texts, so this checks the one tag names the chosen range.
        assertTrue(Cars.text(tags).contains("5~10万"));

        // Tapping the tag clears its filter. The list returns to its first 10 rows and the tag
        // strip is hidden.
        tags.getChildAt(0).performClick();
        Host.until(() -> Cars.rows(list).size() == 10);
        assertEquals(View.GONE, buy.getView().findViewById(R.id.ll_gv).getVisibility());
    }

    @Test
    public void theCityTheMoreFiltersWindowWithItsCountAndTheBrandNarrowTheList() throws Exception {
        BuyFragment buy = Cars.openBuyList(Host.start());
        View screen = buy.getView();
        ListView list = screen.findViewById(R.id.lv_buy);

        screen.findViewById(R.id.ll_location).performClick();
        // The city window takes a province in one list and then a city in the next.
        Cars.pick((ListView) Cars.popup().findViewById(R.id.lv_buy_first), "上海");
        Cars.pick((ListView) Cars.popup().findViewById(R.id.lv_buy_two), "上海");
        Host.until(() -> Cars.rows(list).size() == 2);
        assertEquals("上海", ((TextView) screen.findViewById(R.id.tv_location)).getText().toString());

        screen.findViewById(R.id.ll_four).performClick();
        View window = Cars.popup();
        TextView count = window.findViewById(R.id.tv_screen_count);
        // Before it is applied, the window counts matches live: mileage plus SUV give 2 cars, and
        // adding the 12-term option narrows that to 1.
        Cars.pick((GridView) window.findViewById(R.id.gv_mileage), "5~10万公里");
        Cars.pick((GridView) window.findViewById(R.id.gv_car), "SUV");
        Host.until(() -> "为您找到了2辆车".equals(count.getText().toString()));
        Cars.pick((GridView) window.findViewById(R.id.gv_deadline), "12期");
        Host.until(() -> "为您找到了1辆车".equals(count.getText().toString()));
        window.findViewById(R.id.btn_submit).performClick();
        Host.until(() -> Cars.rows(list).size() == 1);
        assertTrue(Cars.rows(list).get(0).contains("途观"));

        screen.findViewById(R.id.ll_three).performClick();
        window = Cars.popup();
        // Brand then series. The city and more filters are still active, so no car matches and the
        // list empties, while the series gets its own tag.
        Cars.pick((ListView) window.findViewById(R.id.lv_buy_two), "大众");
        Cars.pick((ListView) window.findViewById(R.id.lv_buy_two1), "帕萨特");
        Host.until(() -> Cars.rows(list).isEmpty());
        assertTrue(Cars.text(screen.findViewById(R.id.gv)).contains("帕萨特|"));
    }

    @Test
    public void aTagUndoesItsOwnFilterAfterTheMoreFiltersWindowDroppedItsTags() throws Exception {
        BuyFragment buy = Cars.openBuyList(Host.start());
        View screen = buy.getView();
        ListView list = screen.findViewById(R.id.lv_buy);
        screen.findViewById(R.id.ll_first).performClick();
        Cars.pick((ListView) Cars.popup().findViewById(R.id.lv_popupwindow), "10~15万");
        Host.until(() -> Cars.rows(list).size() == 2);
        screen.findViewById(R.id.ll_four).performClick();
        Cars.pick((GridView) Cars.popup().findViewById(R.id.gv_car), "SUV");
        Cars.popup().findViewById(R.id.btn_submit).performClick();
        Host.until(() -> Cars.rows(list).isEmpty());

        // Applying the more-filters window again with nothing picked drops the SUV filter. The
        // first-payment filter stays, bringing back its 2 rows.
        screen.findViewById(R.id.ll_four).performClick();
        Cars.popup().findViewById(R.id.btn_submit).performClick();
        Host.until(() -> Cars.rows(list).size() == 2);
        FlowTagLayout tags = screen.findViewById(R.id.gv);
        // Cars.text ends each text with "|", so one tag reads "10~15万|". That single tag must be
        // the first-payment one, and tapping it restores all 10 rows.
        assertEquals("10~15万|", Cars.text(tags));
        tags.getChildAt(0).performClick();
        Host.until(() -> Cars.rows(list).size() == 10);
    }

    @Test
    public void aFirstPaymentTagStaysBesideAMileageTagThatHoldsItsText() throws Exception {
        BuyFragment buy = Cars.openBuyList(Host.start());
        View screen = buy.getView();
        ListView list = screen.findViewById(R.id.lv_buy);
        screen.findViewById(R.id.ll_first).performClick();
        Cars.pick((ListView) Cars.popup().findViewById(R.id.lv_popupwindow), "5~10万");
        Host.until(() -> Cars.rows(list).size() < 10);
        screen.findViewById(R.id.ll_four).performClick();
        Cars.pick((GridView) Cars.popup().findViewById(R.id.gv_mileage), "5~10万公里");
        Cars.popup().findViewById(R.id.btn_submit).performClick();

        FlowTagLayout tags = screen.findViewById(R.id.gv);
        // Splitting on "|" yields each tag's text. The mileage tag "5~10万公里" contains the
        // first-payment text "5~10万", and both must stay shown.
        List<String> shown = Arrays.asList(Cars.text(tags).split("\\|"));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("5~10万", "5~10万公里")));
        // The request parameters must still carry the first-payment range the earlier pick set, as
        // id "2".
        assertEquals("2", GlobalResponse.HTTPPARAMS.getParams().get("FirstPayRangeId"));
    }
}
