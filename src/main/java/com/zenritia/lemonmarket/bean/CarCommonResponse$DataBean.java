/*
 * Wraps one page of trim results: a result flag, a total count and the list of
 * CarCommonResponse$DataBean$ListBean records, all plain fields with getters and setters.
 */
package com.zenritia.lemonmarket.bean;

import java.util.List;

public  class CarCommonResponse$DataBean {

        private boolean result;
        /**
         * Nothing keeps total equal to the list size.
         */
        private int total;
        private List<CarCommonResponse$DataBean$ListBean> list;

        public boolean isResult() {
            return result;
        }

        public int getTotal() {
            return total;
        }

        public List<CarCommonResponse$DataBean$ListBean> getList() {
            return list;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setList(List<CarCommonResponse$DataBean$ListBean> list) {
            this.list = list;
        }

    }
