/*
 * Data part of BrandCommonResponse: a result flag, an int total and a list of
 * BrandCommonResponse$DataBean$ListBean; the list is returned as stored, is null until setList,
 * and is neither sorted nor grouped here.
 */
package com.zenritia.lemonmarket.bean;

import java.util.List;

public class BrandCommonResponse$DataBean {

    private boolean result;
    private int total;
    private List<BrandCommonResponse$DataBean$ListBean> list;

    public List<BrandCommonResponse$DataBean$ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public boolean isResult() {
        return result;
    }

    public void setList(List<BrandCommonResponse$DataBean$ListBean> list) {
        this.list = list;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
