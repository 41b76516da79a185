/*
 * Extends the plain code-and-t header with accessToken and message, all stored exactly as the
 * setters receive them.
 */
package com.zenritia.lemonmarket.bean;

public  class CarCountResponse$HeaderBean {

        private int code;
        private int t;
        /**
         * accessToken and message are typed Object, so any value, including null, is accepted and
         * callers must cast to use them.
         */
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
