/*
 * Checks the refusals on the add-card and contract paths. Each invalid form field raises its own
 * toast and no card is created. The code screen rejects an empty code, a code typed before one was
 * requested, and an outdated code. A card already bound is refused, and the add-card row goes away
 * at three cards. A contract number must be given and can be linked only once. Refusals are read
 * from the latest toast or alert dialog, while Bank.card shows that nothing was stored. The card
 * store is emptied before each test.
 */
package com.zenritia.lemonmarket.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.zenritia.lemonmarket.Host;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.AssociationActivity;
import com.zenritia.lemonmarket.activitys.BindingActivity;
import com.zenritia.lemonmarket.activitys.CheckCodeActivity;
import com.zenritia.lemonmarket.activitys.ContractActivity;
import com.zenritia.lemonmarket.activitys.InfoCardActivity;
import com.zenritia.lemonmarket.activitys.ResultCardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The checks the card screens and the server make: the form's fields, the SMS code, the three-card limit, contracts. */
@RunWith(RobolectricTestRunner.class)
public class BankRulesTest {

    static final String ICBC = "6222020200112233445";

    @Before
    public void noCards() {
        Bank.clearCards();
    }

    @Test
    public void theAddCardFormChecksEachFieldAndTheServerTheBank() throws Exception {
        InfoCardActivity info = Bank.addCard(Bank.cards(Bank.mine().get()));
        // All fields are valid except the name, which is in Latin letters. Each following step
        // fixes the field just refused and breaks the next one, so each toast can belong to one
        // field only.
        Bank.fill(info, "Li Si", ICBC, "11010119900307001X", "13912345678");
        assertToast(info, "请输入正确的姓名");
        Bank.type(info, R.id.edt_name, "李四");
        // The card number is cut to 11 digits.
        Bank.type(info, R.id.edt_card_num, "62220202001");
        assertToast(info, "请输入正确卡号");
        Bank.type(info, R.id.edt_card_num, ICBC);
        // An ID number of 15 characters is refused, while the 18-character one passes.
        Bank.type(info, R.id.edt_idcard, "110101199003070");
        assertToast(info, "请输入正确身份证");
        Bank.type(info, R.id.edt_idcard, "11010119900307001X");
        // A phone number starting 149 is refused, where 139 passes.
        Bank.type(info, R.id.edt_number, "14912345678");
        assertToast(info, "请输入正确手机号");
        Bank.type(info, R.id.edt_number, "13912345678");
        // This number passes the form's checks, so it reaches the server, which refuses the bank.
        // The toast is therefore awaited, and afterwards neither a card record nor a next screen
        // exists.
        Bank.type(info, R.id.edt_card_num, "6011000000000000");
        Bank.tap(info, R.id.btn_submit);
        Host.until(() -> "暂不支持该银行的银行卡".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Bank.card("6011000000000000"));
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void theCardIsBoundOnlyWithTheLatestCodeTheServerSent() throws Exception {
        InfoCardActivity info = Bank.addCard(Bank.cards(Bank.mine().get()));
        Bank.fill(info, "李四", ICBC, "11010119900307001X", "13912345678");
        CheckCodeActivity check = Bank.submit(info);
        // The code field is still empty here.
        assertEquals("验证码不能为空", dialogAfterTap(check, R.id.btnSubmit));
        Bank.type(check, R.id.edtCode, "123456");
        // A code typed before any was requested is refused, even though it has six digits.
        assertEquals("请先获取验证码", dialogAfterTap(check, R.id.btnSubmit));

        Bank.tap(check, R.id.btnCode);
        String first = Bank.smsCode(ICBC);
        // Types a code sure to differ from the one sent: if the sent code is 000000 it types
        // 111111, otherwise 000000.
        Bank.type(check, R.id.edtCode, first.equals("000000") ? "111111" : "000000");
        assertEquals("短信验证码有误", dialogAfterTap(check, R.id.btnSubmit));
        assertFalse(Bank.card(ICBC).get("Bound").getAsBoolean());

        // The button comes back as "重发" after the 60 s countdown; a resent code replaces the first.
        Button code = check.findViewById(R.id.btnCode);
        assertFalse(code.isEnabled());
        // During the countdown the button is disabled. Idling the main looper 61 seconds runs it
        // past its 60 s, and the button reads "重发".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重发", code.getText().toString());
        Bank.tap(check, R.id.btnCode);
        // Waits for the server to replace the code, since the resent code must differ from the
        // first before the first can count as stale.
        Host.until(() -> !first.equals(Bank.smsCode(ICBC)));
        Bank.type(check, R.id.edtCode, first);
        // The first code is now outdated, so it is refused and the card stays unbound.
        assertEquals("短信验证码有误", dialogAfterTap(check, R.id.btnSubmit));
        assertFalse(Bank.card(ICBC).get("Bound").getAsBoolean());
        Bank.type(check, R.id.edtCode, Bank.smsCode(ICBC));
        Bank.tap(check, R.id.btnSubmit);
        ResultCardActivity result = Bank.nextOf(check);
        assertEquals("成功添加银行卡", ((android.widget.TextView) result.findViewById(R.id.tv_result)).getText().toString());
        assertTrue(Bank.card(ICBC).get("Bound").getAsBoolean());
    }

    @Test
    public void aBoundCardIsNotAddedTwiceAndTheAddEntryGoesAtThreeCards() throws Exception {
        BindingActivity list = Bank.bind(Bank.cards(Bank.mine().get()), ICBC);
        InfoCardActivity again = Bank.addCard(list);
        Bank.fill(again, "李四", ICBC, "11010119900307001X", "13912345678");
        Bank.tap(again, R.id.btn_submit);
        // The server refuses a number that is already bound, so the toast is awaited, and no next
        // screen starts.
        Host.until(() -> "该银行卡已绑定".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(again).getNextStartedActivity());

        list = Bank.bind(list, "6217000010001234567");
        // With two cards the add-card row is still shown; after the third bind it is hidden.
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_my_card).getVisibility());
        list = Bank.bind(list, "6228480010001234567");
        assertEquals(3, ((android.widget.ListView) list.findViewById(R.id.lv_my_card)).getAdapter().getCount());
        assertEquals(View.GONE, list.findViewById(R.id.rl_my_card).getVisibility());
    }

    @Test
    public void aContractNumberIsNeededAndIsLinkedOnlyOnce() throws Exception {
        BindingActivity list = Bank.bind(Bank.cards(Bank.mine().get()), ICBC);
        AssociationActivity detail = BankCardsTest.open(list, 0);
        Bank.tap(detail, R.id.btnSubmit);
        ContractActivity contract = Host.next(detail);
        Bank.tap(contract, R.id.tvRight);
        // Read without waiting, so the empty-number refusal happens on the screen itself before
        // any request.
        assertEquals("合同编号不能为空", ShadowToast.getTextOfLatestToast());
        Bank.type(contract, R.id.edtNumber, "HT20170002");
        Bank.tap(contract, R.id.tvRight);
        AssociationActivity linked = Bank.nextOf(contract);

        Bank.tap(linked, R.id.btnSubmit);
        ContractActivity twice = Host.next(linked);
        Bank.type(twice, R.id.edtNumber, "HT20170002");
        Bank.tap(twice, R.id.tvRight);
        // Linking the same number to the same card again is refused by the server. The contract
        // screen stays open and the card keeps one contract.
        Host.until(() -> "该合同已关联银行卡".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(twice.isFinishing());
        assertEquals(1, Bank.card(ICBC).getAsJsonArray("Contracts").size());
    }

    /** Taps and returns the message of the dialog the tap (or the reply it sent for) opened. */
    static String dialogAfterTap(CheckCodeActivity check, int id) throws InterruptedException {
        // Remembers the dialog shown before the tap and waits for a different instance, so a
        // dialog left from an earlier step is not taken for the new one.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        Bank.tap(check, id);
        Host.until(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Taps submit and sees the form's own check refuse it, with nothing sent. */
    static void assertToast(InfoCardActivity info, String message) throws InterruptedException {
        Bank.tap(info, R.id.btn_submit);
        // Read right after the tap with no wait, so the refusal must come from the form's own
        // check. The card must still be absent on the server.
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertNull(Bank.card(ICBC));
    }
}
