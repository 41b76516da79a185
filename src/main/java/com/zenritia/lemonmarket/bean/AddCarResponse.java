/*
 * Parsed reply with a header and a data part, each read through its own getter. There are no
 * setters, so the values come only from parsing.
 */
package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

/**
 * Reply to collecting a car (CarSource/CollectionCar): header code and data.result.
 */
public class AddCarResponse implements ApiResponse {

    private DataBean data;
    private HeaderBean header;

    public DataBean getData() {
        return data;
    }

    public HeaderBean getHeader() {
        return header;
    }

    public static class DataBean {

        /**
         * False when the reply omits the key, as that is a boolean field's default.
         */
        private boolean result;

        public boolean isResult() {
            return result;
        }
    }

    public static class HeaderBean {

        /**
         * 0 when the reply carries no code.
         */
        private int code;

        public int getCode() {
            return code;
        }
    }
}
