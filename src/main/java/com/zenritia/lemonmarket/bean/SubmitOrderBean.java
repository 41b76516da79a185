/*
 * Groups two money amounts kept as text with a default flag, all fixed at construction and
 * changeable afterward through setters.
 */
package com.zenritia.lemonmarket.bean;

public class SubmitOrderBean {
    private String totalMoney;
    private String money;
    private Boolean isDefault;

    public SubmitOrderBean(String totalMoney, String money, Boolean isDefault) {
        this.totalMoney = totalMoney;
        this.money = money;
        this.isDefault = isDefault;
    }

    /**
     * Returns the boxed Boolean, so a null flag passed to the constructor comes back as null, and
     * unboxing it to boolean throws NullPointerException.
     */
    public Boolean getDefault() {
        return isDefault;
    }

    public String getMoney() {
        return money;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setDefault(Boolean aDefault) {
        isDefault = aDefault;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }
}
