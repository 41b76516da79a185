/*
 * Holds a list of vehicle entries as plain mutable beans: a header with a code, a message and a
 * token, and a data part with a total count, a result flag and the list. Each entry carries brand,
 * series, trim and car names with their ids, financing fields such as first pay, rate and scheme,
 * and a valuation price with its date. Getters return fields as stored and setters overwrite them
 * without checks, so nothing ties total to the list size or names to their ids.
 */
package com.zenritia.lemonmarket.bean;

import java.util.List;

import org.senydevpkg.net.response.ApiResponse;

public class LexiangResponse implements ApiResponse {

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

    /**
     * Unlike the two integral responses, this data part has no paging fields, so a caller cannot
     * tell from it alone whether more entries exist beyond the list.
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
         * Returns the stored list reference, null until setList is called; edits made through it
         * change this bean.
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
         * One vehicle entry. It does not implement Serializable, unlike the order entries in
         * IndentingResponse.
         */
        public static class ListBean {

            /**
             * An int, so a fractional rate cannot be held; the value is stored exactly as given.
             */
            private int Rate;
            private String Thumbnail;
            /**
             * FinancialId, BrandId, SchemeId and SchemeType are stored beside their names, but
             * nothing here looks them up or checks that they match.
             */
            private int FinancialId;
            private int BrandId;
            /**
             * First payment is text, so numeric use requires parsing.
             */
            private String FirstPay;
            private int Type;
            private String LicenseDate;
            private String CarName;
            /**
             * The entry's own id; it is not checked for uniqueness, so a list holding two entries
             * with the same id keeps both.
             */
            private int Id;
            private String SeriesName;
            private int SchemeId;
            /**
             * The price is a String and PriceDate is separate text; neither is parsed or validated
             * here.
             */
            private String EvaluatingPrice;
            /**
             * A double here, where IndentingResponse keeps mileage as a String; it reads 0.0 until
             * set.
             */
            private double Mileage;
            private String BrandName;
            private String TrimName;
            private int SchemeType;
            private String CityName;
            private String PriceDate;

            public int getRate() {
                return Rate;
            }

            public String getThumbnail() {
                return Thumbnail;
            }

            public int getFinancialId() {
                return FinancialId;
            }

            public int getBrandId() {
                return BrandId;
            }

            public String getFirstPay() {
                return FirstPay;
            }

            public int getType() {
                return Type;
            }

            public String getLicenseDate() {
                return LicenseDate;
            }

            public String getCarName() {
                return CarName;
            }

            public int getId() {
                return Id;
            }

            public String getSeriesName() {
                return SeriesName;
            }

            public int getSchemeId() {
                return SchemeId;
            }

            public String getEvaluatingPrice() {
                return EvaluatingPrice;
            }

            public double getMileage() {
                return Mileage;
            }

            public String getBrandName() {
                return BrandName;
            }

            public String getTrimName() {
                return TrimName;
            }

            public int getSchemeType() {
                return SchemeType;
            }

            public String getCityName() {
                return CityName;
            }

            public String getPriceDate() {
                return PriceDate;
            }

            public void setRate(int Rate) {
                this.Rate = Rate;
            }

            public void setThumbnail(String Thumbnail) {
                this.Thumbnail = Thumbnail;
            }

            public void setFinancialId(int FinancialId) {
                this.FinancialId = FinancialId;
            }

            public void setBrandId(int BrandId) {
                this.BrandId = BrandId;
            }

            public void setFirstPay(String FirstPay) {
                this.FirstPay = FirstPay;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public void setLicenseDate(String LicenseDate) {
                this.LicenseDate = LicenseDate;
            }

            public void setCarName(String CarName) {
                this.CarName = CarName;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setSeriesName(String SeriesName) {
                this.SeriesName = SeriesName;
            }

            public void setSchemeId(int SchemeId) {
                this.SchemeId = SchemeId;
            }

            public void setEvaluatingPrice(String EvaluatingPrice) {
                this.EvaluatingPrice = EvaluatingPrice;
            }

            public void setMileage(double Mileage) {
                this.Mileage = Mileage;
            }

            public void setBrandName(String BrandName) {
                this.BrandName = BrandName;
            }

            public void setTrimName(String TrimName) {
                this.TrimName = TrimName;
            }

            public void setSchemeType(int SchemeType) {
                this.SchemeType = SchemeType;
            }

            public void setCityName(String CityName) {
                this.CityName = CityName;
            }

            public void setPriceDate(String PriceDate) {
                this.PriceDate = PriceDate;
            }
        }
    }

    /**
     * Message and token are typed Object and null until set, so callers must check their type
     * before treating them as text.
     */
    public static class HeaderBean {

        private int code;
        private int t;
        private Object message;
        private Object accessToken;

        public int getCode() {
            return code;
        }

        public int getT() {
            return t;
        }

        public Object getMessage() {
            return message;
        }

        public Object getAccessToken() {
            return accessToken;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setT(int t) {
            this.t = t;
        }

        public void setMessage(Object message) {
            this.message = message;
        }

        public void setAccessToken(Object accessToken) {
            this.accessToken = accessToken;
        }
    }
}
