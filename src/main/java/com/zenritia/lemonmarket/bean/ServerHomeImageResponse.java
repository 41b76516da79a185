package com.zenritia.lemonmarket.bean;

import java.util.List;

import org.senydevpkg.net.response.ApiResponse;

/**
 * Advertisements of the service tab (Adver/GetAdvList), grouped in lists; ServerFragment shows
 * the first advert of the first group.
 */
public class ServerHomeImageResponse implements ApiResponse {

    private DataBean data;
    private HeaderBean header;

    public DataBean getData() {
        return data;
    }

    public HeaderBean getHeader() {
        return header;
    }

    public static class DataBean {

        private List<List<ListBean>> list;

        public List<List<ListBean>> getList() {
            return list;
        }

        public static class ListBean {

            private String image;
            /**
             * Page opened when the advert is tapped.
             */
            private String url;

            public String getImage() {
                return image;
            }

            public String getUrl() {
                return url;
            }
        }
    }

    public static class HeaderBean {

        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
