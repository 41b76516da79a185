/*
 * Holds the header part of IndentAllServerResponse: two ints, code and t, and two Object fields,
 * message and accessToken, each behind a plain getter and setter with no checks.
 */
package com.zenritia.lemonmarket.bean;

    public class IndentAllServerResponse$HeaderBean {

        private int code;
        private int t;
        /**
         * message and accessToken are typed Object and stay null until set, so callers must check
         * for null and test the type before casting.
         */
        private Object message;
        private Object accessToken;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public int getT() {
            return t;
        }

        public void setT(int t) {
            this.t = t;
        }

        public Object getMessage() {
            return message;
        }

        public void setMessage(Object message) {
            this.message = message;
        }

        public Object getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(Object accessToken) {
            this.accessToken = accessToken;
        }
    }
