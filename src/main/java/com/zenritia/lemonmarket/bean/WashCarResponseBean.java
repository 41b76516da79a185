/*
 * Holds a paged list of merchant entries and a header of status fields as two nested holders on
 * one ApiResponse object. Every field is stored and returned as is through its setter and getter,
 * with no validation and no link between fields, so unset values stay null, 0 or false. The shape
 * repeats ServiceResponseBean without the image field found there. Its nested types are still
 * separate classes, so instances of one cannot be assigned to the other's fields.
 */
package com.zenritia.lemonmarket.bean;

import java.util.List;
import org.senydevpkg.net.response.ApiResponse;

public class WashCarResponseBean implements ApiResponse {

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
         * PageCount, PageIndex, PageSize, HasNext and HasPrev are each set on their own and
         * nothing keeps them consistent; for example, HasNext true alongside a PageCount of 0 is
         * stored without complaint.
         */
        private int PageCount;
        private int PageIndex;
        private int PageSize;
        private boolean HasNext;
        private boolean HasPrev;
        private boolean result;
        private int total;
        /**
         * The list is null until setList runs and is shared by reference with whoever set it, so
         * iterate only after a null check.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public int getPageCount() {
            return PageCount;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public int getTotal() {
            return total;
        }

        public boolean isHasNext() {
            return HasNext;
        }

        public boolean isHasPrev() {
            return HasPrev;
        }

        public boolean isResult() {
            return result;
        }

        /**
         * Field names begin with capitals while parameters do not, so these bare assignments reach
         * the fields without this.; a parameter renamed to match its field would silently assign
         * to itself.
         */
        public void setHasNext(boolean hasNext) {
            HasNext = hasNext;
        }

        public void setHasPrev(boolean hasPrev) {
            HasPrev = hasPrev;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setPageCount(int pageCount) {
            PageCount = pageCount;
        }

        public void setPageIndex(int pageIndex) {
            PageIndex = pageIndex;
        }

        public void setPageSize(int pageSize) {
            PageSize = pageSize;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Each entry keeps distance as a String and the ids and authentication as ints, so any
         * arithmetic on distance needs parsing first.
         */
        public static class ListBean {

            private String address;
            private int authentication;
            private int collectionId;
            private String company;
            private String distance;
            private String img;
            private int merchantId;

            public String getAddress() {
                return address;
            }

            public int getAuthentication() {
                return authentication;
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

            public String getImg() {
                return img;
            }

            public int getMerchantId() {
                return merchantId;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setAuthentication(int authentication) {
                this.authentication = authentication;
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

            public void setImg(String img) {
                this.img = img;
            }

            public void setMerchantId(int merchantId) {
                this.merchantId = merchantId;
            }
        }
    }

    public static class HeaderBean {

        /**
         * accessToken and message are typed Object, so readers must cast them or call toString;
         * both stay null when the header was never filled in.
         */
        private Object accessToken;
        private int code;
        private Object message;
        private int t;

        public Object getAccessToken() {
            return accessToken;
        }

        public int getCode() {
            return code;
        }

        public Object getMessage() {
            return message;
        }

        public int getT() {
            return t;
        }

        public void setAccessToken(Object accessToken) {
            this.accessToken = accessToken;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setMessage(Object message) {
            this.message = message;
        }

        public void setT(int t) {
            this.t = t;
        }
    }
}
