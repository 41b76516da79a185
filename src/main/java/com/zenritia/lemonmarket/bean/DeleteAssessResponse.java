package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

/**
 * Reply to deleting an assessment from the history; only the header code is read.
 */
public class DeleteAssessResponse implements ApiResponse {

    private HeaderBean header;

    public HeaderBean getHeader() {
        return header;
    }

    public static class HeaderBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
