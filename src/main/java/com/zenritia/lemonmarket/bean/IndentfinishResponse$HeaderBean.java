/*
 * Holds the response header's t and code values as two int fields, each 0 until set.
 */
package com.zenritia.lemonmarket.bean;

public class IndentfinishResponse$HeaderBean {

    private int t;
    private int code;

    public int getT() {
        return t;
    }

    public void setT(int t) {
        this.t = t;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
