package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

/**
 * Reply to deleting a garage car; only data.result is read.
 */
public class DeleteMyCarResponse implements ApiResponse {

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
