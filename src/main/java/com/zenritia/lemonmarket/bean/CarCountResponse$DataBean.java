/*
 * Holds a count result: a boolean flag, an int total and a list field typed only as Object.
 */
package com.zenritia.lemonmarket.bean;

public  class CarCountResponse$DataBean {

        private boolean result;
        private int total;
        /**
         * Being Object, list carries no element type, so readers must check and cast it.
         */
        private Object list;

        public boolean isResult() {
            return result;
        }

        public int getTotal() {
            return total;
        }

        public Object getList() {
            return list;
        }


        public void setResult(boolean result) {
            this.result = result;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setList(Object list) {
            this.list = list;
        }

    }
