/*
 * Holds a login result as a data part, with a flag and a user id string, and a header part with
 * status fields. Each level overrides toString, so the whole tree prints in one call.
 * LoginResponse.toString concatenates data and header, which invokes the nested toString methods,
 * and prints null for a part that was never set.
 */
package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

public class LoginResponse implements ApiResponse {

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

    @Override
    public String toString() {
        return "LoginResponse{" +
                "data=" + data +
                ", header=" + header +
                '}';
    }

    public static class DataBean {

        /**
         * Defaults to false, so a DataBean whose setResult was never called reads as false.
         */
        private boolean result;
        /**
         * A String here, not an int like the id fields in the other response classes, so the value
         * is returned as text with no numeric parsing.
         */
        private String userId;

        public boolean isResult() {
            return result;
        }

        public String getUserId() {
            return userId;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        @Override
        public String toString() {
            // A null userId prints as userId='null', exactly like the four-letter text null,
            // because string concatenation turns a null reference into that word.
            return "DataBean{" +
                    "result=" + result +
                    ", userId='" + userId + '\'' +
                    '}';
        }
    }

    public static class HeaderBean {

        private int code;
        private String message;
        private String accessToken;
        private int t;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public int getT() {
            return t;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public void setT(int t) {
            this.t = t;
        }

        @Override
        public String toString() {
            // Fields print in the order accessToken, code, message, t, which differs from
            // declaration order; for code 200 and a null message the output contains code=200,
            // message='null'.
            return "HeaderBean{" +
                    "accessToken='" + accessToken + '\'' +
                    ", code=" + code +
                    ", message='" + message + '\'' +
                    ", t=" + t +
                    '}';
        }
    }
}
