/*
 * Stores one reply as a data part with a success flag and a user id string, and a header part with
 * a code, a message, an int t and an access token. Setters write fields and getters return them
 * unchanged, and a fresh instance has null parts until setData and setHeader run.
 */
package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

public class RegisterResponse implements ApiResponse {

    private DataBean data;
    private HeaderBean header;

    public DataBean getData() { return data; }

    public HeaderBean getHeader() {return header; }

    public void setData(DataBean data) {this.data = data; }

    public void setHeader(HeaderBean header) { this.header = header; }

    public static class DataBean {

        private boolean result;
        /**
         * Held as a String, unlike the int UserId fields in the detail beans of ServerInfoResponse
         * and ServerWashCarInfoResponse, so comparing it with those needs a conversion.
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
    }

    public static class HeaderBean {

        private int code;
        private String message;
        private int t;
        private String accessToken;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public int getT() {
            return t;
        }

        public String getAccessToken() {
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

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }
    }
}
