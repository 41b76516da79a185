/*
 * Holds a paged response: the data part carries page size, page count, page index, previous and
 * next flags, a total and a result flag around a list of entries, each with three ids, two date
 * strings, a city, mileage, a name, a thumbnail and first-pay text. All paging values are stored
 * independently as set, and none is derived from another, so HasNext is not computed from
 * PageIndex and PageCount. Getters return the stored references, so changes to the returned list
 * reach this object.
 */
package com.zenritia.lemonmarket.bean;

import java.util.List;
import org.senydevpkg.net.response.ApiResponse;

public class CollectCarResponse implements ApiResponse {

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
         * No relation among PageSize, PageCount, total and list size is enforced; for a total of
         * 25 and PageSize 10 one might expect PageCount 3, but whatever value was set is kept.
         */
        private int PageSize;
        private int PageCount;
        private int PageIndex;
        private boolean HasPrev;
        /**
         * A stored flag, not a computed one: even when PageIndex equals PageCount, HasNext holds
         * whatever value was set.
         */
        private boolean HasNext;
        private int total;
        private boolean result;
        /**
         * Null until setList runs; a null list and an empty list are both possible and stay
         * distinct.
         */
        private List<ListBean> list;

        public int getPageSize() {
            return PageSize;
        }

        public int getPageCount() {
            return PageCount;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public boolean isHasPrev() {
            return HasPrev;
        }

        public boolean isHasNext() {
            return HasNext;
        }

        public int getTotal() {
            return total;
        }

        public boolean isResult() {
            return result;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public void setHasPrev(boolean HasPrev) {
            this.HasPrev = HasPrev;
        }

        public void setHasNext(boolean HasNext) {
            this.HasNext = HasNext;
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
             * FinancialId, Id and collectionId are three distinct ints, each reading 0 when unset;
             * nothing here relates them, so the wrong getter quietly returns a different id.
             */
            private int FinancialId;
            private int Id;
            private int collectionId;
            /**
             * PriceDate and LicenseDate are plain Strings; no date parsing or format check happens
             * here.
             */
            private String PriceDate;
            private String LicenseDate;
            private String CityName;
            /**
             * The only floating-point field in the entry, so fractional values such as 1.5 are
             * kept, and an unset value reads as 0.0.
             */
            private double Mileage;
            private String CarName;
            private String Thumbnail;
            /**
             * Kept as text, not a number, so any arithmetic on it needs an explicit parse by the
             * caller.
             */
            private String FirstPay;

            public int getFinancialId() {
                return FinancialId;
            }

            public int getId() {
                return Id;
            }

            public int getCollectionId() {
                return collectionId;
            }

            public String getPriceDate() {
                return PriceDate;
            }

            public String getLicenseDate() {
                return LicenseDate;
            }

            public String getCityName() {
                return CityName;
            }

            public double getMileage() {
                return Mileage;
            }

            public String getCarName() {
                return CarName;
            }

            public String getThumbnail() {
                return Thumbnail;
            }

            public String getFirstPay() {
                return FirstPay;
            }

            public void setFinancialId(int FinancialId) {
                this.FinancialId = FinancialId;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setCollectionId(int collectionId) {
                this.collectionId = collectionId;
            }

            public void setPriceDate(String PriceDate) {
                this.PriceDate = PriceDate;
            }

            public void setLicenseDate(String LicenseDate) {
                this.LicenseDate = LicenseDate;
            }

            public void setCityName(String CityName) {
                this.CityName = CityName;
            }

            public void setMileage(double Mileage) {
                this.Mileage = Mileage;
            }

            public void setCarName(String CarName) {
                this.CarName = CarName;
            }

            public void setThumbnail(String Thumbnail) {
                this.Thumbnail = Thumbnail;
            }

            public void setFirstPay(String FirstPay) {
                this.FirstPay = FirstPay;
            }
        }
    }

    /**
     * Holds only code and one other int, with no message or accessToken, unlike several sibling
     * headers.
     */
    public static class HeaderBean {

        private int code;
        private int t;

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
