/*
 * Carries the outcome of a sign request as a data section and a header section held by one
 * ApiResponse object, each set and read through plain accessors with no checks.
 */
package com.zenritia.lemonmarket.bean;

import java.util.List;
import org.senydevpkg.net.response.ApiResponse;

public class SignResponse implements ApiResponse {

    private DataBean data;
    private HeaderBean header;

    public DataBean getData() {
        return data;
    }

    public HeaderBean getHeader() {
        return header;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    public static class DataBean {

        private boolean result;
        /**
         * Declared as Object, so any value may be stored and readers must cast it; it stays null
         * until setSignMessage runs.
         */
        private Object SignMessage;
        private boolean SignResult;
        /**
         * Holds boxed Integer entries, so elements may be null and unboxing one into an int would
         * throw NullPointerException; the list itself is stored and returned by reference without
         * copying.
         */
        private List<Integer> SignDateList;

        public List<Integer> getSignDateList() {
            return SignDateList;
        }

        public Object getSignMessage() {
            return SignMessage;
        }

        public boolean isResult() {
            return result;
        }

        public boolean isSignResult() {
            return SignResult;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        /**
         * The parameter shares the field's name, which is why this. is needed to reach the field.
         */
        public void setSignDateList(List<Integer> SignDateList) {
            this.SignDateList = SignDateList;
        }

        public void setSignMessage(Object SignMessage) {
            this.SignMessage = SignMessage;
        }

        public void setSignResult(boolean SignResult) {
            this.SignResult = SignResult;
        }
    }

    public static class HeaderBean {

        private Object accessToken;
        private int code;
        private Object message;
        private int t;

        public Object getAccessToken() {
            return accessToken;
        }

        public int getCode() {
            return code;
        }

        public Object getMessage() {
            return message;
        }

        public int getT() {
            return t;
        }

        public void setAccessToken(Object accessToken) {
            this.accessToken = accessToken;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setMessage(Object message) {
            this.message = message;
        }

        public void setT(int t) {
            this.t = t;
        }
    }
}
