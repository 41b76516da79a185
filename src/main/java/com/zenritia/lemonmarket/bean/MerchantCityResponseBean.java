/*
 * Holds the parsed city reply as data wrapping a list of rows, each with a numeric city id and a
 * city name. Both levels stay null unless the reply fills them.
 */
package com.zenritia.lemonmarket.bean;

import java.util.List;

import org.senydevpkg.net.response.ApiResponse;

/**
 * Cities that have service merchants, listed by MerchantCityActivity.
 */
public class MerchantCityResponseBean implements ApiResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * A primitive int, so a row lacking cityId reads as 0.
             */
            private int cityId;
            private String cityName;

            public int getCityId() {
                return cityId;
            }

            public String getCityName() {
                return cityName;
            }
        }
    }
}
