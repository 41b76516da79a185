/*
 * Data part of AddOrderResponse with a result flag, an OrderNumber string and an OrderID int;
 * setters store values unchecked, and unset fields read as false, null and 0 respectively.
 */
package com.zenritia.lemonmarket.bean;

public class AddOrderResponse$DataBean {

    private boolean result;
    private String OrderNumber;
    private int OrderID;

    public int getOrderID() {
        return OrderID;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public boolean isResult() {
        return result;
    }

    public void setOrderID(int orderID) {
        OrderID = orderID;
    }

    public void setOrderNumber(String orderNumber) {
        OrderNumber = orderNumber;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
