/*
 * Holds the full detail of one car as plain mutable state and is the hub of the CarInfoResponse
 * tree: flat fields describe the car, while DefaultFinancial, Dealer, AssessmentReport and Images
 * point to the nested beans in the sibling files. Data comes in only through setters and goes out
 * through getters; no method computes, validates or copies, so each getter returns exactly the
 * value or reference last set. It sits under CarInfoResponse$DataBean.detail, so reaching it from
 * a response takes getData().getDetail() with a null check at each step.
 */
package com.zenritia.lemonmarket.bean;

import java.util.List;

public  class CarInfoResponse$DataBean$DetailBean {

        /**
         * Ids are ints that default to 0 when unset; nothing here checks that BrandId, SeriesId
         * and TrimId belong together or match the name fields beside them.
         */
        private int CarId;
        private String CarName;
        private int BrandId;
        private String BrandName;
        private int SeriesId;
        private String SeriesName;
        private String Thumbnail;
        private String AssessmentThumbnail;
        private int CityId;
        /**
         * CityName is not derived from CityId; both are stored separately as set.
         */
        private String CityName;
        private int TrimId;
        private String TrimName;
        /**
         * Mileage and LicenseDate are Strings, so no unit or date format is enforced, and
         * comparing them as text gives lexical order, where "9" sorts after "10".
         */
        private String Mileage;
        private String LicenseDate;
        private String GearType;
        private String Liter;
        private String Nature;
        private String Imported;
        private String Color;
        private int CarSource;
        /**
         * IsCollection and IsNewCar are primitives defaulting to false, so an unset flag reads the
         * same as an explicit false; their getters add the is prefix, giving isIsCollection and
         * isIsNewCar.
         */
        private boolean IsCollection;
        /**
         * These financing fields repeat the ones in DefaultFinancial and nothing copies between
         * them, so after setFirstPay("1000") the DefaultFinancial object still holds its own
         * FirstPay, and code reading one does not see changes to the other.
         */
        private String FirstPay;
        private int Period;
        private String PriceByDay;
        private String PriceByMonth;
        private int Proportion;
        private int PayFinancialId;
        private int SchemeId;
        /**
         * CarDealerId is separate from the Dealer object, which has no id field, so the two are
         * linked only by whatever filled them.
         */
        private int CarDealerId;
        /**
         * AscriptionType and PublishTime are Strings with no format check.
         */
        private String AscriptionType;
        private String PublishTime;
        private boolean IsNewCar;
        /**
         * CarDealerPrice is a String, so any numeric use needs parsing and must handle null or
         * non-numeric text.
         */
        private String CarDealerPrice;
        private String CarDescribe;
        /**
         * The nested beans start null and stay null unless their setters run, so each must be
         * checked before its getters are used.
         */
        private CarInfoResponse$DataBean$DetailBean$DefaultFinancialBean DefaultFinancial;
        private CarInfoResponse$DataBean$DetailBean$DealerBean Dealer;
        private CarInfoResponse$DataBean$DetailBean$AssessmentReportBean AssessmentReport;
        /**
         * Images is held by reference, not copied: adding to the list returned by getImages
         * changes this bean's state.
         */
        private List<CarInfoResponse$DataBean$DetailBean$ImagesBean> Images;

        public int getCarId() {
            return CarId;
        }

        public String getCarName() {
            return CarName;
        }

        public int getBrandId() {
            return BrandId;
        }

        public String getBrandName() {
            return BrandName;
        }

        public int getSeriesId() {
            return SeriesId;
        }

        public String getSeriesName() {
            return SeriesName;
        }

        public String getThumbnail() {
            return Thumbnail;
        }

        public String getAssessmentThumbnail() {
            return AssessmentThumbnail;
        }

        public int getCityId() {
            return CityId;
        }

        public String getCityName() {
            return CityName;
        }

        public int getTrimId() {
            return TrimId;
        }

        public String getTrimName() {
            return TrimName;
        }

        public String getMileage() {
            return Mileage;
        }

        public String getLicenseDate() {
            return LicenseDate;
        }

        public String getGearType() {
            return GearType;
        }

        public String getLiter() {
            return Liter;
        }

        public String getNature() {
            return Nature;
        }

        public String getImported() {
            return Imported;
        }

        public String getColor() {
            return Color;
        }

        public int getCarSource() {
            return CarSource;
        }

        public boolean isIsCollection() {
            return IsCollection;
        }

        public String getFirstPay() {
            return FirstPay;
        }

        public int getPeriod() {
            return Period;
        }

        public String getPriceByDay() {
            return PriceByDay;
        }

        public String getPriceByMonth() {
            return PriceByMonth;
        }

        public int getProportion() {
            return Proportion;
        }

        public int getPayFinancialId() {
            return PayFinancialId;
        }

        public int getSchemeId() {
            return SchemeId;
        }

        public int getCarDealerId() {
            return CarDealerId;
        }

        public String getAscriptionType() {
            return AscriptionType;
        }

