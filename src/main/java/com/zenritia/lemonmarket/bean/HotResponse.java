package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

/**
 * Hot brands of Common/GetHotSearch, shown above the brand list of the brand windows. The nested
 * beans are the top-level classes HotResponse$DataBean and HotResponse$DataBean$ListBean.
 */
public class HotResponse implements ApiResponse {

    private HotResponse$DataBean data;

    public HotResponse$DataBean getData() {
        return data;
    }
}
