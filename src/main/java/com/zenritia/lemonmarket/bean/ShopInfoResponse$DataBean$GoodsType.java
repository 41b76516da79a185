package com.zenritia.lemonmarket.bean;

import java.util.List;

/**
 * The merchant's goods by type; wash holds the car wash goods that ShopInfoAdapter lists.
 */
public class ShopInfoResponse$DataBean$GoodsType {

    private List<ShopInfoResponse$DataBean$GoodsType$WashBean> wash;

    public List<ShopInfoResponse$DataBean$GoodsType$WashBean> getWash() {
        return wash;
    }
}
