/*
 * Holds a payment result as a header and a data part with a result flag and a URL string.
 * Accessors only store and return fields; nothing checks the URL's format or that it is present
 * when result is true.
 */
package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

public class PayResultBean implements ApiResponse{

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

    /**
     * message is typed Object here rather than String, so code that reads it as text must check
     * its type first.
     */
    public static class HeaderBean {

        private Object message;
        private int t;
        private Object accessToken;
        private int code;

        public Object getMessage() {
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

        public void setMessage(Object message) {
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

    public static class DataBean {

        private boolean result;
        /**
         * Stored exactly as set with no parsing or format check; it is null until setYeePayUrl is
         * called.
         */
        private String YeePayUrl;

        public boolean isResult() {
            return result;
        }

        public String getYeePayUrl() {
            return YeePayUrl;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public void setYeePayUrl(String YeePayUrl) {
            this.YeePayUrl = YeePayUrl;
        }
    }
}
