/*
 * Holds one response of order records as plain mutable beans: a header with an int code, and a
 * data part with a total count, a result flag and a list of orders. Each order carries its own
 * title, status and two nested vehicle records. Every getter returns the field as stored and every
 * setter overwrites it without checks, so ints start at 0, booleans at false and references at
 * null until set. Nothing links the pieces: total is not derived from the list, and titles held at
 * several levels are set separately.
 */
package com.zenritia.lemonmarket.bean;

import java.io.Serializable;
import java.util.List;

import org.senydevpkg.net.response.ApiResponse;

/**
 * The two parts are reached only through getData and getHeader. Either is null until its setter
 * runs, so callers reading the code or the list must check for null first.
 */
public class IndentingResponse implements Serializable, ApiResponse {

    /**
     * Holds the very DataBean passed to setData, so later changes made to that object through any
     * other reference show through getData.
     */
    private DataBean data;
    private HeaderBean header;

    public DataBean getData() {
        return data;
    }

    public HeaderBean getHeader() {
        return header;
    }

    /**
     * Replaces the whole data part at once. Passing null clears it, and the previous DataBean is
     * no longer reachable from this response.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    /**
     * Groups the count, the flag and the order list. The total is a separate int: setting a list
     * of 10 entries leaves total at whatever setTotal last stored, 0 if it was never called.
     */
    public static class DataBean {

