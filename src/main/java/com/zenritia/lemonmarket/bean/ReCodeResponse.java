/*
 * Holds one reply as two parts: a data part with a count, a success flag and a block of text
 * fields, and a header part with a numeric code, a message, an int t and an access token. Each
 * setter writes one field and each getter reads it back, with no checks or conversion. The class
 * has only the implicit no-argument constructor, so an instance starts empty and must be filled
 * field by field through the setters before any getter returns something useful.
 */
package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

public class ReCodeResponse implements ApiResponse {

    /**
     * Null until setData is called, so a chain such as getData().getDetail() needs a null check at
     * each level.
     */
    private DataBean data;

    private HeaderBean header;

    public DataBean getData() { return data; }

    public HeaderBean getHeader() { return header; }

    public void setData(DataBean data) { this.data = data; }

    public void setHeader(HeaderBean header) {this.header = header; }

    public static class DataBean {

        /**
         * Primitive fields default to 0 and false, so an instance whose setTotal or setResult
         * never ran reports total 0 and result false, which cannot be told apart from values set
         * explicitly.
         */
        private int total;
        private boolean result;
        private DetailBean detail;

        public int getTotal() {
            return total;
        }

        public boolean isResult() {
            return result;
        }

        public DetailBean getDetail() {
            return detail;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        /**
         * Every field here is a String and stays null unless its setter runs. No field is parsed,
         * trimmed or validated, so any value, including ones a caller treats as a code or a
         * number, arrives as raw text.
         */
        public static class DetailBean {

            private String enhancedtype;
            private String merchantno;
            private String errormsg;
            private String codesender;
            private String smscode;
            private String requestno;
            private String errorcode;
            private String yborderid;
            private String smstype;
            private String sign;
            private String status;

            public String getEnhancedtype() {
                return enhancedtype;
            }

            public String getMerchantno() {
                return merchantno;
            }

            public String getErrormsg() {
                return errormsg;
            }

            public String getCodesender() {
                return codesender;
            }

            public String getSmscode() {
                return smscode;
            }

            public String getRequestno() {
                return requestno;
            }

            public String getErrorcode() {
                return errorcode;
            }

            public String getYborderid() {
                return yborderid;
            }

            public String getSmstype() {
                return smstype;
            }

            public String getSign() {
                return sign;
            }

            public String getStatus() {
                return status;
            }

            public void setEnhancedtype(String enhancedtype) {
                this.enhancedtype = enhancedtype;
            }

            public void setMerchantno(String merchantno) {
                this.merchantno = merchantno;
            }

            public void setErrormsg(String errormsg) {
                this.errormsg = errormsg;
            }

            public void setCodesender(String codesender) {
                this.codesender = codesender;
            }

            public void setSmscode(String smscode) {
                this.smscode = smscode;
            }

            public void setRequestno(String requestno) {
                this.requestno = requestno;
            }

            public void setErrorcode(String errorcode) {
                this.errorcode = errorcode;
            }

            public void setYborderid(String yborderid) {
                this.yborderid = yborderid;
            }

            public void setSmstype(String smstype) {
                this.smstype = smstype;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }

    /**
     * Declared apart from the headers of the other response classes, so changing its fields
     * affects no other response, and one response's header cannot be passed where another's is
     * expected.
     */
    public static class HeaderBean {

        /**
         * code and t are ints that read 0 when unset, while message and accessToken read null.
         */
        private int code;
        private String message;
        private int t;
        private String accessToken;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public int getT() {
            return t;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setT(int t) {
            this.t = t;
        }

        public void setAccessToken(String accessToken) {
            // Stores the reference as given, so passing null clears the token and getAccessToken
            // then returns null.
            this.accessToken = accessToken;
        }
    }
}
