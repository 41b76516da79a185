/*
 * Holds a response whose data part carries a userId and a result flag, next to a header with a
 * code, a message and an accessToken. No setter checks its input, so null or empty strings are
 * kept, and each getter returns exactly what was set.
 */
package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

public class ChangeResponse implements ApiResponse {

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
         * A String, not a number, so any comparison with a numeric id needs an explicit parse by
         * the caller.
         */
        private String userId;
        /**
         * Reads false both when set to false and when never set.
         */
        private boolean result;

        public String getUserId() {
            return userId;
        }

        public boolean isResult() {
            return result;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setResult(boolean result) {
            this.result = result;
        }
    }

    public static class HeaderBean {

        private int code;
        private int t;
        private String message;
        private String accessToken;

        public int getCode() {
            return code;
        }

        public int getT() {
            return t;
        }

        public String getMessage() {
            return message;
        }

        public String getAccessToken() {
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

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }
    }
}
