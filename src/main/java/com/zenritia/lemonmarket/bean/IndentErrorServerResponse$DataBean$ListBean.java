/*
 * Holds one entry of the list carried by IndentErrorServerResponse$DataBean as twenty-one private
 * fields, each reached only through its own getter and setter. The fields match
 * IndentAllServerResponse$DataBean$ListBean, but the two types are unrelated, so instances cannot
 * be passed where the other is expected, and a change to one must be repeated by hand in the
 * other. Unset fields keep Java defaults: 0, 0.0, false or null.
 */
package com.zenritia.lemonmarket.bean;

    public class IndentErrorServerResponse$DataBean$ListBean {

        /**
         * The int identifiers and state codes are stored exactly as set. An unset one reads as 0,
         * the same as an explicit 0.
         */
        private int OrderID;
        private int UserId;
        private int OrderState;
        private int OrderSource;
        private int OrderType;
        /**
         * The price and amount doubles are independent and never recalculated. Setting PayPrice
         * 10.0 and DiscountPrice 2.0 does not change PayAmt, which stays 0.0 until setPayAmt is
         * called.
         */
        private double PayPrice;
        private double DiscountPrice;
        private double IntegralPrice;
        private double PayAmt;
        /**
         * This result flag defaults to false and has no link to the result flag of
         * IndentErrorServerResponse$DataBean.
         */
        private boolean result;
        /**
         * Dates and times are plain strings with no parsing, so any text or null is kept as given.
         * Any ordering or comparison must parse them first.
         */
        private String OrderDate;
        private String OrderInvalidDate;
        private String FinishDate;
        private String AppointmentTime;
        private String OrderNumber;
        private double TotalPrice;
        private int ProductID;
        private String FuelName;
        /**
         * Company, CustomerCarName and QRcodeImage are typed Object, so their real type is fixed
         * only by whoever sets them. Callers must check with instanceof before casting, or risk a
         * ClassCastException.
         */
        private Object Company;
        private Object CustomerCarName;
        private Object QRcodeImage;

        public int getOrderID() {
            return OrderID;
        }

        /**
         * This setter, like the others here, overwrites the field with no validation, so duplicate
         * or out-of-range identifiers are accepted.
         */
        public void setOrderID(int OrderID) {
            this.OrderID = OrderID;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public int getOrderState() {
            return OrderState;
        }

        public void setOrderState(int OrderState) {
            this.OrderState = OrderState;
        }

        public int getOrderSource() {
            return OrderSource;
        }

        public void setOrderSource(int OrderSource) {
            this.OrderSource = OrderSource;
        }

        public int getOrderType() {
            return OrderType;
        }

        public void setOrderType(int OrderType) {
            this.OrderType = OrderType;
        }

        public double getPayPrice() {
            return PayPrice;
        }

        public void setPayPrice(double PayPrice) {
            this.PayPrice = PayPrice;
        }

        public double getDiscountPrice() {
            return DiscountPrice;
        }

        public void setDiscountPrice(double DiscountPrice) {
            this.DiscountPrice = DiscountPrice;
        }

        public double getIntegralPrice() {
            return IntegralPrice;
        }

        public void setIntegralPrice(double IntegralPrice) {
            this.IntegralPrice = IntegralPrice;
        }

        public double getPayAmt() {
            return PayAmt;
        }

        public void setPayAmt(double PayAmt) {
            this.PayAmt = PayAmt;
        }

        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public String getOrderDate() {
            return OrderDate;
        }

        public void setOrderDate(String OrderDate) {
            this.OrderDate = OrderDate;
        }

        public String getOrderInvalidDate() {
            return OrderInvalidDate;
        }

        public void setOrderInvalidDate(String OrderInvalidDate) {
            this.OrderInvalidDate = OrderInvalidDate;
        }

        public String getFinishDate() {
            return FinishDate;
        }

        public void setFinishDate(String FinishDate) {
            this.FinishDate = FinishDate;
        }

        public String getAppointmentTime() {
            return AppointmentTime;
        }

        public void setAppointmentTime(String AppointmentTime) {
            this.AppointmentTime = AppointmentTime;
        }

        public String getOrderNumber() {
            return OrderNumber;
        }

        public void setOrderNumber(String OrderNumber) {
            this.OrderNumber = OrderNumber;
        }

        public double getTotalPrice() {
            return TotalPrice;
        }

        public void setTotalPrice(double TotalPrice) {
            this.TotalPrice = TotalPrice;
        }

        public int getProductID() {
            return ProductID;
        }

        public void setProductID(int ProductID) {
            this.ProductID = ProductID;
        }

        public String getFuelName() {
            return FuelName;
        }

        public void setFuelName(String FuelName) {
            this.FuelName = FuelName;
        }

        /**
         * Returns the stored reference, not a copy, so callers share any mutable object set here.
         */
        public Object getCompany() {
            return Company;
        }

        public void setCompany(Object Company) {
            this.Company = Company;
        }

        public Object getCustomerCarName() {
            return CustomerCarName;
        }

        public void setCustomerCarName(Object CustomerCarName) {
            this.CustomerCarName = CustomerCarName;
        }

        public Object getQRcodeImage() {
            return QRcodeImage;
        }

        public void setQRcodeImage(Object QRcodeImage) {
            this.QRcodeImage = QRcodeImage;
        }
    }
