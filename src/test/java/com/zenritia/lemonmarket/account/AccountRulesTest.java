/*
 * Drives the login, register, reset, change and profile screens into one rejected input or request
 * each, then checks through the stub server and the stored preferences that nothing changed. Each
 * test builds its screen directly instead of walking from the launch. The server address therefore
 * has to be set first, which the @Before method does. Checks that the screen makes on its own are
 * asserted right after the click, while server replies are awaited with Host.until polling the
 * latest toast.
 */
package com.zenritia.lemonmarket.account;

import static com.zenritia.lemonmarket.account.Account.code;
import static com.zenritia.lemonmarket.account.Account.toast;
import static com.zenritia.lemonmarket.account.Account.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.zenritia.lemonmarket.Host;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.ChangeActivity;
import com.zenritia.lemonmarket.activitys.ForgetActivity;
import com.zenritia.lemonmarket.activitys.InfoActivity;
import com.zenritia.lemonmarket.activitys.LoginActivity;
import com.zenritia.lemonmarket.activitys.RegisterActivity;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.utils.WaitingUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules the account screens and the server hold: one harmless mistake each. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    @Before
    public void setTheServerAddress() {
        // Runs the launch path only for its side effect of setting the server address; the
        // returned next screen is ignored because each test builds the screen it needs.
        Host.launch();
    }

    @After
    public void closeTheWaitingDialog() {
        // Closes any waiting dialog that a request left shown, so it does not carry into the next
        // test.
        WaitingUtils.dismissWaitingDialog();
    }

    @Test
    public void loginNeedsBothFieldsAndTheRightPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, "13800000001");
        login.findViewById(R.id.btn_login).performClick();
        // Asserted at once with no wait: the empty password is caught by the screen before any
        // request is sent.
        assertEquals("账号或者密码不能为空", toast());

        type(login, R.id.et_password, "654321");
        login.findViewById(R.id.btn_login).performClick();
        // The wrong password (this phone's right one is 123456, as AccountTest logs in with) goes
        // to the server, so the test polls for the reply's toast.
        Host.until(() -> "用户名/密码错误".equals(toast()));
        // Default false, so this holds both when the flag was never written and when it was
        // written false.
        assertFalse(GlobalResponse.SP.getBoolean("login", false));
        assertFalse(login.isFinishing());
    }

    @Test
    public void registeringChecksThePhoneTheCodeAndThatThePhoneIsNew() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Seven digits are refused by the screen before any code is requested.
        type(register, R.id.et_phone, "1390000");
        register.findViewById(R.id.tv_verify).performClick();
        assertEquals("请输入正确的手机号码", toast());

        type(register, R.id.et_phone, "13900000014");
        register.findViewById(R.id.tv_verify).performClick();
        String code = code("13900000014");
        type(register, R.id.et_password, "abc123");
        register.findViewById(R.id.btn_submit).performClick();
        assertEquals("验证码不能为空", toast());
        // Putting a 0 in front of the real code makes it wrong whatever digits the server chose,
        // e.g. 4821 becomes 04821.
        type(register, R.id.et_verify, "0" + code);
        register.findViewById(R.id.btn_submit).performClick();
        Host.until(() -> "验证码错误".equals(toast()));
        // No login works, so the refused register left no account behind.
        assertFalse(Account.canLogIn("13900000014", "abc123"));

        RegisterActivity again = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(again, R.id.et_phone, "13800000002");
        again.findViewById(R.id.tv_verify).performClick();
        type(again, R.id.et_verify, code("13800000002"));
        type(again, R.id.et_password, "abc123");
        again.findViewById(R.id.btn_submit).performClick();
        Host.until(() -> "该手机号已注册".equals(toast()));
        // 13800000002 already has an account with password 123456; it still logs in with that
        // password, so the refused register did not overwrite it.
        assertTrue(Account.canLogIn("13800000002", "123456"));
    }

    @Test
    public void aResetNeedsTwoEqualPasswordsAndARegisteredPhone() {
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        type(forget, R.id.etPhone, "13900000015");
        forget.findViewById(R.id.tvVerify).performClick();
        type(forget, R.id.etVerify, code("13900000015"));
        type(forget, R.id.etPassword, "abc123");
        type(forget, R.id.etPasswordVerify, "abc124");
        forget.findViewById(R.id.btnSubmit).performClick();
        // The mismatch is caught by the screen, so no wait is needed.
        assertEquals("两次密码输入不正确", toast());

        type(forget, R.id.etPasswordVerify, "abc123");
        forget.findViewById(R.id.btnSubmit).performClick();
        // With equal passwords the reset reaches the server, which refuses 13900000015 because
        // nothing registered that phone.
        Host.until(() -> "该手机号未注册".equals(toast()));
        assertFalse(GlobalResponse.SP.getBoolean("login", false));
    }

    @Test
    public void aChangeNeedsTheOldPassword() throws Exception {
        Account.registered("13900000017", "123456");
        Host.login("13900000017");
        ChangeActivity change = Robolectric.buildActivity(ChangeActivity.class).setup().get();
        type(change, R.id.et_phone, "13900000017");
        change.findViewById(R.id.tv_verify).performClick();
        type(change, R.id.et_verify, code("13900000017"));
        // 654321 differs from the 123456 the account was registered with, so the server refuses
        // the change.
        type(change, R.id.et_oldpassword, "654321");
        type(change, R.id.et_password, "new789");
        type(change, R.id.et_password_verify, "new789");
        change.findViewById(R.id.btn_submit).performClick();
        Host.until(() -> "原密码错误".equals(toast()));
        assertFalse(change.isFinishing());
        // The old password still logs in, so the refused change stored nothing.
        assertTrue(Account.canLogIn("13900000017", "123456"));
    }

    @Test
    public void theProfileChecksATypedEmailAndAStaleLoginGoesBackToTheLoginScreen() throws Exception {
        Account.registered("13900000018", "123456");
        Host.login("13900000018");
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        info.findViewById(R.id.et_emal).requestFocus();
        type(info, R.id.et_emal, "wangwu.example.com");
        info.findViewById(R.id.btn_submit).performClick();
        // An address without an @ is refused by the screen before the save request.
        assertEquals("邮箱格式不正确", toast());

        Account.canLogIn("13900000018", "123456"); // a login elsewhere: the token the app holds is stale now
        InfoActivity stale = Robolectric.buildActivity(InfoActivity.class).setup().get();
        // The new screen loads the profile with the stale token; the test waits for the screen to
        // finish itself in reply.
        Host.until(stale::isFinishing);
        // Default true here, so the check passes only if the app wrote the flag as false, not if
        // the flag is merely absent.
        assertFalse(GlobalResponse.SP.getBoolean("login", true));
        assertEquals(LoginActivity.class.getName(), shadowOf(stale).getNextStartedActivity().getComponent().getClassName());
    }
}
