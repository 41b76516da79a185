/*
 * The header of ShopInfoResponse: a numeric status code, which reads 0 when absent, and a message.
 */
package com.zenritia.lemonmarket.bean;

public class ShopInfoResponse$HeaderBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
