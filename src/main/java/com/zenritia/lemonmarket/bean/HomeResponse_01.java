package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

/**
 * Promoted cars of CarSource/GetPromotingCarSource for the first list of the permute and home
 * screens. The nested beans are the top-level classes HomeResponse_01$DataBean and
 * HomeResponse_01$DataBean$ListBean.
 */
public class HomeResponse_01 implements ApiResponse {

    private HomeResponse_01$DataBean data;

    public HomeResponse_01$DataBean getData() {
        return data;
    }
}
