package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

/**
 * Reply of FuelCard/Manager (optype delete removes a fuel card): header code (990/991 = token
 * expired) and data.result.
 */
public class AddBlockResponse implements ApiResponse {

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

        public boolean isResult() {
            return result;
        }
    }

    public static class HeaderBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
