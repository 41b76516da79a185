/*
 * Holds the data section of a GetFuelCardResponse: a nested detail bean, a total count and a
 * result flag, all stored and returned without checks.
 */
package com.zenritia.lemonmarket.bean;

public class GetFuelCardResponse$DataBean {

        /**
         * Null until setDetail runs, so callers must check it, and the list inside it, for null.
         */
        private GetFuelCardResponse$DataBean$DetailBean detail;
        private int total;
        private boolean result;

        public GetFuelCardResponse$DataBean$DetailBean getDetail() {
            return detail;
        }

        public int getTotal() {
            return total;
        }

        public boolean isResult() {
            return result;
        }

        public void setDetail(GetFuelCardResponse$DataBean$DetailBean detail) {
            this.detail = detail;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

    }
