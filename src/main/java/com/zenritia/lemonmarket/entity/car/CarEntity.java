/*
 * Models a single car listing as text fields with getters and setters, plus a few derived views:
 * is_new turns the stored flag into a boolean, getThumb replaces a blank thumbnail with an empty
 * string, and getMileage turns a raw kilometre count into display text in units of ten thousand.
 * It extends DataEntity, so it also carries header, result and total.
 */
package com.zenritia.lemonmarket.entity.car;

import com.zenritia.lemonmarket.util.Utils;

import java.text.DecimalFormat;

public class CarEntity extends DataEntity {
    private String id = "";
    private String name = "";
    private String brand_id = "";
    private String brand_name = "";
    private String series_name = "";
    private String car_name = "";
    private String city_name = "";
    private String thumb = "";
    private String mileage = "";
    private String rate = "";
    private String reg_date = "";
    private String price_type = "";
    private String price = "";
    /**
     * Defaults differ by field: price_month starts as "0.00" and is_new as "0", while all the
     * others start as empty strings.
     */
    private String price_month = "0.00";
    private String price_day = "";
    private String is_new = "0";

    /**
     * True only when the flag is exactly "1"; values such as "0", "true" or " 1" give false.
     */
    public boolean is_new() {
        return Utils.isNotBlank(is_new) && is_new.equals("1");
    }

    public String getPrice_month() {
        return price_month;
    }

    public void setPrice_month(String price_month) {
        this.price_month = price_month;
    }

    public String getPrice_day() {
        return price_day;
    }

    public void setPrice_day(String price_day) {
        this.price_day = price_day;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getSeries_name() {
        return series_name;
    }

    public String getCar_name() {
        return car_name;
    }

    public String getCity_name() {
        return city_name;
    }

    /**
     * Whatever Utils.isBlank treats as blank comes back as an empty string; any other value is
     * returned unchanged.
     */
    public String getThumb() {
        return Utils.isBlank(thumb)?"":thumb;
    }

    /**
     * This getter writes "0" into the field when it is blank, so a later getMileage call or direct
     * read sees "0" rather than the original blank value.
     */
    public String getMileage() {
        if (Utils.isBlank(mileage)) {
            mileage = "0";
        }
        String format = "";
        // Divides by 10,000 and formats with grouping and one decimal: "123456" gives 12.3456,
        // shown as "12.3万公里", and "12345678" gives "1,234.6万公里".
        try {
            double k = Double.valueOf(mileage)/10000;
            DecimalFormat df = new DecimalFormat("###,###,##0.0");
            format = df.format(k)+"万公里";
        }catch (NumberFormatException e){
            e.printStackTrace();
            format = mileage+"公里";
        }
        return format;
    }

    public String getRate() {
        return rate;
    }

    public String getReg_date() {
        return reg_date;
    }

    public String getPrice_type() {
        return price_type;
    }

    public String getPrice() {
        return price;
    }


    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    public void setCar_name(String car_name) {
        this.car_name = car_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setReg_date(String reg_date) {
        this.reg_date = reg_date;
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    public void setPrice(String price) {
        this.price = price;
    }

}
