/*
 * Header part of AssessResponse: an int code and an int t, a String message and an Object
 * accessToken, so only accessToken needs a runtime type check; every field stays null or 0 until
 * its setter runs.
 */
package com.zenritia.lemonmarket.bean;

public class AssessResponse$HeaderBean {

    private int code;
    private String message;
    private int t;
    private Object accessToken;

    public Object getAccessToken() {
        return accessToken;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getT() {
        return t;
    }

    public void setAccessToken(Object accessToken) {
        this.accessToken = accessToken;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setT(int t) {
        this.t = t;
    }
}
