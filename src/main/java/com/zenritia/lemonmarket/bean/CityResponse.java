package com.zenritia.lemonmarket.bean;

import java.util.List;

import org.senydevpkg.net.response.ApiResponse;

/**
 * Province list (Common/GetTCity); an entry's id selects its cities in CityChildResponse.
 */
public class CityResponse implements ApiResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean result;
        private List<ListBean> list;

        public boolean isResult() {
            return result;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            /**
             * Shown by the province adapters (CityAdapter, RentCityAdapter).
             */
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
