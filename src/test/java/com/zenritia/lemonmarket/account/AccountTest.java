/*
 * Walks each account flow from the launch through the real screens against the stub server.
 * Host.next opens each screen that a click starts, and Host.until polls wherever the outcome
 * depends on a server reply. After a flow the tests check three places: the server (through
 * Account.current and fresh logins), the stored preferences, and which fragment the main screen
 * shows once its controller is brought back to the front. Users a flow needs beforehand are made
 * through the server's own requests, so only the flow under test goes through the screens.
 */
package com.zenritia.lemonmarket.account;

import static com.zenritia.lemonmarket.account.Account.code;
import static com.zenritia.lemonmarket.account.Account.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenritia.lemonmarket.Host;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.ChangeActivity;
import com.zenritia.lemonmarket.activitys.ForgetActivity;
import com.zenritia.lemonmarket.activitys.InfoActivity;
import com.zenritia.lemonmarket.activitys.LoginActivity;
import com.zenritia.lemonmarket.activitys.MainActivity;
import com.zenritia.lemonmarket.activitys.RegisterActivity;
import com.zenritia.lemonmarket.activitys.SetActivity;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.fragment.HomeFragment;
import com.zenritia.lemonmarket.fragment.MineFragment;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.zenritia.lemonmarket.view.wheelview.WheelView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** Register, log in, reset and change the password, the profile, settings and log out, from the start. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @After
    public void closeTheWaitingDialog() {
        // Closes any waiting dialog that a request left shown, so it does not carry into the next
        // test.
        WaitingUtils.dismissWaitingDialog();
    }

    @Test
    public void aNewUserRegistersWithTheSmsCodeAndLandsOnTheMineTab() throws Exception {
        ActivityController<MainActivity> main = Account.startMain();
        // Nobody is logged in yet, so the mine tab starts the login screen instead of showing its
        // fragment.
        main.get().findViewById(R.id.frame_mine).performClick();
        LoginActivity login = Host.next(main.get());
        login.findViewById(R.id.tv_register).performClick();
        RegisterActivity register = Host.next(login);
        type(register, R.id.et_phone, "13900000004");
        register.findViewById(R.id.tv_verify).performClick();
        type(register, R.id.et_verify, code("13900000004"));
        type(register, R.id.et_password, "abc123");
        register.findViewById(R.id.btn_submit).performClick();
        // The register request is answered by the server, so the test polls until the screen
        // closes itself.
        Host.until(register::isFinishing);

        // A successful register also closes the login screen beneath it.
        assertTrue(login.isFinishing());
        // Account.current looks up the server user by the stored user id and token, so finding the
        // new phone here means the app stored the new token.
        assertEquals("13900000004", Account.current().get("phone").getAsString());
        Account.backTo(main);
        // The main screen comes back on the mine tab that the login was started from.
        assertTrue(Host.shown(main.get()) instanceof MineFragment);
        // A login with the typed password succeeds, so the app sent it hashed the same way Account
        // hashes it.
        assertTrue(Account.canLogIn("13900000004", "abc123"));
    }

    @Test
    public void loggingInStoresTheTokenAndGoesBackToTheMineTab() throws Exception {
        ActivityController<MainActivity> main = Account.startMain();
        main.get().findViewById(R.id.frame_mine).performClick();
        LoginActivity login = Host.next(main.get());
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "123456");
        login.findViewById(R.id.btn_login).performClick();
        Host.until(login::isFinishing);

        // The flag and the phone are the app's stored login state; the non-null current user shows
        // that the stored token is the one the server holds.
        assertTrue(GlobalResponse.SP.getBoolean("login", false));
        assertEquals("13800000001", GlobalResponse.SP.getString("phone", ""));
        assertNotNull(Account.current());
        Account.backTo(main);
        assertTrue(Host.shown(main.get()) instanceof MineFragment);
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCodeAndTheUserIsLoggedIn() throws Exception {
        // The account is made through the server's requests with old123, so only the reset goes
        // through the screens.
        Account.registered("13900000006", "old123");
        ActivityController<MainActivity> main = Account.startMain();
        main.get().findViewById(R.id.frame_mine).performClick();
        LoginActivity login = Host.next(main.get());
        login.findViewById(R.id.tv_forget).performClick();
        ForgetActivity forget = Host.next(login);
        type(forget, R.id.etPhone, "13900000006");
        forget.findViewById(R.id.tvVerify).performClick();
        type(forget, R.id.etVerify, code("13900000006"));
        type(forget, R.id.etPassword, "new456");
        type(forget, R.id.etPasswordVerify, "new456");
        forget.findViewById(R.id.btnSubmit).performClick();
        Host.until(forget::isFinishing);

        // As after registering, the reset closes the login screen beneath it and leaves the user
        // logged in.
        assertTrue(login.isFinishing());
        assertEquals("13900000006", Account.current().get("phone").getAsString());
        Account.backTo(main);
        assertTrue(Host.shown(main.get()) instanceof MineFragment);
        assertTrue(Account.canLogIn("13900000006", "new456"));
        // The old password no longer works, so the reset replaced it.
        assertFalse(Account.canLogIn("13900000006", "old123"));
    }

    @Test
    public void theLoggedInUserChangesThePasswordFromTheProfile() throws Exception {
        Account.registered("13900000007", "123456");
        InfoActivity info = openProfile("13900000007");
        info.findViewById(R.id.rl_change).performClick();
        ChangeActivity change = Host.next(info);
        type(change, R.id.et_phone, "13900000007");
        change.findViewById(R.id.tv_verify).performClick();
        type(change, R.id.et_verify, code("13900000007"));
        type(change, R.id.et_oldpassword, "123456");
        type(change, R.id.et_password, "new789");
        type(change, R.id.et_password_verify, "new789");
        change.findViewById(R.id.btn_submit).performClick();
        Host.until(change::isFinishing);

        assertEquals("密码修改成功", Account.toast());
        assertTrue(Account.canLogIn("13900000007", "new789"));
        assertFalse(Account.canLogIn("13900000007", "123456"));
    }

    @Test
    public void theProfileIsShownEditedWithTheBirthdayWheelAndSaved() throws Exception {
        Account.registered("13900000008", "123456");
        InfoActivity info = openProfile("13900000008");
        TextView phone = info.findViewById(R.id.et_phone);
        // The profile fields are filled from a server reply; waiting for the phone number makes
        // sure that reply was applied before the test edits anything.
        Host.until(() -> phone.getText().toString().equals("13900000008"));

        type(info, R.id.et_name, "王五");
        info.findViewById(R.id.et_sex).performClick();
        AlertDialog sex = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 of the sex list, which the server stores as 女 below.
        sex.getListView().performItemClick(null, 1, 1);
        info.findViewById(R.id.et_birthday).performClick();
        WheelView year = info.findViewById(R.id.year);
        WheelView month = info.findViewById(R.id.month);
        WheelView day = info.findViewById(R.id.day);
        // The year index is counted from 1950, so 40 is 1990; month index 2 is the third month and
        // day index 6 the seventh day, which gives 1990-03-07 below.
        year.setCurrentItem(1990 - 1950);
        month.setCurrentItem(2);
        day.setCurrentItem(6);
        // Dragged only after all three wheels were set, so when the day wheel tells its listeners
        // the year and month are already at 1990 and March.
        drag(day);
        info.findViewById(R.id.et_emal).requestFocus();
        type(info, R.id.et_emal, "wangwu@example.com");
        info.findViewById(R.id.btn_submit).performClick();
        Host.until(() -> "修改成功".equals(Account.toast()));

        JsonObject user = Account.current();
        assertEquals("王五", user.get("name").getAsString());
        assertEquals("女", user.get("sex").getAsString());
        // The server keeps the birthday as a date-time at midnight; the reopened screen below
        // shows only the date part.
        assertEquals("1990-03-07T00:00:00", user.get("birthday").getAsString());
        assertEquals("wangwu@example.com", user.get("email").getAsString());
        // A fresh profile screen reads the saved values back from the server.
        InfoActivity again = Robolectric.buildActivity(InfoActivity.class).setup().get();
        TextView birthday = again.findViewById(R.id.et_birthday);
        Host.until(() -> birthday.getText().toString().equals("1990-03-07"));
        assertEquals("王五", ((TextView) again.findViewById(R.id.et_name)).getText().toString());
    }

    @Test
    public void settingsShowTheVersionClearTheCacheAndLogOut() throws Exception {
        Account.registered("13900000009", "123456");
        ActivityController<MainActivity> main = Account.startMain();
        Host.login("13900000009");
        main.get().findViewById(R.id.frame_mine).performClick();
        // Idles the main looper so the switch to the mine tab finishes before the settings button
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        main.get().findViewById(R.id.ibtn_set).performClick();
        SetActivity set = Host.next(main.get());
        // The settings screen shows the app's client version string.
        assertEquals(GlobalResponse.clientVersion, ((TextView) set.findViewById(R.id.tv_version)).getText().toString());

        File picasso = new File(set.getCacheDir(), "picasso-cache");
        picasso.mkdirs();
        // Puts 2048 zero bytes into the image cache that the settings screen clears.
        Files.write(new File(picasso, "img").toPath(), new byte[2048]);
        set.findViewById(R.id.rl_cache).performClick();
        // 2048 bytes divided by 1024 gives the 2KB that the toast reports.
        assertEquals("清除:2KB", Account.toast());
        assertFalse(new File(picasso, "img").exists());

        JsonObject user = Account.current();
        set.findViewById(R.id.btn_quit).performClick();
        // Polls the user object read before the tap until the server's logout has removed its
        // token.
        Host.until(() -> !user.has("token"));
        // Default true, so only a stored false passes.
        assertFalse(GlobalResponse.SP.getBoolean("login", true));
        assertTrue(set.isFinishing());
        Account.backTo(main);
        // After logging out, the main screen returns on the home tab, not the mine tab the
        // settings were opened from.
        assertTrue(Host.shown(main.get()) instanceof HomeFragment);
    }

    /** Logged in from the start, through the mine tab and the settings to the profile. */
    static InfoActivity openProfile(String phone) throws Exception {
        ActivityController<MainActivity> main = Account.startMain();
        // Logged in before the mine tab is clicked, so the tab shows its fragment instead of
        // starting the login screen.
        Host.login(phone);
        main.get().findViewById(R.id.frame_mine).performClick();
        // Lets the tab switch finish before the settings button is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        main.get().findViewById(R.id.ibtn_set).performClick();
        SetActivity set = Host.next(main.get());
        set.findViewById(R.id.rl_info).performClick();
        return Host.next(set);
    }

    /** A touch that moves the wheel by nothing and lets go: it settles and tells its listeners. */
    static void drag(View wheel) {
        // Down, move and up share one time and the point (10, 10), so the drag covers no distance
        // and the wheel stays on the item set by setCurrentItem.
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
    }

}
