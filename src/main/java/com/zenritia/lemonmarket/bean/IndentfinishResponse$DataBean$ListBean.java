/*
 * Holds one finished-order row: order identifiers, status and title as plain fields, plus two
 * nested Serializable beans, UserCarInfo and CarSourceInfo, each reached through its own getter
 * and setter. Lists of these rows sit in IndentfinishResponse$DataBean.
 */
package com.zenritia.lemonmarket.bean;

import java.io.Serializable;

/**
 * Java serialization of a row also writes both nested beans, which works because each of those
 * classes implements Serializable. A non-serializable field type added here would make writeObject
 * throw NotSerializableException whenever that field is non-null.
 */
public class IndentfinishResponse$DataBean$ListBean implements Serializable{

    private int OrderId;
    private String OrderNum;
    private int OrderTypeId;
    /**
     * CreateTime is an unparsed string with no enforced format.
     */
    private String CreateTime;
    private String OrderTitle;
    /**
     * OrderStatusId and OrderStatusStr are stored separately; setting one does not update the
     * other.
     */
    private int OrderStatusId;
    private String OrderStatusStr;
    private IndentfinishResponse$DataBean$ListBean$UserCarInfoBean UserCarInfo;
    private IndentfinishResponse$DataBean$ListBean$CarSourceInfoBean CarSourceInfo;

    private int UserId;

    public int getOrderId() {
        return OrderId;
    }

    public void setOrderId(int OrderId) {
        this.OrderId = OrderId;
    }

    public String getOrderNum() {
        return OrderNum;
    }

    public void setOrderNum(String OrderNum) {
        this.OrderNum = OrderNum;
    }

    public int getOrderTypeId() {
        return OrderTypeId;
    }

    public void setOrderTypeId(int OrderTypeId) {
        this.OrderTypeId = OrderTypeId;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getOrderTitle() {
        return OrderTitle;
    }

    public void setOrderTitle(String OrderTitle) {
        this.OrderTitle = OrderTitle;
    }

    public int getOrderStatusId() {
        return OrderStatusId;
    }

    public void setOrderStatusId(int OrderStatusId) {
        this.OrderStatusId = OrderStatusId;
    }

    public String getOrderStatusStr() {
        return OrderStatusStr;
    }

    public void setOrderStatusStr(String OrderStatusStr) {
        this.OrderStatusStr = OrderStatusStr;
    }

    /**
     * Returns null until setUserCarInfo is called, so check before reading its fields.
     * getCarSourceInfo behaves the same way.
     */
    public IndentfinishResponse$DataBean$ListBean$UserCarInfoBean getUserCarInfo() {
        return UserCarInfo;
    }

    public void setUserCarInfo(IndentfinishResponse$DataBean$ListBean$UserCarInfoBean UserCarInfo) {
        this.UserCarInfo = UserCarInfo;
    }

    public IndentfinishResponse$DataBean$ListBean$CarSourceInfoBean getCarSourceInfo() {
        return CarSourceInfo;
    }

    public void setCarSourceInfo(IndentfinishResponse$DataBean$ListBean$CarSourceInfoBean CarSourceInfo) {
        this.CarSourceInfo = CarSourceInfo;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }
}
