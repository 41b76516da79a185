/*
 * The data part of HomeResponse_02: a success flag and the list of promoted car rows.
 */
package com.zenritia.lemonmarket.bean;

import java.util.List;

public class HomeResponse_02$DataBean {

    private boolean result;
    private List<HomeResponse_02$DataBean$ListBean> list;

    public boolean isResult() {
        return result;
    }

    public List<HomeResponse_02$DataBean$ListBean> getList() {
        return list;
    }
}