        private int total;
        private boolean result;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public boolean isResult() {
            return result;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through it
         * changes this bean. It is null if setList was never called, and an empty list stays empty
         * rather than becoming null.
         */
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

        /**
         * One order record. Unlike the outer classes it implements Serializable, and its fields
         * are Strings, ints or the two nested types, which implement Serializable too, so a single
         * entry can be serialized on its own.
         */
        public static class ListBean implements Serializable{

            /**
             * Kept apart from the OrderTitle fields of CarSourceInfoBean and UserCarInfoBean;
             * setting one of the three never updates the others.
             */
            private String OrderTitle;
            /**
             * Creation time is raw text; nothing here parses or orders entries by it.
             */
            private String CreateTime;
            /**
             * Either nested vehicle record may be null until set, and nothing requires both, or
             * exactly one, to be present.
             */
            private CarSourceInfoBean CarSourceInfo;
            private int OrderId;
            private int UserId;
            private int OrderTypeId;
            private String OrderNum;
            /**
             * The numeric status and OrderStatusStr are set independently; nothing maps the id to
             * the text, so the two can disagree.
             */
            private int OrderStatusId;
            private UserCarInfoBean UserCarInfo;
            private String OrderStatusStr;

            public String getOrderTitle() {
                return OrderTitle;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public CarSourceInfoBean getCarSourceInfo() {
                return CarSourceInfo;
            }

            public int getOrderId() {
                return OrderId;
            }

            public int getUserId() {
                return UserId;
            }

            public int getOrderTypeId() {
                return OrderTypeId;
            }

            public String getOrderNum() {
                return OrderNum;
            }

            public int getOrderStatusId() {
                return OrderStatusId;
            }

            public UserCarInfoBean getUserCarInfo() {
                return UserCarInfo;
            }

            public String getOrderStatusStr() {
                return OrderStatusStr;
            }

            /**
             * The parameter shares the field's name, so the this. prefix is what makes the
             * assignment reach the field; without it the parameter would be assigned to itself and
             * the field left unchanged.
             */
            public void setOrderTitle(String OrderTitle) {
                this.OrderTitle = OrderTitle;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setCarSourceInfo(CarSourceInfoBean CarSourceInfo) {
                this.CarSourceInfo = CarSourceInfo;
            }

            public void setOrderId(int OrderId) {
                this.OrderId = OrderId;
            }

            public void setUserId(int UserId) {
                this.UserId = UserId;
            }

            public void setOrderTypeId(int OrderTypeId) {
                this.OrderTypeId = OrderTypeId;
            }

            public void setOrderNum(String OrderNum) {
                this.OrderNum = OrderNum;
            }

            public void setOrderStatusId(int OrderStatusId) {
                this.OrderStatusId = OrderStatusId;
            }

            public void setUserCarInfo(UserCarInfoBean UserCarInfo) {
                this.UserCarInfo = UserCarInfo;
            }

            public void setOrderStatusStr(String OrderStatusStr) {
                this.OrderStatusStr = OrderStatusStr;
            }

            /**
             * Vehicle and financing details for an order: period, prices, first payment and scheme
             * fields sit beside the car's name, mileage, licence date and city.
             */
            public static class CarSourceInfoBean implements Serializable {

                private int Period;
                private String CarName;
                /**
                 * Mileage is text here, unlike the double used in LexiangResponse's entries, so
                 * comparing two mileages numerically needs parsing first.
                 */
                private String Mileage;
                private String ThumbUrl;
                /**
                 * Licence date is kept as raw text with no parsing or format check.
                 */
                private String LicenseDate;
                private int FinancialId;
                /**
                 * Both prices are doubles while FirstPayAmount is a String and FirstPayPercent an
                 * int, so arithmetic that mixes them needs the string parsed first; no field here
                 * is computed from another.
                 */
                private double PriceByMonth;
                /**
                 * An int, so a value such as 30 is stored exactly as given; no conversion to a
                 * fraction and no range check happens here.
                 */
                private int FirstPayPercent;
                private double PriceByDay;
                private int CarSourceId;
                private int TrimId;
                private String SchemeName;
                private String CityName;
                private int SchemeId;
                private String FirstPayAmount;
                private String OrderTitle;
                private int SchemeTypeId;
                /**
                 * CityId and CityName are stored separately and never checked against each other.
                 */
                private int CityId;

                public int getPeriod() {
                    return Period;
                }

                public String getCarName() {
                    return CarName;
                }

                public String getMileage() {
                    return Mileage;
                }

                public String getThumbUrl() {
                    return ThumbUrl;
                }

                public String getLicenseDate() {
                    return LicenseDate;
                }

                public int getFinancialId() {
                    return FinancialId;
                }

                public double getPriceByMonth() {
                    return PriceByMonth;
                }

                public int getFirstPayPercent() {
                    return FirstPayPercent;
                }

                public double getPriceByDay() {
                    return PriceByDay;
                }

                public int getCarSourceId() {
                    return CarSourceId;
                }

                public int getTrimId() {
                    return TrimId;
                }

                public String getSchemeName() {
                    return SchemeName;
                }

                public String getCityName() {
                    return CityName;
                }

                public int getSchemeId() {
                    return SchemeId;
                }

                public String getFirstPayAmount() {
                    return FirstPayAmount;
                }

                public String getOrderTitle() {
                    return OrderTitle;
                }

                public int getSchemeTypeId() {
                    return SchemeTypeId;
                }

                public int getCityId() {
                    return CityId;
                }

                public void setPeriod(int Period) {
                    this.Period = Period;
                }

                public void setCarName(String CarName) {
                    this.CarName = CarName;
                }

                public void setMileage(String Mileage) {
                    this.Mileage = Mileage;
                }

                public void setThumbUrl(String ThumbUrl) {
                    this.ThumbUrl = ThumbUrl;
                }

                public void setLicenseDate(String LicenseDate) {
                    this.LicenseDate = LicenseDate;
                }

                public void setFinancialId(int FinancialId) {
                    this.FinancialId = FinancialId;
                }

                public void setPriceByMonth(double PriceByMonth) {
                    this.PriceByMonth = PriceByMonth;
                }

                public void setFirstPayPercent(int FirstPayPercent) {
                    this.FirstPayPercent = FirstPayPercent;
                }

                public void setPriceByDay(double PriceByDay) {
                    this.PriceByDay = PriceByDay;
                }

                public void setCarSourceId(int CarSourceId) {
                    this.CarSourceId = CarSourceId;
                }

                public void setTrimId(int TrimId) {
                    this.TrimId = TrimId;
                }

                public void setSchemeName(String SchemeName) {
                    this.SchemeName = SchemeName;
                }

                public void setCityName(String CityName) {
                    this.CityName = CityName;
                }

                public void setSchemeId(int SchemeId) {
                    this.SchemeId = SchemeId;
                }

                public void setFirstPayAmount(String FirstPayAmount) {
                    this.FirstPayAmount = FirstPayAmount;
                }

                public void setOrderTitle(String OrderTitle) {
                    this.OrderTitle = OrderTitle;
                }

                public void setSchemeTypeId(int SchemeTypeId) {
                    this.SchemeTypeId = SchemeTypeId;
                }

                public void setCityId(int CityId) {
                    this.CityId = CityId;
                }
            }

            /**
             * Details of a user's own vehicle for an order, including a valuation price and date.
             * It shares CarName, ThumbUrl, CityId, TrimId and similar fields with
             * CarSourceInfoBean but has no financing fields, and the two types have no common
             * supertype, so code handling both must treat them separately.
             */
            public static class UserCarInfoBean implements Serializable {

                private String CarName;
                private String ThumbUrl;
                private int CityId;
                private String LicenseDate;
                private String CityName;
                private String OrderTitle;
                /**
                 * The valuation price is a String, unlike the double prices in CarSourceInfoBean,
                 * so it must be parsed before any numeric comparison.
                 */
                private String ValuationPrice;
                private String Mileage;
                /**
                 * The valuation date is raw text, set independently of ValuationPrice.
                 */
                private String ValuateDate;
                private int TrimId;

                public String getCarName() {
                    return CarName;
                }

                public String getThumbUrl() {
                    return ThumbUrl;
                }

                public int getCityId() {
                    return CityId;
                }

                public String getLicenseDate() {
                    return LicenseDate;
                }

                public String getCityName() {
                    return CityName;
                }

                public String getOrderTitle() {
                    return OrderTitle;
                }

                public String getValuationPrice() {
                    return ValuationPrice;
                }

                public String getMileage() {
                    return Mileage;
                }

                public String getValuateDate() {
                    return ValuateDate;
                }

                public int getTrimId() {
                    return TrimId;
                }

                public void setCarName(String CarName) {
                    this.CarName = CarName;
                }

                public void setThumbUrl(String ThumbUrl) {
                    this.ThumbUrl = ThumbUrl;
                }

                public void setCityId(int CityId) {
                    this.CityId = CityId;
                }

                public void setLicenseDate(String LicenseDate) {
                    this.LicenseDate = LicenseDate;
                }

                public void setCityName(String CityName) {
                    this.CityName = CityName;
                }

                public void setOrderTitle(String OrderTitle) {
                    this.OrderTitle = OrderTitle;
                }

                public void setValuationPrice(String ValuationPrice) {
                    this.ValuationPrice = ValuationPrice;
                }

                public void setMileage(String Mileage) {
                    this.Mileage = Mileage;
                }

                public void setValuateDate(String ValuateDate) {
                    this.ValuateDate = ValuateDate;
                }

                public void setTrimId(int TrimId) {
                    this.TrimId = TrimId;
                }
            }
        }
    }

    /**
     * The status part of the response. It holds only two ints, unlike the headers of
     * IntegralHistoryResponse and LexiangResponse, which also carry message and accessToken.
     */
    public static class HeaderBean {

        private int code;
        private int t;

        /**
         * Returns 0 until setCode is called, so a zero read here cannot tell an unset header from
         * one whose code was set to 0.
         */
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
            this.t = t;
        }
    }
}
