package com.zenritia.lemonmarket.bean;

/**
 * One product row: ShopInfoAdapter shows name, price and remaining count, and passes goodsId on
 * to CommodityInfoActivity.
 */
public class ShopInfoResponse$DataBean$GoodsType$WashBean {

    private int goodsId;
    private String goodsName;
    private double goodsPrice;
    private int surplusNumber;

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public int getSurplusNumber() {
        return surplusNumber;
    }
}
