/*
 * Reply listing collected shops. The header code is checked first, then data.list gives one bean
 * per shop with its id, company name, address, certification flag and image. There are no setters,
 * so every value comes from the parsed reply. data and header are separate objects, and either is
 * null when its key is missing.
 */
package com.zenritia.lemonmarket.bean;

import java.util.List;

import org.senydevpkg.net.response.ApiResponse;

/**
 * The user's collected shops (Merchant/MyCollection); header codes 990/991 mean the token expired.
 */
public class CollectShopResponse implements ApiResponse {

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
        /**
         * Null if the reply omits the key, so callers must check it before taking its size.
         */
        private List<ListBean> list;

        public boolean isResult() {
            return result;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One shop row, with the same keys as the shops of MerchantSearchResponse.
         */
        public static class ListBean {

            /**
             * The shop's numeric id. It is 0 if absent.
             */
            private int merchantId;
            private String company;
            private String address;
            /**
             * 1 marks a certified shop.
             */
            private int authentication;
            /**
             * The image as sent in the reply, kept as text with no checking here.
             */
            private String img;

            public int getMerchantId() {
                return merchantId;
            }

            public String getCompany() {
                return company;
            }

            public String getAddress() {
                return address;
            }

            /**
             * Returned as the raw int. Only the value 1 has a meaning here.
             */
            public int getAuthentication() {
                return authentication;
            }

            public String getImg() {
                return img;
            }
        }
    }

    public static class HeaderBean {

        /**
         * Read before the data part, because the expired-token codes need handling first.
         */
        private int code;

        public int getCode() {
            return code;
        }
    }
}
