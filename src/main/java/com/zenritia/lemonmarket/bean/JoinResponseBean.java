package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

/**
 * Reply to a merchant join request (Merchant/AddMerchantJoin); JoinActivity shows its header
 * message.
 */
public class JoinResponseBean implements ApiResponse {

    private HeaderBean header;

    public HeaderBean getHeader() {
        return header;
    }

    public static class HeaderBean {

        private String message;

        public String getMessage() {
            return message;
        }
    }
}
