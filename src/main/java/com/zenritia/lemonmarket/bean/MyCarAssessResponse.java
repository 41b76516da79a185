/*
 * Holds a list of assessment records: a header with status fields and a data part with a total, a
 * result flag and a list of records. Each record has int ids, dates as text and several price
 * values as double. The classes only store and return what is set; no record is checked, sorted or
 * derived, and each level can be null until its setter is called. Callers reach records through
 * getData().getList() and the status through getHeader().
 */
package com.zenritia.lemonmarket.bean;

import java.util.List;

import org.senydevpkg.net.response.ApiResponse;

public class MyCarAssessResponse implements ApiResponse{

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
         * total and the list size are independent; a total of 5 beside an empty list is stored as
         * is.
         */
        private int total;
        private boolean result;
        /**
         * Null if setList was never called; otherwise it is the same list object that was passed
         * in, not a copy.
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
             * AssessId, BrandId, SeriesId, TrimId and CityId are ints that default to 0 when
             * unset, so a 0 cannot be told apart from a missing id.
             */
            private int AssessId;
            private int BrandId;
            private int SeriesId;
            private int TrimId;
            /**
             * LicenseDate and AssessDate are text; no date parsing or format check happens here.
             */
            private String LicenseDate;
            private int CityId;
            /**
             * Mileage and every price field are doubles defaulting to 0.0. As binary floating
             * point, a value such as 0.1 is not held exactly, so display code may need rounding.
             */
            private double Mileage;
            private double EvalPrice;
            /**
             * LowPrice, EvalPrice and HighPrice are each set on their own, and no ordering between
             * them is kept by this class. A record holds LowPrice 9.5 and HighPrice 8.0 if those
             * are the values set.
             */
            private double LowPrice;
            private double HighPrice;
            private String ThumbUrl;
            private String CarName;
            private double DealerBuyPrice;
            private String AssessDate;
            private String CityName;
            private double GoodPrice;
            /**
             * OneYearPrice, TwoYearPrice and ThreeYearPrice are three plain fields rather than a
             * list, so another year would need a new field with its own getter and setter.
             */
            private double OneYearPrice;
            private double TwoYearPrice;
            private double ThreeYearPrice;

            public int getAssessId() {
                return AssessId;
            }

            public int getBrandId() {
                return BrandId;
            }

            public int getSeriesId() {
                return SeriesId;
            }

            public int getTrimId() {
                return TrimId;
            }

            public String getLicenseDate() {
                return LicenseDate;
            }

            public int getCityId() {
                return CityId;
            }

            public double getMileage() {
                return Mileage;
            }

            public double getEvalPrice() {
                return EvalPrice;
            }

            public double getLowPrice() {
                return LowPrice;
            }

            public double getHighPrice() {
                return HighPrice;
            }

            public String getThumbUrl() {
                return ThumbUrl;
            }

            public String getCarName() {
                return CarName;
            }

            public double getDealerBuyPrice() {
                return DealerBuyPrice;
            }

            public String getAssessDate() {
                return AssessDate;
            }

            public String getCityName() {
                return CityName;
            }

            public double getGoodPrice() {
                return GoodPrice;
            }

            public double getOneYearPrice() {
                return OneYearPrice;
            }

            public double getTwoYearPrice() {
                return TwoYearPrice;
            }

            public double getThreeYearPrice() {
                return ThreeYearPrice;
            }

            public void setAssessId(int AssessId) {
                this.AssessId = AssessId;
            }

            public void setBrandId(int BrandId) {
                this.BrandId = BrandId;
            }

            public void setSeriesId(int SeriesId) {
                this.SeriesId = SeriesId;
            }

            public void setTrimId(int TrimId) {
                this.TrimId = TrimId;
            }

            public void setLicenseDate(String LicenseDate) {
                this.LicenseDate = LicenseDate;
            }

            public void setCityId(int CityId) {
                this.CityId = CityId;
            }

            public void setMileage(double Mileage) {
                this.Mileage = Mileage;
            }

            public void setEvalPrice(double EvalPrice) {
                this.EvalPrice = EvalPrice;
            }

            public void setLowPrice(double LowPrice) {
                this.LowPrice = LowPrice;
            }

            public void setHighPrice(double HighPrice) {
                this.HighPrice = HighPrice;
            }

            public void setThumbUrl(String ThumbUrl) {
                this.ThumbUrl = ThumbUrl;
            }

            public void setCarName(String CarName) {
                this.CarName = CarName;
            }

            public void setDealerBuyPrice(double DealerBuyPrice) {
                this.DealerBuyPrice = DealerBuyPrice;
            }

            public void setAssessDate(String AssessDate) {
                this.AssessDate = AssessDate;
            }

            public void setCityName(String CityName) {
                this.CityName = CityName;
            }

            public void setGoodPrice(double GoodPrice) {
                this.GoodPrice = GoodPrice;
            }

            public void setOneYearPrice(double OneYearPrice) {
                this.OneYearPrice = OneYearPrice;
            }

            public void setTwoYearPrice(double TwoYearPrice) {
                this.TwoYearPrice = TwoYearPrice;
            }

            public void setThreeYearPrice(double ThreeYearPrice) {
                this.ThreeYearPrice = ThreeYearPrice;
            }
        }
    }

    /**
     * Same field set as the other response headers but its own type, so it cannot be passed where
     * another class's HeaderBean is expected.
     */
    public static class HeaderBean {

        private int code;
        /**
         * message and accessToken are Object here, so callers cast or convert them and check for
         * null first.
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
