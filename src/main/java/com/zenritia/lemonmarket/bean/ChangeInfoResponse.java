/*
 * Reply to a profile save. The header carries a code and message, and the data part carries the
 * result flag. There are no setters, so the values come only from parsing.
 */
package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

/**
 * Reply to saving the user's profile: header code and message, data.result.
 */
public class ChangeInfoResponse implements ApiResponse {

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
         * Defaults to false when missing.
         */
        private boolean result;

        public boolean isResult() {
            return result;
        }
    }

    public static class HeaderBean {

        private int code;
        /**
         * Null when the reply sends no message, so show it only after checking.
         */
        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
