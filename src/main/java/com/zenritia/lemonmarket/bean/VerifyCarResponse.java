/*
 * Holds a verification result as a data section with a detail string, a flag and a count, plus a
 * header of status fields, all behind plain accessors on one ApiResponse object.
 */
package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

public class VerifyCarResponse implements ApiResponse {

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

        /**
         * Null until setDetail runs, while result and total default to false and 0, so an unset
         * bean cannot be told apart from a false result with a zero total.
         */
        private String detail;
        private boolean result;
        private int total;

        public String getDetail() {
            return detail;
        }

        public int getTotal() {
            return total;
        }

        public boolean isResult() {
            return result;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    public static class HeaderBean {

        private Object accessToken;
        private int code;
        /**
         * Unlike the other headers in these beans, message is typed String here, so it can be read
         * without a cast.
         */
        private String message;
        private int t;

        public Object getAccessToken() {
            return accessToken;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public int getT() {
            return t;
        }

        public void setAccessToken(Object accessToken) {
            this.accessToken = accessToken;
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
    }
}
