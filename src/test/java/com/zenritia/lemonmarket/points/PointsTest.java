/*
 * Covers the points screens against the stub server's points table. openPoints logs in as
 * 13800000001 and reaches IntegralActivity through the mine tab. From there the tests sign in,
 * work through the task list (IntegralTaskActivity) and page the history
 * (IntegralHistoryActivity), checking both what the screens show and the records stored. The list
 * helpers read rows by building views through the adapter: text unwraps a HeaderViewListAdapter so
 * positions count only data rows, row finds a row by its name, and rows filters stored records by
 * UserId and SourceType. Asynchronous replies are awaited with Host.until, and dialogs are reached
 * through ShadowDialog.getLatestDialog.
 */
package com.zenritia.lemonmarket.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenritia.lemonmarket.Host;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.IntegralActivity;
import com.zenritia.lemonmarket.activitys.IntegralHistoryActivity;
import com.zenritia.lemonmarket.activitys.IntegralTaskActivity;
import com.zenritia.lemonmarket.activitys.LoginActivity;
import com.zenritia.lemonmarket.activitys.MainActivity;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.view.Dialog.DialogShare;
import com.zenritia.lemonmarket.view.Dialog.DialogSignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Points home and history, the daily sign-in, and the points tasks with sharing, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    @Before
    public void noPointsYet() {
        // The whole table is emptied, for every user, so each test's home total starts at "0分贝"
        // and the record counts begin at zero.
        Host.server().table("points").clear();
    }

    @Test
    public void signingInShowsTodayInTheCalendarAndAddsThePointsToTheHome() throws Exception {
        IntegralActivity home = openPoints();
        TextView total = home.findViewById(R.id.tvMy);
        Host.until(() -> "0分贝".equals(total.getText().toString()));

        home.findViewById(R.id.mLlSignin).performClick();
        Host.until(() -> ShadowDialog.getLatestDialog() instanceof DialogSignIn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Calendar now = Calendar.getInstance();
        // The header is built from plain ints, so the month is the zero-based Calendar.MONTH plus
        // one, and no part is zero-padded.
        assertEquals(now.get(Calendar.YEAR) + "." + (now.get(Calendar.MONTH) + 1) + "." + now.get(Calendar.DAY_OF_MONTH),
                ((TextView) dialog.findViewById(R.id.datetext)).getText().toString());
        GridView grid = dialog.findViewById(R.id.gridView);
        TextView today = dayCell(grid, now.get(Calendar.DAY_OF_MONTH));
        // Today's cell is expected in white, which sets it apart from the other days.
        assertEquals(home.getResources().getColor(R.color.white), today.getCurrentTextColor());

        // The total only reaches 5 after the dialog is closed, so closing it is part of the
        // sign-in.
        dialog.findViewById(R.id.btSignDialogClose).performClick();
        Host.until(() -> "5分贝".equals(total.getText().toString()));
        TextView signText = home.findViewById(R.id.mTvSignin);
        // Once signed in, the sign-in label takes the withdraw_hint colour.
        assertEquals(home.getResources().getColor(R.color.withdraw_hint), signText.getCurrentTextColor());
        ListView records = home.findViewById(R.id.lv);
        assertEquals("每日签到", text(records, 0, R.id.tv_name));
        assertEquals("+5", text(records, 0, R.id.tv_grade));
        // A sign-in is stored with SourceType "7". Exactly one such record for user 1 must exist
        // after one sign-in.
        assertEquals(1, rows("1", "7").size());
    }

    @Test
    public void aSecondSignInTheSameDayIsRefused() throws Exception {
        IntegralActivity home = openPoints();
        TextView total = home.findViewById(R.id.tvMy);
        Host.until(() -> "0分贝".equals(total.getText().toString()));
        home.findViewById(R.id.llTask).performClick();
        IntegralTaskActivity tasks = Host.next(home);
        ListView list = tasks.findViewById(R.id.lv);
        // The task list holds four tasks once loaded; both this test and the share test rely on
        // that count.
        Host.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);

        click(list, "每日签到");
        Host.until(() -> ShadowDialog.getLatestDialog() instanceof DialogSignIn && ShadowDialog.getLatestDialog().isShowing());
        // Dismissing the sign-in dialog is enough for the task row to turn "已完成".
        ShadowDialog.getLatestDialog().dismiss();
        Host.until(() -> "已完成".equals(text(list, row(list, "每日签到"), R.id.tv_state)));

        // The home page was loaded before that sign-in, so it still offers one: the server says no.
        home.findViewById(R.id.mLlSignin).performClick();
        // The refusal comes from the server's reply, shown as a toast, and no second sign-in
        // record is stored.
        Host.until(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, rows("1", "7").size());
    }

    @Test
    public void historyPagesTenRecordsAtATimeNewestFirst() throws Exception {
        // Eleven +1 share records are stored, then one -3 deduction, for twelve in all. They share
        // one CreateTime, so the expected order is simply the reverse of storing: the deduction
        // first and share record 1 last.
        for (int i = 1; i <= 11; i++) {
            store("1", 1, "分享奖励" + i, null);
        }
        store("1", -3, "加油券抵扣", "F20240101001");
        IntegralActivity home = openPoints();
        home.findViewById(R.id.llHistory).performClick();
        IntegralHistoryActivity history = Host.next(home);
        ListView list = history.findViewById(R.id.lv);
        // wrapped counts data rows only, leaving out the list's header and footer views.
        Host.until(() -> list.getAdapter() != null && wrapped(list).getCount() == 10);
        assertEquals("加油券抵扣", text(list, 0, R.id.tv_name));
        assertEquals("-3", text(list, 0, R.id.tv_grade));
        // A stored OrderNumber is shown with the "订单号:" prefix.
        assertEquals("订单号:F20240101001", text(list, 0, R.id.tv_num));

        HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
        View footer = adapter.getView(adapter.getCount() - 1, null, list);
        ((ViewGroup) footer).getChildAt(0).performClick();
        Host.until(() -> wrapped(list).getCount() == 12);
        assertEquals("分享奖励1", text(list, 11, R.id.tv_name));
    }

    @Test
    public void sharingForTheShareTaskEarnsItsPointsOnce() throws Exception {
        IntegralActivity home = openPoints();
        home.findViewById(R.id.llTask).performClick();
        IntegralTaskActivity tasks = Host.next(home);
        ListView list = tasks.findViewById(R.id.lv);
        Host.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        // Before sharing, the share task offers "去分享".
        assertEquals("去分享", text(list, row(list, "分享给好友"), R.id.tv_state));

        Dialog shared = shareToWeixin(list, "分享给好友");
        // Sharing closes the dialog, and the task then turns "已完成" with one ten-point record of
        // SourceType "4".
        Host.until(() -> !shared.isShowing());
        Host.until(() -> "已完成".equals(text(list, row(list, "分享给好友"), R.id.tv_state)));
        assertEquals(1, rows("1", "4").size());
        assertEquals(10, rows("1", "4").get(0).get("Integral").getAsInt());

        // Shared again: the reply refuses, the list reloads, and no second credit is stored.
        int[] reloads = {0};
        list.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                reloads[0]++;
            }
        });
        shareToWeixin(list, "分享给好友");
        // A refused second share still reloads the list, which fires onChanged. That reload is
        // what the test waits for before checking that no record was added.
        Host.until(() -> reloads[0] > 0);
        assertEquals(1, rows("1", "4").size());

        // The fuel promotion is shared for nothing.
        shareToWeixin(list, "分享加油优惠活动");
        // The main looper is idled so queued work from the share runs before the check that
        // nothing of SourceType "2" was stored.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rows("1", "2").isEmpty());
    }

    @Test
    public void aStaleLoginIsSentBackToTheLoginScreen() throws Exception {
        IntegralActivity home = openPoints();
        // Overwriting the saved token with a value the server never issued makes the next request
        // fail as a stale login.
        GlobalResponse.SP.edit().putString("UserToken", "stale").commit();
        home.findViewById(R.id.llHistory).performClick();
        IntegralHistoryActivity history = Host.next(home);
        Host.until(() -> {
            Intent next = shadowOf(history).peekNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // The default true makes the check fail unless the app itself wrote login=false.
        assertFalse(GlobalResponse.SP.getBoolean("login", true));
        // The history request stored nothing.
        assertTrue(Host.server().table("points").isEmpty());
    }

    /** From the start, logged in, through the mine tab to the points home. */
    static IntegralActivity openPoints() throws Exception {
        MainActivity main = Host.start();
        Host.login("13800000001");
        main.findViewById(R.id.frame_mine).performClick();
        // Idling lets the tab switch finish, so fl_integral is on screen before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing the recorded starts leaves only the activity that fl_integral starts for
        // Host.next to pick up.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.fl_integral).performClick();
        return Host.next(main);
    }

    /** Opens the task's share dialog and shares to WeChat; the dialog is returned. */
    static Dialog shareToWeixin(ListView list, String task) {
        click(list, task);
        // The wait needs the share dialog to be both the latest dialog and showing; a dialog left
        // from an earlier share would not pass.
        Host.until(() -> ShadowDialog.getLatestDialog() instanceof DialogShare && ShadowDialog.getLatestDialog().isShowing());
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.linearweixin).performClick();
        // Idling runs what the share option queued on the main thread before the caller checks the
        // dialog or the records.
        shadowOf(Looper.getMainLooper()).idle();
        return share;
    }

    /**
     * Writes a history record straight into the stub table. It gets an Id from nextId and a fixed
     * CreateTime. OrderNumber is set only when non-null, so null leaves the key absent. No
     * SourceType is set, so rows never counts these records.
     */
    static void store(String userId, int integral, String remark, String orderNumber) {
        JsonObject row = new JsonObject();
        row.addProperty("Id", Host.server().nextId());
        row.addProperty("UserId", userId);
        row.addProperty("Integral", integral);
        row.addProperty("Remark", remark);
        row.addProperty("CreateTime", "2024-01-01 10:00:00");
        if (orderNumber != null) {
            row.addProperty("OrderNumber", orderNumber);
        }
        Host.server().table("points").add(row);
    }

    /**
     * Records without a SourceType are skipped by the has check, so records written by store or by
     * ServicesTest.addPoints never match.
     */
    static List<JsonObject> rows(String userId, String sourceType) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : Host.server().table("points")) {
            if (userId.equals(row.get("UserId").getAsString()) && row.has("SourceType")
                    && sourceType.equals(row.get("SourceType").getAsString())) {
                rows.add(row);
            }
        }
        return rows;
    }

    static ListAdapter wrapped(ListView list) {
        // The cast throws ClassCastException when the list's adapter is not a
        // HeaderViewListAdapter.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    static String text(ListView list, int position, int id) {
        // Unwrapping makes position 0 the first data row when the list has a header. Each call
        // builds a fresh row view, passing null as the recycled view.
        ListAdapter adapter = list.getAdapter() instanceof HeaderViewListAdapter ? wrapped(list) : list.getAdapter();
        return ((TextView) adapter.getView(position, null, list).findViewById(id)).getText().toString();
    }

    /**
     * Returns the first position whose tv_name equals name, and throws AssertionError when there
     * is none, so a missing task fails the test at once.
     */
    static int row(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(text(list, i, R.id.tv_name))) {
                return i;
            }
        }
        throw new AssertionError("no row " + name);
    }

    static void click(ListView list, String name) {
        int position = row(list, name);
        // A freshly built view for that row is passed, and the position doubles as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /**
     * The grid's items are Integer day numbers, so a cell matches by comparing its item with the
     * boxed day. The first match's tvtext view is returned, and AssertionError is thrown when the
     * day is absent.
     */
    static TextView dayCell(GridView grid, int day) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (Integer.valueOf(day).equals(grid.getAdapter().getItem(i))) {
                return (TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.tvtext);
            }
        }
        throw new AssertionError("no day " + day);
    }
}
