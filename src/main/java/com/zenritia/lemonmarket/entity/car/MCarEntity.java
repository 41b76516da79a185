/*
 * Models a car record with listing, pricing and order fields as strings, each defaulting to an
 * empty string. Most fields have both getters and setters, but car_id has only a getter.
 * getMileage is the one derived view, turning a numeric kilometre count into display text in units
 * of ten thousand. It extends DataEntity, so it also carries header, result and total.
 */
package com.zenritia.lemonmarket.entity.car;

import com.zenritia.lemonmarket.util.RegExpUtil;

import java.text.DecimalFormat;

public class MCarEntity extends DataEntity {
    private String id = "";
    private String name = "";
    private String thumb = "";
    private String mileage = "";
    private String evaluating_price = "";
    private String price_month = "";
    private String create_time = "";
    private String status = "";
    private String reg_date = "";
    private String order_number = "";
    private String ratio = "";
    /**
     * ratio and totalNumberOfMonths are plain strings set through their setters and are not
     * derived from the other fields.
     */
    private String totalNumberOfMonths = "";

    public String getCar_id() {
        return car_id;
    }

    private String car_id = "";

    private String reg_time = "";
    private String ctime = "";
    private String money = "";

    public String getPrice_month() {
        return price_month;
    }

    public void setPrice_month(String price_month) {
        this.price_month = price_month;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getTotalNumberOfMonths() {
        return totalNumberOfMonths;
    }

    public void setTotalNumberOfMonths(String totalNumberOfMonths) {
        this.totalNumberOfMonths = totalNumberOfMonths;
    }

    public String getReg_date() {
        return reg_date;
    }

    public void setReg_date(String reg_data) {
        this.reg_date = reg_data;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getReg_time() {
        return reg_time;
    }

    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }

    public MCarEntity() {
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getEvaluating_price() {
        return evaluating_price;
    }

    public void setEvaluating_price(String evaluating_price) {
        this.evaluating_price = evaluating_price;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }

    /**
     * When RegExpUtil.isNumeric accepts the text, it is parsed as a long, divided by 10,000 as a
     * float and formatted with grouping and up to two decimals, with trailing zeros dropped:
     * "123456" gives "12.35万公里" and "10000" gives "1万公里". Text it rejects gets the 公里 suffix
     * appended unchanged. Unlike CarEntity.getMileage, this getter never modifies the field.
     */
    public String getMileage() {
        return RegExpUtil.isNumeric(mileage)?new DecimalFormat("###,###,###.##").format(Long.valueOf(mileage)/10000.0F)+"万公里":mileage+"公里";
}

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
