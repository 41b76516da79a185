/*
 * Holds a listing response: a header with status fields and a data part with a total, a result
 * flag and a list of entries. Each entry has int ids, several text fields for names, prices and
 * dates, an int rate and a double mileage. Unlike the card and merchant responses there are no
 * paging fields. Every class is plain state with pass-through accessors; nothing is parsed, copied
 * or cross-checked, and each part may be null until its setter runs.
 */
package com.zenritia.lemonmarket.bean;

import java.util.List;

import org.senydevpkg.net.response.ApiResponse;

public class MineResponse implements ApiResponse {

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
         * total is stored apart from list, so getTotal need not equal getList().size(); for
         * example, total 40 with a list of 10 entries is kept as is.
         */
        private int total;
        private boolean result;
        /**
         * The list object passed to setList is kept itself and returned by getList, so both sides
         * see later edits.
         */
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

            /**
             * Id, Type, BrandId, SchemeId, FinancialId, Rate and SchemeType are ints that default
             * to 0 when never set, with no range check on any of them.
             */
            private int Id;
            private int Type;
            private String CarName;
            private String Thumbnail;
            /**
             * EvaluatingPrice and FirstPay are text, not numbers, so any arithmetic needs a parse
             * that this class does not do; in MyCarAssessResponse the price fields are double
             * instead.
             */
            private String EvaluatingPrice;
            private String CityName;
            private String FirstPay;
            private String TrimName;
            private int BrandId;
            private int SchemeId;
            private String SeriesName;
            private int FinancialId;
            /**
             * PriceDate and LicenseDate are plain strings; no date format is enforced or parsed
             * here.
             */
            private String PriceDate;
            /**
             * An int, so a fractional value cannot be held here; setRate only stores what it is
             * given.
             */
            private int Rate;
            private String BrandName;
            private String LicenseDate;
            /**
             * A double that defaults to 0.0 when unset, unlike the text fields, which default to
             * null.
             */
            private double Mileage;
            private int SchemeType;

            public int getId() {
                return Id;
            }

            public int getType() {
                return Type;
            }

            public String getCarName() {
                return CarName;
            }

            public String getThumbnail() {
                return Thumbnail;
            }

            public String getEvaluatingPrice() {
                return EvaluatingPrice;
            }

            public String getCityName() {
                return CityName;
            }

            public String getFirstPay() {
                return FirstPay;
            }

            public String getTrimName() {
                return TrimName;
            }

            public int getBrandId() {
                return BrandId;
            }

            public int getSchemeId() {
                return SchemeId;
            }

            public String getSeriesName() {
                return SeriesName;
            }

            public int getFinancialId() {
                return FinancialId;
            }

            public String getPriceDate() {
                return PriceDate;
            }

            public int getRate() {
                return Rate;
            }

            public String getBrandName() {
                return BrandName;
            }

            public String getLicenseDate() {
                return LicenseDate;
            }

            public double getMileage() {
                return Mileage;
            }

            public int getSchemeType() {
                return SchemeType;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public void setCarName(String CarName) {
                this.CarName = CarName;
            }

            public void setThumbnail(String Thumbnail) {
                this.Thumbnail = Thumbnail;
            }

            public void setEvaluatingPrice(String EvaluatingPrice) {
                this.EvaluatingPrice = EvaluatingPrice;
            }

            public void setCityName(String CityName) {
                this.CityName = CityName;
            }

            public void setFirstPay(String FirstPay) {
                this.FirstPay = FirstPay;
            }

            public void setTrimName(String TrimName) {
                this.TrimName = TrimName;
            }

            public void setBrandId(int BrandId) {
                this.BrandId = BrandId;
            }

            public void setSchemeId(int SchemeId) {
                this.SchemeId = SchemeId;
            }

            public void setSeriesName(String SeriesName) {
                this.SeriesName = SeriesName;
            }

            public void setFinancialId(int FinancialId) {
                this.FinancialId = FinancialId;
            }

            public void setPriceDate(String PriceDate) {
                this.PriceDate = PriceDate;
            }

            public void setRate(int Rate) {
                this.Rate = Rate;
            }

            public void setBrandName(String BrandName) {
                this.BrandName = BrandName;
            }

            public void setLicenseDate(String LicenseDate) {
                this.LicenseDate = LicenseDate;
            }

            public void setMileage(double Mileage) {
                this.Mileage = Mileage;
            }

            public void setSchemeType(int SchemeType) {
                this.SchemeType = SchemeType;
            }
        }
    }

    public static class HeaderBean {

        private int code;
        /**
         * As in the merchant header, message and accessToken are Object, so callers cast or
         * convert them and check for null first.
         */
        private Object message;
        private Object accessToken;
        private int t;

        public int getCode() {
            return code;
        }

        public Object getMessage() {
            return message;
        }

        public Object getAccessToken() {
            return accessToken;
        }

        public int getT() {
            return t;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setMessage(Object message) {
            this.message = message;
        }

        public void setAccessToken(Object accessToken) {
            this.accessToken = accessToken;
        }

        public void setT(int t) {
            this.t = t;
        }
    }
}
