/*
 * Stores a reply carrying a list of schemes, a count and a success flag, beside a header whose
 * message and access token are both typed Object. Each scheme holds ids, a percent, amounts, a
 * period, a rate and two prices. Values are set and read back unchanged, and no method derives one
 * field from another, so FirstPay, FirstPayPercent and the prices agree only if whatever set them
 * made them agree. The list is kept by reference: getList returns the same List passed to setList,
 * so a change made through either is seen by both.
 */
package com.zenritia.lemonmarket.bean;

import java.util.List;

import org.senydevpkg.net.response.ApiResponse;

public class SchemeResponse implements ApiResponse {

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
         * total is stored apart from list, so it need not equal list.size(). An unset list is
         * null, not empty, so iterating getList() needs a null check first.
         */
        private int total;
        private boolean result;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public boolean isResult() {
            return result;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private int FinancialSchemeId;
            /**
             * An int, so a fractional percent cannot be held; passing 12.5 to setFirstPayPercent
             * needs an explicit cast, which truncates it to 12.
             */
            private int FirstPayPercent;
            /**
             * FirstPay, Rate and the two prices are doubles and follow binary floating-point
             * rounding; for example, 0.1 + 0.2 gives 0.30000000000000004, which matters when
             * comparing or summing them.
             */
            private double FirstPay;
            private int Period;
            private double Rate;
            private int PayFinancialId;
            private double PriceDate;
            private double PriceMonth;

            public int getFinancialSchemeId() {
                return FinancialSchemeId;
            }

            public int getFirstPayPercent() {
                return FirstPayPercent;
            }

            public double getFirstPay() {
                return FirstPay;
            }

            public int getPeriod() {
                return Period;
            }

            public double getRate() {
                return Rate;
            }

            public int getPayFinancialId() {
                return PayFinancialId;
            }

            public double getPriceDate() {
                return PriceDate;
            }

            public double getPriceMonth() {
                return PriceMonth;
            }

            public void setFinancialSchemeId(int FinancialSchemeId) {
                this.FinancialSchemeId = FinancialSchemeId;
            }

            public void setFirstPayPercent(int FirstPayPercent) {
                this.FirstPayPercent = FirstPayPercent;
            }

            public void setFirstPay(double FirstPay) {
                this.FirstPay = FirstPay;
            }

            public void setPeriod(int Period) {
                this.Period = Period;
            }

            public void setRate(double Rate) {
                this.Rate = Rate;
            }

            public void setPayFinancialId(int PayFinancialId) {
                this.PayFinancialId = PayFinancialId;
            }

            public void setPriceDate(double PriceDate) {
                this.PriceDate = PriceDate;
            }

            public void setPriceMonth(double PriceMonth) {
                this.PriceMonth = PriceMonth;
            }
        }
    }

    public static class HeaderBean {

        private int code;
        /**
         * Typed Object here, unlike the String message in the other response headers, so
         * getMessage needs a type check before its result is used as text.
         */
        private Object message;
        private int t;
        private Object accessToken;

        public int getCode() {
            return code;
        }

        public Object getMessage() {
            return message;
        }

        public int getT() {
            return t;
        }

        public Object getAccessToken() {
            return accessToken;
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

        public void setAccessToken(Object accessToken) {
            this.accessToken = accessToken;
        }
    }
}
