/*
 * Header part of AllResponse with an int code, an int t, and message and accessToken typed Object;
 * callers must check the runtime type before use, and unset fields read as null or 0.
 */
package com.zenritia.lemonmarket.bean;

public class AllResponse$HeaderBean {

    private int code;
    private Object message;
    private int t;
    private Object accessToken;

    public Object getAccessToken() {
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

    public void setAccessToken(Object accessToken) {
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
