package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

/**
 * Reply to sending a verification code (Common/SendVerify); data.result tells whether it was sent.
 */
public class VerifyResponse implements ApiResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean result;

        public boolean isResult() {
            return result;
        }
    }
}
