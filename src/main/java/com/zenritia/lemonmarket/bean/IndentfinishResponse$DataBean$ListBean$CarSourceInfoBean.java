/*
 * Holds car-source details for one finished-order row as plain Serializable fields with direct
 * getters and setters and no derived values. IndentfinishResponse$DataBean$ListBean keeps one of
 * these in CarSourceInfo, which lets that row be serialized together with it.
 */
package com.zenritia.lemonmarket.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape.
 * Adding, removing or retyping a field changes that value, and earlier serialized instances then
 * fail to deserialize.
 */
public class IndentfinishResponse$DataBean$ListBean$CarSourceInfoBean implements Serializable{

    private String ThumbUrl;
    private int CarSourceId;
    private String CarName;
    private int FinancialId;
    private String SchemeName;
    /**
     * FirstPayPercent is an int while FirstPayAmount is a String. The class does not compute one
     * from the other, and the String holds whatever text was set.
     */
    private int FirstPayPercent;
    private int CityId;
    private String CityName;
    private String FirstPayAmount;
    private int TrimId;
    private String LicenseDate;
    /**
     * Mileage and LicenseDate are kept as text, so no unit or date format is enforced here.
     */
    private String Mileage;
    private int Period;
    private String OrderTitle;
    /**
     * PriceByMonth and PriceByDay are independent doubles. Neither setter updates the other, and
     * no relation to Period is computed.
     */
    private double PriceByMonth;
    private double PriceByDay;
    /**
     * SchemeTypeId and SchemeId default to 0 when unset, as does every other int field here, so 0
     * cannot be told apart from a missing value.
     */
    private int SchemeTypeId;
    private int SchemeId;

    public String getThumbUrl() {
        return ThumbUrl;
    }

    public void setThumbUrl(String ThumbUrl) {
        this.ThumbUrl = ThumbUrl;
    }

    public int getCarSourceId() {
        return CarSourceId;
    }

    public void setCarSourceId(int CarSourceId) {
        this.CarSourceId = CarSourceId;
    }

    public String getCarName() {
        return CarName;
    }

    public void setCarName(String CarName) {
        this.CarName = CarName;
    }

    public int getFinancialId() {
        return FinancialId;
    }

    public void setFinancialId(int FinancialId) {
        this.FinancialId = FinancialId;
    }

    public String getSchemeName() {
        return SchemeName;
    }

    public void setSchemeName(String SchemeName) {
        this.SchemeName = SchemeName;
    }

    public int getFirstPayPercent() {
        return FirstPayPercent;
    }

    public void setFirstPayPercent(int FirstPayPercent) {
        this.FirstPayPercent = FirstPayPercent;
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

    public String getFirstPayAmount() {
        return FirstPayAmount;
    }

    public void setFirstPayAmount(String FirstPayAmount) {
        this.FirstPayAmount = FirstPayAmount;
    }

    public int getTrimId() {
        return TrimId;
    }

    public void setTrimId(int TrimId) {
        this.TrimId = TrimId;
    }

    public String getLicenseDate() {
        return LicenseDate;
    }

    public void setLicenseDate(String LicenseDate) {
        this.LicenseDate = LicenseDate;
    }

    public String getMileage() {
        return Mileage;
    }

    public void setMileage(String Mileage) {
        this.Mileage = Mileage;
    }

    public int getPeriod() {
        return Period;
    }

    public void setPeriod(int Period) {
        this.Period = Period;
    }

    public String getOrderTitle() {
        return OrderTitle;
    }

    public void setOrderTitle(String OrderTitle) {
        this.OrderTitle = OrderTitle;
    }

    public double getPriceByMonth() {
        return PriceByMonth;
    }

    public void setPriceByMonth(double PriceByMonth) {
        this.PriceByMonth = PriceByMonth;
    }

    public double getPriceByDay() {
        return PriceByDay;
    }

    public void setPriceByDay(double PriceByDay) {
        this.PriceByDay = PriceByDay;
    }

    public int getSchemeTypeId() {
        return SchemeTypeId;
    }

    public void setSchemeTypeId(int SchemeTypeId) {
        this.SchemeTypeId = SchemeTypeId;
    }

    public int getSchemeId() {
        return SchemeId;
    }

    public void setSchemeId(int SchemeId) {
        this.SchemeId = SchemeId;
    }
}
