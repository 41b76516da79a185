/*
 * Data part of AllResponse: a result flag, an int total and a list of
 * AllResponse$DataBean$ListBean; getList returns the stored list itself, which is null until
 * setList runs, and total is not checked against its size.
 */
package com.zenritia.lemonmarket.bean;

import java.util.List;

public class AllResponse$DataBean {

    private boolean result;
    private int total;
    private List<AllResponse$DataBean$ListBean> list;

    public List<AllResponse$DataBean$ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public boolean isResult() {
        return result;
    }

    public void setList(List<AllResponse$DataBean$ListBean> list) {
        this.list = list;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
