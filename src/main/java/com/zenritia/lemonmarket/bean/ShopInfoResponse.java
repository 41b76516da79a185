package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

/**
 * A merchant's goods for ShopInfoActivity, grouped by goods type. The nested beans are the
 * top-level classes ShopInfoResponse$HeaderBean, ShopInfoResponse$DataBean,
 * ShopInfoResponse$DataBean$GoodsType and ShopInfoResponse$DataBean$GoodsType$WashBean.
 */
public class ShopInfoResponse implements ApiResponse {

    private ShopInfoResponse$DataBean data;
    private ShopInfoResponse$HeaderBean header;

    public ShopInfoResponse$DataBean getData() {
        return data;
    }

    public ShopInfoResponse$HeaderBean getHeader() {
        return header;
    }
}
