/*
 * Data part of AddGoodsResponse holding a result flag, a String OrderNumber and an int OrderID;
 * its fields match AddOrderResponse$DataBean exactly, but the two are separate, unrelated types.
 */
package com.zenritia.lemonmarket.bean;

public class AddGoodsResponse$DataBean {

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
