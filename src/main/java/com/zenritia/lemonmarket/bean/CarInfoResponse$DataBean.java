/*
 * Wraps a single car detail with a result flag and a total; unlike the list-style payloads it
 * holds one DetailBean, which stays null until setDetail runs.
 */
package com.zenritia.lemonmarket.bean;

public  class CarInfoResponse$DataBean {

        private boolean result;
        /**
         * total is stored as given, with no link to detail.
         */
        private int total;
        private CarInfoResponse$DataBean$DetailBean detail;

        public boolean isResult() {
            return result;
        }

        public int getTotal() {
            return total;
        }

        public CarInfoResponse$DataBean$DetailBean getDetail() {
            return detail;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setDetail(CarInfoResponse$DataBean$DetailBean detail) {
            this.detail = detail;
        }

    }
