/*
 * Header part of AddGoodsResponse: an int code, an int t, a String accessToken and a message typed
 * Object, so a caller must check its runtime type before treating it as text; unset fields are
 * null or 0.
 */
package com.zenritia.lemonmarket.bean;

public class AddGoodsResponse$HeaderBean {

    private int code;
    private Object message;
    private int t;
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public int getCode() {
        return code;
    }

    public Object getMessage() {
        return message;
    }

    public int getT() {
        return t;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setT(int t) {
        this.t = t;
    }
}
