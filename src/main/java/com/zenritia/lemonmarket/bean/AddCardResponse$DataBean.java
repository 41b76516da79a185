/*
 * Middle layer of AddCardResponse: a result flag, an int total and the
 * AddCardResponse$DataBean$DetailBean detail, which stays null until setDetail is called, so
 * callers of getDetail must handle null.
 */
package com.zenritia.lemonmarket.bean;

public class AddCardResponse$DataBean {

    private boolean result;
    private AddCardResponse$DataBean$DetailBean detail;
    private int total;

    public AddCardResponse$DataBean$DetailBean getDetail() {
        return detail;
    }

    public int getTotal() {
        return total;
    }

    public boolean isResult() {
        return result;
    }

    public void setDetail(AddCardResponse$DataBean$DetailBean detail) {
        this.detail = detail;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
