/*
 * One brand entry in the list of BrandCommonResponse$DataBean: an int BrandId plus BrandName and
 * Initial strings; Initial is stored as given, with no check that it matches BrandName.
 */
package com.zenritia.lemonmarket.bean;

public class BrandCommonResponse$DataBean$ListBean {

    private int BrandId;
    private String BrandName;
    private String Initial;

    public int getBrandId() {
        return BrandId;
    }

    public String getBrandName() {
        return BrandName;
    }

    public String getInitial() {
        return Initial;
    }

    public void setBrandId(int brandId) {
        BrandId = brandId;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public void setInitial(String initial) {
        Initial = initial;
    }
}
