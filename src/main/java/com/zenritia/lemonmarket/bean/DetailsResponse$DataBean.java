/*
 * Carries one page of DetailsResponse rows: two paging flags, four counters, a result flag and the
 * list of row beans. Each value is stored and returned unchanged, and nothing here ties total,
 * PageSize, PageCount and PageIndex to each other or to the list size.
 */
package com.zenritia.lemonmarket.bean;

import java.util.List;

public class DetailsResponse$DataBean {

        private boolean HasPrev;
        private boolean HasNext;
        private int total;
        private int PageSize;
        private int PageCount;
        private int PageIndex;
        /**
         * Null until setList runs, so callers must check it before iterating.
         */
        private List<DetailsResponse$DataBean$ListBean> list;
        private boolean result;

        /**
         * The boolean accessors use the "is" prefix, giving isHasPrev, isHasNext and isResult.
         */
        public boolean isHasPrev() {
            return HasPrev;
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

        /**
         * Returns the stored list itself, not a copy, so changes made through it are seen by every
         * holder of this bean.
         */
        public List<DetailsResponse$DataBean$ListBean> getList() {
            return list;
        }

        public boolean isResult() {
            return result;
        }

        public void setHasPrev(boolean HasPrev) {
            this.HasPrev = HasPrev;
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

        public void setList(List<DetailsResponse$DataBean$ListBean> list) {
            this.list = list;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

    }
