/*
 * Drives the bank-card screens under Robolectric, from the mine page through the add-card form,
 * the SMS-code screen and the result screen back to a refreshed card list, then opens a bound card
 * to link a contract number. Each step checks both the on-screen text and the server record that
 * Bank.card returns. The record's Bound flag and Contracts array must change only after the step
 * that owns them.
 */
package com.zenritia.lemonmarket.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenritia.lemonmarket.Host;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.AssociationActivity;
import com.zenritia.lemonmarket.activitys.BindingActivity;
import com.zenritia.lemonmarket.activitys.CheckCodeActivity;
import com.zenritia.lemonmarket.activitys.ContractActivity;
import com.zenritia.lemonmarket.activitys.InfoCardActivity;
import com.zenritia.lemonmarket.activitys.MainActivity;
import com.zenritia.lemonmarket.activitys.ResultCardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The card list on the mine page, adding a card with the bank's SMS check, a card's contracts. */
@RunWith(RobolectricTestRunner.class)
public class BankCardsTest {

    /**
     * Nineteen-digit number both tests bind; list and detail screens show only its last four
     * digits, 3445, after three masked groups.
     */
    static final String ICBC = "6222020200112233445";

    @Before
    public void noCards() {
        // Runs before each test, so a card bound in one test never appears in another test's list,
        // count or position 0.
        Bank.clearCards();
    }

    @Test
    public void aUserWithoutCardsAddsOneWithTheSmsCodeAndSeesItListed() throws Exception {
        ActivityController<MainActivity> main = Bank.mine();
        TextView count = main.get().findViewById(R.id.tv_bankCard);
        // With no cards, the mine page's counter shows the bind-now prompt instead of a count.
        Host.until(() -> "立即绑卡".equals(count.getText().toString()));

        BindingActivity binding = Bank.cards(main.get());
        // The card list view stays hidden while there are no cards.
        assertEquals(View.GONE, binding.findViewById(R.id.lv_my_card).getVisibility());
        InfoCardActivity info = Bank.addCard(binding);
        // Submit starts disabled and is enabled only once the four fields are filled.
        assertFalse(info.findViewById(R.id.btn_submit).isEnabled());
        Bank.fill(info, "李四", ICBC, "11010119900307001X", "13912345678");
        assertTrue(info.findViewById(R.id.btn_submit).isEnabled());
        CheckCodeActivity check = Bank.submit(info);
        // Submitting the form already creates the server record, but Bound stays false until the
        // SMS code has been checked.
        JsonObject card = Bank.card(ICBC);
        assertEquals("李四", card.get("cardholderName").getAsString());
        assertFalse(card.get("Bound").getAsBoolean());

        Bank.tap(check, R.id.btnCode);
        // Types the code the server issued for this card, read back through Bank.smsCode after the
        // code button was tapped.
        Bank.type(check, R.id.edtCode, Bank.smsCode(ICBC));
        Bank.tap(check, R.id.btnSubmit);
        ResultCardActivity result = Bank.nextOf(check);
        assertEquals("成功添加银行卡", ((TextView) result.findViewById(R.id.tv_result)).getText().toString());
        // Reads Bound on the object fetched before the check, so this passes only if that object
        // reflects the server's change.
        assertTrue(card.get("Bound").getAsBoolean());

        Bank.tap(result, R.id.btn_result);
        // Closing the result screen finishes the whole add-card chain, including the original
        // list. A new BindingActivity is started in its place.
        assertTrue(binding.isFinishing() && info.isFinishing() && check.isFinishing() && result.isFinishing());
        BindingActivity list = Host.next(result);
        Host.until(() -> Bank.listed(list));
        ListView cards = list.findViewById(R.id.lv_my_card);
        assertEquals(1, cards.getAdapter().getCount());
        View row = cards.getAdapter().getView(0, null, cards);
        assertEquals("中国工商银行", ((TextView) row.findViewById(R.id.tv_bank_name)).getText().toString());
        // Masking example: 6222020200112233445 keeps only its last four digits, shown as "****
        // **** **** 3445".
        assertEquals("**** **** **** 3445", ((TextView) row.findViewById(R.id.tv_card_num)).getText().toString());

        // Cycling the main activity through stop and restart is what makes the counter refresh,
        // now reading one card.
        main.pause().stop().restart().start().resume();
        Host.until(() -> "1张".equals(count.getText().toString()));
    }

    @Test
    public void aCardShowsItsContractsAndLinksANewOne() throws Exception {
        // Bank.bind returns the card list after binding ICBC. The store starts empty, so that card
        // is at position 0.
        BindingActivity list = Bank.bind(Bank.cards(Bank.mine().get()), ICBC);
        AssociationActivity detail = open(list, 0);
        TextView contracts = detail.findViewById(R.id.tvContract);
        Host.until(() -> "中国工商银行".equals(((TextView) detail.findViewById(R.id.tvBankName)).getText().toString()));
        assertEquals("**** **** **** 3445", ((TextView) detail.findViewById(R.id.tvCardNum)).getText().toString());
        assertEquals("暂无关联合同", contracts.getText().toString());

        Bank.tap(detail, R.id.btnSubmit);
        ContractActivity contract = Host.next(detail);
        Bank.type(contract, R.id.edtNumber, "HT20170001");
        Bank.tap(contract, R.id.tvRight);
        AssociationActivity again = Bank.nextOf(contract);
        assertTrue(detail.isFinishing() && contract.isFinishing());
        // The contract text arrives asynchronously, so it is awaited before the exact match. Each
        // linked number sits on its own line ending in CRLF.
        Host.until(() -> ((TextView) again.findViewById(R.id.tvContract)).getText().toString().contains("HT20170001"));
        assertEquals("已关联合同编号: HT20170001\r\n", ((TextView) again.findViewById(R.id.tvContract)).getText().toString());
        assertEquals("HT20170001", Bank.card(ICBC).getAsJsonArray("Contracts").get(0).getAsJsonObject()
                .get("ContractNo").getAsString());
    }

    /** Taps a card of the list. */
    static AssociationActivity open(BindingActivity list, int position) throws Exception {
        // Bank.pace runs before the tap. The position is passed as both position and id, and
        // Host.next returns the activity the list started.
        Bank.pace();
        ListView cards = list.findViewById(R.id.lv_my_card);
        cards.performItemClick(cards.getAdapter().getView(position, null, cards), position, position);
        return Host.next(list);
    }
}
