/*
 * Holds a response listing per-file outcomes: a header, and a data part with an overall result
 * flag, a total and a list of entries that each carry a file name, a saved URL, their own result
 * flag and a message. Unlike the other response classes shown here it does not implement
 * ApiResponse, so it cannot be passed where that interface is required. Every accessor only reads
 * or writes one field, with no checks or copies, and unset fields read null, 0 or false.
 */
package com.zenritia.lemonmarket.bean;

import java.util.List;

public class PicResponse {

    private HeaderBean header;
    private DataBean data;

    public HeaderBean getHeader() {
        return header;
    }

    public DataBean getData() {
        return data;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class HeaderBean {

        private Object message;
        private int t;
        private Object accessToken;
        private int code;

        public Object getMessage() {
            return message;
        }

        public int getT() {
            return t;
        }

        public Object getAccessToken() {
            return accessToken;
        }

        public int getCode() {
            return code;
        }

        public void setMessage(Object message) {
            this.message = message;
        }

        public void setT(int t) {
            this.t = t;
        }

        public void setAccessToken(Object accessToken) {
            this.accessToken = accessToken;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }

    /**
     * The overall result is stored apart from each entry's Result, so a true overall flag does not
     * imply every entry is true; walk the list to check each one.
     */
    public static class DataBean {

        private boolean result;
        private int total;
        private List<ListBean> list;

        public boolean isResult() {
            return result;
        }

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One entry per file. Its Message is a String, unlike the header's Object message, and its
         * Result is read through isResult().
         */
        public static class ListBean {

            private String FileName;
            private String SaveUrl;
            private boolean Result;
            private String Message;

            public String getFileName() {
                return FileName;
            }

            public String getSaveUrl() {
                return SaveUrl;
            }

            public boolean isResult() {
                return Result;
            }

            public String getMessage() {
                return Message;
            }

            public void setFileName(String FileName) {
                this.FileName = FileName;
            }

            public void setSaveUrl(String SaveUrl) {
                this.SaveUrl = SaveUrl;
            }

            public void setResult(boolean Result) {
                this.Result = Result;
            }

            public void setMessage(String Message) {
                this.Message = Message;
            }
        }
    }
}
