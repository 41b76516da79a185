/*
 * The data part of HotResponse, holding only the list of hot brand rows.
 */
package com.zenritia.lemonmarket.bean;

import java.util.List;

public class HotResponse$DataBean {

    private List<HotResponse$DataBean$ListBean> list;

    public List<HotResponse$DataBean$ListBean> getList() {
        return list;
    }
}
