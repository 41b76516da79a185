package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

/**
 * Home screen figures (CalculateCount/GetTotalPerson): customers served and the service phone.
 */
public class HomeNumResponse implements ApiResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean result;
        private String ServersTel;
        /**
         * Boxed: HomeFragment calls toString() on it, so a reply without it fails there.
         */
        private Integer TotalPerson;

        public boolean isResult() {
            return result;
        }

        public String getServersTel() {
            return ServersTel;
        }

        public Integer getTotalPerson() {
            return TotalPerson;
        }
    }
}
