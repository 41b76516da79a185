/*
 * Models a payments response whose payload is a single M object of text fields: a ratio, a month
 * count, paired _24 and _36 month and day prices, and bail and service amounts. Despite its name,
 * the list field holds that one object, not a collection. M is an inner, non-static class, so each
 * M belongs to an enclosing PaymentsEntity.
 */
package com.zenritia.lemonmarket.entity.car;

import java.io.Serializable;

public class PaymentsEntity extends DataEntity {
    /**
     * No constructor or setter assigns this field, so getList returns null until the field is
     * written directly.
     */
    private M list;

    public M getList() {
        return list;
    }

    public class M implements Serializable {
        /**
         * Every field starts as an empty string and has a getter and a setter, so a getter returns
         * null only after a setter has been passed null.
         */
        private String ratio = "";
        private String totalNumberOfMonths = "";
        private String price_month_24 = "";
        private String price_month_36 = "";

        private String price_day_24 = "";
        private String price_day_36 = "";
        private String bail_money = "";
        private String service_money = "";

        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        public String getTotalNumberOfMonths() {
            return totalNumberOfMonths;
        }

        public void setTotalNumberOfMonths(String totalNumberOfMonths) {
            this.totalNumberOfMonths = totalNumberOfMonths;
        }

        public String getPrice_month_24() {
            return price_month_24;
        }

        public void setPrice_month_24(String price_month_24) {
            this.price_month_24 = price_month_24;
        }

        public String getPrice_month_36() {
            return price_month_36;
        }

        public void setPrice_month_36(String price_month_36) {
            this.price_month_36 = price_month_36;
        }

        public String getPrice_day_24() {
            return price_day_24;
        }

        public void setPrice_day_24(String price_day_24) {
            this.price_day_24 = price_day_24;
        }

        public String getPrice_day_36() {
            return price_day_36;
        }

        public void setPrice_day_36(String price_day_36) {
            this.price_day_36 = price_day_36;
        }

        public String getBail_money() {
            return bail_money;
        }

        public void setBail_money(String bail_money) {
            this.bail_money = bail_money;
        }

        public String getService_money() {
            return service_money;
        }

        public void setService_money(String service_money) {
            this.service_money = service_money;
        }
    }
}
