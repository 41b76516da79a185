/*
 * Holds one page of rule entries as plain mutable beans: a header code, paging counters, an image
 * reference, a result flag and a list of entries with sequence, type, score, name and status text.
 * Getters return stored values and setters overwrite them with no validation, so primitives stay 0
 * or false and references null until set. The paging fields match those of
 * IntegralHistoryResponse, but this header has no message or token.
 */
package com.zenritia.lemonmarket.bean;

import java.util.List;

import org.senydevpkg.net.response.ApiResponse;

public class IntegralTaskResponse implements ApiResponse {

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
     * Paging values are stored as given: HasNext and HasPrev are not derived from PageIndex and
     * PageCount, and total is not kept equal to the list's size.
     */
    public static class DataBean {

        private int PageSize;
        private int PageIndex;
        private int total;
        /**
         * A single String at the data level rather than per entry; it stays null until
         * setFuelActivityImag is called.
         */
        private String FuelActivityImag;
        private boolean HasNext;
        private int PageCount;
        private boolean result;
        private boolean HasPrev;
        private List<ListBean> list;

        public int getPageSize() {
            return PageSize;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public int getTotal() {
            return total;
        }

        public String getFuelActivityImag() {
            return FuelActivityImag;
        }

        public boolean isHasNext() {
            return HasNext;
        }

        public int getPageCount() {
            return PageCount;
        }

        public boolean isResult() {
            return result;
        }

        public boolean isHasPrev() {
            return HasPrev;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it alter this bean.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setFuelActivityImag(String FuelActivityImag) {
            this.FuelActivityImag = FuelActivityImag;
        }

        public void setHasNext(boolean HasNext) {
            this.HasNext = HasNext;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public void setHasPrev(boolean HasPrev) {
            this.HasPrev = HasPrev;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Sequence is only stored; the list is never sorted by it here, so an entry with Sequence
         * 2 stays ahead of one with Sequence 1 if the list was built in that order.
         */
        public static class ListBean {

            private int Sequence;
            private int RuleType;
            /**
             * RuleScore is an int, unlike the String Score in IntegralHistoryResponse entries, so
             * it can be summed directly.
             */
            private int RuleScore;
            private String RuleName;
            /**
             * Status is text only; this entry has no numeric status id to test against.
             */
            private String StatusName;

            public int getSequence() {
                return Sequence;
            }

            public int getRuleType() {
                return RuleType;
            }

            public int getRuleScore() {
                return RuleScore;
            }

            public String getRuleName() {
                return RuleName;
            }

            public String getStatusName() {
                return StatusName;
            }

            public void setSequence(int Sequence) {
                this.Sequence = Sequence;
            }

            public void setRuleType(int RuleType) {
                this.RuleType = RuleType;
            }

            public void setRuleScore(int RuleScore) {
                this.RuleScore = RuleScore;
            }

            public void setRuleName(String RuleName) {
                this.RuleName = RuleName;
            }

            public void setStatusName(String StatusName) {
                this.StatusName = StatusName;
            }
        }
    }

    /**
     * Two-int status part. A code of 0 is also the value of an unset header.
     */
    public static class HeaderBean {

        private int code;
        private int t;

        public int getCode() {
            return code;
        }

        public int getT() {
            return t;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setT(int t) {
            this.t = t;
        }
    }
}
