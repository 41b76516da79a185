/*
 * Reply listing the cities of one province. data holds a result flag and the list, and each entry
 * pairs an int id with a name. Getters only, so the list is used as parsed.
 */
package com.zenritia.lemonmarket.bean;

import java.util.List;

import org.senydevpkg.net.response.ApiResponse;

/**
 * Cities of one province (Common/GetECity); the row position indexes list directly.
 */
public class CityChildResponse implements ApiResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean result;
        /**
         * Null when the key is absent, and the adapters built from this response call size() on
         * it.
         */
        private List<ListBean> list;

        public boolean isResult() {
            return result;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * An int, unlike the text ids of BrandResponse.
             */
            private int id;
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
