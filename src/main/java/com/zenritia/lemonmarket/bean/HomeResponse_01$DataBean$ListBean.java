package com.zenritia.lemonmarket.bean;

/**
 * One promoted car; the keys are those of the car rows in QingsongResponse.
 */
public class HomeResponse_01$DataBean$ListBean {

    /**
     * Id and FinancialId go to CarInfoActivity as int extras.
     */
    private int Id;
    private int FinancialId;
    private String CarName;
    private String Thumbnail;
    private String LicenseDate;
    private double Mileage;
    private String CityName;
    /**
     * Daily instalment as a decimal number in text; the adapters round it with BigDecimal.
     */
    private String PriceDate;
    private String FirstPay;

    public int getId() {
        return Id;
    }

    public int getFinancialId() {
        return FinancialId;
    }

    public String getCarName() {
        return CarName;
    }

    public String getThumbnail() {
        return Thumbnail;
    }

    public String getLicenseDate() {
        return LicenseDate;
    }

    public double getMileage() {
        return Mileage;
    }

    public String getCityName() {
        return CityName;
    }

    public String getPriceDate() {
        return PriceDate;
    }

    public String getFirstPay() {
        return FirstPay;
    }
}
