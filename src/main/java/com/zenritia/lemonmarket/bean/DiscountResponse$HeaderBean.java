/*
 * Holds the header section of a DiscountResponse: an integer code, an integer t, and accessToken
 * and message typed as Object, which callers must check before use.
 */
package com.zenritia.lemonmarket.bean;

public class DiscountResponse$HeaderBean {

        /**
         * Defaults to 0 when never set.
         */
        private int code;
        private int t;
        private Object accessToken;
        private Object message;

        public int getCode() {
            return code;
        }

        public int getT() {
            return t;
        }

        public Object getAccessToken() {
            return accessToken;
        }

        public Object getMessage() {
            return message;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setT(int t) {
            this.t = t;
        }

        public void setAccessToken(Object accessToken) {
            this.accessToken = accessToken;
        }

        public void setMessage(Object message) {
            this.message = message;
        }
    }
