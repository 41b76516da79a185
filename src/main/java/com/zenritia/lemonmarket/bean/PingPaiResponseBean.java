/*
 * Holds a paged list response: a header plus a data part with paging fields, a result flag, a
 * total and a list of entries that each pair a brand name with an integer id. All values are
 * stored exactly as set, and nothing here computes or checks one paging field against another.
 * Unset fields read false, 0 or null.
 */
package com.zenritia.lemonmarket.bean;

import java.util.List;

import org.senydevpkg.net.response.ApiResponse;

public class PingPaiResponseBean implements ApiResponse{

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

    /**
     * PageCount is not derived from total and PageSize: with total 45 and PageSize 20 one would
     * expect 3 pages, but PageCount returns whatever was set, and HasNext stays false unless set,
     * even when PageIndex is below PageCount.
     */
    public static class DataBean {

        private boolean HasNext;
        private boolean HasPrev;
        private int PageIndex;
        private boolean result;
        private int PageCount;
        private int PageSize;
        private int total;
        /**
         * getList() returns this list by reference; it is null when never set, and its size need
         * not equal total or PageSize.
         */
        private List<ListBean> list;

        public boolean isHasNext() {
            return HasNext;
        }

        public boolean isHasPrev() {
            return HasPrev;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public boolean isResult() {
            return result;
        }

        public int getPageCount() {
            return PageCount;
        }

        public int getPageSize() {
            return PageSize;
        }

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setHasNext(boolean HasNext) {
            this.HasNext = HasNext;
        }

        public void setHasPrev(boolean HasPrev) {
            this.HasPrev = HasPrev;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * BrandId is an int defaulting to 0, so an entry with no id set reads as id 0.
         */
        public static class ListBean {

            private String BrandName;
            private int BrandId;

            public String getBrandName() {
                return BrandName;
            }

            public int getBrandId() {
                return BrandId;
            }

            public void setBrandName(String BrandName) {
                this.BrandName = BrandName;
            }

            public void setBrandId(int BrandId) {
                this.BrandId = BrandId;
            }
        }
    }

    /**
     * Same header layout as the other response classes shown here, with message typed Object, so
     * its type must be checked before use as text.
     */
    public static class HeaderBean {

        private Object message;
        private int t;
        private Object accessToken;
        private int code;

        public Object getMessage() {
            return message;
        }

        public int getT() {
            return t;
        }

        public Object getAccessToken() {
            return accessToken;
        }

        public int getCode() {
            return code;
        }

        public void setMessage(Object message) {
            this.message = message;
        }

        public void setT(int t) {
            this.t = t;
        }

        public void setAccessToken(Object accessToken) {
            this.accessToken = accessToken;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}
