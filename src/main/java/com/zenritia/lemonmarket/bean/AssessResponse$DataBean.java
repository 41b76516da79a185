/*
 * Data part of AssessResponse: a result flag, an int total and one
 * AssessResponse$DataBean$DetailBean; getDetail returns null until setDetail has stored a detail,
 * so check it before reading any price.
 */
package com.zenritia.lemonmarket.bean;

public class AssessResponse$DataBean {

    private boolean result;
    private AssessResponse$DataBean$DetailBean detail;
    private int total;

    public AssessResponse$DataBean$DetailBean getDetail() {
        return detail;
    }

    public int getTotal() {
        return total;
    }

    public boolean isResult() {
        return result;
    }

    public void setDetail(AssessResponse$DataBean$DetailBean detail) {
        this.detail = detail;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
