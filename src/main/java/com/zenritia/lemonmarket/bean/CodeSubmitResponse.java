/*
 * Holds a response whose data part wraps one detail record of ten string fields, including
 * cardtop, cardlast and bankcode, plus a total and a result flag, under a header with code,
 * message and accessToken. All values pass through setters unchanged and getters return the stored
 * references, so a null detail or a null field reaches the caller as null. The detail record
 * differs from the one in CodeResponse by carrying card and bank fields in place of enhancedtype,
 * codesender, smscode and smstype.
 */
package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

public class CodeSubmitResponse implements ApiResponse {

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

        /**
         * Null until setDetail is called; getDetail hands back that same object.
         */
        private DetailBean detail;
        private int total;
        /**
         * Reads false both when set to false and when never set, so an unset flag looks like a
         * false result.
         */
        private boolean result;

        public DetailBean getDetail() {
            return detail;
        }

        public int getTotal() {
            return total;
        }

        public boolean isResult() {
            return result;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        /**
         * Separate from the detail type in CodeResponse despite shared field names, so the two
         * cannot be assigned to each other.
         */
        public static class DetailBean {

            private String requestno;
            private String yborderid;
            private String merchantno;
            private String errorcode;
            private String errormsg;
            /**
             * status is text, so callers must compare it with equals rather than ==.
             */
            private String status;
            /**
             * cardtop and cardlast are two separate Strings; nothing joins them or checks their
             * lengths, and leading zeros are kept because no numeric parsing happens.
             */
            private String cardtop;
            private String cardlast;
            private String bankcode;
            private String sign;

            public String getRequestno() {
                return requestno;
            }

            public String getYborderid() {
                return yborderid;
            }

            public String getMerchantno() {
                return merchantno;
            }

            public String getErrorcode() {
                return errorcode;
            }

            public String getErrormsg() {
                return errormsg;
            }

            public String getStatus() {
                return status;
            }

            public String getCardtop() {
                return cardtop;
            }

            public String getCardlast() {
                return cardlast;
            }

            public String getBankcode() {
                return bankcode;
            }

            public String getSign() {
                return sign;
            }

            public void setRequestno(String requestno) {
                this.requestno = requestno;
            }

            public void setYborderid(String yborderid) {
                this.yborderid = yborderid;
            }

            public void setMerchantno(String merchantno) {
                this.merchantno = merchantno;
            }

            public void setErrorcode(String errorcode) {
                this.errorcode = errorcode;
            }

            public void setErrormsg(String errormsg) {
                this.errormsg = errormsg;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setCardtop(String cardtop) {
                this.cardtop = cardtop;
            }

            public void setCardlast(String cardlast) {
                this.cardlast = cardlast;
            }

            public void setBankcode(String bankcode) {
                this.bankcode = bankcode;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }
        }
    }

    public static class HeaderBean {

        private int code;
        private int t;
        private String message;
        private String accessToken;

        public int getCode() {
            return code;
        }

        public int getT() {
            return t;
        }

        public String getMessage() {
            return message;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setT(int t) {
            this.t = t;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }
    }
}