        public String getPublishTime() {
            return PublishTime;
        }

        public boolean isIsNewCar() {
            return IsNewCar;
        }

        public String getCarDealerPrice() {
            return CarDealerPrice;
        }

        public String getCarDescribe() {
            return CarDescribe;
        }

        /**
         * Returns the stored DefaultFinancial reference itself, so changes made through it alter
         * this bean's nested data.
         */
        public CarInfoResponse$DataBean$DetailBean$DefaultFinancialBean getDefaultFinancial() {
            return DefaultFinancial;
        }

        public CarInfoResponse$DataBean$DetailBean$DealerBean getDealer() {
            return Dealer;
        }

        /**
         * Returns null when no report was set; otherwise the same AssessmentReportBean, whose
         * counts are not cross-checked with anything here.
         */
        public CarInfoResponse$DataBean$DetailBean$AssessmentReportBean getAssessmentReport() {
            return AssessmentReport;
        }

        public List<CarInfoResponse$DataBean$DetailBean$ImagesBean> getImages() {
            return Images;
        }

        public void setCarId(int CarId) {
            this.CarId = CarId;
        }

        public void setCarName(String CarName) {
            this.CarName = CarName;
        }

        public void setBrandId(int BrandId) {
            this.BrandId = BrandId;
        }

        public void setBrandName(String BrandName) {
            this.BrandName = BrandName;
        }

        public void setSeriesId(int SeriesId) {
            this.SeriesId = SeriesId;
        }

        public void setSeriesName(String SeriesName) {
            this.SeriesName = SeriesName;
        }

        public void setThumbnail(String Thumbnail) {
            this.Thumbnail = Thumbnail;
        }

        public void setAssessmentThumbnail(String AssessmentThumbnail) {
            this.AssessmentThumbnail = AssessmentThumbnail;
        }

        public void setCityId(int CityId) {
            this.CityId = CityId;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public void setTrimId(int TrimId) {
            this.TrimId = TrimId;
        }

        public void setTrimName(String TrimName) {
            this.TrimName = TrimName;
        }

        public void setMileage(String Mileage) {
            this.Mileage = Mileage;
        }

        public void setLicenseDate(String LicenseDate) {
            this.LicenseDate = LicenseDate;
        }

        public void setGearType(String GearType) {
            this.GearType = GearType;
        }

        public void setLiter(String Liter) {
            this.Liter = Liter;
        }

        public void setNature(String Nature) {
            this.Nature = Nature;
        }

        public void setImported(String Imported) {
            this.Imported = Imported;
        }

        public void setColor(String Color) {
            this.Color = Color;
        }

        public void setCarSource(int CarSource) {
            this.CarSource = CarSource;
        }

        public void setIsCollection(boolean IsCollection) {
            this.IsCollection = IsCollection;
        }

        public void setFirstPay(String FirstPay) {
            this.FirstPay = FirstPay;
        }

        public void setPeriod(int Period) {
            this.Period = Period;
        }

        public void setPriceByDay(String PriceByDay) {
            this.PriceByDay = PriceByDay;
        }

        public void setPriceByMonth(String PriceByMonth) {
            this.PriceByMonth = PriceByMonth;
        }

        public void setProportion(int Proportion) {
            this.Proportion = Proportion;
        }

        public void setPayFinancialId(int PayFinancialId) {
            this.PayFinancialId = PayFinancialId;
        }

        public void setSchemeId(int SchemeId) {
            this.SchemeId = SchemeId;
        }

        public void setCarDealerId(int CarDealerId) {
            this.CarDealerId = CarDealerId;
        }

        public void setAscriptionType(String AscriptionType) {
            this.AscriptionType = AscriptionType;
        }

        public void setPublishTime(String PublishTime) {
            this.PublishTime = PublishTime;
        }

        public void setIsNewCar(boolean IsNewCar) {
            this.IsNewCar = IsNewCar;
        }

        public void setCarDealerPrice(String CarDealerPrice) {
            this.CarDealerPrice = CarDealerPrice;
        }

        public void setCarDescribe(String CarDescribe) {
            this.CarDescribe = CarDescribe;
        }

        /**
         * Stores the reference it gets, so later changes to that object show through
         * getDefaultFinancial, and passing null clears it.
         */
        public void setDefaultFinancial(CarInfoResponse$DataBean$DetailBean$DefaultFinancialBean DefaultFinancial) {
            this.DefaultFinancial = DefaultFinancial;
        }

        public void setDealer(CarInfoResponse$DataBean$DetailBean$DealerBean Dealer) {
            this.Dealer = Dealer;
        }

        public void setAssessmentReport(CarInfoResponse$DataBean$DetailBean$AssessmentReportBean AssessmentReport) {
            this.AssessmentReport = AssessmentReport;
        }

        /**
         * Passing null leaves getImages returning null, not an empty list, so loops over it need a
         * null check.
         */
        public void setImages(List<CarInfoResponse$DataBean$DetailBean$ImagesBean> Images) {
            this.Images = Images;
        }


    }
