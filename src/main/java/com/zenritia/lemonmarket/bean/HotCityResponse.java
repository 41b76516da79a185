/*
 * Holds the parsed hot city reply as data wrapping a list of id and name rows. The list stays null
 * unless the reply fills it.
 */
package com.zenritia.lemonmarket.bean;

import java.util.List;

import org.senydevpkg.net.response.ApiResponse;

/**
 * Hot cities (Common/GetHotCity) shown in CityActivity's grid.
 */
public class HotCityResponse implements ApiResponse {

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
             * A primitive int, so a row without an id reads as 0.
             */
            private int id;
            /**
             * Shown by HotCityAdapter.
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
