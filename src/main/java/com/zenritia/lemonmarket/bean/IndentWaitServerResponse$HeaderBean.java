/*
 * Holds the header of IndentWaitServerResponse in four plain fields. It has the same shape as the
 * NoPay header but is a separate type.
 */
package com.zenritia.lemonmarket.bean;

public class IndentWaitServerResponse$HeaderBean {

    /**
     * accessToken and message are Objects that may be null or of any runtime type. code and t are
     * ints that read 0 when unset.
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
