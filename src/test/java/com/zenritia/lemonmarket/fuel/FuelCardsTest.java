/*
 * Robolectric tests of the fuel cards tab of BlockActivity and of AddBlockActivity, checked
 * against the fake server's "fuelCards" table. openAccount starts the app, logs in and builds the
 * account screen. openAddCard goes on from there to the add-card screen. tileShown tells whether
 * the empty-list tile is visible, and cardOf finds a stored card. The tests cover adding and
 * deleting a card, rejecting a missing or wrong number, and a stale token that leads back to
 * login.
 */
package com.zenritia.lemonmarket.fuel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
import com.zenritia.lemonmarket.activitys.LoginActivity;
import com.zenritia.lemonmarket.activitys.MainActivity;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.utils.WaitingUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The fuel cards tab of the account screen, adding a card and deleting it. */
@RunWith(RobolectricTestRunner.class)
public class FuelCardsTest {

    /** The loading dialog is app-wide: one left showing would outlive this test's screens. */
    @After
    public void closeLoadingDialog() {
        WaitingUtils.dismissWaitingDialog();
    }

    @Test
    public void aNewUserAddsACardFromTheEmptyListAndDeletesIt() throws Exception {
        // Cards added by 13800000002 are stored under UserId "2", which cardOf looks up below.
        ActivityController<BlockActivity> account = openAccount("13800000002");
        BlockActivity block = account.get();
        block.findViewById(R.id.ll_block).performClick();
        Host.until(() -> tileShown(block));

        // The add tile is looked up inside fl_home, which tileShown also does; the same id is used
        // on the recharge screen.
        block.findViewById(R.id.fl_home).findViewById(R.id.fl_block).performClick();
        AddBlockActivity add = Host.next(block);
        ((EditText) add.findViewById(R.id.etBlockNum)).setText("1000113100000000002");
        add.findViewById(R.id.btnAddBlock).performClick();
        Host.until(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1000113100000000002", cardOf("2", "1000113100000000002").get("cardNum").getAsString());

        // The lifecycle is replayed as after returning from the add screen, so the list can pick
        // up the new card.
        account.pause().stop().restart().resume();
        ListView list = block.findViewById(R.id.lv_block);
        // With one card, the adapter reports 3 rows, and the card sits at position 1 between them.
        Host.until(() -> list.getAdapter().getCount() == 3);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("中石化加油卡", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("1000113100000000002", ((TextView) row.findViewById(R.id.tv_num)).getText().toString());
        assertFalse(tileShown(block));

        row.findViewById(R.id.ibtn_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.until(() -> tileShown(block));
        assertEquals(2, list.getAdapter().getCount());
        assertNull(cardOf("2", "1000113100000000002"));
    }

    @Test
    public void aCardNumberMustBeGivenAndBeASinopecNumber() throws Exception {
        AddBlockActivity add = openAddCard("13800000002");
        add.findViewById(R.id.btnAddBlock).performClick();
        // An empty number is refused with a toast, before any card is stored.
        assertEquals("请输入加油卡卡号", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.etBlockNum)).setText("12345");
        add.findViewById(R.id.btnAddBlock).performClick();
        // A number such as 12345 is refused through the 添加失败 toast. The screen stays open and
        // nothing is stored.
        Host.until(() -> "添加失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        assertNull(cardOf("2", "12345"));
    }

    @Test
    public void aStaleLoginIsSentBackToTheLoginScreen() throws Exception {
        AddBlockActivity add = openAddCard("13800000002");
        // Overwriting the stored UserToken makes the next request carry a token the server does
        // not accept.
        GlobalResponse.SP.edit().putString("UserToken", "stale").commit();
        ((EditText) add.findViewById(R.id.etBlockNum)).setText("1000113100000000009");
        add.findViewById(R.id.btnAddBlock).performClick();
        // getBoolean defaults to true here, so the wait ends only once the app has written false
        // to "login".
        Host.until(() -> !GlobalResponse.SP.getBoolean("login", true));
        assertEquals(LoginActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        assertNull(cardOf("2", "1000113100000000009"));
    }

    /** From the start: log in, the mine tab, then its account tile. */
    static ActivityController<BlockActivity> openAccount(String phone) throws Exception {
        MainActivity main = Host.start();
        Host.login(phone);
        main.findViewById(R.id.frame_mine).performClick();
        // The looper is run so the mine tab's views are in place before fl_block is looked up on
        // main.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.fl_block).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BlockActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs the account screen to resumed. The controller is returned so callers can
        // replay its lifecycle.
        return Robolectric.buildActivity(BlockActivity.class, intent).setup();
    }

    /** The account's cards tab, then its header button. */
    static AddBlockActivity openAddCard(String phone) throws Exception {
        BlockActivity block = openAccount(phone).get();
        block.findViewById(R.id.ll_block).performClick();
        // The looper is run so the cards tab is in place before its header button, ibtn_used,
        // opens AddBlockActivity.
        shadowOf(Looper.getMainLooper()).idle();
        block.findViewById(R.id.ibtn_used).performClick();
        return Host.next(block);
    }

    /** The cards tab's "add a card" tile, shown while the list is empty. */
    static boolean tileShown(BlockActivity block) {
        View tile = block.findViewById(R.id.fl_home).findViewById(R.id.fl_block);
        // The tile counts as hidden when it is not in the view tree at all.
        return tile != null && tile.getVisibility() == View.VISIBLE;
    }

    static JsonObject cardOf(String userId, String cardNum) {
        // The first card matching both the user id and the number is returned, or null.
        for (JsonObject card : Host.server().table("fuelCards")) {
            if (userId.equals(card.get("UserId").getAsString()) && cardNum.equals(card.get("cardNum").getAsString())) {
                return card;
            }
        }
        return null;
    }
}
