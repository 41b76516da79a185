/*
 * Stores one reply as a data part with a success flag and an int order id, and a header part with
 * a code, a message, an int t and an access token typed as Object. Fields are set and read back
 * unchanged, and both parts stay null until their setters run.
 */
package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

public class RentResponse implements ApiResponse {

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
         * An unset order id reads 0, the same as an explicit 0, so a zero alone does not show
         * whether the value was ever set.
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
         * Typed Object rather than String, so a caller must check the runtime type before using it
         * as text; a cast to String throws ClassCastException if another type was stored.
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
