/*
 * Holds one response made of a header and a data part, where the data part carries a result flag,
 * a total count and a list of car entries. Every type here only stores values: each setter writes
 * one field and each getter returns it unchanged, with no checks, copying or derived values.
 * Fields that are never set keep Java defaults, so an unfilled object reads false for booleans, 0
 * for ints and null for strings, lists and nested beans. Callers therefore need to check getData()
 * and getList() for null before walking the entries.
 */
package com.zenritia.lemonmarket.bean;

import java.util.List;

import org.senydevpkg.net.response.ApiResponse;

/**
 * Implementing ApiResponse lets this type go wherever the networking code expects that interface;
 * since nothing is overridden and the class is not abstract, the interface declares no abstract
 * method this class must supply.
 */
public class MyCarResponse implements ApiResponse{

    private DataBean data;
    private HeaderBean header;

    /**
     * Returns the stored data part as set, or null if setData was never called.
     */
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

    /**
     * total is a separate stored number and is not kept in step with list.size(); a total of 12
     * can sit beside a list of 5 entries, so code that counts or pages must choose which of the
     * two it trusts.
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

        /**
         * Returns the list object itself, not a copy, so adding or removing entries through the
         * returned list changes this bean.
         */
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
         * One car entry. Mileage, the dates and Appraisement are held as text exactly as set, so
         * any number or date parsing is left to the caller and can fail there on malformed input.
         */
        public static class ListBean {

            /**
             * The int ids here read 0 when never set, so 0 cannot be told apart from a missing id.
             */
            private int OrderId;
            private int SeriesID;
            private int BrandID;
            private String CarName;
            private String Mileage;
            private String AppraisementDate;
            private int TrimID;
            private int ID;
            private String LicenseDate;
            private String ImageUrl;
            /**
             * Sate is stored as a raw int and no range is enforced here, so any value passes
             * through unchanged.
             */
            private int Sate;
            private String Appraisement;
            private String CityName;
            private boolean IsLock;
            private int CityID;
            private String OrderMessage;

            public int getOrderId() {
                return OrderId;
            }

            public int getSeriesID() {
                return SeriesID;
            }

            public int getBrandID() {
                return BrandID;
            }

            public String getCarName() {
                return CarName;
            }

            public String getMileage() {
                return Mileage;
            }

            public String getAppraisementDate() {
                return AppraisementDate;
            }

            public int getTrimID() {
                return TrimID;
            }

            public int getID() {
                return ID;
            }

            public String getLicenseDate() {
                return LicenseDate;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public int getSate() {
                return Sate;
            }

            public String getAppraisement() {
                return Appraisement;
            }

            public String getCityName() {
                return CityName;
            }

            /**
             * The getter name is built from "is" plus the field name IsLock, giving isIsLock;
             * renaming the field or getter changes the bean property name.
             */
            public boolean isIsLock() {
                return IsLock;
            }

            public int getCityID() {
                return CityID;
            }

            public String getOrderMessage() {
                return OrderMessage;
            }

            public void setOrderId(int OrderId) {
                this.OrderId = OrderId;
            }

            public void setSeriesID(int SeriesID) {
                this.SeriesID = SeriesID;
            }

            public void setBrandID(int BrandID) {
                this.BrandID = BrandID;
            }

            public void setCarName(String CarName) {
                this.CarName = CarName;
            }

            public void setMileage(String Mileage) {
                this.Mileage = Mileage;
            }

            public void setAppraisementDate(String AppraisementDate) {
                this.AppraisementDate = AppraisementDate;
            }

            public void setTrimID(int TrimID) {
                this.TrimID = TrimID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public void setLicenseDate(String LicenseDate) {
                this.LicenseDate = LicenseDate;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }

            public void setSate(int Sate) {
                this.Sate = Sate;
            }

            public void setAppraisement(String Appraisement) {
                this.Appraisement = Appraisement;
            }

            public void setCityName(String CityName) {
                this.CityName = CityName;
            }

            public void setIsLock(boolean IsLock) {
                this.IsLock = IsLock;
            }

            public void setCityID(int CityID) {
                this.CityID = CityID;
            }

            public void setOrderMessage(String OrderMessage) {
                this.OrderMessage = OrderMessage;
            }
        }
    }

    /**
     * The header part. message is typed Object, so it can hold text, a number or a nested
     * structure, and callers must check its type before casting; code and t are plain ints that
     * read 0 when absent.
     */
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
}
