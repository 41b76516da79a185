/*
 * Stores the reply for one order as a data part with a count, a success flag and one detail block,
 * and a header part with a code, an int t and a String access token but no message. The detail
 * block repeats the fields of ServerInfoResponse's detail and adds a company, a QR code image
 * string, an order type, a customer car name, an appointment time and a merchant id. It is a
 * separate class, though, so the two detail types cannot stand in for each other. All setters
 * store values as given and all getters return them, with no computation or checking.
 */
package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

public class ServerWashCarInfoResponse implements ApiResponse {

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
         * total and detail are set independently. This shape holds a single detail object, while
         * total is whatever int its setter was given.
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

        public static class DetailBean {

            /**
             * Company, CustomerCarName and the other String fields stay null until set, so callers
             * displaying them must handle null.
             */
            private String Company;
            private String FuelName;
            private int OrderSource;
            private String OrderNumber;
            /**
             * Kept as an opaque String that this class never decodes, loads or checks.
             */
            private String QRcodeImage;
            /**
             * IntegralPrice, DiscountPrice, TotalPrice, PayAmt and PayPrice are independent
             * doubles. Nothing here derives one from another, and floating-point rounding applies
             * when callers sum or compare them.
             */
            private double IntegralPrice;
            private double DiscountPrice;
            private double TotalPrice;
            private int UserId;
            private int OrderID;
            /**
             * OrderDate, OrderInvalidDate, FinishDate and AppointmentTime are stored as unparsed
             * Strings with no format enforced, so comparing or ordering them needs parsing by the
             * caller.
             */
            private String OrderDate;
            private double PayAmt;
            private String OrderInvalidDate;
            /**
             * OrderState and OrderType are plain ints stored separately. Each reads 0 when unset,
             * the same as an explicit 0.
             */
            private int OrderState;
            /**
             * Stored independently of DataBean.result, so the two flags may differ and callers
             * must pick which one to test.
             */
            private boolean result;
            private int OrderType;
            /**
             * ProductID uses "ID" while MerchantId, UserId and OrderID vary in casing, so accessor
             * names such as getProductID and getMerchantId must be matched exactly.
             */
            private int ProductID;
            private String FinishDate;
            private String CustomerCarName;
            private String AppointmentTime;
            private double PayPrice;
            private int MerchantId;

            public String getCompany() {
                return Company;
            }

            public String getFuelName() {
                return FuelName;
            }

            public int getOrderSource() {
                return OrderSource;
            }

            public String getOrderNumber() {
                return OrderNumber;
            }

            public String getQRcodeImage() {
                return QRcodeImage;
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

            public int getOrderType() {
                return OrderType;
            }

            public int getProductID() {
                return ProductID;
            }

            public String getFinishDate() {
                return FinishDate;
            }

            public String getCustomerCarName() {
                return CustomerCarName;
            }

            public String getAppointmentTime() {
                return AppointmentTime;
            }

            public double getPayPrice() {
                return PayPrice;
            }

            public int getMerchantId() {
                return MerchantId;
            }

            public void setCompany(String Company) {
                this.Company = Company;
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

            public void setQRcodeImage(String QRcodeImage) {
                this.QRcodeImage = QRcodeImage;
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

            public void setOrderType(int OrderType) {
                this.OrderType = OrderType;
            }

            public void setProductID(int ProductID) {
                this.ProductID = ProductID;
            }

            public void setFinishDate(String FinishDate) {
                this.FinishDate = FinishDate;
            }

            public void setCustomerCarName(String CustomerCarName) {
                this.CustomerCarName = CustomerCarName;
            }

            public void setAppointmentTime(String AppointmentTime) {
                this.AppointmentTime = AppointmentTime;
            }

            public void setPayPrice(double PayPrice) {
                this.PayPrice = PayPrice;
            }

            public void setMerchantId(int MerchantId) {
                this.MerchantId = MerchantId;
            }
        }
    }

    /**
     * Unlike ServerInfoResponse's header, this one also carries a String access token, but neither
     * has a message field.
     */
    public static class HeaderBean {

        private int code;
        private int t;
        private String accessToken;

        public int getCode() {
            return code;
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

        public void setT(int t) {
            this.t = t;
        }

        /**
         * Stores the reference as given, so passing null clears the token and getAccessToken then
         * returns null.
         */
        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }
    }
}
