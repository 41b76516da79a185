/*
 * Holds a list response whose entries describe cars together with price and scheme figures: a
 * header, and a data part with a result flag, a total and the entry list. Every accessor stores or
 * returns one field with no validation, conversion or copying. Money-like values arrive as
 * strings, while Mileage is a double and the ids and Rate are ints, so callers must convert the
 * string fields themselves before any arithmetic. Unset fields read null, 0, 0.0 or false.
 */
package com.zenritia.lemonmarket.bean;

import java.util.List;

import org.senydevpkg.net.response.ApiResponse;

public class QingsongResponse implements ApiResponse{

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

    /**
     * message is typed Object, so it may hold non-text values; check its type before treating it
     * as a string.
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

    /**
     * total is stored independently of list; a response can report total 30 while the list holds
     * 10 entries, and nothing here reconciles them.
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
         * Returns the stored list itself, so changes made through it alter this bean; it is null
         * if never set.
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
         * One list entry. Type and SchemeType are plain ints with no allowed range enforced here,
         * so unknown values pass through unchanged to whatever reads them.
         */
        public static class ListBean {

            private int Type;
            private int Id;
            private String TrimName;
            private String CarName;
            private String BrandName;
            /**
             * PriceDate and LicenseDate are text, not parsed dates; any parsing, and handling of
             * its failures, happens in the caller.
             */
            private String PriceDate;
            private int BrandId;
            private String Thumbnail;
            private String SeriesName;
            /**
             * FirstPay and EvaluatingPrice are strings, so comparing or summing them needs parsing
             * first; comparing the raw strings orders them by character, which puts "10" before
             * "9".
             */
            private String FirstPay;
            /**
             * Mileage is a double here, while MyCarResponse keeps Mileage as a String, so code
             * shared between the two must convert one form.
             */
            private double Mileage;
            private String LicenseDate;
            private String CityName;
            private String EvaluatingPrice;
            /**
             * FinancialId and SchemeId read 0 when unset, which cannot be told apart from a real
             * id of 0.
             */
            private int FinancialId;
            /**
             * Rate is an int, so it holds only whole numbers.
             */
            private int Rate;
            private int SchemeId;
            private int SchemeType;

            public int getType() {
                return Type;
            }

            public int getId() {
                return Id;
            }

            public String getTrimName() {
                return TrimName;
            }

            public String getCarName() {
                return CarName;
            }

            public String getBrandName() {
                return BrandName;
            }

            public String getPriceDate() {
                return PriceDate;
            }

            public int getBrandId() {
                return BrandId;
            }

            public String getThumbnail() {
                return Thumbnail;
            }

            public String getSeriesName() {
                return SeriesName;
            }

            public String getFirstPay() {
                return FirstPay;
            }

            public double getMileage() {
                return Mileage;
            }

            public String getLicenseDate() {
                return LicenseDate;
            }

            public String getCityName() {
                return CityName;
            }

            public String getEvaluatingPrice() {
                return EvaluatingPrice;
            }

            public int getFinancialId() {
                return FinancialId;
            }

            public int getRate() {
                return Rate;
            }

            public int getSchemeId() {
                return SchemeId;
            }

            public int getSchemeType() {
                return SchemeType;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setTrimName(String TrimName) {
                this.TrimName = TrimName;
            }

            public void setCarName(String CarName) {
                this.CarName = CarName;
            }

            public void setBrandName(String BrandName) {
                this.BrandName = BrandName;
            }

            public void setPriceDate(String PriceDate) {
                this.PriceDate = PriceDate;
            }

            public void setBrandId(int BrandId) {
                this.BrandId = BrandId;
            }

            public void setThumbnail(String Thumbnail) {
                this.Thumbnail = Thumbnail;
            }

            public void setSeriesName(String SeriesName) {
                this.SeriesName = SeriesName;
            }

            public void setFirstPay(String FirstPay) {
                this.FirstPay = FirstPay;
            }

            public void setMileage(double Mileage) {
                this.Mileage = Mileage;
            }

            public void setLicenseDate(String LicenseDate) {
                this.LicenseDate = LicenseDate;
            }

            public void setCityName(String CityName) {
                this.CityName = CityName;
            }

            public void setEvaluatingPrice(String EvaluatingPrice) {
                this.EvaluatingPrice = EvaluatingPrice;
            }

            public void setFinancialId(int FinancialId) {
                this.FinancialId = FinancialId;
            }

            public void setRate(int Rate) {
                this.Rate = Rate;
            }

            public void setSchemeId(int SchemeId) {
                this.SchemeId = SchemeId;
            }

            public void setSchemeType(int SchemeType) {
                this.SchemeType = SchemeType;
            }
        }
    }
}
