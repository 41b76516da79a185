package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

/**
 * Reply to User/ForgetPassword: data.result and the user's id (kept as text, like in
 * LoginResponse), or the header message on failure.
 */
public class ForgetResponse implements ApiResponse {

    private DataBean data;
    private HeaderBean header;

    public DataBean getData() {
        return data;
    }

    public HeaderBean getHeader() {
        return header;
    }

    public static class DataBean {

        private boolean result;
        private String userId;

        public boolean isResult() {
            return result;
        }

        public String getUserId() {
            return userId;
        }
    }

    public static class HeaderBean {

        private String message;

        public String getMessage() {
            return message;
        }
    }
}
