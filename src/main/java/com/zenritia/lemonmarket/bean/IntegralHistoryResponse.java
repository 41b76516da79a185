/*
 * Holds one page of a history listing as plain mutable beans: a header with a code, a message and
 * a token, and a data part with paging counters, a running total, a sign flag and a list of
 * entries. Getters return fields as stored and setters overwrite them with no checks or
 * derivation. Neither this class nor its nested types implement Serializable; it implements only
 * ApiResponse.
 */
package com.zenritia.lemonmarket.bean;

import java.util.List;

import org.senydevpkg.net.response.ApiResponse;

public class IntegralHistoryResponse implements ApiResponse {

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
     * The paging fields are independent. HasNext and HasPrev are not computed from PageIndex and
     * PageCount, so PageIndex 3 with PageCount 3 and HasNext true is kept exactly as set, and
     * callers must choose which one to rely on.
     */
    public static class DataBean {

        private int total;
        private boolean result;
        /**
         * Separate from each entry's TotalIntegra; neither value is summed from the list.
         */
        private int TotalIntegra;
        private boolean IsSign;
        private int PageCount;
        private int PageIndex;
        private boolean HasNext;
        private int PageSize;
        private boolean HasPrev;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public boolean isResult() {
            return result;
        }

        public int getTotalIntegra() {
            return TotalIntegra;
        }

        /**
         * The boolean getters put the is prefix before names that already begin with Is or Has,
         * giving isIsSign and isHasNext; renaming them changes the property names that anything
         * reflecting on this class would see.
         */
        public boolean isIsSign() {
            return IsSign;
        }

        public int getPageCount() {
            return PageCount;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public boolean isHasNext() {
            return HasNext;
        }

        public int getPageSize() {
            return PageSize;
        }

        public boolean isHasPrev() {
            return HasPrev;
        }

        /**
         * Returns the stored list reference, null until setList is called; its length is not tied
         * to PageSize or total.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public void setTotalIntegra(int TotalIntegra) {
            this.TotalIntegra = TotalIntegra;
        }

        public void setIsSign(boolean IsSign) {
            this.IsSign = IsSign;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public void setHasNext(boolean HasNext) {
            this.HasNext = HasNext;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public void setHasPrev(boolean HasPrev) {
            this.HasPrev = HasPrev;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String Time;
            /**
             * Score is a String while TotalIntegra is an int, so adding a score to a total needs
             * parsing; no such arithmetic happens in this class.
             */
            private String Score;
            private int IntegraType;
            private String OrderNumber;
            private int TotalIntegra;
            /**
             * Typed Object, so any value can be stored; callers must check its type before
             * casting, unlike the String thumbnails in LexiangResponse.
             */
            private Object Thumbnail;
            private String Title;

            public String getTime() {
                return Time;
            }

            public String getScore() {
                return Score;
            }

            public int getIntegraType() {
                return IntegraType;
            }

            public String getOrderNumber() {
                return OrderNumber;
            }

            public int getTotalIntegra() {
                return TotalIntegra;
            }

            public Object getThumbnail() {
                return Thumbnail;
            }

            public String getTitle() {
                return Title;
            }

            public void setTime(String Time) {
                this.Time = Time;
            }

            public void setScore(String Score) {
                this.Score = Score;
            }

            public void setIntegraType(int IntegraType) {
                this.IntegraType = IntegraType;
            }

            public void setOrderNumber(String OrderNumber) {
                this.OrderNumber = OrderNumber;
            }

            public void setTotalIntegra(int TotalIntegra) {
                this.TotalIntegra = TotalIntegra;
            }

            public void setThumbnail(Object Thumbnail) {
                this.Thumbnail = Thumbnail;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }
        }
    }

    public static class HeaderBean {

        private int code;
        private int t;
        /**
         * Both are typed Object and null until set, so reading them as text needs an instanceof
         * check or String.valueOf.
         */
        private Object message;
        private Object accessToken;

        public int getCode() {
            return code;
        }

        public int getT() {
            return t;
        }

        public Object getMessage() {
            return message;
        }

        public Object getAccessToken() {
            return accessToken;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setT(int t) {
            this.t = t;
        }

        public void setMessage(Object message) {
            this.message = message;
        }

        public void setAccessToken(Object accessToken) {
            this.accessToken = accessToken;
        }
    }
}
