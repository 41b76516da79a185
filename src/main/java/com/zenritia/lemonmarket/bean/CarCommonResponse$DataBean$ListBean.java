/*
 * Holds one car trim entry as plain mutable state: each private field is read through a getter and
 * written through a matching setter, with no validation, derived values or cross-field checks.
 * Instances are the elements of the list held by CarCommonResponse$DataBean, so one record here is
 * one element of that list.
 */
package com.zenritia.lemonmarket.bean;

public  class CarCommonResponse$DataBean$ListBean {

        /**
         * Field names keep their capitalised spelling and the Gear_type underscore, and the
         * accessor names follow them exactly, so renaming a field without its getter and setter
         * breaks the pairing.
         */
        private String SeriesName;
        private String Liter;
        private int Year;
        private String TrimName;
        private String ManufacturerName;
        private String BrandName;
        private String ShortTrimName;
        /**
         * MSRP is the only double here and defaults to 0.0 when never set, which callers cannot
         * tell apart from a real zero price.
         */
        private double MSRP;
        private String Gear_type;
        /**
         * The int ids default to 0 when unset, so a 0 does not by itself show that an id was
         * supplied.
         */
        private int BrandId;
        private int ManufacturerId;
        private int SeriesId;
        private String CarName;
        private int TrimId;

        public String getSeriesName() {
            return SeriesName;
        }

        public String getLiter() {
            return Liter;
        }

        public int getYear() {
            return Year;
        }

        public String getTrimName() {
            return TrimName;
        }

        public String getManufacturerName() {
            return ManufacturerName;
        }

        public String getBrandName() {
            return BrandName;
        }

        public String getShortTrimName() {
            return ShortTrimName;
        }

        public double getMSRP() {
            return MSRP;
        }

        public String getGear_type() {
            return Gear_type;
        }

        public int getBrandId() {
            return BrandId;
        }

        public int getManufacturerId() {
            return ManufacturerId;
        }

        public int getSeriesId() {
            return SeriesId;
        }

        public String getCarName() {
            return CarName;
        }

        public int getTrimId() {
            return TrimId;
        }

        public void setSeriesName(String SeriesName) {
            this.SeriesName = SeriesName;
        }

        public void setLiter(String Liter) {
            this.Liter = Liter;
        }

        public void setYear(int Year) {
            this.Year = Year;
        }

        public void setTrimName(String TrimName) {
            this.TrimName = TrimName;
        }

        public void setManufacturerName(String ManufacturerName) {
            this.ManufacturerName = ManufacturerName;
        }

        public void setBrandName(String BrandName) {
            this.BrandName = BrandName;
        }

        public void setShortTrimName(String ShortTrimName) {
            this.ShortTrimName = ShortTrimName;
        }

        public void setMSRP(double MSRP) {
            this.MSRP = MSRP;
        }

        public void setGear_type(String Gear_type) {
            this.Gear_type = Gear_type;
        }

        public void setBrandId(int BrandId) {
            this.BrandId = BrandId;
        }

        public void setManufacturerId(int ManufacturerId) {
            this.ManufacturerId = ManufacturerId;
        }

        public void setSeriesId(int SeriesId) {
            this.SeriesId = SeriesId;
        }

        public void setCarName(String CarName) {
            this.CarName = CarName;
        }

        public void setTrimId(int TrimId) {
            this.TrimId = TrimId;
        }
    }
