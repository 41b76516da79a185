/*
 * Carries one page of DiscountResponse entries: the same paging flags and counters as the other
 * paged data beans, plus a FuelActivityImag string and the entry list. Values pass through setters
 * and getters unchanged, and nothing checks that PageIndex, PageCount, PageSize, total and the
 * list agree.
 */
package com.zenritia.lemonmarket.bean;

import java.util.List;

public class DiscountResponse$DataBean {

        private boolean HasPrev;
        /**
         * An extra string field that the other paged data beans lack; it stays null until
         * setFuelActivityImag runs.
         */
        private String FuelActivityImag;
        private boolean HasNext;
        private int total;
        private int PageSize;
        private int PageCount;
        private int PageIndex;
        /**
         * Null until setList runs, and getList returns this same reference rather than a copy.
         */
        private List<DiscountResponse$DataBean$ListBean> list;
        /**
         * result is independent of HasPrev, HasNext and the list, and nothing here derives one
         * from another.
         */
        private boolean result;

        public boolean isHasPrev() {
            return HasPrev;
        }

        public String getFuelActivityImag() {
            return FuelActivityImag;
        }

        public boolean isHasNext() {
            return HasNext;
        }

        public int getTotal() {
            return total;
        }

        public int getPageSize() {
            return PageSize;
        }

        public int getPageCount() {
            return PageCount;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public List<DiscountResponse$DataBean$ListBean> getList() {
            return list;
        }

        public boolean isResult() {
            return result;
        }

        public void setHasPrev(boolean HasPrev) {
            this.HasPrev = HasPrev;
        }

        public void setFuelActivityImag(String FuelActivityImag) {
            this.FuelActivityImag = FuelActivityImag;
        }

        public void setHasNext(boolean HasNext) {
            this.HasNext = HasNext;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public void setList(List<DiscountResponse$DataBean$ListBean> list) {
            this.list = list;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

    }
