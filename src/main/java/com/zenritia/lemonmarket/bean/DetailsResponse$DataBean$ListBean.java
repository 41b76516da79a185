/*
 * Holds one row of the list inside a DetailsResponse data section as plain mutable fields, each
 * with one getter and one setter and no logic between them. Every field starts at 0, 0.0 or null
 * until its setter runs, so callers cannot tell a missing value from a real zero. Each getter
 * returns exactly what the matching setter last stored.
 */
package com.zenritia.lemonmarket.bean;

public class DetailsResponse$DataBean$ListBean {

        /**
         * Stored as a double, unlike the integer id, type and rate fields, so a fractional mileage
         * survives; getMileage returns 0.0 if the setter never ran.
         */
        private double Mileage;
        private int Type;
        private int Id;
        private String Thumbnail;
        private int BrandId;
        private int SchemeType;
        private int Rate;
        private int SchemeId;
        /**
         * LicenseDate and PriceDate are kept as raw strings, and nothing in this class parses them
         * or checks their format.
         */
        private String LicenseDate;
        private String BrandName;
        private int FinancialId;
        private String CityName;
        private String CarName;
        /**
         * EvaluatingPrice and FirstPay are strings, so any arithmetic on them needs the caller to
         * parse the text and handle null or non-numeric values first.
         */
        private String EvaluatingPrice;
        private String FirstPay;
        private String SeriesName;
        private String TrimName;
        private String PriceDate;

        public double getMileage() {
            return Mileage;
        }

        public int getType() {
            return Type;
        }

        /**
         * Id, BrandId, SchemeId and FinancialId are plain ints that default to 0, so a row built
         * without them reports 0 rather than failing.
         */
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

        public String getBrandName() {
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

        public String getEvaluatingPrice() {
            return EvaluatingPrice;
        }

        public String getFirstPay() {
            return FirstPay;
        }

        public String getSeriesName() {
            return SeriesName;
        }

        public String getTrimName() {
            return TrimName;
        }

        public String getPriceDate() {
            return PriceDate;
        }

        /**
         * Setters store the argument as given, with no range or null check, so a negative mileage
         * or a null name is kept unchanged and returned by the getter.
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

        public void setBrandName(String BrandName) {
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

        public void setEvaluatingPrice(String EvaluatingPrice) {
            this.EvaluatingPrice = EvaluatingPrice;
        }

        public void setFirstPay(String FirstPay) {
            this.FirstPay = FirstPay;
        }

        public void setSeriesName(String SeriesName) {
            this.SeriesName = SeriesName;
        }

        public void setTrimName(String TrimName) {
            this.TrimName = TrimName;
        }

        public void setPriceDate(String PriceDate) {
            this.PriceDate = PriceDate;
        }
    }
