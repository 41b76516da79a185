/*
 * Holds a paged list of merchant entries and a header of status fields, as two mutable nested
 * holders on one object that implements ApiResponse. Each value is written and read only through
 * its own setter and getter. Nothing validates input or ties one field to another, so every field
 * keeps its Java default (null, 0 or false) until a setter runs. The nested ListBean and
 * HeaderBean types belong to this class alone and cannot be swapped with the same-named types in
 * the other response classes.
 */
package com.zenritia.lemonmarket.bean;

import java.util.List;
import org.senydevpkg.net.response.ApiResponse;

public class ServiceResponseBean implements ApiResponse {

    /**
     * Null until setData runs, and no getter here creates an empty section, so callers going
     * through getData() must check for null first.
     */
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
         * Sits beside the paging fields but takes no part in them; it is the only field that sets
         * this DataBean apart from the one in WashCarResponseBean.
         */
        private String FuelActivityImag;
        /**
         * The paging values are stored independently: nothing checks that PageIndex stays within
         * PageCount or that HasNext agrees with them, so a caller deciding whether to load more
         * must choose which field to trust.
         */
        private int PageCount;
        private int PageIndex;
        private int PageSize;
        private boolean HasNext;
        private boolean HasPrev;
        private boolean result;
        private int total;
        /**
         * getList and setList hand over the same List reference with no copy, so changes made
         * through either side show up in this bean.
         */
        private List<ListBean> list;

        public String getFuelActivityImag() {
            return FuelActivityImag;
        }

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
         * The parameter has the field's exact name, so this. is required; dropping it would assign
         * the parameter to itself and leave the field null.
         */
        public void setFuelActivityImag(String FuelActivityImag) {
            this.FuelActivityImag = FuelActivityImag;
        }

        /**
         * The field starts with a capital letter and the parameter does not, so the bare
         * assignment reaches the field; renaming the parameter to HasNext would turn it into a
         * self-assignment.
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
         * Typed as Object, so any value can be stored and readers must cast or inspect it before
         * use; message below follows the same rule.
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
