/*
 * Holds the finished-order list with a total and a result flag as plain fields. total is not
 * checked against the list size.
 */
package com.zenritia.lemonmarket.bean;

import java.util.List;

public class IndentfinishResponse$DataBean {

    private boolean result;
    private int total;
    private List<IndentfinishResponse$DataBean$ListBean> list;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself, or null if none was set.
     */
    public List<IndentfinishResponse$DataBean$ListBean> getList() {
        return list;
    }

    public void setList(List<IndentfinishResponse$DataBean$ListBean> list) {
        this.list = list;
    }
}
