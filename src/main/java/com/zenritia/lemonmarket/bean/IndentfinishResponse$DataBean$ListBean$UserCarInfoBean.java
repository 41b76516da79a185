/*
 * Holds the user-car fields of one finished-order row as Serializable plain fields with direct
 * getters and setters. IndentfinishResponse$DataBean$ListBean holds one of these in UserCarInfo.
 */
package com.zenritia.lemonmarket.bean;

import java.io.Serializable;

/**
 * The class is Serializable with no declared serialVersionUID, so any field change alters the
 * computed serial identity.
 */
public class IndentfinishResponse$DataBean$ListBean$UserCarInfoBean implements Serializable{

    private String CarName;
    private int CityId;
    private String CityName;
    private String OrderTitle;
    private String Mileage;
    /**
     * ValuationPrice is a String, not a number, so arithmetic on it needs parsing, and a malformed
     * value only surfaces at that point.
     */
    private String ValuationPrice;
    private String LicenseDate;
    private int TrimId;
    /**
     * ValuateDate and LicenseDate are unparsed strings. CityId and TrimId are ints that default to
     * 0 when unset.
     */
    private String ValuateDate;

    public String getCarName() {
        return CarName;
    }

    public void setCarName(String CarName) {
        this.CarName = CarName;
    }

    public int getCityId() {
        return CityId;
    }

    public void setCityId(int CityId) {
        this.CityId = CityId;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public String getOrderTitle() {
        return OrderTitle;
    }

    public void setOrderTitle(String OrderTitle) {
        this.OrderTitle = OrderTitle;
    }

    public String getMileage() {
        return Mileage;
    }

    public void setMileage(String Mileage) {
        this.Mileage = Mileage;
    }

    public String getValuationPrice() {
        return ValuationPrice;
    }

    public void setValuationPrice(String ValuationPrice) {
        this.ValuationPrice = ValuationPrice;
    }

    public String getLicenseDate() {
        return LicenseDate;
    }

    public void setLicenseDate(String LicenseDate) {
        this.LicenseDate = LicenseDate;
    }

    public int getTrimId() {
        return TrimId;
    }

    public void setTrimId(int TrimId) {
        this.TrimId = TrimId;
    }

    public String getValuateDate() {
        return ValuateDate;
    }

    public void setValuateDate(String ValuateDate) {
        this.ValuateDate = ValuateDate;
    }
}
