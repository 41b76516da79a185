/*
 * Plain header holder: an int code, a String message, an int t and a String accessToken, each
 * stored and returned unchanged; fields stay null or 0 until their setters run, and nothing
 * validates code.
 */
package com.zenritia.lemonmarket.bean;

public class AddCardResponse$HeaderBean {

    private int code;
    private String message;
    private int t;
    private String accessToken;

    public String getAccessToken() {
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

    public void setAccessToken(String accessToken) {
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
