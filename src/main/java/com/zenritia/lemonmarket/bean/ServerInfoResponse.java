/*
 * Stores the reply for a single order as a data part with a count, a success flag and one detail
 * block, and a header part holding only a code and an int t. The detail block carries order
 * identifiers, state codes, prices and date strings. Every setter stores its argument as given and
 * every getter returns it, so nothing here computes, converts or checks a value. An instance
 * starts with null parts and must be filled through the setters before the getters are useful.
 */
package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

public class ServerInfoResponse implements ApiResponse {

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

        private int total;
        private boolean result;
        /**
         * Holds one detail object rather than a list, so this shape carries at most one detail per
         * reply; total is a separate int not tied to it.
         */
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

        public static class DetailBean {

            /**
             * Field names start with capitals and the accessors keep that casing after get and
             * set, for example getFuelName. OrderID and ProductID use "ID" while UserId uses "Id",
             * so accessor names for similar ids differ in case and must be typed exactly.
             */
            private String FuelName;
            private int OrderSource;
            private String OrderNumber;
            /**
             * No code here relates the five amount fields. A TotalPrice of 100.0 with a
             * DiscountPrice of 10.0 does not make PayPrice 90.0 unless setPayPrice is given 90.0.
             * All five are doubles with floating-point rounding.
             */
            private double IntegralPrice;
            private double DiscountPrice;
            private double TotalPrice;
            private int UserId;
            private int OrderID;
            /**
             * Dates are kept as raw Strings with no enforced format, so ordering or comparing them
             * needs parsing by the caller. Unset dates are null.
             */
            private String OrderDate;
            private double PayAmt;
            private String OrderInvalidDate;
            /**
             * A plain int with no named constants in this class. When unset it reads 0, which
             * cannot be told apart from an explicit 0.
             */
            private int OrderState;
            /**
             * Stored independently of DataBean.result, so the two flags can hold different values
             * and callers must choose which one to test.
             */
            private boolean result;
            private int ProductID;
            private String FinishDate;
            private double PayPrice;

            public String getFuelName() {
                return FuelName;
            }

            public int getOrderSource() {
                return OrderSource;
            }

            public String getOrderNumber() {
                return OrderNumber;
            }

            public double getIntegralPrice() {
                return IntegralPrice;
            }

            public double getDiscountPrice() {
                return DiscountPrice;
            }

            public double getTotalPrice() {
                return TotalPrice;
            }

            public int getUserId() {
                return UserId;
            }

            public int getOrderID() {
                return OrderID;
            }

            public String getOrderDate() {
                return OrderDate;
            }

            public double getPayAmt() {
                return PayAmt;
            }

            public String getOrderInvalidDate() {
                return OrderInvalidDate;
            }

            public int getOrderState() {
                return OrderState;
            }

            public boolean isResult() {
                return result;
            }

            public int getProductID() {
                return ProductID;
            }

            public String getFinishDate() {
                return FinishDate;
            }

            public double getPayPrice() {
                return PayPrice;
            }

            public void setFuelName(String FuelName) {
                this.FuelName = FuelName;
            }

            public void setOrderSource(int OrderSource) {
                this.OrderSource = OrderSource;
            }

            public void setOrderNumber(String OrderNumber) {
                this.OrderNumber = OrderNumber;
            }

            public void setIntegralPrice(double IntegralPrice) {
                this.IntegralPrice = IntegralPrice;
            }

            public void setDiscountPrice(double DiscountPrice) {
                this.DiscountPrice = DiscountPrice;
            }

            public void setTotalPrice(double TotalPrice) {
                this.TotalPrice = TotalPrice;
            }

            public void setUserId(int UserId) {
                this.UserId = UserId;
            }

            public void setOrderID(int OrderID) {
                this.OrderID = OrderID;
            }

            public void setOrderDate(String OrderDate) {
                this.OrderDate = OrderDate;
            }

            public void setPayAmt(double PayAmt) {
                this.PayAmt = PayAmt;
            }

            public void setOrderInvalidDate(String OrderInvalidDate) {
                this.OrderInvalidDate = OrderInvalidDate;
            }

            public void setOrderState(int OrderState) {
                this.OrderState = OrderState;
            }

            public void setResult(boolean result) {
                this.result = result;
            }

            public void setProductID(int ProductID) {
                this.ProductID = ProductID;
            }

            public void setFinishDate(String FinishDate) {
                this.FinishDate = FinishDate;
            }

            public void setPayPrice(double PayPrice) {
                this.PayPrice = PayPrice;
            }
        }
    }

    /**
     * Has only code and t, so unlike the other response headers it offers no getMessage or
     * getAccessToken.
     */
    public static class HeaderBean {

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
            // An unset t reads 0, and any int passed in is stored without range checks.
            this.t = t;
        }
    }
}
