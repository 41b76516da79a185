/*
 * Carries one page of DeteleCollectCarResponse rows: paging flags, counters, a result flag and the
 * row list. Every value passes through its setter and getter unchanged, and nothing checks that
 * the counters agree with each other or with the list size.
 */
package com.zenritia.lemonmarket.bean;

import java.util.List;

public class DeteleCollectCarResponse$DataBean {

        private boolean HasPrev;
        private boolean HasNext;
        private int total;
        private int PageSize;
        private int PageCount;
        private int PageIndex;
        /**
         * Null until setList runs, so callers must check it before iterating.
         */
        private List<DeteleCollectCarResponse$DataBean$ListBean> list;
        private boolean result;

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
         * Returns the stored list reference itself, so edits made through it change what every
         * holder of this bean sees.
         */
        public List<DeteleCollectCarResponse$DataBean$ListBean> getList() {
            return list;
        }

        /**
         * result is separate from the paging fields, and nothing here derives one from another.
         */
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

        public void setList(List<DeteleCollectCarResponse$DataBean$ListBean> list) {
            this.list = list;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

    }
