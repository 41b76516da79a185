package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

/**
 * Districts of the current city (Merchant/GetCityArea), the area filter of WashCarActivity. The
 * nested beans are the top-level classes QuYuResponseBean$DataBean and
 * QuYuResponseBean$DataBean$ListBean.
 */
public class QuYuResponseBean implements ApiResponse {

    private QuYuResponseBean$DataBean data;

    public QuYuResponseBean$DataBean getData() {
        return data;
    }
}
