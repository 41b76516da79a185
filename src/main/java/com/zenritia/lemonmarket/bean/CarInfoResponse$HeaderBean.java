/*
 * Stores the code and t ints of the car-detail response header, each defaulting to 0 and set
 * without checks.
 */
package com.zenritia.lemonmarket.bean;

public  class CarInfoResponse$HeaderBean {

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
