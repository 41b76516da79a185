/*
 * Holds one row of the list in a DeteleCollectCarResponse data section, matching the row bean of
 * DetailsResponse field for field except that BrandName, EvaluatingPrice, SeriesName and TrimName
 * are typed as Object instead of String. Each field has one getter and one setter with no logic,
 * and any field never set keeps 0, 0.0 or null.
 */
package com.zenritia.lemonmarket.bean;

public class DeteleCollectCarResponse$DataBean$ListBean {

        /**
         * A double, so a fractional mileage survives; it reads 0.0 when never set.
         */
        private double Mileage;
        private int Type;
        private int Id;
        private String Thumbnail;
        private int BrandId;
        private int SchemeType;
        private int Rate;
        private int SchemeId;
        private String LicenseDate;
        /**
         * Typed as Object, so getBrandName gives no compile-time type; callers must check or cast
         * it and allow for null.
         */
        private Object BrandName;
        private int FinancialId;
        private String CityName;
        private String CarName;
        /**
         * EvaluatingPrice is Object here while FirstPay stays a String, so code that handles both
         * this row and the DetailsResponse row must treat the price differently, since the same
         * getter returns String there.
         */
        private Object EvaluatingPrice;
        private String FirstPay;
        /**
         * SeriesName and TrimName are Object as well and need the same type checks as BrandName.
         */
        private Object SeriesName;
        private Object TrimName;
        /**
         * LicenseDate and PriceDate stay raw strings and are never parsed here.
         */
        private String PriceDate;

        public double getMileage() {
            return Mileage;
        }

        public int getType() {
            return Type;
        }

        public int getId() {
            return Id;
        }

        public String getThumbnail() {
            return Thumbnail;
        }

        public int getBrandId() {
            return BrandId;
        }

        public int getSchemeType() {
            return SchemeType;
        }

        public int getRate() {
            return Rate;
        }

        public int getSchemeId() {
            return SchemeId;
        }

        public String getLicenseDate() {
            return LicenseDate;
        }

        public Object getBrandName() {
            return BrandName;
        }

        public int getFinancialId() {
            return FinancialId;
        }

        public String getCityName() {
            return CityName;
        }

        public String getCarName() {
            return CarName;
        }

        public Object getEvaluatingPrice() {
            return EvaluatingPrice;
        }

        public String getFirstPay() {
            return FirstPay;
        }

        public Object getSeriesName() {
            return SeriesName;
        }

        public Object getTrimName() {
            return TrimName;
        }

        public String getPriceDate() {
            return PriceDate;
        }

        /**
         * Setters store the argument unchanged, with no validation or null check.
         */
        public void setMileage(double Mileage) {
            this.Mileage = Mileage;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setThumbnail(String Thumbnail) {
            this.Thumbnail = Thumbnail;
        }

        public void setBrandId(int BrandId) {
            this.BrandId = BrandId;
        }

        public void setSchemeType(int SchemeType) {
            this.SchemeType = SchemeType;
        }

        public void setRate(int Rate) {
            this.Rate = Rate;
        }

        public void setSchemeId(int SchemeId) {
            this.SchemeId = SchemeId;
        }

        public void setLicenseDate(String LicenseDate) {
            this.LicenseDate = LicenseDate;
        }

        public void setBrandName(Object BrandName) {
            this.BrandName = BrandName;
        }

        public void setFinancialId(int FinancialId) {
            this.FinancialId = FinancialId;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public void setCarName(String CarName) {
            this.CarName = CarName;
        }

        public void setEvaluatingPrice(Object EvaluatingPrice) {
            this.EvaluatingPrice = EvaluatingPrice;
        }

        public void setFirstPay(String FirstPay) {
            this.FirstPay = FirstPay;
        }

        public void setSeriesName(Object SeriesName) {
            this.SeriesName = SeriesName;
        }

        public void setTrimName(Object TrimName) {
            this.TrimName = TrimName;
        }

        public void setPriceDate(String PriceDate) {
            this.PriceDate = PriceDate;
        }
    }
