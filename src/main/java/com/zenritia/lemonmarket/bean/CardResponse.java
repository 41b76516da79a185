/*
 * Holds a response whose data part declares no fields at all, so only the header, with its code,
 * message and accessToken, carries content; getData returns whatever DataBean was set, or null.
 */
package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

public class CardResponse implements ApiResponse {

    private DataBean data;
    private HeaderBean header;

    public DataBean getData() {
        return data;
    }

    public HeaderBean getHeader() {
        return header;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    /**
     * Declares no members, so an instance can only show that a data part is present rather than
     * null.
     */
    public static class DataBean {
    }

    public static class HeaderBean {

        private int code;
        private int t;
        private String message;
        /**
         * Typed Object rather than String, so callers must check its runtime type before using it.
         */
        private Object accessToken;

        public int getCode() {
            return code;
        }

        public int getT() {
            return t;
        }

        public String getMessage() {
            return message;
        }

        public Object getAccessToken() {
            return accessToken;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setT(int t) {
            this.t = t;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setAccessToken(Object accessToken) {
            this.accessToken = accessToken;
        }
    }
}
