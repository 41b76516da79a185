/*
 * Robolectric tests of the fuel coupons on the account screen (BlockActivity), opened through
 * FuelCardsTest.openAccount. A coupon row is found by its amount with untilRow. In the first test,
 * its click carries the coupon's order number to UsedBlockActivity, where a card is added and
 * recharged. The test then checks the coupon's Status and the card's Balance in the fake server
 * tables. The second test checks that a frozen coupon opens nothing and that used coupons appear
 * in UsedActivity. The @After step closes the shared loading dialog.
 */
package com.zenritia.lemonmarket.fuel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenritia.lemonmarket.Host;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.AddBlockActivity;
import com.zenritia.lemonmarket.activitys.BlockActivity;
import com.zenritia.lemonmarket.activitys.UsedActivity;
import com.zenritia.lemonmarket.activitys.UsedBlockActivity;
import com.zenritia.lemonmarket.utils.WaitingUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The coupons of the account screen, the used ones, and recharging a card with a coupon. */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {

    /** The loading dialog is app-wide: one left showing would outlive this test's screens. */
    @After
    public void closeLoadingDialog() {
        WaitingUtils.dismissWaitingDialog();
    }

    @Test
    public void aCouponIsUsedToRechargeANewlyAddedCard() throws Exception {
        BlockActivity block = FuelCardsTest.openAccount("13800000001").get();
        ListView coupons = block.findViewById(R.id.lvDiscount);
        // Positions count header rows, so the row index comes from untilRow instead of being
        // written in.
        int row = untilRow(coupons, "100");
        coupons.performItemClick(null, row, 0);
        Intent intent = shadowOf(block).getNextStartedActivity();
        // The intent carries the clicked coupon's order number, which the later check of the
        // "coupons" table looks up.
        assertEquals("YQ201701050001", intent.getStringExtra("orderNum"));

        // The controller is kept so the recharge screen can be taken through the lifecycle of
        // returning from AddBlockActivity.
        ActivityController<UsedBlockActivity> controller = Robolectric.buildActivity(UsedBlockActivity.class, intent).setup();
        UsedBlockActivity recharge = controller.get();
        Host.until(() -> recharge.findViewById(R.id.fl_block).getVisibility() == View.VISIBLE);
        recharge.findViewById(R.id.fl_block).performClick();
        AddBlockActivity add = Host.next(recharge);
        ((EditText) add.findViewById(R.id.etBlockNum)).setText("1000113100000000001");
        add.findViewById(R.id.btnAddBlock).performClick();
        Host.until(add::isFinishing);
        // After the add screen finishes, the lifecycle is replayed. The test then waits for the
        // one new card to be listed.
        controller.pause().stop().restart().resume();
        ListView cards = recharge.findViewById(R.id.lvUsed);
        Host.until(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == 1);

        View button = recharge.findViewById(R.id.btn_recharge);
        // Clicking a card toggles its selection. The first click enables recharge, the second
        // disables it, and the third selects the card again before recharging.
        cards.performItemClick(null, 0, 0);
        assertTrue(button.isEnabled());
        cards.performItemClick(null, 0, 0);
        assertFalse(button.isEnabled());
        cards.performItemClick(null, 0, 0);
        button.performClick();
        // The instanceof check lets any other kind of dialog go by, and the wait ends only when an
        // AlertDialog is showing.
        Host.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("100元已充入加油卡1000113100000000001",
                ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        JsonObject coupon = coupon("YQ201701050001");
        // Status 1 on the coupon row and a Balance of 100 on the card are the stored effect of a
        // recharge with the 100 coupon.
        assertEquals(1, coupon.get("Status").getAsInt());
        assertEquals(100, FuelCardsTest.cardOf("1", "1000113100000000001").get("Balance").getAsInt());

        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's work is run on the main looper before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BlockActivity.class.getName(), shadowOf(recharge).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFrozenCouponStaysLockedAndUsedOnesAreListedApart() throws Exception {
        ActivityController<BlockActivity> account = FuelCardsTest.openAccount("13800000001");
        BlockActivity block = account.get();
        ListView coupons = block.findViewById(R.id.lvDiscount);
        int row = untilRow(coupons, "200");
        // The frozen coupon's row is built through getView to inspect its lock overlay. Its click
        // must start nothing.
        View frozen = coupons.getAdapter().getView(row, null, coupons);
        assertEquals(View.VISIBLE, frozen.findViewById(R.id.ll_lock).getVisibility());
        assertEquals("该券已冻结，请联系客服", ((TextView) frozen.findViewById(R.id.tv_lock)).getText().toString());
        coupons.performItemClick(null, row, 0);
        assertNull(shadowOf(block).getNextStartedActivity());

        block.findViewById(R.id.ibtn_used).performClick();
        UsedActivity used = Host.next(block);
        ListView list = used.findViewById(R.id.lvUsed);
        // Used coupons are listed in UsedActivity. The 50 row there shows the used mark and hides
        // its check box.
        int usedRow = untilRow(list, "50");
        View old = list.getAdapter().getView(usedRow, null, list);
        assertEquals(View.VISIBLE, old.findViewById(R.id.iv_used).getVisibility());
        assertEquals(View.GONE, old.findViewById(R.id.tv_check).getVisibility());

        used.findViewById(R.id.ibtn_login_back).performClick();
        assertTrue(used.isFinishing());
        // Coming back from UsedActivity is replayed on the account controller, and the coupon list
        // must fill again.
        account.pause().stop().restart().resume();
        Host.until(() -> coupons.getAdapter().getCount() > 0);
    }

    /** Waits for the list's row (headers counted) showing a coupon of that amount. */
    static int untilRow(ListView list, String amount) {
        // A lambda cannot assign a local variable, so the match is passed out through a
        // one-element array. It stays -1 if Host.until returns without a match.
        int[] found = {-1};
        Host.until(() -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                // Each row is built again on every poll. Rows without tv_money, such as headers,
                // return null and are skipped.
                TextView money = list.getAdapter().getView(i, null, list).findViewById(R.id.tv_money);
                if (money != null && amount.equals(money.getText().toString())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    static JsonObject coupon(String orderNum) {
        // The first row with that OrderNum is returned, or null if there is none.
        for (JsonObject coupon : Host.server().table("coupons")) {
            if (orderNum.equals(coupon.get("OrderNum").getAsString())) {
                return coupon;
            }
        }
        return null;
    }
}
