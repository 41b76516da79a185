/*
 * Stores one reply as a data part with a success flag and an int order id, and a header part with
 * a code, a message, an int t and an access token typed as Object. It has the same shape as
 * RentResponse but declares its own nested types, so the two are not interchangeable. Both parts
 * are null until their setters run.
 */
package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

public class SellResponse implements ApiResponse {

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

    public static class DataBean {

        private boolean result;
        /**
         * Defaults to 0 when unset, the same as an explicit 0. The getter keeps the capitalised
         * field name as getOrderId.
         */
        private int OrderId;

        public boolean isResult() {
            return result;
        }

        public int getOrderId() {
            return OrderId;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public void setOrderId(int OrderId) {
            this.OrderId = OrderId;
        }
    }

    public static class HeaderBean {

        private int code;
        private String message;
        private int t;
        /**
         * Declared as Object, so callers must check the runtime type before treating the token as
         * a String.
         */
        private Object accessToken;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public int getT() {
            return t;
        }

        public Object getAccessToken() {
            return accessToken;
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

        public void setAccessToken(Object accessToken) {
            this.accessToken = accessToken;
        }
    }
}
