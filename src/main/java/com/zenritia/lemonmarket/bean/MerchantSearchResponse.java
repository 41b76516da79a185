/*
 * Holds one page of merchant search results: a header with status fields and a data part with
 * paging counters and a list of merchant entries. All nested classes are plain state whose setters
 * store the argument as given and whose getters return it unchanged, so nothing is validated or
 * derived. Readers go through getData().getList() for entries and getHeader() for status. Each
 * needs a null check, since this class has no constructor that creates either part.
 */
package com.zenritia.lemonmarket.bean;

import java.util.List;

import org.senydevpkg.net.response.ApiResponse;

public class MerchantSearchResponse implements ApiResponse {

    private DataBean data;
    private HeaderBean header;

    public DataBean getData() {
        return data;
    }

    public HeaderBean getHeader() {
        return header;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    public static class DataBean {

        /**
         * total and PageCount are separate stored ints; neither is computed from PageSize or from
         * the size of list, so a list of 10 entries can sit beside any total value.
         */
        private int total;
        private int PageCount;
        private boolean result;
        private int PageIndex;
        private int PageSize;
        private boolean HasPrev;
        private boolean HasNext;
        /**
         * Null when never set; the list reference is shared with whoever passed it to setList.
         */
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public int getPageCount() {
            return PageCount;
        }

        public boolean isResult() {
            return result;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public boolean isHasPrev() {
            return HasPrev;
        }

        public boolean isHasNext() {
            return HasNext;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public void setHasPrev(boolean HasPrev) {
            this.HasPrev = HasPrev;
        }

        public void setHasNext(boolean HasNext) {
            this.HasNext = HasNext;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * An int rather than a boolean, so callers compare it to a number; when unset it reads
             * 0.
             */
            private int authentication;
            private String img;
            private String address;
            private int merchantId;
            /**
             * merchantId and collectionId both default to 0 when absent, so a 0 cannot tell an
             * unset id from a real id of 0.
             */
            private int collectionId;
            private String company;
            /**
             * Kept as a String, so sorting or comparing by distance needs a parse first, and
             * nothing here does that.
             */
            private String distance;

            public int getAuthentication() {
                return authentication;
            }

            public String getImg() {
                return img;
            }

            public String getAddress() {
                return address;
            }

            public int getMerchantId() {
                return merchantId;
            }

            public int getCollectionId() {
                return collectionId;
            }

            public String getCompany() {
                return company;
            }

            public String getDistance() {
                return distance;
            }

            public void setAuthentication(int authentication) {
                this.authentication = authentication;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setMerchantId(int merchantId) {
                this.merchantId = merchantId;
            }

            public void setCollectionId(int collectionId) {
                this.collectionId = collectionId;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }
        }
    }

    public static class HeaderBean {

        private int code;
        /**
         * message and accessToken are typed Object here, unlike the String fields in the login and
         * card headers. Readers must cast or call toString, and must check for null before that
         * call.
         */
        private Object message;
        private Object accessToken;
        private int t;

        public int getCode() {
            return code;
        }

        public Object getMessage() {
            return message;
        }

        public Object getAccessToken() {
            return accessToken;
        }

        public int getT() {
            return t;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setMessage(Object message) {
            this.message = message;
        }

        public void setAccessToken(Object accessToken) {
            this.accessToken = accessToken;
        }

        public void setT(int t) {
            this.t = t;
        }
    }
}
