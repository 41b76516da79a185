/*
 * Mutable holder for the detail object of AddCardResponse$DataBean, reached through its getDetail;
 * it carries RequestNumber, BankCardId and its own Result flag, separate from the outer result,
 * with Java defaults until set.
 */
package com.zenritia.lemonmarket.bean;

public class AddCardResponse$DataBean$DetailBean {

    private String RequestNumber;
    private int BankCardId;

    private boolean Result;

    public int getBankCardId() {
        return BankCardId;
    }

    public String getRequestNumber() {
        return RequestNumber;
    }

    public boolean isResult() {
        return Result;
    }

    public void setBankCardId(int bankCardId) {
        BankCardId = bankCardId;
    }

    public void setRequestNumber(String requestNumber) {
        RequestNumber = requestNumber;
    }

    public void setResult(boolean result) {
        Result = result;
    }
}
