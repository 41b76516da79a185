/*
 * The data part of HomeResponse_01: a success flag and the list of promoted car rows.
 */
package com.zenritia.lemonmarket.bean;

import java.util.List;

public class HomeResponse_01$DataBean {

    private boolean result;
    private List<HomeResponse_01$DataBean$ListBean> list;

    public boolean isResult() {
        return result;
    }

    public List<HomeResponse_01$DataBean$ListBean> getList() {
        return list;
    }
}
