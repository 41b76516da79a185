/*
 * Detail record of AssessResponse$DataBean, reached via getDetail, carrying ids, a car name and
 * city, several double price figures, mileage and two date strings. Each getter returns exactly
 * what its setter stored; no value is derived, rounded or checked, and unset fields read as 0, 0.0
 * or null.
 */
package com.zenritia.lemonmarket.bean;

public class AssessResponse$DataBean$DetailBean {

    /**
     * The int ids here (AssessId, BrandId, SeriesId, TrimId, CityId) are stored unchecked; a 0
     * cannot be told apart from an id that was never set.
     */
    private int AssessId;
    /**
     * Prices are doubles, so fractional amounts keep their decimals, unlike the int amounts in
     * AllResponse$DataBean$ListBean; EvalPrice, LowPrice and HighPrice are not ordered or compared
     * anywhere in this bean.
     */
    private double EvalPrice;
    private double DealerBuyPrice;
    private double LowPrice;
    private double HighPrice;
    private double GoodPrice;
    private String CarName;
    /**
     * Typed Object rather than String, so code reading getThumbUrl must check its runtime type
     * before using it as text.
     */
    private Object ThumbUrl;
    /**
     * Kept as a raw string; no date parsing or format check happens here, and the same holds for
     * LicenseDate.
     */
    private String AssessDate;
    private int BrandId;
    private int SeriesId;
    private int TrimId;
    /**
     * The one-, two- and three-year figures are separate doubles; none is computed from EvalPrice
     * or from each other.
     */
    private double OneYearPrice;
    private double TwoYearPrice;
    private double ThreeYearPrice;
    private double Mileage;
    private String LicenseDate;
    private String CityName;
    /**
     * CityId and CityName are set independently, so nothing keeps them describing the same city.
     */
    private int CityId;

    public String getAssessDate() {
        return AssessDate;
    }

    public int getAssessId() {
        return AssessId;
    }

    public int getBrandId() {
        return BrandId;
    }

    public String getCarName() {
        return CarName;
    }

    public int getCityId() {
        return CityId;
    }

    public String getCityName() {
        return CityName;
    }

    public double getDealerBuyPrice() {
        return DealerBuyPrice;
    }

    public double getEvalPrice() {
        return EvalPrice;
    }

    public double getGoodPrice() {
        return GoodPrice;
    }

    public double getHighPrice() {
        return HighPrice;
    }

    public String getLicenseDate() {
        return LicenseDate;
    }

    public double getLowPrice() {
        return LowPrice;
    }

    public double getMileage() {
        return Mileage;
    }

    public double getOneYearPrice() {
        return OneYearPrice;
    }

    public int getSeriesId() {
        return SeriesId;
    }

    public double getThreeYearPrice() {
        return ThreeYearPrice;
    }

    public Object getThumbUrl() {
        return ThumbUrl;
    }

    public int getTrimId() {
        return TrimId;
    }

    public double getTwoYearPrice() {
        return TwoYearPrice;
    }

    public void setAssessDate(String assessDate) {
        AssessDate = assessDate;
    }

    public void setAssessId(int assessId) {
        AssessId = assessId;
    }

    public void setBrandId(int brandId) {
        BrandId = brandId;
    }

    public void setCarName(String carName) {
        CarName = carName;
    }

    public void setCityId(int cityId) {
        CityId = cityId;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public void setDealerBuyPrice(double dealerBuyPrice) {
        DealerBuyPrice = dealerBuyPrice;
    }

    public void setEvalPrice(double evalPrice) {
        EvalPrice = evalPrice;
    }

    public void setGoodPrice(double goodPrice) {
        GoodPrice = goodPrice;
    }

    public void setHighPrice(double highPrice) {
        HighPrice = highPrice;
    }

    public void setLicenseDate(String licenseDate) {
        LicenseDate = licenseDate;
    }

    public void setLowPrice(double lowPrice) {
        LowPrice = lowPrice;
    }

    public void setMileage(double mileage) {
        Mileage = mileage;
    }

    public void setOneYearPrice(double oneYearPrice) {
        OneYearPrice = oneYearPrice;
    }

    public void setSeriesId(int seriesId) {
        SeriesId = seriesId;
    }

    public void setThreeYearPrice(double threeYearPrice) {
        ThreeYearPrice = threeYearPrice;
    }

    public void setThumbUrl(Object thumbUrl) {
        ThumbUrl = thumbUrl;
    }

    public void setTrimId(int trimId) {
        TrimId = trimId;
    }

    public void setTwoYearPrice(double twoYearPrice) {
        TwoYearPrice = twoYearPrice;
    }
}
