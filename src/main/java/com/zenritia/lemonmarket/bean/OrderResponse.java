/*
 * Holds an order response as a header with a String message, a numeric code and two other values,
 * plus a data part carrying an order id and a result flag. Each accessor reads or writes one field
 * without validation, so unset values stay null, 0 or false.
 */
package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

public class OrderResponse implements ApiResponse{

    private HeaderBean header;
    private DataBean data;

    public HeaderBean getHeader() {
        return header;
    }

    public DataBean getData() {
        return data;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class HeaderBean {

        private String message;
        private int t;
        private Object accessToken;
        private int code;

        public String getMessage() {
            return message;
        }

        public int getT() {
            return t;
        }

        public Object getAccessToken() {
            return accessToken;
        }

        public int getCode() {
            return code;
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

        public void setCode(int code) {
            this.code = code;
        }
    }

    /**
     * OrderId defaults to 0 when never set, so a 0 here cannot be told apart from a missing id
     * without also checking result.
     */
    public static class DataBean {

        private int OrderId;
        private boolean result;

        public int getOrderId() {
            return OrderId;
        }

        public boolean isResult() {
            return result;
        }

        public void setOrderId(int OrderId) {
            this.OrderId = OrderId;
        }

        public void setResult(boolean result) {
            this.result = result;
        }
    }
}
