/*
 * Holds response header values in four plain fields with direct getters and setters and no checks.
 */
package com.zenritia.lemonmarket.bean;

public class IndentNoPayServerResponse$HeaderBean {

    /**
     * accessToken and message are typed as Object, so their runtime type must be tested before
     * casting. code and t default to 0 when unset.
     */
    private Object accessToken;
    private int code;
    private Object message;
    private int t;

    public Object getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(Object accessToken) {
        this.accessToken = accessToken;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public int getT() {
        return t;
    }

    public void setT(int t) {
        this.t = t;
    }
}
