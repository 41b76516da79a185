package com.zenritia.lemonmarket.bean;

/**
 * The merchant (Merchant/GetMcDetail): its name, address and phone, whether the logged-in user
 * has collected it, and its goods by type.
 */
public class ShopInfoResponse$DataBean {

    private boolean result;
    private String company;
    private String address;
    private String telephone;
    private boolean isCollection;
    private ShopInfoResponse$DataBean$GoodsType goodsType;

    public boolean isResult() {
        return result;
    }

    public String getCompany() {
        return company;
    }

    public String getAddress() {
        return address;
    }

    public String getTelephone() {
        return telephone;
    }

    /**
     * False when the request carried no user.
     */
    public boolean isIsCollection() {
        return isCollection;
    }

    public ShopInfoResponse$DataBean$GoodsType getGoodsType() {
        return goodsType;
    }
}
