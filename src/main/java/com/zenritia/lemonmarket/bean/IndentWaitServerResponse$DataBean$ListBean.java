/*
 * Holds one order row from IndentWaitServerResponse$DataBean's list as plain fields, read and
 * overwritten through getters and setters with no checks or derived values. Its fields and
 * accessors match the row class under IndentNoPayServerResponse, yet the two are separate types.
 * Values therefore cannot be passed between them without copying field by field.
 */
package com.zenritia.lemonmarket.bean;

public class IndentWaitServerResponse$DataBean$ListBean {

    /**
     * result and each int or double field default to false, 0 or 0.0 when never set, so a zero
     * cannot be told apart from an absent value.
     */
    private boolean result;
    private int OrderID;
    private int OrderType;
    /**
     * The price fields are stored independently, and nothing keeps them consistent. As doubles,
     * their sums can show rounding, for example 0.1 + 0.2 giving 0.30000000000000004.
     */
    private double TotalPrice;
    private double PayPrice;
    private double DiscountPrice;
    private double IntegralPrice;
    private int OrderState;
    private int ProductID;
    /**
     * OrderNumber is a String, so it keeps leading zeros and letters that the int OrderID could
     * not.
     */
    private String OrderNumber;
    /**
     * CustomerCarName, Company and QRcodeImage are typed as Object, so their runtime type, or
     * null, must be checked before casting.
     */
    private Object CustomerCarName;
    private int UserId;
    private int OrderSource;
    /**
     * The date fields and AppointmentTime stay as unparsed text with no fixed format.
     */
    private String OrderDate;
    private String OrderInvalidDate;
    private String FinishDate;
    private String AppointmentTime;
    /**
     * PayAmt is not linked to PayPrice; updating one leaves the other as it was.
     */
    private double PayAmt;
    private String FuelName;
    private Object Company;
    private Object QRcodeImage;


    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public int getOrderID() {
        return OrderID;
    }

    public void setOrderID(int OrderID) {
        this.OrderID = OrderID;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int OrderType) {
        this.OrderType = OrderType;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double TotalPrice) {
        this.TotalPrice = TotalPrice;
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

    public int getOrderState() {
        return OrderState;
    }

    public void setOrderState(int OrderState) {
        this.OrderState = OrderState;
    }

    public int getProductID() {
        return ProductID;
    }

    public void setProductID(int ProductID) {
        this.ProductID = ProductID;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String OrderNumber) {
        this.OrderNumber = OrderNumber;
    }

    public Object getCustomerCarName() {
        return CustomerCarName;
    }

    /**
     * Takes any value, null included, with no type check.
     */
    public void setCustomerCarName(Object CustomerCarName) {
        this.CustomerCarName = CustomerCarName;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public int getOrderSource() {
        return OrderSource;
    }

    public void setOrderSource(int OrderSource) {
        this.OrderSource = OrderSource;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    /**
     * Stores the text as given, so an empty or malformed date is accepted.
     */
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

    public double getPayAmt() {
        return PayAmt;
    }

    public void setPayAmt(double PayAmt) {
        this.PayAmt = PayAmt;
    }

    public String getFuelName() {
        return FuelName;
    }

    public void setFuelName(String FuelName) {
        this.FuelName = FuelName;
    }

    public Object getCompany() {
        return Company;
    }

    public void setCompany(Object Company) {
        this.Company = Company;
    }

    public Object getQRcodeImage() {
        return QRcodeImage;
    }

    public void setQRcodeImage(Object QRcodeImage) {
        this.QRcodeImage = QRcodeImage;
    }
}
