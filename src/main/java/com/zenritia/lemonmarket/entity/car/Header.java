package com.zenritia.lemonmarket.entity.car;

import java.io.Serializable;

/**
 * Header of a reply to the old (CallBack1) requests: code 200 means success, message is shown on
 * failure. Serializable because DataEntity, which holds it, is.
 */
public class Header implements Serializable {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
