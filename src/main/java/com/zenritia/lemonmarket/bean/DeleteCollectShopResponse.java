/*
 * Reply in two nested parts. Callers read the header code and then data.result, and either part
 * may be null when its key is missing.
 */
package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

/**
 * Reply to removing a collected shop: header code and data.result.
 */
public class DeleteCollectShopResponse implements ApiResponse {

    private DataBean data;
    private HeaderBean header;

    public DataBean getData() {
        return data;
    }

    public HeaderBean getHeader() {
        return header;
    }

    public static class DataBean {

        /**
         * Left false when the key is absent.
         */
        private boolean result;

        public boolean isResult() {
            return result;
        }
    }

    public static class HeaderBean {

        /**
         * 0 when the reply has no code.
         */
        private int code;

        public int getCode() {
            return code;
        }
    }
}
