/*
 * Carries a response header as two int fields, code and t, each with a plain getter and setter and
 * no checks.
 */
package com.zenritia.lemonmarket.bean;

public  class CarCommonResponse$HeaderBean {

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
