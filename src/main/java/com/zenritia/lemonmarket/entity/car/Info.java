/*
 * Keeps mobile and code in static fields, so a setter called on any instance changes the single
 * value that the static getters return; both start as null.
 */
package com.zenritia.lemonmarket.entity.car;

import java.io.Serializable;

public class Info implements Serializable {
    static String mobile;
    static String code;

    public static String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public static String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
