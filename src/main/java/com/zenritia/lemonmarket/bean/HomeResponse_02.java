package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

/**
 * Promoted cars of CarSource/GetPromotingCarSource for the second list of the permute and home
 * screens. The nested beans are the top-level classes HomeResponse_02$DataBean and
 * HomeResponse_02$DataBean$ListBean.
 */
public class HomeResponse_02 implements ApiResponse {

    private HomeResponse_02$DataBean data;

    public HomeResponse_02$DataBean getData() {
        return data;
    }
}
