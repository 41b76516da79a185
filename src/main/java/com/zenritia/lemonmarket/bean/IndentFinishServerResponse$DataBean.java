/*
 * Carries one page of IndentFinishServerResponse$DataBean$ListBean entries together with paging
 * counters, two paging flags, a result flag and a FuelActivityImag string. The fields are set one
 * by one with no cross-checks, so the counters, the flags and the list size each hold exactly what
 * was last set, whether or not they agree.
 */
package com.zenritia.lemonmarket.bean;

import java.util.List;

    public class IndentFinishServerResponse$DataBean {

        private String FuelActivityImag;
        /**
         * The paging ints are not validated. For example, PageSize 0 or a negative PageIndex is
         * stored as given.
         */
        private int PageSize;
        private int PageIndex;
        private int PageCount;
        /**
         * HasPrev and HasNext are stored, not calculated, and read false until a setter changes
         * them.
         */
        private boolean HasPrev;
        private boolean HasNext;
        private int total;
        private boolean result;
        /**
         * Stays null until setList is called, so a caller looping over getList() must check for
         * null first.
         */
        private List<IndentFinishServerResponse$DataBean$ListBean> list;

        public String getFuelActivityImag() {
            return FuelActivityImag;
        }

        public void setFuelActivityImag(String FuelActivityImag) {
            this.FuelActivityImag = FuelActivityImag;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public boolean isHasPrev() {
            return HasPrev;
        }

        public void setHasPrev(boolean HasPrev) {
            this.HasPrev = HasPrev;
        }

        public boolean isHasNext() {
            return HasNext;
        }

        public void setHasNext(boolean HasNext) {
            this.HasNext = HasNext;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        /**
         * Returns the held list object, so edits made through it alter this bean's contents
         * directly.
         */
        public List<IndentFinishServerResponse$DataBean$ListBean> getList() {
            return list;
        }

        public void setList(List<IndentFinishServerResponse$DataBean$ListBean> list) {
            this.list = list;
        }
    }
