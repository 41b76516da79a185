package com.zenritia.lemonmarket.entity;

/**
 * A selectable cancel reason (title and checked flag, one per row), plus the order being
 * cancelled. The order id and type are static, like the fields of entity.car.Info: the order
 * screens set them on a throwaway Check before opening CancelReasonFragment, which reads them
 * back from a new Check. They are shared by every instance until set again.
 */
public class Check {
    private static String order_id;
    private static String order_type;

    private String title;
    private boolean check;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrderId(String orderId) {
        order_id = orderId;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String orderType) {
        order_type = orderType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
