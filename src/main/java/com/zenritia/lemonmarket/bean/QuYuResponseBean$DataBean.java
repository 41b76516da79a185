/*
 * The data part of QuYuResponseBean, holding only the district list, null until the reply fills
 * it.
 */
package com.zenritia.lemonmarket.bean;

import java.util.List;

public class QuYuResponseBean$DataBean {

    private List<QuYuResponseBean$DataBean$ListBean> list;

    public List<QuYuResponseBean$DataBean$ListBean> getList() {
        return list;
    }
}
